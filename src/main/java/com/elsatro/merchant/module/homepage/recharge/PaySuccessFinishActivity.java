/*
 * Shows the payment-success screen. initData reads one SpendingDataBean.Data from the launching
 * intent and fills the bound text and image views with amounts, shop and buyer names,
 * business-type labels and logos. The BindView fields are assigned from the layout by
 * PaySuccessFinishActivity_ViewBinding. The bottom button and the back key both set the shared
 * flag Constant.paysuccessflag to 1 and then close the activity, so any screen that reads that
 * flag can tell this flow was completed.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.utils.DoubleUtils;

public class PaySuccessFinishActivity extends BaseActivity {

    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_buymerchantlogo)
    ImageView ivBuymerchantlogo;
    @BindView(R.id.tv_buyname)
    TextView tvBuyname;
    @BindView(R.id.tv_buymoney)
    TextView tvBuymoney;
    @BindView(R.id.tv_sendInfo)
    TextView tvSendInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_costMoney)
    TextView tvCostMoney;
    @BindView(R.id.tv_buyinfo)
    TextView tvBuyinfo;
    @BindView(R.id.iv_costlogo)
    ImageView ivCostlogo;
    @BindView(R.id.tv_costedname)
    TextView tvCostedname;
    @BindView(R.id.tv_sendRole)
    TextView tvSendRole;
    @BindView(R.id.tv_costedtype)
    TextView tvCostedtype;
    @BindView(R.id.iv_sendmerechantlogo)
    ImageView ivSendmerechantlogo;
    @BindView(R.id.tv_sendleftcost)
    TextView tvSendleftcost;
    @BindView(R.id.tv_sendname)
    TextView tvSendname;
    @BindView(R.id.tv_sendMoney)
    TextView tvSendMoney;
    @BindView(R.id.tv_buyprecent)
    TextView tvBuyprecent;
    @BindView(R.id.tv_buytype)
    TextView tvBuytype;
    @BindView(R.id.tv_buyshoptip)
    TextView tvBuyshoptip;
    @BindView(R.id.bt)
    Button bt;

    /**
     * Holds the payment result passed in under the extra key payFinishBean, and every label in
     * initData reads from it.
     */
    private SpendingDataBean.Data spendShopBean;
    private String orderNum;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_pay_success_finish;
    }

    @Override
    protected void initData() {
        // The extra must be present and of type SpendingDataBean.Data; if it is absent the cast
        // yields null and the next getter call throws NullPointerException.
        spendShopBean = (SpendingDataBean.Data) getIntent().getSerializableExtra("payFinishBean");

        tvAllNum.setText(DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元");

        tvPayType.setText("预付款");

        tvBuymoney.setText("收款金额" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元");

        // The buy cost is shown again as the equity value, and getShopOutConsumeStock is inserted
        // unformatted before the percent sign.
        tvSendInfo.setText("根据本店消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算此用户应得" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元的股权");

        tvPhone.setText(spendShopBean.getUsdUserPhone());

        tvCostMoney.setText(DoubleUtils.getStrDouble(spendShopBean.getUsdInvestment()) + "元");
        String shoptype;//店铺类型
        // Appending an empty string turns the business type into text whatever its declared type,
        // so a numeric 3 and a string "3" both match, and a null becomes "null" and falls to the
        // final else branch. Codes 1 and 3 also fill the four purchase tip views, while code 2
        // only sets the label and leaves those views with their layout text.
        if ("1".equals(spendShopBean.getShopBusinessType() + "")) {
            shoptype = "自营";//店铺类型

            tvBuyinfo.setText("提示:本商家股权与开店成本已送完，本次已根据" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元购买(" + spendShopBean.getShopName() + "·自营)的股权");

            tvBuyprecent.setText("已购买开店成本" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元");

            tvSendMoney.setText("已购买股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");

            tvBuyshoptip.setText(spendShopBean.getShopBuyerName() + "已购买(" + spendShopBean.getShopName() + "·自营)的开店成本");
        } else if ("3".equals(spendShopBean.getShopBusinessType() + "")) {
            shoptype = "第三方";//店铺类型

            tvBuyinfo.setText("提示:本商家股权与开店成本已送完，本次已根据" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元购买(" + spendShopBean.getShopName() + "·第三方)的股权");

            tvBuyprecent.setText("已购买开店成本" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元");

            tvSendMoney.setText("已购买股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");

            tvBuyshoptip.setText(spendShopBean.getShopBuyerName() + "已购买(" + spendShopBean.getShopName() + "·第三方)的开店成本");
        } else if ("2".equals(spendShopBean.getShopBusinessType() + "")) {
            shoptype = "合作方";
        } else {//如果什么都没有
            shoptype = "自营";//店铺类型
        }

        // shoptype is assigned on every branch above; for example, a type of 2 gives the shop
        // name, a middle dot, then the partner label.
        tvBuyname.setText(spendShopBean.getShopName() + "·" + shoptype);

        tvBuytype.setText(spendShopBean.getShopCityNameReal() + "·" + spendShopBean.getShopCategoryName() + "·" + shoptype);

        tvCostedname.setText(spendShopBean.getShopBuyerName());

        tvSendname.setText(spendShopBean.getShopName());
        String buyertype;//商家类型
        // Same code mapping as above, applied to the buyer side: only codes 1 and 3 write the two
        // sold-out notices, and unknown or null values get the self-operated label.
        if ("1".equals(spendShopBean.getShopBuyerBusinessType() + "")) {
            buyertype = "自营";//店铺类型
            tvSendleftcost.setText("商家剩余开店成本已送完");
            tvSendRole.setText("商家剩余股权比例已送完");
        } else if ("3".equals(spendShopBean.getShopBuyerBusinessType() + "")) {
            buyertype = "第三方";//店铺类型
            tvSendleftcost.setText("商家剩余开店成本已送完");
            tvSendRole.setText("商家剩余股权比例已送完");
        } else if ("2".equals(spendShopBean.getShopBuyerBusinessType() + "")) {
            buyertype = "合作方";
        } else {//如果什么都没有
            buyertype = "自营";//店铺类型
        }
        tvCostedtype.setText(spendShopBean.getShopBuyerCityNameReal() + "·" + spendShopBean.getShopBuyerCategoryName() + "·" + buyertype);

        // The shop picture feeds both ivBuymerchantlogo and ivSendmerechantlogo and the buyer
        // picture feeds ivCostlogo, with the same loading drawable passed for both image arguments
        // of each call.
        String headimgurl = spendShopBean.getShopHeadPic();

        GlideImgManager.glideLoader(this, headimgurl, R.mipmap.loading, R.mipmap.loading, ivBuymerchantlogo);

        headimgurl = spendShopBean.getShopBuyerHeadPic();

        GlideImgManager.glideLoader(this, headimgurl, R.mipmap.loading, R.mipmap.loading, ivCostlogo);

        headimgurl = spendShopBean.getShopHeadPic();

        GlideImgManager.glideLoader(this, headimgurl, R.mipmap.loading, R.mipmap.loading, ivSendmerechantlogo);

    }

    @Override
    protected void initView() {
        orderNum = getIntent().getStringExtra("orderNum");
        mTitleBar.titleMiddle.setText("付款成功");
        // INVISIBLE keeps the back arrow's space in the title bar while hiding it, so leaving goes
        // only through the button or the back key.
        mTitleBar.titleBack.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.bt)
    public void onViewClicked() {
        // Setting the flag before finish lets code that checks Constant.paysuccessflag afterwards
        // see that this screen was completed.
        Constant.paysuccessflag = 1;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets the flag and finishes; the event still goes on to the superclass
        // afterwards, and other keys pass through unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Constant.paysuccessflag = 1;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
