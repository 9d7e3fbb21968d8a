/*
 * Shows the details of one equity gift, with texts stating that the shop's own remaining equity
 * and opening cost fall short, and lets the user go on to choose another merchant to buy from.
 * initData reads a SpendingDataBean.Data from the launching intent and fills every bound view from
 * its amounts and percentages. Percentages are formatted with DoubleUtils.getString9 and one cost
 * with getStrDouble. Button clicks reach processClick, which forwards the same bean to
 * PreparatoryMerchantActivity, and onResume closes the screen once the shared
 * Constant.paysuccessflag equals 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.module.homepage.merchant.PreparatoryMerchantActivity;
import com.elsatro.merchant.utils.AutoFitTextView;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.ViewUtils;

/**
 * 赠送股权
 */
public class GiveCount3Activity extends BaseActivity {


    /**
     * Receives the colored HTML summary built into tip.
     */
    @BindView(R.id.tv_int)
    TextView tvInt;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_inv)
    TextView tvInv;
    @BindView(R.id.tv_shoppre)
    TextView tvShoppre;
    @BindView(R.id.tv_inn_num)
    TextView tvInnNum;
    @BindView(R.id.tv_user_inv)
    TextView tvUserInv;
    @BindView(R.id.tv_give_per)
    TextView tvGivePer;
    @BindView(R.id.tv_user_in)
    TextView tvUserIn;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    @BindView(R.id.tv_inn_per)
    TextView tvInnPer;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.tv_user_in_per)
    TextView tvUserInPer;
    @BindView(R.id.tv_in)
    TextView tvIn;



    @BindView(R.id.tv_type)
    AutoFitTextView tv_type;


    @BindView(R.id.iv_por)
    ImageView ivPor;

    @BindView(R.id.tv_name)
    AutoFitTextView tvName;


    @BindView(R.id.tv_leftprecent)
    AutoFitTextView tvLeftprecent;
    @BindView(R.id.tv_shopcost)
    AutoFitTextView tvShopcost;

    @BindView(R.id.bt_choose)
    Button btChoose;

    @BindView(R.id.tv_sendrole)
    AutoFitTextView tvSendrole;

    /**
     * HTML markup with two font-colored spans; although a field, it is only read inside initData.
     */
    private String tip;
    /**
     * Bean taken from the intent under "spenddata" and passed on unchanged on click, so initData
     * must have run before any click.
     */
    private SpendingDataBean.Data localmerchant;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_givecount3;
    }

    @Override
    protected void initData() {

        // Every later line dereferences this bean, so the activity must be started with a
        // "spenddata" extra, or the first getter call throws a NullPointerException.
        localmerchant = (SpendingDataBean.Data) getIntent().getSerializableExtra("spenddata");

        tvPhone.setText(localmerchant.getUsdUserPhone());

        tvInv.setText(localmerchant.getUsdInvestment() + "元");
        tvShoppre.setText("根据本店消费金额" + localmerchant.getShopOutConsumeStock() + "%计算此用户应得" + localmerchant.getOughtSendCost() + "元的股权");
        tvInnNum.setText(localmerchant.getOughtSendCost() + "元");
        tvUserInPer.setText("本次应赠送股权比例为" + DoubleUtils.getString9(localmerchant.getOughtSendStock()) + "%");
        tvGivePer.setText("本次应赠送开店成本金额为" + localmerchant.getOughtSendCost() + "元");
        tvUserIn.setText("请选择其他商家进行购买,购买金额为" + localmerchant.getShopBuyCost() + "元");
        tvBuy.setText("提示:本次应根据" + localmerchant.getShopBuyCost() + "元购买其他商家的股权");


        tvInnPer.setText(DoubleUtils.getString9(localmerchant.getOughtSendStock()) + "%");
        tvPer.setText("本店股权比例剩余" + DoubleUtils.getString9(localmerchant.getBeforeLeaveStock()) + "%，赠送股权比例不足");


        tvUserInv.setText("本店开店成本剩余" + localmerchant.getBeforeLeaveCost()
                + "元，赠送商家开店成本金额不足");
        GlideImgManager.glideLoader(this, localmerchant.getShopHeadPic(), R.mipmap.default_head, R.mipmap.default_head, ivPor, 1);

        tvSendrole.setText("(根据消费金额" + localmerchant.getShopOutConsumeStock() + "%赠送)");
        tvIn.setText("请选择其他商家进行购买，股权比例以购买商家为准");

        // Maps the business type to a label; prefixing "" turns the value into a string whatever
        // its type, so a type of 2 becomes "2" and picks the second label. Any value other than 1,
        // 2 or 3 leaves the builder empty.
        StringBuilder builder = new StringBuilder();
        if ("1".equals("" + localmerchant.getShopBusinessType())) {
            builder.append("自营");
        } else if ("2".equals("" + localmerchant.getShopBusinessType())) {
            builder.append("第三方");
        } else if ("3".equals("" + localmerchant.getShopBusinessType())) {
            builder.append("合作方");
        }
        tip = "<font color='#037bfb'>本商家股权与开店成本不足"
                + "(根据本商家消费金额" + localmerchant.getShopOutConsumeStock() + "%计算该用户应得" + localmerchant.getOughtSendCost() + "元的股权)"
                + ",但本商家还剩余" + DoubleUtils.getStrDouble(localmerchant.getBeforeLeaveCost())
                + "元开店成本，所以本次应花费" + localmerchant.getShopBuyCost() + "元购买其他商家</font>"
                + "<font color='red'>(股权比例和开店成本以其他商家为准)</font>";

        // Html.fromHtml turns the font tags into colored spans, so the main text and the bracketed
        // note show in different colors.
        tvInt.setText(Html.fromHtml(tip));

        // With an empty type label this text ends in a bare "·".
        tv_type.setText(localmerchant.getShopCityNameReal() + "·" + localmerchant.getShopCategoryName()
                + "·" + builder.toString());
        tvName.setText(localmerchant.getShopName());

        if ("2".equals(localmerchant.getShopBusinessType() + "")) {
            tvShopcost.setText("商家剩余开店成本" + localmerchant.getBeforeLeaveCost() + "元");
            tvLeftprecent.setText("商家剩余股权比例" + DoubleUtils.getString9(localmerchant.getBeforeLeaveStock()) + "%");
        } else {
            tvShopcost.setText("商家剩余开店成本" + localmerchant.getBeforeLeaveCost() + "元");
            tvLeftprecent.setText("商家剩余股权比例" + DoubleUtils.getString9(localmerchant.getBeforeLeaveStock()) + "%");

        }

    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("赠送股权");
        // The button's clicks are handled by id in processClick below.
        ViewUtils.setOnClickListeners(this, btChoose);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first; while the static flag equals 1 the screen
        // closes at once instead of staying visible.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);

        switch (v.getId()) {

            case R.id.bt_choose:
                Intent intent = new Intent(this, PreparatoryMerchantActivity.class);

                // Sent under the same key this screen read it from, so the next screen can read it
                // the same way; flag 2 is passed as is.
                intent.putExtra("spenddata", localmerchant);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;


        }
    }
}
