/*
 * Signs a shop user in with phone number, password, SMS code and shop identity. It also handles
 * the SMS-code request, a password visibility toggle, a contact popup that can dial a support
 * number, and a double-back-press exit. Click handlers copy the edit texts into fields before
 * calling the request methods that read them. The push SDK is initialised both at start-up and
 * before each login, so its client id can be sent with the credentials. A successful login saves
 * the user info and token, puts the bean in Constant.userInfoBean for other screens, then opens
 * MainActivity and closes this one.
 */
package com.elsatro.merchant.module.minepage;

import retrofit2.Call;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.BaseApplication;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.PhoneCodeBean;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.service.DydUserIntentService;
import com.elsatro.merchant.module.service.DydUserPushService;
import com.elsatro.merchant.utils.CountTimerUtils;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.VerificationUtil;
import com.elsatro.merchant.view.DeleteConfirmPopupWindow;
import com.elsatro.merchant.view.LoadingDialog;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_send)
    Button tvSend;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_conteact)
    TextView tvConteact;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.et_count)
    EditText etCount;
    /**
     * Starts false; each eye-icon tap applies the state the flag selects and then flips it, so the
     * first tap hides the password and the second shows it.
     */
    private Boolean mbDisplayFlg = false;
    private String pwd;
    /**
     * Filled from the SMS-code box on login and sent as sMSCode.
     */
    private String code;
    /**
     * Set from the phone box on both the send-code and login taps; getPhoneCode reads this field
     * rather than taking a parameter, so it must be assigned first.
     */
    private String pho;
    /**
     * The number shown in the contact popup and dialled from its confirm button.
     */
    String PHONENUMBER = "000-00000000";
    LoadingDialog loadingDialog;
    DeleteConfirmPopupWindow deleteConfirmPopupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initPush();
        // Created once here; getHttpForLogin shows and dismisses this same instance.
        loadingDialog = new LoadingDialog(this);
        SpannableString spannableString = new SpannableString("总管理员忘记密码请联系我们");
        // The text has 13 characters, so span 8 to 13 underlines the last five.
        spannableString.setSpan(new UnderlineSpan(), 8, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);   //下划线
        // Span 0 to 12 greys the first twelve characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置前景色为灰色
        tvConteact.setText(spannableString);
        tvConteact.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        BaseApplication.getInstance().exit1();
    }


    /**
     * ButterKnife sends taps on these four ids to this one handler.
     */
    @OnClick({R.id.tv_send, R.id.bt_login, R.id.iv_show, R.id.tv_conteact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                pho = etPhone.getText().toString();
                // An invalid phone number does nothing: no request is sent and no message is
                // shown.
                if (VerificationUtil.isPhone(pho)) {
                    // Disabled before the request so a second tap cannot start another send; every
                    // callback path turns it back on.
                    tvSend.setEnabled(false);
                    showloading(true);
                    getPhoneCode();
                }
                break;
            case R.id.bt_login:
                pwd = etPass.getText().toString();
                code = etCode.getText().toString();
                companynum = etCount.getText().toString();
                pho = etPhone.getText().toString();

                // Push is set up again here so that the client id read below comes from an
                // initialised PushManager.
                initPush();
                // All four checks must pass, with the SMS code checked by isAccountNumber and the
                // shop identity by checkEmail; if any fails, nothing is sent and nothing is shown.
                if (VerificationUtil.isPhone(pho) && VerificationUtil.isPassword(pwd)
                        && VerificationUtil.isAccountNumber(code) && VerificationUtil.checkEmail(companynum)) {
                    LogUtils.e("client id is *****" + PushManager.getInstance().getClientid(getApplicationContext()));
                    // The last argument sends "1" as the platform value.
                    getHttpForLogin(companynum, pho, code, pwd, PushManager.getInstance().getClientid(getApplicationContext()), "1");
                }
                break;

            case R.id.iv_show:
                if (this.mbDisplayFlg) {
                    ivShow.setImageResource(R.drawable.icon_30_dis);
                    //密码改为可见
                    etPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    ivShow.setImageResource(R.drawable.icon_30_visibility);
                    //密码改为隐藏
                    etPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                this.mbDisplayFlg = !mbDisplayFlg;
                etPass.postInvalidate();

                break;
            case R.id.tv_conteact:

                canclepopupWindow();
                break;
        }

    }

    /**
     * Shows the dialog for the whole request; the parameters map one-to-one onto the posted keys,
     * with num becoming shopIdentity and cid the push client id.
     */
    private void getHttpForLogin(String num, String username, String code, String pwd, String cid, String platform) {
        loadingDialog.setTitle("正在登录");
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("loginPhone", username);
        map.put("loginPassword", pwd);
        map.put("sMSCode", code);
        map.put("shopIdentity", num);
        map.put("cid", cid);
        map.put("platform", platform);
        RetrofitManager.getInstance().login(PostBody.toBody(map)).enqueue(new MyCallback<UserInfoBean>() {

            @Override
            public void onResponse(final UserInfoBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    // On success the dialog stays up for 2000 ms before anything is stored and
                    // MainActivity opens; the Handler posts to the looper of the thread that
                    // delivers the response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Saves the user info as JSON and the token under its own key, then
                            // sets the in-memory bean, so both the saved copy and
                            // Constant.userInfoBean are ready before MainActivity starts.
                            SPutils.put("userinfo", JsonUtils.parseBeantojson(bean));
                            SPutils.put("token", bean.getData().getToken());
                            Constant.userInfoBean = bean;
                            // Writes "0" under the index key before MainActivity is opened.
                            SPutils.put("index", "0");
                            UIUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                            loadingDialog.dismiss();
                        }
                    }, 2000);//2秒后执行Runnable中的run方法

                } else {
                    UIUtils.showToast(bean.getMsg());
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(ErrorBean bean) {
                // Uses msg first and getMessage when msg is empty; a null bean shows no toast, but
                // the dialog is still dismissed.
                if (bean != null) {
                    if (StringUtils.isEmpty(bean.getMsg())) {
                        UIUtils.showToast(bean.getMessage());
                    } else {
                        UIUtils.showToast(bean.getMsg());
                    }
                }
                loadingDialog.dismiss();
            }
        });
    }


    private void getPhoneCode() {
        RetrofitManager.getInstance().smsSend(1, pho).enqueue(new MyCallback<PhoneCodeBean>() {
            @Override
            public void onResponse(PhoneCodeBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    UIUtils.showToast("验证码发送成功");
                    // 60000 ms in total with 1000 ms ticks, so a 60-step countdown runs on tvSend.
                    CountTimerUtils mCountTimerUtils = new CountTimerUtils(tvSend, 60000, 1000, 1);
                    mCountTimerUtils.start();
                } else {

                    UIUtils.showToast(bean.getMsg());
                }
                // Runs after both success and a server error, so the button returns once the
                // status is known.
                tvSend.setEnabled(true);
                dismissloading();
            }

            @Override
            public void onFailure(ErrorBean bean) {
                dismissloading();
                tvSend.setEnabled(true);
                UIUtils.showToast("验证码发送失败,请稍后重试");
            }

            @Override
            public void onFailure(Call<PhoneCodeBean> call, Throwable t) {
                super.onFailure(call, t);
                tvSend.setEnabled(true);
                dismissloading();
            }
        });

    }


    private void initPush() {
        PushManager.getInstance().initialize(UIUtils.getContext(), DydUserPushService.class);
        PushManager.getInstance().registerPushIntentService(UIUtils.getContext(), DydUserIntentService.class);
    }

    /**
     * Rebuilt each time the popup opens; it only reacts to the bt_confirm id.
     */
    private View.OnClickListener itemOnClick;
    /**
     * Holds the shop identity read on login; it is posted as shopIdentity.
     */
    private String companynum;

    private void canclepopupWindow() {
        // 实例化PopupWindow类并传参
        itemOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_confirm:
                        deleteConfirmPopupWindow.dismiss();
                        // ACTION_DIAL opens the dialler with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + PHONENUMBER));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        break;


                }
            }
        };
        deleteConfirmPopupWindow = new DeleteConfirmPopupWindow(
                this, itemOnClick, PHONENUMBER);
        deleteConfirmPopupWindow.showAtLocation(etPhone, Gravity.CENTER,
                0, 0);

        // Dims the window behind the popup to half opacity; the dismiss listener below puts it
        // back to full opacity whenever the popup closes.
        backgroundAlpha(0.5f);
        deleteConfirmPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Time in milliseconds of the last back press that showed the hint; it starts at 0, so the
     * first press always shows the hint.
     */
    private double exitTime;

    public void exit() {
        // Example: a press at t=10000 records 10000; a second press at 11500 is 1500 ms later, not
        // over 2000, so the app exits, while one at 12500 would only show the hint again.
        if (System.currentTimeMillis() - exitTime > 2000.0) {
            UIUtils.showToast("再按一次退出示例应用");
            exitTime = System.currentTimeMillis();
        } else {
            exitApp();
            finish();
        }
    }

    @Override
    public void exitApp() {
        finishAll();
        // Kills this app's own process after all activities are finished.
        Process.killProcess(Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the first event of a back press goes to exit, and that press returns false; repeats
        // from a held key and all other keys go to the parent.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
