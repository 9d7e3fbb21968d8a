/*
 * Shows the result screen after a prepaid purchase of shop equity. initData reads the purchase
 * record passed in the launching intent and writes amounts, percentages, names, city and category
 * labels into the bound views, then loads the shop and buyer pictures. The business type codes of
 * the shop and of the buyer are each turned into one display label, and that label is reused
 * across several views. Leaving by the button or by the back key sets the static
 * Constant.paysuccessflag to 1 before finishing, which leaves a marker in shared state for any
 * code that reads it.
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

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.tvDetail)//支付成功明细
            TextView tvDetail;
    @BindView(R.id.tvHint)//提示
            TextView tvHint;
    @BindView(R.id.tvAllNum)
    TextView tvAllNum;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivSelectlogo)
            ImageView ivSelectlogo;
    @BindView(R.id.tvSelectname)
            TextView tvSelectname;
    @BindView(R.id.tvSelecshoptname)
    TextView tvSelecshoptname;
    @BindView(R.id.tvSelectshopcost)
    TextView tvSelectshopcost;
    @BindView(R.id.tvSelectleftprecent)
    TextView tvSelectleftprecent;
    @BindView(R.id.tvSelecttype)
    TextView tvSelecttype;
    @BindView(R.id.buymerchantlogo)//买入商家logo
            ImageView buymerchantlogo;
    @BindView(R.id.tvBuymerchantname)
    TextView tvBuymerchantname;
    @BindView(R.id.tvBuymerchantmoney)
    TextView tvBuymerchantmoney;
    @BindView(R.id.tvBuymerchantinfo)
    TextView tvBuymerchantinfo;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvInv)
    TextView tvInv;
    @BindView(R.id.tvBuyinfo)
    TextView tvBuyinfo;
    @BindView(R.id.tvInnNum)
    TextView tvInnNum;
    @BindView(R.id.tvgivemoney)
    TextView tvgivemoney;
    @BindView(R.id.tvBuymoney)
    TextView tvBuymoney;
    @BindView(R.id.tvInnPer)
    TextView tvInnPer;
    @BindView(R.id.tvLeftpercent)
    TextView tvLeftpercent;
    @BindView(R.id.tvBuyinPercent)
    TextView tvBuyinPercent;
    @BindView(R.id.tv_costedtype)
    TextView tv_costedtype;
    @BindView(R.id.ivCostedhead)
    ImageView ivCostedhead;
    @BindView(R.id.tvCostedname)
    TextView tvCostedname;
    @BindView(R.id.tvLeftshopmoney)
    TextView tvLeftshopmoney;
    @BindView(R.id.tvmerchantLeftprecent)
    TextView tvmerchantLeftprecent;
    @BindView(R.id.ivSendmerechantlogo)
    ImageView ivSendmerechantlogo;
    @BindView(R.id.tvSendmerechantname)
    TextView tvSendmerechantname;
    @BindView(R.id.tvSendmerechantshopcost)
    TextView tvSendmerechantshopcost;
    @BindView(R.id.tvSendmerechantLeftprecent)
    TextView tvSendmerechantLeftprecent;
    @BindView(R.id.tvSendtype)
    TextView tvSendtype;
    @BindView(R.id.tvLeftGiverole)
    TextView tvLeftGiverole;
    /**
     * Purchase record taken from the intent; every text and picture set in initData is read from
     * it.
     */
    private SpendingDataBean.Data spendShopBean;

    private int bizVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initData() {
        // The intent must carry a SpendingDataBean.Data under "payFinishBean"; without it the cast
        // yields null and the next line throws a NullPointerException.
        spendShopBean = (SpendingDataBean.Data) getIntent().getSerializableExtra("payFinishBean");
        tvAllNum.setText(spendShopBean.getShopBuyCost() + "元");
        tvType.setText("预付款");//只有预付款
        //商家给与的
        tvBuymerchantmoney.setText("收款金额" + spendShopBean.getShopBuyCost() + "元");
        // Example: a shop buy cost of 100 and a consume stock of 5 give
        // "根据本店消费金额5%计算此用户应得100元的股权"; both values are inserted as they come, with no arithmetic
        // here.
        tvBuymerchantinfo.setText("根据本店消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算此用户应得" + spendShopBean.getShopBuyCost() + "元的股权");
        tvPhone.setText(spendShopBean.getUsdUserPhone());
        //总投入金额
        tvInv.setText("" + spendShopBean.getUsdInvestment() + "元");
        tvInnNum.setText(spendShopBean.getOughtSendCost() + "元");
        tvgivemoney.setText("本店已送商家开店成本金额为" + (spendShopBean.getUsdShopCost()) + "元");
        //此用户占股比例投入
        tvInnPer.setText(DoubleUtils.getString9(spendShopBean.getOughtSendStock()) + "%");
        // This text is replaced later in the method by the one built from getUsdShopStockScale, so
        // only that later value stays on screen.
        tvLeftpercent.setText("本店赠送股权比例" + DoubleUtils.getString9(spendShopBean.getBeforeLeaveStock()) + "%");
        //购买人身份
        String merchantType2;

        // Prefixing "" turns the type value into a string whatever its Java type, so a null
        // becomes "null", matches no branch and falls through to the default 自营 label.
        if ("1".equals("" + spendShopBean.getShopBuyerBusinessType())) {//自营
            merchantType2 = "自营";
        } else if ("3".equals("" + spendShopBean.getShopBuyerBusinessType())) {//第三方
            merchantType2 = "第三方";
        } else if ("2".equals("" + spendShopBean.getShopBuyerBusinessType())) {//合作方
            merchantType2 = "合作方";
        } else//默认
        {
            merchantType2 = "自营";
        }
        //已选择 的商家
        String merchantType1;
        // The shop's own type code picks its label and, for codes 1 and 3, a block of texts that
        // embed the shop name followed by that label written out literally.
        if ("1".equals("" + spendShopBean.getShopBusinessType())) {
            merchantType1 = "自营";
            tvBuyinfo.setText("提示:本次已根据" + spendShopBean.getShopBuyCost() + "元购买(" + spendShopBean.getShopName() + "·自营)的股权");
            tvSelectshopcost.setText("已购买(" + spendShopBean.getShopName() + "·自营)的成本" + spendShopBean.getShopBuyCost() + "元");
            tvSelectleftprecent.setText("已购买(" + spendShopBean.getShopName() + "·自营)的股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
            tvmerchantLeftprecent.setText("商家剩余开店成本已送完");
            tvLeftshopmoney.setText("商家剩余股权比例已送完");
            tvSendmerechantLeftprecent.setText("商家赠送开店成本" + spendShopBean.getUsdShopCost() + "元");
            tvSendmerechantshopcost.setText("商家赠送股权比例" + DoubleUtils.getString9(spendShopBean.getUsdShopStockScale()) + "%");
            //买入商家股份
            tvBuyinPercent.setText("已购买(" + spendShopBean.getShopName() + "·自营)的股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
            tvBuymoney.setText("已购买(" + spendShopBean.getShopName() + "·自营)的开店成本" + spendShopBean.getShopBuyCost() + "元");
        } else if ("3".equals("" + spendShopBean.getShopBusinessType())) {
            merchantType1 = "第三方";

            tvBuyinfo.setText("提示:本次已根据" + spendShopBean.getShopBuyCost() + "元购买(" + spendShopBean.getShopName() + "·第三方)的股权");
            tvSelectshopcost.setText("已购买(" + spendShopBean.getShopName() + "·第三方)的成本" + spendShopBean.getShopBuyCost() + "元");
            tvSelectleftprecent.setText("已购买(" + spendShopBean.getShopName() + "·第三方)的股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
            tvmerchantLeftprecent.setText("商家剩余股权比例已送完");
            tvLeftshopmoney.setText("商家剩余开店成本已送完");
            tvSendmerechantshopcost.setText("商家赠送开店成本" + spendShopBean.getUsdShopCost() + "元");
            tvSendmerechantLeftprecent.setText("商家赠送股权比例" + DoubleUtils.getString9(spendShopBean.getUsdShopStockScale()) + "%");
            //买入商家股份
            tvBuyinPercent.setText("已购买(" + spendShopBean.getShopName() + "·第三方)的股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
            tvBuymoney.setText("已购买(" + spendShopBean.getShopName() + "·第三方)的开店成本" + spendShopBean.getShopBuyCost() + "元");
        } else if ("2".equals("" + spendShopBean.getShopBusinessType())) {//合作方
            merchantType1 = "合作方";

        } else//默认
        {
            merchantType1 = "自营";
        }
        //按消费金额x%赠送
        tvLeftGiverole.setText("(按消费金额" + spendShopBean.getShopOutConsumeStock() + "%赠送)");
        // merchantType1 labels the shop and merchantType2 labels the buyer; each label is reused
        // in several views below.
        tvBuymerchantname.setText(spendShopBean.getShopName() + "·" + merchantType1);
        //赠送人信息
        tvSendtype.setText(spendShopBean.getShopBuyerCityNameReal() + "·" + spendShopBean.getShopBuyerCategoryName() + "·" + merchantType2);
        tv_costedtype.setText(spendShopBean.getShopBuyerCityNameReal() + "·" + spendShopBean.getShopBuyerCategoryName() + "·" + merchantType2);
        //已选择赠送者信息
        tvSelecttype.setText(spendShopBean.getShopCityNameReal() + "·" + spendShopBean.getShopCategoryName() + "·" + merchantType1);
        tvLeftpercent.setText("本店已送股权比例" + DoubleUtils.getString9(spendShopBean.getUsdShopStockScale()) + "%");
        tvSelectname.setText("已选择" + spendShopBean.getShopName());
        tvSelecshoptname.setText(spendShopBean.getShopName());
        tvCostedname.setText(spendShopBean.getShopBuyerName());
        tvSendmerechantname.setText(spendShopBean.getShopBuyerName());
        //加载图片
        GlideImgManager.glideLoader(this, spendShopBean.getShopHeadPic(), R.drawable.default_icon2, R.drawable.default_icon2, ivSelectlogo);
        GlideImgManager.glideLoader(this, spendShopBean.getShopBuyerHeadPic(), R.drawable.default_icon2, R.drawable.default_icon2, ivCostedhead);
        GlideImgManager.glideLoader(this, spendShopBean.getShopBuyerHeadPic(), R.drawable.default_icon2, R.drawable.default_icon2, ivSendmerechantlogo);
        GlideImgManager.glideLoader(this, spendShopBean.getShopHeadPic(), R.drawable.default_icon2, R.drawable.default_icon2, buymerchantlogo);
    }

    @Override
    protected void initView() {
        // The title back arrow is hidden, leaving the button and the hardware back key as the ways
        // out, and both of them set the flag.
        mTitleBar.titleBack.setVisibility(View.INVISIBLE);
        mTitleBar.titleMiddle.setText("付款成功");
    }

    @OnClick({R.id.bt})
    public void onViewClicked() {
        // The flag is static shared state and is set before finish, so it already reads 1 when
        // this activity closes.
        Constant.paysuccessflag = 1;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 点击回退按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Constant.paysuccessflag = 1;
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
