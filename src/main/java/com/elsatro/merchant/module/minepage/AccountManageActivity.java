/*
 * Account screen with a single row: initView registers it for clicks, and processClick starts the
 * password change activity when it is tapped.
 */
package com.elsatro.merchant.module.minepage;

import android.content.Intent;
import android.view.View;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.module.minepage.accountmanager.ChangeWithdrawalPwdActivity;
import com.elsatro.merchant.utils.ViewUtils;

/**
 * 账号管理：进入修改收支密码流程。Constant.changepwdflag = 1 表示流程已完成、各页在 onResume 里关闭，
 * 所以这里不能预先设置它
 */
public class AccountManageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("账号管理");
        ViewUtils.setOnClickListeners(this, findViewById(R.id.rl_withdrawal_pwd));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.rl_withdrawal_pwd:
                // Started without extras or a request code, so no result comes back to this
                // screen, which stays below the flow in the back stack.
                startActivity(new Intent(this, ChangeWithdrawalPwdActivity.class));
                break;
        }
    }
}
