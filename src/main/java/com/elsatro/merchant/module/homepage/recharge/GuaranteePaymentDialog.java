/*
 * Runs a two-request chain from the pay button. The button is disabled, getHttpCheck checks the
 * buyer's advance money, and only a success status leads to getHttpPay, which posts the trade.
 * Each failure path, an error callback or a non-success status, re-enables the button for a retry.
 * Only a successful payment opens the next screen and dismisses the dialog.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.PayStatueBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 预付款支付弹窗: shows what is paid (investMoney, by payFragment) and to whom (buyshop); on
 * confirm checks the buying shop's advance money, pays, and opens the success screen
 * (bizVersion 1 = part of the own equity was given: PaySuccessActivity; -1 = none was left:
 * PaySuccessFinishActivity).
 */
public class GuaranteePaymentDialog extends DialogFragment {

    private Button btPay;
    /**
     * The trade record from the "spendShopBean" argument; onCreateView reads it at once, and its
     * values fill both requests.
     */
    private SpendingDataBean.Data spendShopBean;
    private String shopId;
    /**
     * Only 1 selects PaySuccessActivity; any other value, including a missing argument that reads
     * as 0, selects PaySuccessFinishActivity.
     */
    private int bizVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guarantee_payment, container, false);
        Bundle bundle = getArguments();
        spendShopBean = (SpendingDataBean.Data) bundle.getSerializable("spendShopBean");
        bizVersion = bundle.getInt("bizVersion");
        // GiveAndPayActivity sends no shopId: the buyer is the shop the customer spent in
        shopId = bundle.getString("shopId", spendShopBean.getSpendShopId());
        ((TextView) view.findViewById(R.id.tv_pay_type)).setText(bundle.getString("payFragment"));
        ((TextView) view.findViewById(R.id.tv_pay_money)).setText(bundle.getString("investMoney") + "元");
        ((TextView) view.findViewById(R.id.tv_pay_shop)).setText("收款商家：" + bundle.getString("buyshop"));
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btPay = (Button) view.findViewById(R.id.bt_pay);
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before the request stops a second tap from starting a
                // duplicate check and payment while this one is in flight.
                btPay.setClickable(false);
                getHttpCheck();
            }
        });
        return view;
    }

    /**
     * 检查预付款是否足够
     */
    private void getHttpCheck() {
        // The check sends the buyer shop id and the same shopBuyCost later sent with the payment.
        RetrofitManager.getInstance().getAdvancePayMoney(shopId, spendShopBean.getShopBuyCost())
                .enqueue(new MyCallback<PayStatueBean>() {
                    @Override
                    public void onFailure(ErrorBean bean) {
                        showError(bean);
                    }

                    @Override
                    public void onResponse(PayStatueBean bean) {
                        // getHttpPay is reached only from here, so no payment is posted unless the
                        // check succeeds.
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            getHttpPay();
                        } else {
                            btPay.setClickable(true);
                            UIUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 预付款支付
     */
    private void getHttpPay() {
        // Keys match the record's field names, except shopBuyerId, which takes this dialog's
        // shopId; the values are the record's Strings, unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("leaveStockType", spendShopBean.getLeaveStockType());
        map.put("shopId", spendShopBean.getShopId());
        map.put("shopBuyerId", shopId);
        map.put("shopBuyCost", spendShopBean.getShopBuyCost());
        map.put("employeeId", spendShopBean.getEmployeeId());
        map.put("userId", spendShopBean.getUserId());
        map.put("usdType", spendShopBean.getUsdType());
        map.put("usdShopCost", spendShopBean.getUsdShopCost());
        map.put("usdShopStockScale", spendShopBean.getUsdShopStockScale());
        map.put("usdInvestment", spendShopBean.getUsdInvestment());
        RetrofitManager.getInstance().shopStockTradeShopBuyshop(PostBody.toBody(map))
                .enqueue(new MyCallback<SpendingDataBean>() {
                    @Override
                    public void onFailure(ErrorBean bean) {
                        showError(bean);
                    }

                    @Override
                    public void onResponse(SpendingDataBean bean) {
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            Intent intent = new Intent(getActivity(),
                                    bizVersion == 1 ? PaySuccessActivity.class : PaySuccessFinishActivity.class);
                            // The reply's record goes on as payFinishBean and its usdId as
                            // orderNum; both come from the payment reply, not from the record
                            // passed in.
                            intent.putExtra("payFinishBean", bean.getData());
                            intent.putExtra("orderNum", bean.getData().getUsdId());
                            startActivity(intent);
                            // The dialog closes only after the next screen has been started.
                            dismiss();
                        } else {
                            btPay.setClickable(true);
                            UIUtils.showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void showError(ErrorBean bean) {
        btPay.setClickable(true);
        // A null error body shows no toast but still re-enables the button.
        if (bean != null) {
            // msg is preferred; when StringUtils.isEmpty reports it empty, message is shown
            // instead, and meta.message is not read here.
            UIUtils.showToast(StringUtils.isEmpty(bean.getMsg()) ? bean.getMessage() : bean.getMsg());
        }
    }
}
