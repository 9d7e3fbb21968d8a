/*
 * Withdrawal screen: the user types a whole-number amount or taps "all" to fill in the balance,
 * and a text watcher keeps the button state, the "all" link and a hint line (balance or fee) in
 * step with the field. A button tap checks, in order, that the amount is digits only, that a card
 * is chosen, that it does not exceed takeMoney and that it is at least minMoney. Only then does a
 * password popup open. When the password is complete, onInputFinish passes it with the intent's
 * type to getPay. The screen closes on resume once the shared payment-success flag in Constant is
 * 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.CardBean;
import com.elsatro.merchant.module.minepage.accountmanager.ChangeWithdrawalPwdActivity;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.CommonPopupWindow;
import com.elsatro.merchant.view.PayPwdView;
import com.elsatro.merchant.view.PwdInputMethodView;

public class WithdrawalActivity extends BaseActivity implements PayPwdView.InputCallBack {
    Button bt;
    EditText et_money;
    TextView tv_all, tv_leftmoney;
    CommonPopupWindow inputPopupWindow;
    CardBean cardBean;
    private String type;
    private RelativeLayout rl_card;
    private TextView tv_cardfourlast, tv_cardname, tv_fee;
    /**
     * The available balance is kept as a string; the limit check and the fee on "all" parse it
     * with Double.parseDouble, and "all" copies it verbatim into the amount field.
     */
    String takeMoney = "0";
    /**
     * operate is the fee rate: an amount of 100 gives 100 × 0.01 = 1.0 as the extra fee shown.
     * minMoney, 1.0, is the lowest amount accepted.
     */
    Double operate = Double.valueOf(0.01), minMoney = Double.valueOf(1.0);

    public void getData() {
    }

    public void getPay(String Payword, String type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("提现");
        tv_cardname = findViewById(R.id.tv_cardname);
        tv_cardfourlast = findViewById(R.id.tv_cardfourlast);
        tv_fee = findViewById(R.id.tv_fee);

        // The intent's "type" extra is kept so it can be handed to getPay together with the
        // password.
        type = getIntent().getStringExtra("type");
        getData();
        rl_card = findViewById(R.id.rl_card);
        tv_leftmoney = findViewById(R.id.tv_leftmoney);
        tv_all = findViewById(R.id.tv_all);
        et_money = findViewById(R.id.et_money);
        bt = findViewById(R.id.bt);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field greys out and disables the button, shows the "all" link again and
                // restores the balance and minimum hint.
                if (et_money.getText().toString().length() == 0) {
                    bt.setBackgroundResource(R.drawable.bg_btn_gray);
                    bt.setEnabled(false);
                    tv_all.setVisibility(View.VISIBLE);
                    tv_leftmoney.setText("当前零钱余额" + DoubleUtils.getStrDouble(takeMoney) + "元" + ",最低提现(" + DoubleUtils.getStrDouble(minMoney.doubleValue()) + ")元");
                } else {
                    bt.setBackgroundResource(R.drawable.bg_btn_blue);
                    bt.setEnabled(true);
                    tv_all.setVisibility(View.GONE);
                    // The fee line updates only for digit-only text. Input such as "10.5" enables
                    // the button but leaves the previous hint in place.
                    if (("" + et_money.getText()).matches("[0-9]+")) {
                        if (!("" + et_money.getText()).equals("")) {
                            tv_leftmoney.setText("额外扣除￥" + DoubleUtils.getStrDouble(operate * Double.parseDouble(et_money.getText().toString()) + "") + "手续费");
                        }
                    }
                }
            }


        });
        // Clicks on these views are routed to processClick through the base activity.
        ViewUtils.setOnClickListeners(this, bt, tv_cardname, tv_cardfourlast, tv_all, rl_card);
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.bt:
                // The soft keyboard is hidden first so it does not cover the toast, the hint or
                // the popup's own keypad.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
                // The branch for an empty field, or one that is not a whole number, shows the
                // prompt asking for a whole-number amount.
                if (("" + et_money.getText()).matches("[0-9]+")) {
                    // The card label still reading its default "账户" counts as no card chosen.
                    if (!("" + tv_cardname.getText()).equals("账户")) {
                        bt.setEnabled(true);
                        // With a balance of "50": "80" shows the over-balance message, "0" passes
                        // the regex but falls below minMoney, and "5" opens the password popup.
                        if (Double.parseDouble("" + et_money.getText()) > Double.parseDouble(takeMoney)) {

                            tv_all.setVisibility(View.GONE);
                            tv_leftmoney.setText(Html.fromHtml("<font color=\"#ff532a\">输入金额超过可提现余额</font>"));
                        } else if (Double.parseDouble("" + et_money.getText()) < minMoney) {

                            tv_all.setVisibility(View.GONE);
                            tv_leftmoney.setText(Html.fromHtml("<font color=\"#ff532a\">输入金额低于最低提现额</font>"));

                        } else {
                            showInputPopup(et_money.getText().toString());//弹出密码输入框
                        }
                    } else {
                        ToastUtils.showNormal("请选择银行卡");
                    }
                } else {
                    ToastUtils.showNormal("请输入整数金额");
                }
                break;
            case R.id.tv_all:
                if (("" + tv_cardname.getText()).equals("账户")) {
                    ToastUtils.showNormal("请选择银行卡");
                } else {
                    // Setting the text fires the watcher, which hides "all" and shows the fee. The
                    // lines below then set the fee on the full balance, e.g. 200 → 2.0.
                    et_money.setText(takeMoney);
                    tv_all.setVisibility(View.GONE);

                    tv_leftmoney.setText("额外扣除￥" + DoubleUtils.getStrDouble(operate * Double.parseDouble(takeMoney)) + "手续费");
                }

                break;

            default:
                break;
        }
    }

    /**
     * Each call builds a new popup and replaces inputPopupWindow, anchored at the bottom of the
     * window through rl_card. The background is dimmed to half alpha and restored when the popup
     * is dismissed, either by the close icon or otherwise.
     */
    final void showInputPopup(String money) {//弹出密码输入框
        //PIN码弹框
        inputPopupWindow = new CommonPopupWindow(this, R.layout.popup_pay_pwd_input);
        inputPopupWindow.showAtLocation(rl_card, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
        inputPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View popupView = inputPopupWindow.getMenuView();
        TextView tv = (TextView) popupView.findViewById(R.id.tv_forget);
        TextView tv_money = popupView.findViewById(R.id.tv_money);
        tv_money.setText("提现金额" + money + "元");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Forget password" opens the password-change screen and leaves the popup open.
                UIUtils.startActivity(ChangeWithdrawalPwdActivity.class);
            }
        });
        final PayPwdView passwrodView = (PayPwdView) popupView.findViewById(R.id.payPwdView);
        final PwdInputMethodView pwdImmView = (PwdInputMethodView) popupView.findViewById(R.id.pwdImm);
        ImageView btn_close = popupView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputPopupWindow.dismiss();
            }
        });
        // The password view reports completion to this activity through onInputFinish and takes
        // its digits from the popup's own keypad view rather than the system keyboard.
        passwrodView.setInputCallBack(this);
        passwrodView.setInputMethodView(pwdImmView);
    }

    @Override
    public void onInputFinish(String result) {
        // The entered password is passed on together with the type taken from the intent when the
        // screen was set up.
        getPay(result, type);
    }

    /**
     * Error popup shown centred over a dimmed background. "Re-enter" closes it and reopens the
     * password popup with the amount still in the field. "Forget password" closes it and opens the
     * password-change screen.
     */
    private void showPasswordErrorPopup() {
        final CommonPopupWindow popupWindow = new CommonPopupWindow(this, R.layout.popup_pay_pwd_error);
        popupWindow.showAtLocation(rl_card, Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        View popupView = popupWindow.getMenuView();
        TextView tv_remind = (TextView) popupView.findViewById(R.id.tv_remind);
        Button btn_reenter = (Button) popupView.findViewById(R.id.btn_reenter);
        Button btn_forget = (Button) popupView.findViewById(R.id.btn_forget);
        tv_remind.setText("密码输入错误");
        btn_reenter.setText("重新输入");
        btn_forget.setText("忘记密码");
        btn_reenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                showInputPopup(et_money.getText().toString());
            }
        });
        btn_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                UIUtils.startActivity(ChangeWithdrawalPwdActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constant.paysuccessflag is a shared static value. On returning to this screen with it at
        // 1, the activity finishes instead of showing the form again.
        if (Constant.paysuccessflag == 1) {//付款成功
           finish();

        }

    }




}
