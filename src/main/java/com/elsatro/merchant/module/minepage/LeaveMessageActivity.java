/*
 * Lets a logged-in shop employee send a feedback message with an optional contact phone. A text
 * watcher on the message box keeps a running character counter. It only makes the submit button
 * active once the text reaches ten characters. A tap then shows a loading dialog and posts the
 * message, employee id, phone and a fixed type to the server. Every callback dismisses the dialog,
 * and the screen finishes only after a successful response, so a failed send leaves the typed text
 * in place for another try.
 */
package com.elsatro.merchant.module.minepage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.httpretrofit.CallBackBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class LeaveMessageActivity extends BaseActivity {

    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Created lazily by showloading and then reused; the request callbacks dismiss it and rely on
     * showloading having run before the request started.
     */
    LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaveword;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("留言");
        bt_submit.setClickable(false);
        ViewUtils.setOnClickListeners(this, bt_submit);
    }

    @Override
    protected void initData() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String content = et_content.getText().toString();


                // The counter is the current length over 240; for example, 37 typed characters
                // show "37/240".
                tv_count.setText(content.length() + "/240");
                // Ten is the threshold: 9 characters keep the pressed-style background and an
                // unclickable button, while 10 or more switch to the selector background and make
                // it clickable.
                if (content.length() >= 10) {
                    bt_submit.setBackgroundResource(R.drawable.button_room_sure_selector);
                    bt_submit.setClickable(true);
                } else {
                    bt_submit.setBackgroundResource(R.drawable.sure_press);
                    bt_submit.setClickable(false);
                }

            }
        });
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        switch (view.getId()) {
            case R.id.bt_submit:
                String phone = et_phone.getText().toString();
              String  message = et_content.getText().toString();
                // Only the message is checked; the phone field is sent as typed, even when it is
                // empty.
                if (!TextUtils.isEmpty(message)) {
                    showloading();
                    getHttpGuest(phone,message);
                } else {
                    UIUtils.showToast("意见内容不能为空");
                }
                break;
        }
    }

    private void getHttpGuest(String phone, String message) {
        Map<String, Object> map = new HashMap<>();
        // Reads the employee id from the user info stored at login, so Constant.userInfoBean must
        // already be set when this screen submits.
        map.put("leaveWordShopEmployeeId", Constant.userInfoBean.getData().getEmployeeId());
        map.put("leaveWordContent", message);
        map.put("leaveWordPhone", phone);
        map.put("leaveWordType", "2");
        RetrofitManager.getInstance().addMessage(PostBody.toBody(map)).enqueue(new MyCallback<CallBackBean>() {
            @Override
            public void onResponse(CallBackBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    UIUtils.showToast("留言提交成功,感谢您的支持");
                    loadingDialog.dismiss();
                    finish();
                } else {
                    // On a non-success status the server message is shown and the screen stays
                    // open, keeping the text for a retry.
                    UIUtils.showToast(bean.getMsg());
                    loadingDialog.dismiss();

                }


            }

            @Override
            public void onFailure(ErrorBean bean) {
                // Transport failures show a fixed message rather than anything from the error
                // bean.
                UIUtils.showToast("留言提交失败,请稍后重试");
                loadingDialog.dismiss();
            }
        });


    }

    private void showloading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);

        }
        loadingDialog.setTitle("提交中");
        // The isShowing check stops repeated taps from calling show on a dialog that is already
        // visible; the title is reset either way.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
