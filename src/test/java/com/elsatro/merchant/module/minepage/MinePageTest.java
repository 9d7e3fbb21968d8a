/*
 * Drives the mine tab's screens under Robolectric against the test server: the withdrawal-password
 * flow (account management, the ID and phone form, SMS verification, then two keypad screens), the
 * form's own checks and the about-us pages. A click only records the intent it starts, so each
 * step reads nextStarted() right after that click, checks the target class and builds the activity
 * from that intent. The helpers chain this: mineTab logs in and switches tabs, screen and open
 * click and build, and rows waits until a list has bound the server's rows. The first test also
 * checks Constant.changepwdflag, shared static state, at two points.
 */
package com.elsatro.merchant.module.minepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ChangePassBean;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.minepage.aboutus.PrivacyAgreementActivity;
import com.elsatro.merchant.module.minepage.aboutus.ProductIntroduceActivity;
import com.elsatro.merchant.module.minepage.aboutus.ServiceAgreementActivity;
import com.elsatro.merchant.module.minepage.aboutus.VersionActivity;
import com.elsatro.merchant.module.minepage.aboutus.VersionDetailActivity;
import com.elsatro.merchant.module.minepage.accountmanager.ChangeWithdrawalPwdActivity;
import com.elsatro.merchant.module.minepage.accountmanager.ReSetttingPwdActivity;
import com.elsatro.merchant.module.minepage.accountmanager.SetttingPwdActivity;
import com.elsatro.merchant.module.minepage.accountmanager.UserAgreementActivity;
import com.elsatro.merchant.module.minepage.accountmanager.VerityPhoneActivity;
import com.elsatro.merchant.view.PwdInputMethodView;
import com.elsatro.merchant.view.SignImageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal password form and the about-us pages, both reached from the mine tab. */
public class MinePageTest extends AppTestCase {

