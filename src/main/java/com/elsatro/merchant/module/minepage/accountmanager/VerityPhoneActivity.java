/*
 * Verifies the phone number held in the ChangePassBean by SMS. One button requests a code for that
 * number and starts a 60-second countdown. The next button is enabled only once six characters are
 * typed; it stores the typed code in the bean and opens SetttingPwdActivity. The screen closes
 * itself when it resumes with Constant.changepwdflag at 1.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ChangePassBean;
import com.elsatro.merchant.bean.PhoneCodeBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.CountTimerUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;

public class VerityPhoneActivity extends BaseActivity {
    private TextView tv_phone;
    private Button bt_time;
    private String verfiCode;
    /**
     * Assigned in initView, and initData adds a watcher to it, so initView must run first.
     */
    EditText et;
    Button bt_next;
    CountTimerUtils mCountDownTimerUtils;
    ChangePassBean changePassBean;
    private String phone;
    private boolean b = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_veriffy;
    }

    @Override
    public void initData() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入满 6 位验证码后才可点击下一步
                if (et.getText().length() == 6) {
                    bt_next.setClickable(true);
                    bt_next.setBackgroundResource(R.mipmap.btn_next_on);
                    // The null check covers typing six characters before any code was requested.
                    if (mCountDownTimerUtils != null) {
                        mCountDownTimerUtils.cancel();
                    }
                } else {
                    // Deleting a character disables next again.
                    bt_next.setClickable(false);
                    bt_next.setBackgroundResource(R.mipmap.btn_next_off);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The bean must be in the intent, because its phone is read below and in the send request.
        changePassBean=(ChangePassBean)getIntent().getSerializableExtra("changePassBean");
        mTitleBar.titleMiddle.setText("忘记密码");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        bt_time = (Button) findViewById(R.id.bt_time);
        et = (EditText) findViewById(R.id.et);
        bt_next = (Button) findViewById(R.id.bt_next);
        ViewUtils.setOnClickListeners(this, bt_next, bt_time);
        tv_phone.setText("验证码发送至手机:" + changePassBean.getPhone());
        bt_time.setText("获取验证码");
        bt_time.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        bt_time.setGravity(Gravity.CENTER);

        // Starts disabled, and only the watcher set up in initData enables it.
        bt_next.setClickable(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes without resetting the flag and leaves that to ChangeWithdrawalPwdActivity below
        // it.
        if(Constant.changepwdflag==1){
            finish();
        }
    }

    @Override
    public void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.bt_next:
                Intent intent = new Intent(this, SetttingPwdActivity.class);
                // Writes the code into the same bean that is then serialized into the intent, so
                // SetttingPwdActivity receives it.
                changePassBean.setCode(et.getText().toString());
                intent.putExtra("changePassBean",changePassBean);
                startActivity(intent);
                break;
            case R.id.bt_time:
                bt_time.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                // Requests an SMS for the bean's phone. The reply arrives asynchronously as a
                // toast, and a non-success status shows the server's msg.
                RetrofitManager.getInstance().smsSend(3, changePassBean.getPhone()).enqueue(new MyCallback<PhoneCodeBean>() {
                    @Override
                    public void onResponse(PhoneCodeBean bean) {
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            UIUtils.showToast("验证码发送成功");
                        } else {
                            UIUtils.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        UIUtils.showToast("验证码发送失败");
                    }
                });
                // The countdown starts right after the request is queued, without waiting for the
                // reply, so it runs even when sending fails. 60*1000 ms total at 1000 ms steps
                // gives 60 ticks.
                mCountDownTimerUtils = new CountTimerUtils(bt_time, bt_next, "flag",60*1000, 1000,0);
                mCountDownTimerUtils.start();
                break;
        }
    }
}
