/*
 * Shows one customer's spending record and the purchase of other merchants' equity that it
 * requires, then passes that record on to the next screen. initData reads the Serializable
 * "spenddata" extra, plus "type", and fills the views from it. The button forwards the same
 * record, with flag 1, to PreparatoryMerchantActivity. onResume checks the shared static
 * Constant.paysuccessflag and closes this screen once it equals 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.module.homepage.merchant.PreparatoryMerchantActivity;
import com.elsatro.merchant.utils.AutoFitTextView;
import com.elsatro.merchant.view.LoadingDialog;

public class GiveCooperateActivity extends BaseActivity {


    @BindView(R.id.tv_inv)
    TextView tvInv;
    @BindView(R.id.v_pre)
    View vPre;
    @BindView(R.id.iv_por)
    ImageView ivPor;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_leftcost)
    AutoFitTextView tvLeftcost;
    @BindView(R.id.tv_giverole)
    AutoFitTextView tvGiverole;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.tv_tyoe)
    AutoFitTextView tvTyoe;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.activity_give_count)
    RelativeLayout activityGiveCount;
    @BindView(R.id.tv_consumption_due)
    TextView tvConsumptionDue;
    @BindView(R.id.tv_total_consumption_due)
    TextView tvTotalConsumptionDue;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Created in initData; onViewClicked calls setTitle and show on it, so initData must have run
     * before the button is pressed.
     */
    private LoadingDialog loadingDialog;
    /**
     * The record read from the "spenddata" extra; onViewClicked forwards this same object
     * unchanged.
     */
    SpendingDataBean.Data data;
    private String type;


    /**
     * Shows the dialog, starts the next screen and dismisses the dialog, all within this one call.
     * sendPrecent and sendMoney are sent as empty strings, and type is read again from this
     * activity's intent.
     */
    @OnClick(R.id.bt)
    public void onViewClicked() {
        loadingDialog.setTitle("正在支付");
        loadingDialog.show();
        Intent intent = new Intent(this, PreparatoryMerchantActivity.class);
        intent.putExtra("flag",1);
        intent.putExtra("type",getIntent().getStringExtra("type"));
        intent.putExtra("sendPrecent","");
        intent.putExtra("spenddata",data);
        intent.putExtra("sendMoney","");
        startActivity(intent);
        loadingDialog.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_give_cooperate;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("赠送股权");
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        // The "spenddata" extra is required: if it is missing, data is null and the next line
        // throws.
        type = getIntent().getStringExtra("type");
        data= (SpendingDataBean.Data) getIntent().getSerializableExtra("spenddata");
        tvConsumptionDue.setText(data.getShopBuyCost()+"元");

        //动态展示文本:针对  合作方与第三方
        if("2".equals(data.getShopBusinessType())){
            // Html.fromHtml turns the font tags into coloured spans. With investment 100, stock 10
            // and buy cost 10 this reads "用户于本店消费100元,根据消费金额10%计算，本店应花费10元用于购买…".
            String str="<font color=\"#037bfb\">"+"用户于本店消费"+data.getUsdInvestment()+
                    "元,根据消费金额" +data.getShopOutConsumeStock()
                    +"%计算，本店应花费"
                    +data.getShopBuyCost()+"元用于购买</font><font color=\"#FF0000\">其他商家</font><font color=\"#037bfb\">的股权</font>";
            tvTips.setText(Html.fromHtml(str));
        }else {
            String str="<font color=\"#037bfb\">"+"本商家股权与开店成本已送完(根据本商家消金额 "+data.getShopOutConsumeStock()+"%计算该用户应得"+data.getShopBuyCost()+"元的股权),本次应 根据 "+data.getShopBuyCost()+"元购买其他商家的股权</font><font color=\"#FF0000\">(股权比例比例和开店成 本以其他商家为准)(已送完需购买)</font>";
            tvTips.setText(Html.fromHtml(str));
        }
        tvPhone.setText(data.getUsdUserPhone());
        tvInv.setText(data.getUsdInvestment()+"元");
        String str = "";
        // Prefixing "" turns any getter result, null included, into a string before comparing. The
        // mapping is 1 自营, 3 第三方, 2 合作方, and every other value falls back to 自营.
        if ("1".equals("" + data.getShopBusinessType())) {
            str = "自营";
        } else if ("3".equals("" + data.getShopBusinessType())) {
            str = "第三方";
        } else if ("2".equals("" + data.getShopBusinessType())) {
            str = "合作方";
        } else {
            str = "自营";
        }

        // The same default banner is passed for the placeholder and for the error image, so a
        // missing or broken head picture shows that banner.
        GlideImgManager.glideLoader(GiveCooperateActivity.this,
                data.getShopHeadPic(), R.mipmap.default_banner_100,
                R.mipmap.default_banner_100, ivPor, 1);
        // For example, city A, category B and type "2" give "A·B·合作方".
        tvTyoe.setText(data.getShopCityNameReal() + "·" + data.getShopCategoryName()
                + "·" + str);
        tvName.setText(data.getShopName());
        tvLeftcost.setText(data.getShopAddress());
        tvPre.setText("根据消费金额" + data.getShopOutConsumeStock() + "%计算应花费,此用户应当得" + data.getShopBuyCost() + "元");
        tvGiverole.setText("根据消费金额" + data.getShopOutConsumeStock() + "%计算");
        tvTotalConsumptionDue.setText(data.getShopBuyCost()+"元");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is a static shared with other screens and is not reset here. Returning to this
        // screen after something else has set it to 1 closes it.
        if (Constant.paysuccessflag == 1) {
            finish();
        }
    }

}
