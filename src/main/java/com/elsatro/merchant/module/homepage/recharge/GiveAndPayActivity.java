/*
 * Shows a chosen merchant from a SpendingDataBean.Data passed in the intent under "premerchant",
 * for the case where this merchant's stock and opening cost are already given out. initData fills
 * labels from the bean. It picks one of two headline texts from the business type of the static
 * PreparatoryMerchantActivity.spenddata, not from the intent bean. bt_choose, wired through
 * @OnClick, opens a GuaranteePaymentDialog with bizVersion -1. The screen finishes on resume while
 * Constant.paysuccessflag equals 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.os.Bundle;
import android.text.Html;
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
import com.elsatro.merchant.module.homepage.merchant.PreparatoryMerchantActivity;
import com.elsatro.merchant.utils.DoubleUtils;

/**
 * 选择商家界面
 */

public class GiveAndPayActivity extends BaseActivity {

    @BindView(R.id.tv_int)
    TextView tvInt;
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;
    @BindView(R.id.iv_por)
    ImageView ivPor;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shopcost)
    TextView tvShopcost;
    @BindView(R.id.tv_leftprecent)
    TextView tvLeftprecent;
    @BindView(R.id.tv_buyshoppre)
    TextView tvBuyshoppre;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_inv)
    TextView tvInv;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.bt_choose)
    Button btChoose;
    /**
     * Assigned only when initData takes its else branch; the business-type "2" branch builds a
     * local string of the same name instead.
     */
    private String tip;

    private SpendingDataBean.Data spendShopBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giveandpay;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("确定赠送并支付");

    }

    @Override
    protected void initData() {
        // The intent must hold the bean under "premerchant", or the next calls throw
        // NullPointerException.
        spendShopBean = (SpendingDataBean.Data) getIntent().getSerializableExtra("premerchant");

        String correlation = "";
        // The type is joined with "" so it is compared as text, and a null type becomes "null",
        // which matches no branch. Here "2" maps to the partner label, a case GiveAndPay2Activity
        // leaves empty.
        if ("1".equals(spendShopBean.getShopBusinessType() + "")) {
            correlation = "自营";
        } else if ("3".equals(spendShopBean.getShopBusinessType() + "")) {
            correlation = "第三方";
        } else if ("2".equals(spendShopBean.getShopBusinessType() + "")) {
            correlation = "合作方";
        }
        tvShopcost.setText("计算结果为开店成本" + DoubleUtils.getStrDouble(spendShopBean.getShopBuyCost()) + "元");
        tvLeftprecent.setText("计算结果为股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
        tvBuyshoppre.setText("根据本商家消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算本次应根据" + spendShopBean.getShopBuyCost() + "元购买(" + spendShopBean.getShopName() + "·" + correlation + ")的股权");
        // This reads the static PreparatoryMerchantActivity.spenddata, which must be non-null
        // here. Type "2" gives the message about buying other merchants' stock; any other type
        // gives the "already given out" message.
        if ("2".equals(PreparatoryMerchantActivity.spenddata.getShopBusinessType() + "")) {
            String tip = "<font color=\"#037bfb\">用户于本店消费" + spendShopBean.getUsdInvestment() + "元,根据消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算，本店应花费" + spendShopBean.getShopBuyCost()+ "元用于购买</font><font color=\"#FF0000\">其他商家</font><font color=\"#037bfb\">的股权</font>";
            tvInt.setText(Html.fromHtml(tip));
        } else {
            tip = "<font color='#037bfb'>本商家股权与开店成本已送完(根据本商家消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算该用户应得" + spendShopBean.getShopBuyCost() + "元的股权),本次应根据" + spendShopBean.getShopBuyCost() + " 元购买("
                    + spendShopBean.getShopName() + "·" + correlation + ")的股权</font><font color='red'>(股权比例和开店成本以(" + spendShopBean.getShopName() + "·" + correlation + ")为准)</font>";
            tvInt.setText(Html.fromHtml(tip));
        }
        GlideImgManager.glideLoader(this, spendShopBean.getShopHeadPic(), R.mipmap.head_default, R.mipmap.head_default, ivPor);
        tvSelectShop.setText("已选择" + spendShopBean.getShopName());
        tvType.setText(spendShopBean.getShopCityNameReal() + "·" + spendShopBean.getShopCategoryName() + "·" + correlation);
        tvName.setText(spendShopBean.getShopName());
        tvPhone.setText(spendShopBean.getUsdUserPhone());
        // The investment is joined raw here, whereas GiveAndPay2Activity formats it with
        // DoubleUtils.getStrDouble.
        tvInv.setText(spendShopBean.getUsdInvestment()+"元");
        tvPre.setText("根据本店消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算此用户应得" + spendShopBean.getShopBuyCost() + "元的股权");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same shared-flag check as GiveAndPay2Activity: a value of 1 closes the screen on every
        // resume.
        if (Constant.paysuccessflag == 1) {
            finish();
        }

    }

    /**
     * Called through the debouncing listener that GiveAndPayActivity_ViewBinding attaches to
     * bt_choose.
     */
    @OnClick(R.id.bt_choose)
    public void onViewClicked() {
        GuaranteePaymentDialog dialog = new GuaranteePaymentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("payFragment", "预付款");
        bundle.putString("investMoney", spendShopBean.getShopBuyCost());
        bundle.putString("buyshop", spendShopBean.getShopName());
        bundle.putSerializable("spendShopBean", spendShopBean);
        // bizVersion is -1 and no "shopId" key is sent, which sets this dialog apart from
        // GiveAndPay2Activity's.
        bundle.putInt("bizVersion", -1);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "payFragment");
    }
}
