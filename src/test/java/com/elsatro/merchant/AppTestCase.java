package com.elsatro.merchant;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import merchantserver.MerchantServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in server for the whole run (the app reads its address once),
 * reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static MerchantServer server;
    protected static String baseUrl;

    @Before
    public void startServer() throws IOException {
        // Port 0 takes any free port. The property is set before the app reads it, and only once,
        // because the app reads it once.
        if (server == null) {
            server = MerchantServer.start(0);
            baseUrl = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("merchant.url", baseUrl);
        }
        // The server and the static session fields are cleared before each test, so no test sees a
        // login or shop left by the one before.
        server.reset();
        Constant.userInfoBean = null;
        Constant.shopInfoBean = null;
        Constant.exchangeBean = null;
        Constant.paysuccessflag = 0;
        Constant.changepwdflag = 0;
        // Butter Knife's click debouncing waits for a main-looper task that a test's end drops
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // so do Glide's finished loads; a later load of the same picture would join the stuck one
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
    }

    /**
     * Waits out the requests a test left unanswered: the next test's reset drops their token, and
     * the refusal would send that test's screen to login.
     */
    @After
    public void drainRequests() throws InterruptedException {
        // Gives up quietly after 10 s rather than failing the finished test.
        long end = System.currentTimeMillis() + 10000;
        while (inFlight() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** A saved session for the seeded employee, as a login leaves it. */
    protected void saveSession() throws IOException {
        String token = server.issueToken("3001");
        SPutils.put("token", token);
        String json = get("api/shop/shopEmployee/3001", token);
        SPutils.put("userinfo", json);
        Constant.userInfoBean = JsonUtils.parseJsonToBean(json, UserInfoBean.class);
    }

    /** The server's answer to a GET, as the app would see it with that token. */
    protected String get(String path, String token) throws IOException {
        Request request = new Request.Builder().url(baseUrl + path).header("token", token).build();
        // Uses its own client, so these calls never count toward the app's requests in flight.
        // Blocks the test thread until the answer is in.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** The next screen the app asked to open, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The spinner as a pull down starts it, and the list's reload (after its delay). */
    protected void refresh(SwipeRefreshView sw) {
        sw.setRefreshing(true);
        // No pull gesture is made, so the listener is called directly, as the gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(sw, "mListener").onRefresh();
        settle(1000);
    }

    /** Lets the delayed work run, then waits for the requests it sent. */
    protected void settle(long delayMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(delayMillis, TimeUnit.MILLISECONDS);
        // Waits for the requests the delayed work sent.
        idleUntil(() -> true);
    }

    /** The requests the app sent that are not answered yet (on its one client, once it is made). */
    private static int inFlight() {
        OkHttpClient app = ReflectionHelpers.getStaticField(RetrofitManager.class, "client");
        // The client is null until the app makes its first request. Queued calls count too, since
        // they are still unanswered.
        return app == null ? 0 : app.dispatcher().runningCallsCount() + app.dispatcher().queuedCallsCount();
    }

    /**
     * Runs the main looper until the condition holds and every request the app sent has been
     * answered (server answers arrive on it, and an answer may send another request).
     */
    protected void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Read before idling: an answer that arrived already has its callback on the
                // looper. The second check after idle confirms that callback ran and sent no new
                // request.
                boolean answered = inFlight() == 0;
                shadowOf(Looper.getMainLooper()).idle();
                if (answered && inFlight() == 0 && condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it passes the
                    // catch below unchanged.
                    fail("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
