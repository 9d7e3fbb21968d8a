/*
 * Collects an amount for the member whose phone arrives in the intent, decides whether an equity
 * percentage can be granted with it, and submits a spending request. The "type" extra picks the
 * rules. "1" uses the takeout ratio and takeOutState; any other value uses the two tiered
 * thresholds and exchangeState. The text watcher recomputes the shared fields sendPrecent and
 * sendMoney on every edit, and processClick reads them to choose between the request with a
 * percentage and the one without. Both requests then open one of three result screens based on the
 * response. initData attaches the watcher to the field found in initView, so it needs initView to
 * have run first.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtil;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.ViewUtils;

public class InputCountMoneyActivity extends BaseActivity {
    LinearLayout ly_duihuan;
    TextView tv_guquan;
    EditText et;
    Button bt;
    private TextWatcher mWatcher;
    String message;
    ExchangeBean exchangeBean;
    private String shopId;
    private String userId;
    private TextView tv_phone;
    private String phone;
    private String shopType;
    /**
     * An empty sendPrecent means no equity is attached. The watcher fills it, and it goes out both
     * as a request parameter and as an extra.
     */
    String sendPrecent = "";
    /**
     * In the takeout path this holds the typed amount; in the tiered path it holds the matched
     * tier threshold.
     */
    String sendMoney = "";

    /**
     * Decides whether the takeout equity ratio can be granted for the entered amount. The required
     * stock is amount * shopOutConsumeStock / shopPrimeCost * 100. For example, 50 * 10 / 1000 *
     * 100 = 50. The result is true only when the remaining stock is positive and strictly greater
     * than required + deliveryRatio. With stock 80 and ratio 20, 50 < 60 passes, and 60 would not.
     * An empty stock or ratio, or a lone decimal point as the amount, gives false.
     */
    public boolean canSendWaiMaiprecent(String et) {
        if (exchangeBean != null) {
            if (exchangeBean.getData() != null) {
                if (StringUtils.isEmpty(exchangeBean.getData().getBeforeLeaveStock())) {
                    return false;
                }
                if (Float.valueOf(exchangeBean.getData().getBeforeLeaveStock()) < 0) {
                    return false;
                }
                if (StringUtils.isEmpty(exchangeBean.getData().getDeliveryRatio()) || ".".equals(et)) {
                    return false;
                }
                float required = (Float.valueOf(et) * Float.valueOf(exchangeBean.getData().getShopOutConsumeStock()) / Float.valueOf(exchangeBean.getData().getShopPrimeCost()) * 100);
                float remaining = Float.valueOf(exchangeBean.getData().getBeforeLeaveStock());
                if (remaining > 0 && required < (remaining - Float.valueOf(exchangeBean.getData().getDeliveryRatio()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same stock formula as the takeout variant, but the reserve kept back is shopMinStock instead
     * of deliveryRatio. With required 50, stock 80 and minimum 30, 50 < 50 fails because the
     * comparison is strict. An empty stock or minimum, or a lone decimal point as the amount, gives
     * false.
     */
    public boolean canSendprecent(String et) {
        if (exchangeBean != null) {
            if (exchangeBean.getData() != null) {
                if (StringUtils.isEmpty(exchangeBean.getData().getBeforeLeaveStock())) {
                    return false;
                }
                if (Float.valueOf(exchangeBean.getData().getBeforeLeaveStock()) < 0) {
                    return false;
                }
                if (StringUtils.isEmpty(exchangeBean.getData().getShopMinStock()) || ".".equals(et)) {
                    return false;
                }
                float required = (Float.parseFloat(et) * Float.parseFloat(exchangeBean.getData().getShopOutConsumeStock()) / Float.parseFloat(exchangeBean.getData().getShopPrimeCost()) * 100);
                float remaining = Float.valueOf(exchangeBean.getData().getBeforeLeaveStock());
                if (Float.parseFloat(exchangeBean.getData().getBeforeLeaveStock()) > 0 && required < (remaining - Float.valueOf(exchangeBean.getData().getShopMinStock()))) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("赠送股权");
        shopId = Constant.userInfoBean.getData().getShopId();
        userId = Constant.userInfoBean.getData().getEmployeeId();

        phone = getIntent().getStringExtra("phone");
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_guquan = (TextView) findViewById(R.id.tv_guquan);
        ly_duihuan = (LinearLayout) findViewById(R.id.ly_duihuan);

        et = (EditText) findViewById(R.id.et);
        bt = (Button) findViewById(R.id.bt);

        tv_phone.setText(phone);

        // Keeps a reference to the global exchange data that both stock checks and the watcher
        // read.
        exchangeBean = Constant.exchangeBean;
        if (Constant.shopInfoBean != null && Constant.shopInfoBean.getData() != null) {
            if (2 == Constant.shopInfoBean.getData().getShopBusinessType()) {
            }
        }
        ViewUtils.setOnClickListeners(this, bt);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_count_money;
    }

    @Override
    protected void initData() {
        // "1" selects the takeout rules; every other value, including a missing extra read
        // elsewhere, falls to the tiered rules.
        shopType = getIntent().getStringExtra("type");
        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogUtils.e("beforeTextChanged----->有" + count + "个字符从" + start + " 位置开始  已经被" + after + "个字符所替换");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.e("onTextChanged----->有" + count + "个字符仅仅从" + start + "开始要替换" + before + "个旧的字符");
                // Any non-empty text enables the button at full opacity. Empty text enables it
                // only if StringUtil.str2Float reports a positive value; otherwise the button is
                // disabled and dimmed to 0.4.
                if (TextUtils.isEmpty(et.getText())) {
                    if (StringUtil.str2Float(et.getText().toString()) > 0) {
                        bt.setEnabled(true);
                        bt.setAlpha(1.0f);
                        bt.setClickable(true);
                    } else {
                        bt.setEnabled(false);
                        bt.setAlpha(0.4f);
                        bt.setClickable(false);
                    }
                } else {
                    bt.setEnabled(true);
                    bt.setAlpha(1.0f);
                    bt.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.e("afterTextChanged----->最终内容：" + editable.toString());
                // Both result fields are cleared before each recalculation, so a percentage from
                // earlier input never survives an edit that no longer qualifies.
                String amount = et.getText().toString();
                if (getIntent().getStringExtra("type").equals("1")) {
                    if (!StringUtils.isEmpty(amount)) {
                        sendMoney = "";
                        sendPrecent = "";
                        if (exchangeBean != null && exchangeBean.getData() != null && 1 == exchangeBean.getData().getTakeOutState()) {
                            // Reached only when the takeout feature state is 1. The stock check
                            // must also pass before the label is shown.
                            if (canSendWaiMaiprecent(amount)) {
                                ly_duihuan.setVisibility(View.VISIBLE);
                                waimaiprecentVal(amount, exchangeBean.getData().getDeliveryRatio());
                                sendPrecent = exchangeBean.getData().getDeliveryRatio() + "";
                                // With amount "50" and deliveryRatio 20, sendMoney becomes "50",
                                // sendPrecent "20", and the label shows 20%.
                                sendMoney = amount;
                                tv_guquan.setText(Html.fromHtml("<font color='#2E2E2E'>兑换</font><font color='#037BFB'>" + exchangeBean.getData().getDeliveryRatio() + "%</font><font color='#2E2E2E'>股权</font>"));
                            } else {
                                sendPrecent = "";
                                sendMoney = "";
                                ly_duihuan.setVisibility(View.GONE);
                            }
                        } else {
                            sendPrecent = "";
                            sendMoney = "";
                            ly_duihuan.setVisibility(View.GONE);
                        }
                    } else {
                        sendPrecent = "";
                        sendMoney = "";
                        ly_duihuan.setVisibility(View.GONE);
                    }

                } else {
                    // In the tiered path the label starts hidden and is shown only when a
                    // threshold is met.
                    ly_duihuan.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(amount)) {
                        sendMoney = "";
                        sendPrecent = "";
                        if (exchangeBean != null && exchangeBean.getData() != null && 1 == exchangeBean.getData().getExchangeState()) {
                            if (canSendprecent(amount)) {

                                // Tier one is checked before tier two, so when the amount meets
                                // both, tier two's money and ratio overwrite tier one's. With
                                // thresholds 100 and 500, typing 600 gives tier two and 200 gives
                                // tier one. Typing 50 passes the stock check but meets neither, so
                                // both fields stay empty.
                                if (exchangeBean.getData().getVo() != null && !StringUtils.isEmpty(exchangeBean.getData().getVo().getExchangeMoneyOne())) {
                                    if (precentVal(amount, exchangeBean.getData().getVo().getExchangeMoneyOne())) {
                                        ly_duihuan.setVisibility(View.VISIBLE);
                                        sendMoney = exchangeBean.getData().getVo().getExchangeMoneyOne();
                                        sendPrecent = exchangeBean.getData().getVo().getExchangeRatioOne() + "";
                                        tv_guquan.setText(Html.fromHtml("<font color='#2E2E2E'>兑换</font><font color='#037BFB'>" + exchangeBean.getData().getVo().getExchangeRatioOne() + "%</font><font color='#2E2E2E'>股权</font>"));
                                    }
                                }
                                if (exchangeBean.getData().getVo() != null && !StringUtils.isEmpty(exchangeBean.getData().getVo().getExchangeMoneyTwo())) {
                                    if (precentVal(amount, exchangeBean.getData().getVo().getExchangeMoneyTwo())) {
                                        ly_duihuan.setVisibility(View.VISIBLE);
                                        sendMoney = exchangeBean.getData().getVo().getExchangeMoneyTwo();
                                        sendPrecent = exchangeBean.getData().getVo().getExchangeRatioTwo() + "";
                                        tv_guquan.setText(Html.fromHtml("<font color='#2E2E2E'>兑换</font><font color='#037BFB'>" + exchangeBean.getData().getVo().getExchangeRatioTwo() + "%</font><font color='#2E2E2E'>股权</font>"));
                                    }
                                }
                            } else {
                                sendPrecent = "";
                                sendMoney = "";
                                ly_duihuan.setVisibility(View.GONE);
                            }
                        } else {
                            sendPrecent = "";
                            sendMoney = "";
                            ly_duihuan.setVisibility(View.GONE);
                        }
                    } else {
                        sendPrecent = "";
                        sendMoney = "";
                        ly_duihuan.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Every keystroke now runs the three watcher callbacks in order: before, on, after.
        et.addTextChangedListener(mWatcher);

    }

    /**
     * 两个数值之和
     */
    public Float waimaiprecentVal(String charSequence, String precent) {
        // Float.valueOf throws NumberFormatException for either argument that is not a number.
        return Float.valueOf(charSequence) + Float.valueOf(precent);
    }

    /**
     * charSequence 是否不小于 precent
     */
    public boolean precentVal(String charSequence, String precent) {
        // The comparison includes equality, so "100" against threshold "100" counts as reached.
        return (Float.valueOf(charSequence) - Float.valueOf(precent)) >= 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the shared pay flag is 1 on resume, this screen closes so the flow can unwind past
        // it.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.bt:
                // For shop business type 2 the percentage is never sent. Only the plain request
                // goes out, with "1" or "0" taken from the intent type.
                if (Constant.shopInfoBean != null && 2 == Constant.shopInfoBean.getData().getShopBusinessType()) {
                    if (shopType.equals("1")) {
                        sendNoExerCise("1");
                    } else {
                        sendNoExerCise("0");
                    }
                } else {
                    // The equity request is used only when the stock check of the intent's type
                    // (takeout or tiered) passes, a percentage was computed, and the matching
                    // feature state is not 0. In all other cases the plain request is sent.
                    if (et.getText().toString().length() > 0 && ("1".equals(shopType) ? canSendWaiMaiprecent(et.getText().toString())
                            : canSendprecent(et.getText().toString()))) {
                        if (getIntent().getStringExtra("type").equals("1")) {
                            if (!StringUtils.isEmpty(sendPrecent) && exchangeBean.getData().getTakeOutState() != 0) {
                                sendExerCise("1");
                            } else {
                                sendNoExerCise("1");
                            }
                        } else {
                            if (!StringUtils.isEmpty(sendPrecent) && exchangeBean.getData().getExchangeState() != 0) {
                                sendExerCise("0");
                            } else {
                                sendNoExerCise("0");
                            }
                        }
                    } else {
                        // If the stock check fails, a non-empty amount still goes out; without a
                        // percentage it keeps the intent's type. Empty input sends nothing.
                        if (et.getText().toString().length() > 0) {
                            if (!StringUtils.isEmpty(sendPrecent) && exchangeBean.getData().getExchangeState() != 0) {
                                sendExerCise("0");
                            } else {
                                sendNoExerCise("1".equals(shopType) ? "1" : "0");
                            }
                        }
                    }
                }

        }
    }

    /**
     * Sends the typed amount together with sendPrecent. type tells the server which path applied:
     * "1" for takeout, "0" for tiered.
     */
    public void sendExerCise(String type) {
        showloading(true);
        RetrofitManager.getInstance().userStockDesspendingMoney(Constant.userInfoBean.getData().getShopId(),
                phone, et.getText().toString(), Constant.userInfoBean.getData().getEmployeeId(), type, sendPrecent)
                .enqueue(new MyCallback<SpendingDataBean>() {
                    @Override
                    public void onFailure(ErrorBean message) {
                        dismissloading();
                    }

                    @Override
                    public void onResponse(SpendingDataBean data) {
                        // A business type of "2" or a leave-stock type of "3" opens
                        // GiveCooperateActivity. Business type "1" or "3" with leave-stock type
                        // "2" opens GiveCount3Activity. Everything else opens GiveCountActivity.
                        // Because && binds tighter than ||, the second test is two paired
                        // conditions, and business "1" with leave "3" matches the first test.
                        if (SuccessUtils.isSuccess(data.getStatus())) {
                            Intent intent = null;
                            if ("2".equals(data.getData().getShopBusinessType()) || "3".equals(data.getData().getLeaveStockType())) {
                                // 合伙
                                intent = new Intent(InputCountMoneyActivity.this, GiveCooperateActivity.class);
                            } else if ("1".equals(data.getData().getShopBusinessType()) && "2".equals(data.getData().getLeaveStockType())
                                    || "3".equals(data.getData().getShopBusinessType()) && "2".equals(data.getData().getLeaveStockType())) {
                                intent = new Intent(InputCountMoneyActivity.this, GiveCount3Activity.class);
                            } else
                                // 普通的
                                intent = new Intent(InputCountMoneyActivity.this, GiveCountActivity.class);
                            // Passes on the original intent type, the watcher's percentage and
                            // amount, and the response data so the next screen can display them.
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("sendPrecent", sendPrecent);
                            intent.putExtra("spenddata", data.getData());
                            intent.putExtra("sendMoney", sendMoney);
                            startActivity(intent);
                        } else {
                            ToastUtils.showNormal(data.getMsg());
                        }

                        // The loading indicator is dismissed after both success and a non-success
                        // status; onFailure dismisses it separately.
                        dismissloading();
                    }
                });
    }

    /**
     * Same flow and screen choice as sendExerCise, but without the percentage parameter.
     */
    public void sendNoExerCise(String type) {
        showloading(true);
        // Taken before enqueue, so the value logged in onResponse is the full round-trip time. A
        // failure logs nothing.
        long t1 = System.currentTimeMillis();
        RetrofitManager.getInstance().userStockDesspendingMoney(Constant.userInfoBean.getData().getShopId(),
                phone, et.getText().toString(), Constant.userInfoBean.getData().getEmployeeId(), type)
                .enqueue(new MyCallback<SpendingDataBean>() {
                    @Override
                    public void onFailure(ErrorBean message) {
                        dismissloading();
                    }

                    @Override
                    public void onResponse(SpendingDataBean data) {
                        if (SuccessUtils.isSuccess(data.getStatus())) {
                            Intent intent = null;
                            if ("2".equals(data.getData().getShopBusinessType()) || "3".equals(data.getData().getLeaveStockType())) {
                                // 合伙
                                intent = new Intent(InputCountMoneyActivity.this, GiveCooperateActivity.class);
                            } else if ("1".equals(data.getData().getShopBusinessType()) && "2".equals(data.getData().getLeaveStockType())
                                    || "3".equals(data.getData().getShopBusinessType()) && "2".equals(data.getData().getLeaveStockType())) {
                                intent = new Intent(InputCountMoneyActivity.this, GiveCount3Activity.class);
                            } else
                                // 普通的
                                intent = new Intent(InputCountMoneyActivity.this, GiveCountActivity.class);
                            intent.putExtra("type", getIntent().getStringExtra("type"));
                            intent.putExtra("sendPrecent", sendPrecent);
                            intent.putExtra("spenddata", data.getData());
                            intent.putExtra("sendMoney", sendMoney);

                            startActivity(intent);
                        } else {
                            ToastUtils.showNormal(data.getMsg());
                        }

                        dismissloading();
                        LogUtils.e("----调用第三方接口耗时：" + (System.currentTimeMillis() - t1));
                    }
                });
    }
}
