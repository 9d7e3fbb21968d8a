/*
 * Shows a customer's spending-based equity grant from one shop and submits it with the button.
 * initData reads the "spenddata" bean and the "sendPrecent", "sendMoney" and "type" extras from
 * the intent and fills the labels. A tap on bt disables it, shows loadingDialog and picks a path.
 * If sendPrecent is empty, payNoExerciseHttp sends one request. Otherwise payExerciseHttp chains
 * two requests, and the second needs the usdId returned by the first. Success opens
 * CompleteGivenActivity, failure re-enables bt, and onResume closes the screen while
 * Constant.paysuccessflag is 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.PostBody;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class GiveCountActivity extends BaseActivity {


    //授权支付
    @BindView(R.id.bt)
    Button bt;

    /**
     * Set once in initData from the "spenddata" extra; both request methods and the labels read it
     * without a null check, so the extra must be present.
     */
    SpendingDataBean.Data localmerchant;

    /**
     * Both start as "" but initData overwrites them with getStringExtra, which yields null for a
     * missing extra; sendPrecent chooses the request path and the visibility of ly_duihuan, and
     * both are passed on to CompleteGivenActivity.
     */
    String sendPrecent = "";
    String sendMoney = "";

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_costMoney)
    TextView tvCostMoney;
    @BindView(R.id.tv_incomeRight)
    TextView tvIncomeRight;
    @BindView(R.id.tv_costInfo)
    TextView tvCostInfo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_merchantLogo)
    ImageView ivMerchantLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leftcost)
    TextView tvLeftcost;
    @BindView(R.id.tv_leftprecent)
    TextView tvLeftprecent;
    @BindView(R.id.tv_sendrole)
    TextView tvSendrole;
    @BindView(R.id.tv_sendrole1)
    TextView tvSendrole1;
    @BindView(R.id.tv_guquan_percent)
    TextView tvGuquanPercent;
    @BindView(R.id.tv_guquan_money)
    TextView tvGuquanMoney;
    @BindView(R.id.tv_guquan_money_tip)
    TextView tvGuquanMoneyTip;
    @BindView(R.id.tv_sendMoneyTip)
    TextView tvSendMoneyTip;
    @BindView(R.id.tv_sendPrecentTip)
    TextView tvSendPrecentTip;
    @BindView(R.id.tv_guquan_precent_tip)
    TextView tvGuquanPrecentTip;
    @BindView(R.id.tv_right_money)
    TextView tvRightMoney;

    @BindView(R.id.tv_giverole)
    TextView tvGiverole;//赠送

    @BindView(R.id.ly_duihuan)
    LinearLayout ly_duihuan;

    /**
     * Created in initData, shown in onViewClicked and closed only through the dismissloading
     * override below.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_count;
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        localmerchant = (SpendingDataBean.Data) getIntent().getSerializableExtra("spenddata");
        sendPrecent = getIntent().getStringExtra("sendPrecent");
        sendMoney = getIntent().getStringExtra("sendMoney");

        tvPhone.setText(localmerchant.getUsdUserPhone());
        // Money values go through DoubleUtils.getStrDouble with a yuan suffix, while percentages
        // use DoubleUtils.getString9 and a "%" suffix; the same split holds for every label below.
        tvCostMoney.setText(DoubleUtils.getStrDouble(localmerchant.getUsdInvestment()) + "元");

        tvIncomeRight.setText(DoubleUtils.getString9(localmerchant.getUsdShopStockScale()) + "%");
        tvCostInfo.setText("根据本店消费金额" + localmerchant.getShopOutConsumeStock() + "%计算此用户应得" + DoubleUtils.getStrDouble(localmerchant.getUsdShopCost()) + "元的股权");

        tvRightMoney.setText(DoubleUtils.getStrDouble(localmerchant.getUsdShopCost()) + "元");

        // Appending "" turns the business type into a string whatever the getter returns, so a
        // null type becomes "null", matches no branch and falls to the final else.
        String shoptypess = "";
        // Types 1 and 3 fill the remaining-cost and remaining-stock labels and the tip texts; type
        // 2 sets only its type label; any other value uses the same label as type 1 but leaves the
        // tips at their layout text.
        if ("1".equals(localmerchant.getShopBusinessType() + "")) {
            tvLeftprecent.setText("商家剩余拿出开店成本" +  DoubleUtils.getStrDouble(localmerchant.getBeforeLeaveCost())+ "元");
            tvLeftcost.setText("商家剩余拿出股权比例" + DoubleUtils.getString9(localmerchant.getBeforeLeaveStock()) + "%");
            tvSendMoneyTip.setText("赠送商家拿出开店成本");
            tvGuquanPrecentTip.setText("兑换商家拿出股权比例");
            tvGuquanMoneyTip.setText("占商家拿出开店成本");
            tvSendMoneyTip.setText("赠送商家拿出开店成本");
            tvSendPrecentTip.setText("赠送商家拿出股权比例");
            shoptypess = "自营";
        } else if ("3".equals(localmerchant.getShopBusinessType() + "")) {
            tvLeftprecent.setText("商家剩余拿出开店成本" + DoubleUtils.getStrDouble(localmerchant.getBeforeLeaveCost()) + "元");
            tvLeftcost.setText("商家剩余拿出股权比例" + DoubleUtils.getString9(localmerchant.getBeforeLeaveStock()) + "%");

            tvGuquanPrecentTip.setText("兑换商家拿出股权比例");
            tvGuquanMoneyTip.setText("占商家拿出开店成本");
            tvSendMoneyTip.setText("赠送商家拿出开店成本");
            tvSendPrecentTip.setText("赠送商家拿出股权比例");
            shoptypess = "第三方";
        } else if ("2".equals(localmerchant.getShopBusinessType() + "")) {
            shoptypess = "合作方";
        } else {
            shoptypess = "自营";
        }


        tvGiverole.setText("(按消费金额" + localmerchant.getShopOutConsumeStock() + "%赠送)");
        // Uses default_error both while loading and when the logo URL fails to load.
        GlideImgManager.glideLoader(this, localmerchant.getShopHeadPic(), R.mipmap.default_error, R.mipmap.default_error, ivMerchantLogo, 1);

        // The header joins city, category and the business-type label chosen above with "·".
        tvType.setText(localmerchant.getShopCityNameReal() + "·" + localmerchant.getShopCategoryName() + "·" + shoptypess);
        tvName.setText(localmerchant.getShopName());


        // Always hidden here; tvSendrole1 carries the exchange rule text instead.
        tvSendrole.setVisibility(View.GONE);

        // When the grant cost is empty the label keeps its layout text rather than showing a
        // formatted zero.
        if (!StringUtils.isEmpty(localmerchant.getUserStockGiveShopCost())) {
            tvGuquanMoney.setText(DoubleUtils.getStrDouble(localmerchant.getUserStockGiveShopCost()) + "元");
        }

        tvGuquanPercent.setText(DoubleUtils.getString9(localmerchant.getUserStockGiveScale()) + "%");

        // Uses the same sendPrecent value that onViewClicked uses to choose payExerciseHttp, so
        // the exchange section appears for that path.
        if (!StringUtils.isEmpty(sendPrecent) && (sendPrecent != null) && !"".equals(sendPrecent)) {
            ly_duihuan.setVisibility(View.VISIBLE);
        } else {
            ly_duihuan.setVisibility(View.GONE);
        }

        // Calls equals on the "type" extra directly, so the caller must always supply it; initView
        // reads it the same way.
        if (getIntent().getStringExtra("type").equals("1")) {
            tvSendrole1.setText("点外卖兑换" + DoubleUtils.getString9(localmerchant.getUserStockGiveScale()) + "%的股权");

        } else {
            // Unlike the type "1" text, this one prints exchangeMoney and the scale as they come,
            // without DoubleUtils formatting.
            tvSendrole1.setText("消费达到" + localmerchant.getExchangeMoney() + "元兑换" + localmerchant.getUserStockGiveScale() + "%的股权");

        }

    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("type").equals("1")) {
            mTitleBar.titleMiddle.setText("兑换股权(外卖)");
        } else {
            mTitleBar.titleMiddle.setText("赠送股权");
        }


    }

    /**
     * 兑换股权请求接口
     */
    private void payExerciseHttp() {
        showloading(true);
        Map<String, Object> map = new HashMap<>();
        // First step of the two-step exchange: it posts to the same endpoint as payNoExerciseHttp,
        // with leaveStockType forced to 1 and the three exchange fields added.
        map.put("employeeId", localmerchant.getEmployeeId());
        map.put("leaveStockType", 1);
        map.put("usdInvestment", localmerchant.getUsdInvestment());
        map.put("shopId", localmerchant.getShopId());
        map.put("usdShopCost", localmerchant.getUsdShopCost());
        map.put("usdShopStockScale", localmerchant.getUsdShopStockScale());
        // payNoExerciseHttp sends getUsdType unchanged; here it is boxed through Integer.valueOf.
        map.put("usdType", Integer.valueOf(localmerchant.getUsdType()));
        map.put("userId", localmerchant.getUserId());
        map.put("userStockGiveScale", localmerchant.getUserStockGiveScale());
        map.put("userStockGiveShopCost", localmerchant.getUserStockGiveShopCost());
        map.put("exchangeMoney", localmerchant.getExchangeMoney());

        RetrofitManager.getInstance().userStockDesSure(
                PostBody.toBody(map)
        ).enqueue(new MyCallback<SpendingDataBean>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                dismissloading();
                bt.setClickable(true);
            }

            @Override
            public void onResponse(SpendingDataBean baseEntity) {
                // The second request is built from usdId in this response, so it can only start
                // once the first one has succeeded.
                if (SuccessUtils.isSuccess(baseEntity.getStatus())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("usdId", baseEntity.getData().getUsdId());

                    map.put("userStockGiveScale", localmerchant.getUserStockGiveScale());
                    map.put("userStockGiveShopCost", localmerchant.getUserStockGiveShopCost());
                    map.put("exchangeMoney", localmerchant.getExchangeMoney());
                    RetrofitManager.getInstance().userStockDesStockGiveSure(
                            PostBody.toBody(map)
                    ).enqueue(new MyCallback<SpendingDataBean>() {
                        @Override
                        public void onFailure(ErrorBean errorBean) {
                            dismissloading();
                            bt.setClickable(true);
                        }

                        @Override
                        public void onResponse(SpendingDataBean baseEntity) {
                            if (SuccessUtils.isSuccess(baseEntity.getStatus())) {
                                Intent intent = new Intent(GiveCountActivity.this, CompleteGivenActivity.class);
                                intent.putExtra("type", getIntent().getStringExtra("type"));
                                intent.putExtra("sendPrecent", sendPrecent);
                                intent.putExtra("sendMoney", sendMoney);
                                intent.putExtra("costMoney", localmerchant.getUserStockGiveShopCost());

                                intent.putExtra("spenddata", baseEntity.getData());
                                startActivity(intent);
                            } else {
                                // A rejected second step only re-enables bt; the indicators close
                                // on the next line for both outcomes.
                                bt.setClickable(true);
                            }
                            dismissloading();
                        }
                    });

                } else {
                    // A rejected first step shows no server message, unlike payNoExerciseHttp.
                    dismissloading();
                    bt.setClickable(true);
                }

            }
        });
    }

    /**
     * 赠送股权 请求接口
     */
    private void payNoExerciseHttp() {
        showloading(true);

        // Single-step grant: it sends only the base fields and takes leaveStockType from the bean
        // instead of fixing it at 1.
        Map<String, Object> map = new HashMap<>();
        map.put("employeeId", localmerchant.getEmployeeId());
        map.put("leaveStockType", localmerchant.getLeaveStockType());
        map.put("usdInvestment", localmerchant.getUsdInvestment());
        map.put("shopId", localmerchant.getShopId());
        map.put("usdShopCost", localmerchant.getUsdShopCost());
        map.put("usdShopStockScale", localmerchant.getUsdShopStockScale());
        map.put("usdType", localmerchant.getUsdType());
        map.put("userId", localmerchant.getUserId());

        RetrofitManager.getInstance().userStockDesSure(
                PostBody.toBody(map)
        ).enqueue(new MyCallback<SpendingDataBean>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                dismissloading();
                bt.setClickable(true);
            }

            @Override
            public void onResponse(SpendingDataBean baseEntity) {
                if (SuccessUtils.isSuccess(baseEntity.getStatus())) {
                    Intent intent = new Intent(GiveCountActivity.this, CompleteGivenActivity.class);
                    intent.putExtra("type", getIntent().getStringExtra("type"));

                    intent.putExtra("sendPrecent", sendPrecent);
                    intent.putExtra("sendMoney", sendMoney);
                    intent.putExtra("costMoney", localmerchant.getUserStockGiveShopCost());

                    intent.putExtra("spenddata", baseEntity.getData());
                    startActivity(intent);
                } else {
                    bt.setClickable(true);

                    // Shows the server's message so the user learns why the grant was refused.
                    ToastUtils.showNormal(baseEntity.getMsg());
                }
                dismissloading();
            }
        });
    }

    /** The payment dialog the tap on bt shows goes with the base loading indicator. */
    @Override
    public void dismissloading() {
        // Every request outcome ends here, so both the base indicator and loadingDialog close
        // together.
        super.dismissloading();
        loadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the static Constant.paysuccessflag each time the screen returns to the foreground;
        // the value 1 finishes this activity, and any other value keeps it open.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }


    @OnClick(R.id.bt)
    public void onViewClicked() {
        // Disabled before any request starts, so repeat taps cannot submit twice; every failure
        // path above turns it back on.
        bt.setClickable(false);
        loadingDialog.setTitle("正在支付");
        loadingDialog.show();

        // Chooses the path: an empty sendPrecent means a plain grant with one request, and a
        // non-empty one means an exchange with two chained requests.
        if (StringUtils.isEmpty(sendPrecent)) {
            payNoExerciseHttp();
        } else {
            payExerciseHttp();
        }
    }

}
