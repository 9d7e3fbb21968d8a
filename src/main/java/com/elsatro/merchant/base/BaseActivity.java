package com.elsatro.merchant.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.minepage.LoginActivity;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.LoadingDialog;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：标题栏 + getLayoutId() 的布局，绑定控件后依次调用 initView()、initData()，点击交给 processClick()
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public TitleBar mTitleBar;
    private LoadingDialog loadingDialog;

    /**
     * 公共标题栏
     */
    public static class TitleBar {
        public View mBar;
        public ImageView titleBack;
        public TextView titleMiddle;
        public TextView tv_home_write;
        public ImageView id_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.layout_title, root);
        View content = inflater.inflate(layoutId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        mTitleBar = new TitleBar();
        mTitleBar.mBar = findViewById(R.id.common_title);
        mTitleBar.titleBack = (ImageView) findViewById(R.id.iv_title_back);
        mTitleBar.titleMiddle = (TextView) findViewById(R.id.tv_home_title);
        mTitleBar.tv_home_write = (TextView) findViewById(R.id.tv_home_write);
        mTitleBar.id_search = (ImageView) findViewById(R.id.id_search);
        mTitleBar.titleBack.setOnClickListener(this);

        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    /**
     * 子类处理点击；标题栏返回键关闭页面
     */
    protected void processClick(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    /**
     * 登录失效：清除登录信息，回到登录页
     */
    public static void goLogin() {
        SPutils.remove("userinfo");
        SPutils.remove("token");
        Constant.userInfoBean = null;
        Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UIUtils.getContext().startActivity(intent);
    }

    /**
     * true 显示加载框，false 关闭它（MerchantDetailActivity、ScanFragment 用 false 关闭）
     */
    public void showloading(boolean show) {
        if (!show) {
            dismissloading();
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissloading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置窗口透明度（弹窗时变暗）
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * 退出程序
     */
    public void exitApp() {
        BaseApplication.getInstance().exit();
    }

    /**
     * 关闭所有页面
     */
    public void finishAll() {
        BaseApplication.getInstance().exit();
    }
}
