/*
 * Runs the main screen after login. initView restores the cached user info into
 * Constant.userInfoBean, or sends the user to login and finishes. It then shows the first tab and
 * fires the version, exchange-setting and user-info requests. initData starts push, wires the
 * title-bar clicks and fetches shop detail. Every request reads the shop or employee id from
 * Constant.userInfoBean, so all of them need that restore to have succeeded. Tab changes go
 * through TabCheckedListener, which writes index and calls switchFragment. Each reply is handled
 * by a callback class in this package that stores its result in Constant.
 */
package com.elsatro.merchant.module.main;

import android.content.Context;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.MainPagerAdapter;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.BaseApplication;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.module.fragment.UserFragment;
import com.elsatro.merchant.module.service.DydUserIntentService;
import com.elsatro.merchant.module.service.DydUserPushService;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.igexin.sdk.PushManager;

/**
 * 登陆后进主页面的FragmentActivity
 */
public class MainActivity extends BaseActivity {
    /**
     * Set in initView; UpgradeCallback passes it as the context of the update dialog.
     */
    static Context context;
    private UserFragment userFragment;
    private ImageView message;
    private ImageView back;
    private TextView tv_home_write;
    @BindView(R.id.content)
    public FrameLayout content;
    @BindView(R.id.main_radio)
    public RadioGroup main_radio;
    @BindView(R.id.rb_main_HomePage)
    public RadioButton rb_main_HomePage;
    @BindView(R.id.rb_main_message)
    public RadioButton rb_main_message;
    /**
     * Set true in each onResume and false in onDestroy.
     */
    public static boolean isRunInMemory = false;
    /**
     * Tab position written by TabCheckedListener and passed to switchFragment: 0 home, 1 orders, 2
     * the rb_main_me tab, 3 the rb_main_message tab, 4 settings.
     */
    int index = 0;
    private MainPagerAdapter mMainPagerdapter;



    public static Context getContext() {
        return context;
    }

    private ICallBack callBack;


    @Override
    protected int getLayoutId() {
        // Pan mode makes the keyboard shift the window rather than resize the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_main;
    }


    @Override
    public void initView() {
        context = this;
        //处理用户信息
        String string_userinfo = SPutils.get("userinfo");
        LogUtils.e("jsom-------------" + string_userinfo);
        if (!StringUtils.isEmpty(string_userinfo)) {
            // The cached JSON is the string that UserInfoCallback writes after each successful
            // user-info reply.
            Constant.userInfoBean = JsonUtils.parseJsonToBean(string_userinfo, UserInfoBean.class);

        } else {
            // No cached user: back to login rather than requests on a null bean
            goLogin();
            finish();
            return;
        }

        // The adapter must exist before switchFragment runs, because switchFragment reads it.
        mMainPagerdapter = new MainPagerAdapter(getSupportFragmentManager());
        switchFragment(0);

        radioCheckedChange();
        //        请求版本更新接口
        getHttpUpVersion();
        //请求外卖开关
        getWaiMaiData();
        //请求用户信息
        getHttpUserInfo();

    }





    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_shouye:
                UIUtils.showToast("分类");
                break;

            case R.id.btn_wode:
                if (userFragment == null) {
                    userFragment = new UserFragment();

                }

                break;
        }

    }


    @Override
    protected void initData() {
        if (isFinishing()) {
            return; // initView sent a user with no cached info to login
        }
        initPush();
        LogUtils.e("client id is *****" + PushManager.getInstance().getClientid(getApplicationContext()));
        back = mTitleBar.titleBack;
        message = mTitleBar.id_search;
        tv_home_write = mTitleBar.tv_home_write;
        // index starts at 0, so a fresh start checks the home button, and the listener set in
        // initView then sets up the title bar.
        if(index==0)
        rb_main_HomePage.setChecked(true);

        ViewUtils.setOnClickListeners(this, back, message, tv_home_write);
        // This needs Constant.userInfoBean with data, which initView restored from the cache.
        getHttpDetail();
    }

    /**
     * 退出程序
     */

    private long exitTime = 0;

    /**
     * Two back presses within 2000 ms end the app. Example: presses at t=5000 and t=6500 are 1500
     * apart, so the second press exits. Presses at t=5000 and t=7500 are 2500 apart, so the toast
     * shows again and exitTime moves to 7500.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            UIUtils.showToast("再按一次退出都有店");
            exitTime = System.currentTimeMillis();
        } else {
            exitApp();
            finish();
        }

    }

    @Override
    public void exitApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
        BaseApplication.getInstance().exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts, and held-key repeats go to the
        // superclass. super.onKeyDown is skipped for the counted press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //包含所有的fragment  显示第几个fragment

    //将所有的fragment放在 content 的 viewpager里
    final void switchFragment(int index) {
        // Drives the pager adapter without a pager. instantiateItem, setPrimaryItem and
        // finishUpdate are the calls a pager makes to show one position, so the fragment at index
        // becomes the one shown in content.
        BaseFragment baseFragment = (BaseFragment) mMainPagerdapter.instantiateItem(content, index);
        mMainPagerdapter.setPrimaryItem(null,0,baseFragment);
        mMainPagerdapter.finishUpdate(null);
    }


    private void radioCheckedChange() {
        main_radio.setOnCheckedChangeListener(new TabCheckedListener(this));

    }




    private void initPush() {
        PushManager.getInstance().initialize(UIUtils.getContext(), DydUserPushService.class);
        PushManager.getInstance().registerPushIntentService(UIUtils.getContext(), DydUserIntentService.class);
    }

    private void getHttpDetail() {
        // ShopDetailCallback stores a successful reply in Constant.shopInfoBean.
        RetrofitManager.getInstance().shopDetail(Constant.userInfoBean.getData().getShopId())
                .enqueue(new ShopDetailCallback(this));
    }


    public void getHttpUserInfo() {
        // On success, UserInfoCallback replaces Constant.userInfoBean and rewrites the "userinfo"
        // cache that initView reads.
        RetrofitManager.getInstance().userInfomessage(Constant.userInfoBean.getData().getEmployeeId())
                .enqueue(new UserInfoCallback(this));
    }


    private void getHttpUpVersion() {
        // The arguments 1 and 2 go unchanged into the upgrade-log request. UpgradeCallback
        // compares the reply with the installed version.
        RetrofitManager.getInstance().upgradeLog(1, 2).enqueue(new UpgradeCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunInMemory = true;
        // Code that stores "index" as "0" sends the user back to the home tab. The key is removed
        // first, so this happens once per stored value.
        if (SPutils.get("index").equals("0")) {
            SPutils.remove("index");
            switchFragment(0);
            rb_main_HomePage.setChecked(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunInMemory = false;
    }

    public void setCallBack(ICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Runs the callback registered through setCallBack, so setCallBack has to be called first.
     */
    public void doSth() {
        callBack.postExec();
    }

    public void getWaiMaiData() {
        // ExchangeCallback stores a successful reply in Constant.exchangeBean.
        RetrofitManager.getInstance().exchangeSet(Constant.userInfoBean.getData().getShopId()).enqueue(new ExchangeCallback(this));
    }

    public interface ICallBack {
        void postExec();
    }

}
