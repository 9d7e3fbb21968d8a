/*
 * Shows a merchant whose own equity and opening cost are used up, and tells the user how much
 * equity to buy from other merchants. initData reads the Serializable "localmerchant" extra and
 * fills the tip texts, the logo and the shop-type line. The button forwards that record, with flag
 * 1, to PreparatoryMerchantActivity. onResume closes the screen once the shared static
 * Constant.paysuccessflag equals 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.SpendingMoneyBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.module.homepage.merchant.PreparatoryMerchantActivity;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtil;

public class GiveCount2Activity extends BaseActivity {
    @BindView(R.id.tv_int)
    TextView tvInt;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_inv)
    TextView tvInv;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.bt_choose)
    Button btChoose;
    @BindView(R.id.iv_merchant_logo)
    ImageView ivMerchantLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shopcostover)
    TextView tvShopcostover;
    @BindView(R.id.tv_leftprecent)
    TextView tvLeftprecent;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Read from the "localmerchant" extra in initData and forwarded unchanged by onViewClicked.
     */
    private SpendingMoneyBean.Data localmerchant;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_count2;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("赠送股权");
    }

    @Override
    protected void initData() {
        // The extra is required: if it is absent, localmerchant is null and the first getter call
        // below throws.
        localmerchant = (SpendingMoneyBean.Data) getIntent().getSerializableExtra("localmerchant");
        // getScale is treated as a fraction and multiplied by 100 to give the percentage shown; a
        // scale of 0.05 becomes 5.0 before StringUtil.convertStr formats it. The same income value
        // is formatted by DoubleUtils.getStrDouble in the tips below.
        String tipsStr = "<font color='#037bfb'>提示：本商家股权与开店成本已送完(根据本商家消金额"
                + StringUtil.convertStr(localmerchant.getScale() * 100.0) + "%计算该用户应得"
                + DoubleUtils.getStrDouble(localmerchant.getIncomeValue()) + "元的股权),本次应根据"
                + DoubleUtils.getStrDouble(localmerchant.getIncomeValue())
                + "元购买其他商家的股权</font><font color='red'>(股权比例和开店成本以其他商家为准)"
                + "(已送完需购买)</font>";
        tvInt.setText(Html.fromHtml(tipsStr));
        GlideImgManager.glideLoader(GiveCount2Activity.this,
                localmerchant.getLogo(), R.mipmap.default_banner_100,
                R.mipmap.default_banner_100, ivMerchantLogo, 1);
        tvPre.setText("根据本店消费金额" + StringUtil.convertStr(localmerchant.getScale() * 100.0) + "%计算此用户应得"
                + DoubleUtils.getStrDouble(localmerchant.getIncomeValue()) + "元的股权");
        tvInv.setText(DoubleUtils.getStrDouble(localmerchant.getInvestment()) + "元");
        tvPhone.setText(localmerchant.getPhone());
        tvBuy.setText("提示:本次应根据" + DoubleUtils.getStrDouble(localmerchant.getIncomeValue()) + "元购买其他商家的股权");
        tvName.setText(localmerchant.getShopName());
        String str = "";
        // Shop type 1 shows 自营 and the plain "used up" texts. Type 2 shows 第三方 and puts
        // getNumberPeriods into both texts. Type 3 shows 合作方 and leaves both texts as the layout
        // set them.
        if ("1".equals(localmerchant.getShopType())) {
            str = "自营";
            tvShopcostover.setText("商家剩余开店成本已送完");
            tvLeftprecent.setText("商家剩余股权比例已送完");

        } else if ("2".equals(localmerchant.getShopType())) {
            str = "第三方";
            tvShopcostover.setText("商家" + localmerchant.getNumberPeriods() + "剩余开店成本已送完");
            tvLeftprecent.setText("商家" + localmerchant.getNumberPeriods() + "剩余股权比例已送完");

        } else if ("3".equals(localmerchant.getShopType())) {
            str = "合作方";

        }
        // For a shop type other than 1, 2 or 3, str stays empty and the line ends with a bare "·",
        // for example "A·B·".
        tvType.setText(localmerchant.getCity() + "·" + localmerchant.getTypeName() + "·" + str);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is shared and is not reset here; this screen only closes when it reads 1 on
        // resume.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }

    /**
     * Unlike the other give screen, this shows no loading dialog and sends only the merchant
     * record and flag 1.
     */
    @OnClick(R.id.bt_choose)
    public void onViewClicked() {
        Intent intent = new Intent(this, PreparatoryMerchantActivity.class);
        intent.putExtra("localmerchant", localmerchant);
        intent.putExtra("flag", 1);
        startActivity(intent);


    }
}
