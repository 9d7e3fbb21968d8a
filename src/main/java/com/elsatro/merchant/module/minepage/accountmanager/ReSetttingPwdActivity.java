/*
 * Second step of choosing the withdrawal password. The user types the password again, and the
 * confirm button is enabled only when this entry matches the first one. Confirming posts the
 * fields gathered in ChangePassBean, including the SMS code set on the phone screen, together with
 * the new password. On success a dialog ends the flow.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ChangePassBean;
import com.elsatro.merchant.httpretrofit.CallBackBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.PayPwdView;
import com.elsatro.merchant.view.PwdInputMethodView;
import com.elsatro.merchant.view.SignImageDialog;

import java.util.HashMap;
import java.util.Map;

public class ReSetttingPwdActivity extends BaseActivity implements PayPwdView.InputCallBack {

    @BindView(R.id.payPwdView)
    PayPwdView payPwdView;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.inputMethodView)
    PwdInputMethodView inputMethodView;

    /**
     * Form fields and SMS code gathered by the earlier screens.
     */
    private ChangePassBean changePassBean;
    /**
     * Holds the password typed on SetttingPwdActivity (its "code" extra), not the SMS code. It is
     * the value compared in onInputFinish and sent as payPassword.
     */
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypwd;
    }

    @Override
    protected void initData() {
        changePassBean = (ChangePassBean) getIntent().getSerializableExtra("changePassBean");
        code = getIntent().getStringExtra("code");
        payPwdView.setInputCallBack(this);
        payPwdView.setInputMethodView(inputMethodView);

        // SetttingPwdActivity uses the same layout; this screen makes the confirm button visible
        // and listens to it.
        btLogin.setVisibility(View.VISIBLE);
        ViewUtils.setOnClickListeners(this, btLogin);
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("设置收支密码");
    }

    @Override
    public void onInputFinish(String result) {
        // An exact string comparison: entering 123456 after 123456 enables the button, while
        // 123457 only shows a toast.
        if (!result.equals(code)) {
            ToastUtils.showNormal("输入密码不一致！");
        } else {
            btLogin.setEnabled(true);
            btLogin.setBackgroundResource(R.drawable.state_login);
        }
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.bt_login:
                getHttpChange();
                break;
        }
    }

    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private SignImageDialog successDialog;

    /**
     * Sends the form with its SMS code and the new password. On success the dialog's button sets
     * Constant.changepwdflag, so this screen and the ones beneath close back to the account page.
     */
    void getHttpChange() {
        // Round-trips the bean through JSON to get a map of its fields, then adds the password
        // under payPassword before posting the map as the body.
        Map<String, Object> map = JsonUtils.parseJsonToBean(JsonUtils.parseBeantojson(changePassBean), HashMap.class);
        map.put("payPassword", code);
        RetrofitManager.getInstance().updatePayPassword(PostBody.toBody(map)).enqueue(new MyCallback<CallBackBean>() {
            @Override
            public void onResponse(CallBackBean bean) {
                // Only a success status opens the dialog. Any other status shows the server's msg.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    successDialog = new SignImageDialog.Builder(ReSetttingPwdActivity.this)
                            .setTitleText("收支密码设置成功")
                            .setImageres(R.drawable.shen)
                            .setRightOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Set before finish so the screens below see 1 when they
                                    // resume.
                                    Constant.changepwdflag = 1;
                                    successDialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    successDialog.show();
                } else {
                    UIUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(ErrorBean bean) {
                if (bean != null) {
                    // Prefers msg and falls back to message when msg is empty.
                    UIUtils.showToast(StringUtils.isEmpty(bean.getMsg()) ? bean.getMessage() : bean.getMsg());
                }
            }
        });
    }
}
