/*
 * Decides the first screen after a splash delay. After 500 ms the handler opens GuideActivity if
 * "ISFIRST" has never been stored. Otherwise a Timer waits another 1000 ms and reads the cached
 * "userinfo" JSON: when it is empty it opens LoginActivity, and otherwise it parses the JSON into
 * Constant.userInfoBean and opens MainActivity. Every path finishes this activity. Key presses are
 * swallowed, and a launch that only brings an existing task to the front finishes at once.
 */
package com.elsatro.merchant.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.minepage.LoginActivity;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends FragmentActivity {

    Intent intent;
    /**
     * Built during field initialization on the main thread, so it handles messages on the main
     * looper.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // TextUtils.isEmpty is true for both null and "", which covers a key that
            // GuideActivity has not yet written.
            if (TextUtils.isEmpty(SPutils.get("ISFIRST"))){
                intent = new Intent(SplashActivity.this, GuideActivity.class);//为空，没有打开引导页
                UIUtils.startActivity(intent);
                // Drops any pending messages so that nothing fires after finish.
                handler.removeCallbacksAndMessages(null);
                SplashActivity.this.finish();
            } else {
                try {
                    // The TimerTask runs on the Timer's own thread, so from onCreate the total
                    // wait is about 1.5 s.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            String userinfoJson = SPutils.get("userinfo");
                            LogUtils.e(userinfoJson);
                            if (StringUtils.isEmpty(userinfoJson)) {
                                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                // Assigned before startActivity so the shared user info is in
                                // place when the main screen starts.
                                Constant.userInfoBean = JsonUtils.parseJsonToBean(userinfoJson, UserInfoBean.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                }
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skips Activity's default key handling, so the back key does not leave the splash.
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_splash);
        // A launch flagged as brought to front means the app's task is already running, so this
        // activity closes and that task is shown instead of rerunning the flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }else {
            initData();
        }

    }

    /**
     * 延时跳转
     */
    private void initData() {
        // The message's what value of 0 is not read; only the 500 ms delay matters.
        handler.sendEmptyMessageDelayed(0, 500);
    }



}
