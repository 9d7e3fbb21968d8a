/*
 * Collects company name, card number, legal person, that person's ID number and phone, checks
 * them, and starts the withdrawal-password change by passing them on as a ChangePassBean. Two
 * links fetch an agreement text from the server and show it in a web screen, and a third opens the
 * agreement screen for a result. This screen is the bottom of a chain (this, VerityPhoneActivity,
 * SetttingPwdActivity, ReSetttingPwdActivity) that hands the bean forward under the
 * "changePassBean" extra. It is also the screen that clears the shared Constant.changepwdflag when
 * that chain unwinds.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ChangePassBean;
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.module.homepage.recharge.WebAcitvity;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.VerificationUtil;
import com.elsatro.merchant.utils.ViewUtils;

public class ChangeWithdrawalPwdActivity extends BaseActivity {


    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.tv_home_write)
    TextView tvHomeWrite;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.et_companyname)
    EditText etCompanyname;
    @BindView(R.id.et_cardNum)
    EditText etCardNum;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_legalperson)
    EditText etLegalperson;
    @BindView(R.id.et_card_legalperson)
    EditText etCardLegalperson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_aggrement)
    CheckBox cbAggrement;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    @BindView(R.id.bt_sure)
    Button btSure;


    /**
     * Copies of the form's texts, refreshed on every validateData call whether or not the checks
     * pass.
     */
    String companyname;

    String cardNum;

    String legalperson;

    String cardLegalperson;

    String phone;

    /**
     * Built only when every check in validateData passes, and it is what bt_sure forwards.
     */
    private ChangePassBean changePassBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_withdrawl_pwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("账号管理");
        // The protocol view is looked up directly because it has no bound field.
        ViewUtils.setOnClickListeners(this, tvPrivate, tvService, btSure, findViewById(R.id.tv_protocol));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constant.changepwdflag == 1) {
            Constant.changepwdflag = 0;
            finish();
        }
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_service:

                getHttpAgreementUrl(1);

                break;
            case R.id.tv_private:
                getHttpAgreementUrl(2);
                break;
            case R.id.bt_sure:
                // validateData also stores the bean, so if any check fails nothing opens.
                if (validateData()) {
                    intent = new Intent(this, VerityPhoneActivity.class);
                    intent.putExtra("changePassBean", changePassBean);
                    UIUtils.startActivity(intent);
                }
                break;
            // Starts the agreement screen with request code 100.
            case R.id.tv_protocol:
                // 打开用户协议页
                UIUtils.startActivityForResult(new Intent(this, UserAgreementActivity.class), 100);
                break;
        }
    }


    /**
     * Reads all five fields and joins the checks with &&, so evaluation stops at the first
     * failure. For example, a valid company name with a bad card number never reaches the ID or
     * phone checks. Returns true only when all five pass.
     */
    boolean validateData() {
        boolean flag = false;
        companyname = etCompanyname.getText().toString();
        cardNum = etCardNum.getText().toString();
        legalperson = etLegalperson.getText().toString();
        cardLegalperson = etCardLegalperson.getText().toString();
        phone = etPhone.getText().toString();
        if (VerificationUtil.checkcompanyname(companyname) && VerificationUtil.checkcardNum(cardNum)
                && VerificationUtil.checklegalperson(legalperson)
                && VerificationUtil.is18ByteIdCardComplex(cardLegalperson)
                && VerificationUtil.isPhone(phone)) {
            flag = true;
            changePassBean = new ChangePassBean(companyname, cardNum, legalperson, cardLegalperson, phone);
        }
        return flag;
    }

    void getHttpAgreementUrl(final int type) {
        // Type 1 selects the service key and 2 the privacy key. Any other type sends an empty key
        // and later sets no title.
        String key = "";
//        1 表示服务协议, 2 表示隐私协议
        if (type == 2) {
            key = "ys_protocol";
        } else if (type == 1) {
            key = "service_protocol";
        }

        RetrofitManager.getInstance().agreementkey(key).enqueue(new MyCallback<ServerBean>() {
            @Override
            public void onFailure(ErrorBean bean) {
                // Failures without a meta object are dropped without a message.
                if (bean != null && bean.getMeta() != null) {
                    UIUtils.showToast(bean.getMeta().getMessage());
                }

            }

            @Override
            public void onResponse(ServerBean bean) {
                // An answer without data (a refusal carries none) opens nothing.
                if (bean.getData() == null) {
                    return;
                }
                Intent intent = new Intent(ChangeWithdrawalPwdActivity.this, WebAcitvity.class);
                // The title follows the same 1/2 mapping as the key.
                if (type == 2) {
                    intent.putExtra("title", "隐私协议");
                } else if (type == 1) {
                    intent.putExtra("title", "服务协议");
                }
                // Passes the agreement content to the web screen as its "url" extra.
                intent.putExtra("url", bean.getData().getAgreementContent());
                startActivity(intent);
            }
        });
    }
}
