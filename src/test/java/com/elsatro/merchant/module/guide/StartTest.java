/*
 * Drives the app's launch path in Robolectric: the splash screen is set up, the main looper is
 * moved past its delay, and the next started Intent decides which screen is built next. On a first
 * start the splash hands over to the guide, which stores "no" under ISFIRST and starts login from
 * its last page. Once that key holds "no", the splash goes straight to login, or to the main
 * screen when a session was saved.
 */
package com.elsatro.merchant.module.guide;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.minepage.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    @Test
    public void firstStartGoesThroughGuideToLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash posts its hand-over with a delay, so the looper is moved 600 ms forward
        // before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        assertEquals("no", SPutils.get("ISFIRST"));
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid_viewpager);
        // Jumping straight to the third page without animation, then idling, lets that page attach
        // before it is clicked.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Robolectric.buildActivity(LoginActivity.class, login).setup();
    }

    /** The splash's next screen: its timer runs off the main thread, a second after the handler. */
    private Intent afterSplash() {
        Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        // The Intent appears only after the timer thread posts back, so it is polled for rather
        // than read once.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    @Test
    public void laterStartsGoToLoginOrWithASavedSessionToMain() throws Exception {
        SPutils.put("ISFIRST", "no");
        assertEquals(LoginActivity.class.getName(), afterSplash().getComponent().getClassName());

        saveSession();
        // Clearing the in-memory user shows that the splash path fills it from the saved session,
        // as the employee id check below confirms.
        Constant.userInfoBean = null;
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        assertEquals("3001", Constant.userInfoBean.getData().getEmployeeId());
    }
}
