package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.module.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import merchantserver.MerchantServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start program (README "Start"): the stand-in server with its seed data, then the app from its
 * launcher SplashActivity (with BaseApplication) under Robolectric, walked through as a first-time
 * user would: splash, guide, login with the SMS code the server printed, the main screen and each of
 * its tabs. Prints what each screen shows. Not a test: `mvn test` does not run it (no Test in its
 * name); run it with `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final String PHONE = "13800000001";
    private String lastToast;

    @Test
    public void start() throws Exception {
        MerchantServer server = MerchantServer.start(0);
        System.setProperty("merchant.url", "http://127.0.0.1:" + server.port() + "/");
        say("商户服务替身已启动 (种子数据): http://127.0.0.1:" + server.port() + "/");
        try {
            walk(server);
        } finally {
            server.stop();
        }
    }

    private void walk(MerchantServer server) {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        show("启动页", splash);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);

        Activity guide = open(next());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guid_viewpager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            show("引导页 第" + (i + 1) + "/" + pager.getAdapter().getCount() + "页 (滑动)", guide);
        }
        say("点击最后一页");
        pager.getChildAt(pager.getChildCount() - 1).performClick();

        Activity login = open(next());
        show("登录页", login);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.tv_send);
        waitFor(() -> lastToast() != null);
        show("登录页 (验证码已发送)", login);
        String code = server.lastSmsCode(PHONE);
        say("读到服务替身打印的验证码: " + code);
        type(login, R.id.et_pass, "abc12345");
        type(login, R.id.et_code, code);
        type(login, R.id.et_count, "shop01@elsatro.com");
        show("登录页 (已填写)", login);
        click(login, R.id.bt_login);
        // the app goes on 2 s after the server's answer
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return login.isFinishing();
        });

        Activity main = open(next());
        int[] tabs = {R.id.rb_main_HomePage, R.id.rb_main_orders, R.id.rb_main_me, R.id.rb_main_message,
                R.id.rb_main_setting};
        for (int tab : tabs) {
            TextView radio = (TextView) main.findViewById(tab);
            say("点击底部标签 " + radio.getText());
            radio.performClick();
            settle();
            show("主页 - " + radio.getText(), main);
        }
    }

    /** Creates the screen the app asked for and lets the server's answers arrive. */
    private Activity open(Intent intent) {
        say("打开 " + intent.getComponent().getShortClassName());
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper for about a second, so the answers of the screen's requests are in. */
    private void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(50);
        }
    }

    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        say("输入 " + field.getHint() + ": " + text);
        field.setText(text);
    }

    private void click(Activity activity, int id) {
        TextView button = (TextView) activity.findViewById(id);
        say("点击 " + button.getText());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints the visible texts of the screen in order, the dialogs up, and a new toast. */
    private void show(String title, Activity activity) {
        say("==== " + title + " (" + activity.getClass().getSimpleName() + ") ====");
        dump(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                say("  对话框:");
                dump(dialog.getWindow().getDecorView());
            }
        }
        String toast = lastToast();
        if (toast != null && !toast.equals(lastToast)) {
            say("  提示: " + toast);
        }
        lastToast = toast;
    }

    private void dump(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            EditText e = (EditText) view;
            say("  [输入框] " + (e.getText().length() > 0 ? e.getText() : "(" + e.getHint() + ")"));
        } else if (view instanceof Button) {
            say("  [按钮] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            say("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
