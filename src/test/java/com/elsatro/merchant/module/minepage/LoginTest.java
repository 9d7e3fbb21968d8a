/*
 * Logs in on the login screen against the test server. logIn enters the phone, asks for a code and
 * reads the code sent from server.lastSmsCode. It then enters password, code and account and taps
 * login. One test follows the issued code into the main screen on its home tab. The other checks
 * the refusal of a wrong code and the failure with no network.
 */
package com.elsatro.merchant.module.minepage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.fragment.ScanFragment;
import com.elsatro.merchant.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    /** Asks a code for the seeded employee and logs in with it (or with another code). */
    private LoginActivity logIn(boolean rightCode) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        login.findViewById(R.id.tv_send).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the send button counts down from 60 seconds.
        assertEquals("60s后重新获取", ((TextView) login.findViewById(R.id.tv_send)).getText().toString());
        ((EditText) login.findViewById(R.id.et_pass)).setText("abc12345");
        // A wrong code is any six digits but the issued ones: 654321 if 123456 was issued, else
        // 123456.
        String code = server.lastSmsCode("13800000001");
        ((EditText) login.findViewById(R.id.et_code)).setText(rightCode ? code : code.equals("123456") ? "654321" : "123456");
        ((EditText) login.findViewById(R.id.et_count)).setText("shop01@elsatro.com");
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginWithTheIssuedCodeOpensTheHomeTab() throws Exception {
        LoginActivity login = logIn(true);
        // the app goes on 2 s after the answer
        idleUntil(() -> {
            // Each poll moves the main looper on 100 ms, so the 2 s delay passes without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return login.isFinishing();
        });
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        String token = SPutils.get("token");
        // The saved token is one the server accepts: reading employee 3001 with it succeeds.
        assertTrue(get("api/shop/shopEmployee/3001", token).contains("\"status\":0"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_HomePage)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof ScanFragment);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_home_title)).getText().toString());
        Dialog up = ShadowDialog.getLatestDialog();
        // No dialog, such as an update offer, is left showing.
        assertTrue(up == null || !up.isShowing());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = logIn(false);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // A refused login leaves no token saved.
        assertTrue(SPutils.get("token").isEmpty());

        // with no network the login fails too, said as such, and the loading dialog goes
        server.offline(true);
        login.findViewById(R.id.bt_login).performClick();
        idleUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());
    }
}
