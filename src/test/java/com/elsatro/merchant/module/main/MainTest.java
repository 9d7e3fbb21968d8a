/*
 * Runs the main screen against the test server and checks its startup and its tabs. On startup it
 * offers a version dialog when a newer one is published and fills Constant's shop and exchange
 * info. With no cached user or an unknown token it goes to the login screen. The shown helper
 * finds the visible fragment in the content container, which the tests use to see which page each
 * radio button brings up. Two tabs' view pagers are also checked after their fragment is detached
 * and attached.
 */
package com.elsatro.merchant.module.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.fragment.MerchantFragment;
import com.elsatro.merchant.module.fragment.MessageFragment;
import com.elsatro.merchant.module.fragment.MineFragment;
import com.elsatro.merchant.module.fragment.ScanFragment;
import com.elsatro.merchant.module.fragment.UserFragment;
import com.elsatro.merchant.module.minepage.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {

    /** The one tab fragment not hidden in the page container. */
    private static Fragment shown(MainActivity main) {
        // Fragments in the content container that are not hidden are collected; assertNull fails
        // the test if two are visible, and null comes back when none is.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.content && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchPagesAndTitlesAndANewerVersionIsOffered() throws Exception {
        saveSession();
        server.publishVersion(2, 0);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // All three are waited for together, since the assertions below read the dialog and both
        // beans.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && Constant.shopInfoBean != null
                && Constant.exchangeBean != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2版本：修复已知问题。", shadowOf(update).getMessage().toString());
        assertTrue(shadowOf(update).isCancelable());
        assertEquals(View.VISIBLE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Here the dialog is cancelable and its negative button is shown, so the update can be put
        // off; publishing (3, 2) in the next test gives neither.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("悦味小厨", Constant.shopInfoBean.getData().getShopName());
        assertEquals(1, Constant.exchangeBean.getData().getTakeOutState());

        TextView title = (TextView) main.findViewById(R.id.tv_home_title);
        int[] tabs = {R.id.rb_main_orders, R.id.rb_main_me, R.id.rb_main_message, R.id.rb_main_setting, R.id.rb_main_HomePage};
        Class<?>[] pages = {UserFragment.class, MerchantFragment.class, MessageFragment.class, MineFragment.class, ScanFragment.class};
        String[] titles = {"用户", "商家", "消息", "我的", "首页"};
        // Expected visibility of the title bar's mBar per tab, in the order of tabs: hidden on the
        // merchants and home tabs, shown on the others.
        int[] bar = {View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleUntil(() -> true);
            assertEquals(pages[i], shown(main).getClass());
            assertEquals(titles[i], title.getText().toString());
            assertEquals(bar[i], main.mTitleBar.mBar.getVisibility());
        }
        // only the first back press: a second one within 2 s kills the process
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出都有店", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() throws Exception {
        saveSession();
        server.publishVersion(3, 2);
        Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void anUnknownTokenLeadsToLoginAndBackToWorkingTabs() throws Exception {
        saveSession();
        ActivityController<MainActivity> expired = Robolectric.buildActivity(MainActivity.class).setup();
        expired.get().findViewById(R.id.rb_main_orders).performClick();
        // Waiting for shop info after the first tab opens lets the first session's loading finish
        // before the token is swapped.
        idleUntil(() -> Constant.shopInfoBean != null);
        // back in the app, its screens ask again with a token the server did not issue
        SPutils.put("token", "not-issued");
        // Pausing and resuming makes the screens ask the server again with the swapped token; the
        // wait ends once the cached user info is cleared.
        expired.pause().resume();
        idleUntil(() -> SPutils.get("userinfo").isEmpty());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides the stored user info, the static Constant.userInfoBean is cleared too.
        assertNull(Constant.userInfoBean);

        // the login screen clears the task; logged in again, the new main screen has its own tabs
        expired.pause().stop().destroy();
        saveSession();
        // The old controller was destroyed first, so this fresh screen's tab checks see only its
        // own fragments.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_main_orders).performClick();
        idleUntil(() -> true);
        assertEquals(UserFragment.class, shown(main).getClass());
    }

    @Test
    public void withNoCachedUserTheMainScreenSendsToLogin() throws Exception {
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Besides starting login, the main screen finishes itself.
        assertTrue(started.get().isFinishing());
    }

    @Test
    public void tabsWithPagesKeepThemWhenTheirViewIsRebuilt() throws Exception {
        saveSession();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.rb_main_message, R.id.rb_main_orders};
        int[] pagers = {R.id.vp_messager, R.id.user_viewpager};
        // Expected page counts of each tab's view pager: three on the messages tab, two on the
        // orders tab.
        int[] counts = {3, 2};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idleUntil(() -> true);
            Fragment tab = shown(main);
            // the tab's view is destroyed and made again, the fragment kept
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
            idleUntil(() -> true);
            ViewPager pager = (ViewPager) tab.getView().findViewById(pagers[i]);
            assertEquals(counts[i], pager.getAdapter().getCount());
            // A child count above zero shows the rebuilt pager made views for its pages, not just
            // an adapter with the right count.
            assertTrue("the pager shows its pages again", pager.getChildCount() > 0);
        }
    }
}
