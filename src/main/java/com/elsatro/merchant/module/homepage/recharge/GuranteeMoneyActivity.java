/*
 * Shows a screen with its own layout and a fixed title; initData is empty, so nothing is loaded
 * into it.
 */
package com.elsatro.merchant.module.homepage.recharge;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;

/**
 * 保证金（没有入口打开它，页面为空）
 */
public class GuranteeMoneyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gurantee_money;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("保证金");
    }

    @Override
    protected void initData() {
    }
}
