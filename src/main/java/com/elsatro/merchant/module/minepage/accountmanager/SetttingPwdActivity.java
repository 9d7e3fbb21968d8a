/*
 * First password entry: once the password view reports six characters, the entry goes to
 * ReSetttingPwdActivity as its "code" extra, together with the unchanged ChangePassBean.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ChangePassBean;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.PayPwdView;
import com.elsatro.merchant.view.PwdInputMethodView;

public class SetttingPwdActivity extends BaseActivity implements PayPwdView.InputCallBack {

    @BindView(R.id.payPwdView)
    PayPwdView payPwdView;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;

    ChangePassBean changePassBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd;
    }

    @Override
    protected void initData() {
        changePassBean = (ChangePassBean) getIntent().getSerializableExtra("changePassBean");
        payPwdView.setInputCallBack(this);
        payPwdView.setInputMethodView(inputMethodView);
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("设置收支密码");
    }

    @Override
    public void onInputFinish(String result) {
        // Shorter results are ignored, so only a full six-character entry moves on.
        if (result.length() == 6) {
            Intent intent = new Intent(this, ReSetttingPwdActivity.class);
            intent.putExtra("code", result);
            intent.putExtra("changePassBean", changePassBean);
            UIUtils.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes on the way back after a successful change but leaves the flag at 1.
        // ChangeWithdrawalPwdActivity further down must still see it and resets it.
        if (Constant.changepwdflag == 1) {
            finish();
        }
    }
}
