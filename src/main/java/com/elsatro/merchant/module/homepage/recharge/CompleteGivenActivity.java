/*
 * Shows the finished give or exchange screen for one spending record. initData reads a
 * SpendingDataBean.Data from the "spenddata" extra, plus the sendPrecent, sendMoney and costMoney
 * strings, and writes formatted amounts, percentages and shop details into the bound views. A
 * "type" extra of "1" selects the takeaway-exchange wording, and any other value selects the
 * spending-threshold wording. initView picks the title and the ly_duihuan visibility from the same
 * "type" extra. The button sets Constant.paysuccessflag to 1 and then finishes.
 */
package com.elsatro.merchant.module.homepage.recharge;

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
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;

public class CompleteGivenActivity extends BaseActivity {


    @BindView(R.id.tv_buy_info)
    TextView tvBuyInfo;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_cost_money)
    TextView tvCostMoney;

    @BindView(R.id.tv_sendmoney)
    TextView tvSendmoney;

    @BindView(R.id.tv_sendprecent)
    TextView tvSendprecent;

    @BindView(R.id.tv_costedtype)
    TextView tvCostedtype;

    @BindView(R.id.iv_costedlogo)
    ImageView ivCostedlogo;

    @BindView(R.id.tv_costname)
    TextView tvCostname;

    @BindView(R.id.tv_leftprecent)
    TextView tvLeftprecent;

    @BindView(R.id.tv_shopcost)
    TextView tvShopcost;

    @BindView(R.id.tv_sendtype)
    TextView tvSendtype;

    @BindView(R.id.iv_sendlogo)
    ImageView iv_sendlogo;

    @BindView(R.id.tv_sendname)
    TextView tvSendname;

    @BindView(R.id.tv_sendleftprecent)
    TextView tvSendleftprecent;

    @BindView(R.id.tv_sendcost)
    TextView tvSendcost;

    @BindView(R.id.tv_giverole)
    TextView tvGiverole;

    @BindView(R.id.tv_sendrole)
    TextView tvSendrole;

    @BindView(R.id.tv_sendrole1)
    TextView tvSendrole1;


    @BindView(R.id.tv_guquan_precent)
    TextView tvGuquanPercent;

    @BindView(R.id.tv_guquan_money)
    TextView tvGuquanMoney;

    @BindView(R.id.tv_guquan_money_tip)
    TextView tvGuquanMoneyTip;

    @BindView(R.id.tv_send_precent_tip)
    TextView tvSendPrecentTip;

    @BindView(R.id.tv_guquan_precent_tip)
    TextView tvGuquanPrecentTip;

    @BindView(R.id.ly_duihuan)
    LinearLayout ly_duihuan;
    @BindView(R.id.tv_send_money_tip)
    TextView tvSendMoneyTip;
    @BindView(R.id.bt)
    Button bt;

    /**
     * Every getter on this record is called without a null check, so the caller must always put a
     * SpendingDataBean.Data under "spenddata".
     */
    private SpendingDataBean.Data spenddataBean;
    /**
     * The "" default is replaced in initData by getStringExtra, which gives null when the extra is
     * absent.
     */
    private String  sendPrecent="";
    private String sendMoney="";
    /**
     * The extra amount added to getUsdShopCost to make the combined total in the tvBuyInfo text.
     */
    private String costMoney;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_given;
    }

    @Override
    protected void initData() {
        spenddataBean = (SpendingDataBean.Data) getIntent().getSerializableExtra("spenddata");
        sendPrecent = getIntent().getStringExtra("sendPrecent");
        sendMoney=getIntent().getStringExtra("sendMoney");
        costMoney=getIntent().getStringExtra("costMoney");
        // A non-empty sendPrecent means an extra exchange applied, so the text explains the base
        // amount plus that exchange.
        if (!StringUtils.isEmpty(sendPrecent)) {
            if (getIntent().getStringExtra("type").equals("1")) {
                // The total formats each operand with getStrDouble and parses it back before
                // adding, so that formatter's rounding happens per operand. For example,
                // usdShopCost 10 and costMoney "5" add to 15, which is formatted once more.
                tvBuyInfo.setText("根据本店消费金额" + spenddataBean.getShopOutConsumeStock() + "%计算，" +
                        "用户应得" + DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元的股权 " +
                        "但因用户点外卖可兑换" + sendPrecent + "%的股权，所以用户合计应得" +
                        DoubleUtils.getStrDouble(Double.parseDouble(DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost())) + Double.parseDouble(DoubleUtils.getStrDouble(costMoney))) + "元的股权 ");

            } else {

                tvBuyInfo.setText("根据本店消费金额" + spenddataBean.getShopOutConsumeStock() + "%计算，" +
                        "用户应得" + DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元的股权 " +
                        "但因用户达到消费" + sendMoney + "元可兑换" + sendPrecent + "%的股权,所以 " +
                        "用户合计应得" + DoubleUtils.getStrDouble(Double.parseDouble(DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost())) + Double.parseDouble(DoubleUtils.getStrDouble(costMoney))) + "元的股权");

            }
        } else {
            // With no extra exchange, only the base percentage and the base amount are stated.
            tvBuyInfo.setText("根据本店消费金额" + spenddataBean.getShopOutConsumeStock() + "%计算此用户应得" + DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元的股权");

        }

        tvPhone.setText(spenddataBean.getUsdUserPhone());
        tvCostMoney.setText(DoubleUtils.getStrDouble(spenddataBean.getUsdInvestment()) + "元");
        tvSendmoney.setText(DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元");
        // Percentages go through getString9 and money amounts through getStrDouble throughout this
        // method.
        tvSendprecent.setText(DoubleUtils.getString9(spenddataBean.getUsdShopStockScale()) + "%");

        // Types "1" and "3" also fill the cost lines, stock lines and tip labels. "2" only changes
        // the label and leaves those views with their layout text. Any other value falls back to
        // the "1" label but sets none of those views.
        String businessType = "自营";
        if ("1".equals(spenddataBean.getShopBusinessType())) {
            businessType = "自营";
            tvShopcost.setText("商家剩余拿出开店成本" + DoubleUtils.getStrDouble(spenddataBean.getBeforeLeaveCost()) + "元");
            tvLeftprecent.setText("商家剩余拿出股权比例" + DoubleUtils.getString9(spenddataBean.getBeforeLeaveStock()) + "%");


            tvSendcost.setText("商家赠送拿出开店成本" + DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元");
            tvSendleftprecent.setText("商家赠送股权比例" + DoubleUtils.getString9(spenddataBean.getUsdShopStockScale()) + "%");
            tvGuquanPrecentTip.setText("已兑换商家拿出股权比例");
            tvGuquanMoneyTip.setText("已兑换商家拿出开店成本");
            tvSendMoneyTip.setText("赠送商家拿出开店成本");
            tvSendPrecentTip.setText("赠送商家拿出股权比例");


        } else if ("3".equals(spenddataBean.getShopBusinessType())) {
            businessType = "第三方";

            tvShopcost.setText("商家剩余拿出开店成本" + DoubleUtils.getStrDouble(spenddataBean.getBeforeLeaveCost()) + "元");
            tvLeftprecent.setText("商家剩余拿出股权比例" + DoubleUtils.getString9(spenddataBean.getBeforeLeaveStock()) + "%");


            tvSendcost.setText("商家赠送拿出开店成本" + DoubleUtils.getStrDouble(spenddataBean.getUsdShopCost()) + "元");
            // This differs from the "1" branch only in the label text and in the prefix of this
            // line.
            tvSendleftprecent.setText("商家赠送拿出股权比例" + DoubleUtils.getString9(spenddataBean.getUsdShopStockScale()) + "%");
            tvGuquanPrecentTip.setText("已兑换商家拿出股权比例");
            tvGuquanMoneyTip.setText("已兑换商家拿出开店成本");
            tvSendMoneyTip.setText("赠送商家拿出开店成本");
            tvSendPrecentTip.setText("赠送商家拿出股权比例");
        } else if ("2".equals(spenddataBean.getShopBusinessType())) {
            businessType = "合作方";

        } else {
            businessType = "自营";

        }
        // Both cards read the same shop fields, so the consumed-shop card and the giving-shop card
        // show identical type lines and names.
        tvCostedtype.setText(spenddataBean.getShopCityNameReal() + "·" + spenddataBean.getShopCategoryName() + "·" + businessType);
        tvCostname.setText(spenddataBean.getShopName());
        tvSendtype.setText(spenddataBean.getShopCityNameReal() + "·" + spenddataBean.getShopCategoryName() + "·" + businessType);
        tvSendname.setText(spenddataBean.getShopName());

        tvGiverole.setText("(按消费金额" + spenddataBean.getShopOutConsumeStock() + "%赠送)");
         // The same head picture fills both logos, with R.mipmap.defultadv passed in both
         // placeholder positions.
         GlideImgManager.glideLoader(this,spenddataBean.getShopHeadPic(),R.mipmap.defultadv,R.mipmap.defultadv,ivCostedlogo,1);
         GlideImgManager.glideLoader(this,spenddataBean.getShopHeadPic(),R.mipmap.defultadv,R.mipmap.defultadv,iv_sendlogo,1);


        tvSendrole.setVisibility(View.GONE);

        LogUtils.e("sendPrecent****************"+sendPrecent);

        // The exchange block is shown only when sendPrecent has content.
        if (StringUtils.isEmpty(sendPrecent) || sendPrecent ==null || "".equals(sendPrecent)) {
            ly_duihuan.setVisibility(View.GONE);
        } else {
            ly_duihuan.setVisibility(View.VISIBLE);
        }
        // The same "type" test as the tvBuyInfo text, so the rule line matches the chosen wording.
        if (getIntent().getStringExtra("type").equals("1")) {
            tvSendrole1.setText("点外卖兑换"+ DoubleUtils.getString9(sendPrecent) +"%的股权");

        } else {
            tvSendrole1.setText("消费达到"+sendMoney+"元兑换"+ DoubleUtils.getString9(sendPrecent) +"%的股权");

        }
        // tvGuquanMoney is written only when an exchange applied, while the percent on the next
        // line is always written.
        if (!StringUtils.isEmpty(sendPrecent) ) {
            tvGuquanMoney.setText(DoubleUtils.getStrDouble(costMoney) + "元");
        }
        tvGuquanPercent.setText(DoubleUtils.getString9(sendPrecent) + "%");

    }

    @Override
    protected void initView() {
        // initData also sets ly_duihuan visibility, from sendPrecent, so its final state depends
        // on which of the two methods BaseActivity calls last.
        if(getIntent().getStringExtra("type").equals("1")){
            mTitleBar.titleMiddle.setText("已完成兑换(外卖)");
            ly_duihuan.setVisibility(View.VISIBLE);
        }else{
            mTitleBar.titleMiddle.setText("已完成赠送");
            ly_duihuan.setVisibility(View.GONE);
        }

        // Hiding the title-bar back arrow leaves bt as the on-screen way to leave this screen.
        mTitleBar.titleBack.setVisibility(View.GONE);
    }


    @OnClick(R.id.bt)
    public void onViewClicked() {
        // The flag is set before finish so code that reads Constant.paysuccessflag afterwards sees
        // 1.
        Constant.paysuccessflag=1;
        finish();
    }
}
