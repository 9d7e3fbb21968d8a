/*
 * Shows a loading layout with a progress view and closes itself when the shared payment flag reads
 * 1 as the screen returns to the foreground.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.text.TextUtils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.view.ProgressView;

public class LoadingActivity extends BaseActivity {

    ProgressView pv;

    @Override
    protected int getLayoutId() {
        return R.layout.loading;
    }

    @Override
    protected void initView() {
        pv = (ProgressView) findViewById(R.id.pv);
    }

    @Override
    protected void initData() {
        //判断显示的数据
        final String investMoney = getIntent().getStringExtra("investMoney");//充值金额
        String phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(investMoney)) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Constant.paysuccessflag is static state set outside this class; because it is checked in
        // onResume, the screen closes as soon as it comes back into view after the flag reads 1.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }

}