    /** The main screen of a saved session switched to its mine tab. */
    private View mineTab() throws Exception {
        // The session is stored before MainActivity is built, so that its creation already sees
        // it.
        saveSession();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_main_setting).performClick();
        // The mine tab's views appear only after the tab click is handled, so this waits for
        // rl_about instead of looking it up at once. The decor view is returned so callers can
        // find any view in the window.
        idleUntil(() -> main.findViewById(R.id.rl_about) != null);
        return main.getWindow().getDecorView();
    }

    /** Taps the view and answers the screen it started. */
    private <T extends Activity> T open(View v, Class<T> screen) {
        // Returns only the activity; tests that later pause or resume a screen use screen() to
        // keep its controller.
        return screen(v, screen).get();
    }

    /** Taps the view and answers the started screen's controller. */
    private <T extends Activity> ActivityController<T> screen(View v, Class<T> screen) {
        v.performClick();
        // Robolectric does not launch the started activity, so the intent is checked here and then
        // built with setup(), which creates, starts and resumes it with that intent's extras.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /**
     * Plain text toasts are read through getTextOfLatestToast; when that is null, the toast's view
     * is read as a TextView. A toast must already have been shown, since a null latest toast would
     * fail on getView.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) t.getView()).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only the ID number and the phone vary between tests. The two tests pass ID numbers that
     * differ only in their last character, one accepted and one refused.
     */
    private static void fill(Activity form, String id, String phone) {
        type(form, R.id.et_companyname, "悦味餐饮有限公司");
        type(form, R.id.et_cardNum, "6222020200112233");
        type(form, R.id.et_legalperson, "张伟");
        type(form, R.id.et_card_legalperson, id);
        type(form, R.id.et_phone, phone);
        // bt_sure submits the form; callers read nextStarted() right after to see whether it went
        // on.
        form.findViewById(R.id.bt_sure).performClick();
    }

    /** Taps the digits (or "-1", delete) on the screen's keypad. */
    private static void keys(Activity a, String... keys) {
        // Keys are found by tag, so each keypad button must carry its digit as a string tag, and
        // delete the tag "-1"; a missing tag gives null and fails on the click.
        PwdInputMethodView pad = (PwdInputMethodView) a.findViewById(R.id.inputMethodView);
        for (String k : keys) {
            pad.findViewWithTag(k).performClick();
        }
    }

    @Test
    public void withdrawalPasswordFormRunsThroughSmsToBothPasswords() throws Exception {
        View mine = mineTab();
        Activity manage = open(mine.findViewById(R.id.rl_accountmanager), AccountManageActivity.class);
        ActivityController<ChangeWithdrawalPwdActivity> form =
                screen(manage.findViewById(R.id.rl_withdrawal_pwd), ChangeWithdrawalPwdActivity.class);
        // A valid ID and an 11-digit phone start VerityPhoneActivity with a ChangePassBean
        // carrying that phone.
        fill(form.get(), "110105199003071239", "13800000001");
        Intent next = nextStarted();
        assertEquals("13800000001", ((ChangePassBean) next.getSerializableExtra("changePassBean")).getPhone());

        // The controller is kept so the screen can be paused and resumed at the end of the test.
        ActivityController<VerityPhoneActivity> verifying = Robolectric.buildActivity(VerityPhoneActivity.class, next).setup();
        VerityPhoneActivity verify = verifying.get();
        assertEquals("验证码发送至手机:13800000001", ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        Button send = (Button) verify.findViewById(R.id.bt_time);
        send.performClick();
        // Sending runs a request, so the test waits for the success toast; afterwards the button
        // shows a 60-second countdown and is disabled.
        idleUntil(() -> "验证码发送成功".equals(toast()));
        assertEquals("60s后重新获取", send.getText().toString());
        assertFalse(send.isEnabled());
        // The server's real code is read so a surely different wrong one can be chosen: if the
        // code is 000000 the wrong one is 000001, otherwise 000000.
        String code = server.lastSmsCode("13800000001");
        String wrong = "000000".equals(code) ? "000001" : "000000";
        type(verify, R.id.et, wrong);
        // The code is not checked here; next only needs six digits, and the wrong code travels on
        // in the bean's "code" field, read by reflection.
        assertTrue(verify.findViewById(R.id.bt_next).isClickable());
        SetttingPwdActivity first = open(verify.findViewById(R.id.bt_next), SetttingPwdActivity.class);
        assertEquals(wrong, ReflectionHelpers.getField(
                first.getIntent().getSerializableExtra("changePassBean"), "code"));

        // Six digits on the first keypad start the confirm screen by themselves; its "code" extra
        // holds the first password, 123456, not the SMS code.
        keys(first, "1", "2", "3", "4", "5", "6");
        Intent second = nextStarted();
        assertEquals(ReSetttingPwdActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("123456", second.getStringExtra("code"));
        ReSetttingPwdActivity again = Robolectric.buildActivity(ReSetttingPwdActivity.class, second).setup().get();
        Button sure = (Button) again.findViewById(R.id.bt_login);
        // 123457 against 123456 raises the mismatch toast and disables the button; deleting the
        // last digit and typing 6 makes them equal and enables it.
        keys(again, "1", "2", "3", "4", "5", "7");
        assertEquals("输入密码不一致！", toast());
        assertFalse(sure.isEnabled());
        keys(again, "-1", "6");
        assertTrue(sure.isEnabled());
        // the wrong SMS code is refused on submit and no screen closes
        sure.performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        assertNull(server.payPassword("1001"));
        assertFalse(again.isFinishing());
        assertEquals(0, Constant.changepwdflag);

        // back to the code screen: the right code sets the password and closes the flow
        again.finish();
        first.finish();
        type(verify, R.id.et, code);
        ActivityController<SetttingPwdActivity> retry = screen(verify.findViewById(R.id.bt_next), SetttingPwdActivity.class);
        keys(retry.get(), "6", "5", "4", "3", "2", "1");
        ReSetttingPwdActivity confirm = Robolectric.buildActivity(ReSetttingPwdActivity.class, nextStarted()).setup().get();
        keys(confirm, "6", "5", "4", "3", "2", "1");
        confirm.findViewById(R.id.bt_login).performClick();
        // Success shows a SignImageDialog and stores 654321 on the server; its right button
        // finishes the confirm screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SignImageDialog);
        assertEquals("654321", server.payPassword("1001"));
        ShadowDialog.getLatestDialog().findViewById(R.id.sign_dialog_right).performClick();
        assertTrue(confirm.isFinishing());
        // The screens beneath close only when they next resume, so each is paused and resumed
        // before it is checked.
        for (ActivityController<?> beneath : Arrays.asList(retry, verifying, form)) {
            beneath.pause().resume();
            assertTrue(beneath.get().isFinishing());
        }
        // After the full flow the flag is back at 0.
        assertEquals(0, Constant.changepwdflag);
    }

    @Test
    public void formRefusesBadIdAndPhoneAndOpensUserAgreement() {
        // Built directly, without a session or the mine tab, since only the form's own checks are
        // tested.
        ChangeWithdrawalPwdActivity form = Robolectric.setupActivity(ChangeWithdrawalPwdActivity.class);
        fill(form, "110105199003071238", "13800000001");
        assertEquals("请输入正确的身份证号", toast());
        // The ID with a wrong last character raises a toast and starts nothing.
        assertNull(nextStarted());
        // isPhone is silent (login and the scan page call it too): the form just does not go on
        fill(form, "110105199003071239", "1380000000");
        // A 10-digit phone starts nothing; no toast is checked for it.
        assertNull(nextStarted());

        form.findViewById(R.id.tv_protocol).performClick();
        // The agreement is opened for a result, so its intent comes from the for-result queue, not
        // nextStarted().
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        UserAgreementActivity agreement = Robolectric.buildActivity(UserAgreementActivity.class, next).setup().get();
        agreement.findViewById(R.id.bt_yes).performClick();
        // Accepting sets result code 100 with the extra flag = 1.
        assertEquals(100, shadowOf(agreement).getResultCode());
        assertEquals(1, shadowOf(agreement).getResultIntent().getIntExtra("flag", 0));
    }

    @Test
    public void aboutUsOpensEachRowsScreen() throws Exception {
        Activity about = open(mineTab().findViewById(R.id.rl_about), AboutUsActivity.class);
        // Version 2 is published before the version list opens, so it loads two rows, newest
        // first.
        server.publishVersion(2, 0);
        VersionActivity versions = open(about.findViewById(R.id.rl_version), VersionActivity.class);
        assertEquals(Arrays.asList("版本2", "版本1"), rows(versions, 2, R.id.tv_version));
        ((RecyclerView) versions.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(VersionDetailActivity.class.getName(), next.getComponent().getClassName());
        VersionDetailActivity detail = Robolectric.buildActivity(VersionDetailActivity.class, next).setup().get();
        assertEquals("版本1", detail.mTitleBar.titleMiddle.getText().toString());
        assertEquals("1.0版本：收款赠送股权、门店管理、消息中心。",
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        // Each about-us row opens its screen, whose list is filled from the server.
        Activity product = open(about.findViewById(R.id.rl_product), ProductIntroduceActivity.class);
        assertEquals(Arrays.asList("产品简介", "主要功能"), rows(product, 2, R.id.tv));
        Activity service = open(about.findViewById(R.id.rl_service), ServiceAgreementActivity.class);
        assertEquals(Arrays.asList("一、服务内容", "二、商家义务", "三、协议变更"), rows(service, 3, R.id.tv));
        assertEquals("平台为商家提供股权赠送、交易记录与结算等服务。", rows(service, 3, R.id.tv_content).get(0));
        Activity privacy = open(about.findViewById(R.id.rl_privacy), PrivacyAgreementActivity.class);
        assertEquals(Arrays.asList("一、收集的信息", "二、信息的使用", "三、信息的保护"), rows(privacy, 3, R.id.tv));
        assertEquals("信息仅用于提供和改进服务，不会向无关第三方出售。", rows(privacy, 3, R.id.tv_content).get(1));
    }

    /** The text of one view in each row of the screen's list, once the server's rows are on it. */
    private List<String> rows(Activity screen, int count, int id) {
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.rv);
        idleUntil(() -> rv.getAdapter().getItemCount() == count && rv.findViewHolderForAdapterPosition(count - 1) != null);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
