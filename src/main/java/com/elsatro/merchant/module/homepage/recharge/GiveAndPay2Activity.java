/*
 * Shows the details of one merchant, taken from a SpendingDataBean.Data that arrives in the intent
 * under "premerchant", for the case where this merchant has not enough stock and opening cost left
 * to give the user. initData turns the bean's fields into one HTML headline and many plain labels.
 * Pressing bt_choose opens a GuaranteePaymentDialog that carries the purchase amount, shop name,
 * shop id and the whole bean. The screen closes itself on any resume while the shared
 * Constant.paysuccessflag equals 1.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.os.Bundle;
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
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.ViewUtils;

import java.text.NumberFormat;

/**
 * 选择商家界面
 */

public class GiveAndPay2Activity extends BaseActivity {


    @BindView(R.id.tv_int)
    TextView tvInt;
    @BindView(R.id.iv_por)
    ImageView ivPor;
    @BindView(R.id.tv_shopselelct)
    TextView tvShopselelct;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_shopcost)
    TextView tvShopcost;
    @BindView(R.id.tv_leftprecent)
    TextView tvLeftprecent;
    @BindView(R.id.tv_buypre)
    TextView tvBuypre;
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
    @BindView(R.id.tv_inn_per)
    TextView tvInnPer;
    @BindView(R.id.tv_per)
    TextView tvPer;
    @BindView(R.id.tv_user_in_per)
    TextView tvUserInPer;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.bt_choose)
    Button btChoose;

    /**
     * HTML headline built in initData and shown in tvInt.
     */
    private String tip;
    /**
     * Set once in initData and read again in processClick to build the payment dialog's arguments.
     */
    SpendingDataBean.Data spendShopBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giveandpay2;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("确定赠送并支付");
        ViewUtils.setOnClickListeners(this, btChoose);

    }

    @Override
    protected void initData() {
        // The intent must carry a SpendingDataBean.Data under "premerchant"; if it does not, the
        // cast gives null and the next line throws NullPointerException.
        spendShopBean = (SpendingDataBean.Data) getIntent().getSerializableExtra("premerchant");
        // Label for the business type: "1" becomes the self-operated label and "3" the third-party
        // label. Any other value, "2" included, leaves it empty, so "name·" + correlation ends in
        // a bare dot. The "1".equals(x) order keeps a null type from throwing.
        String correlation = "";
        if ("1".equals(spendShopBean.getShopBusinessType())) {
            correlation = "自营";
        } else if ("3".equals(spendShopBean.getShopBusinessType())) {
            correlation = "第三方";
        }

        // Two font spans make one HTML string: the explanation in one colour and the caveat in
        // red. Html.fromHtml on the next line turns it into styled text. For example, with a
        // consumption share of 10, an owed amount of 50, a remaining cost of 20 and a buy cost of
        // 30, the numbers appear in that order in the sentence.
        tip = "<font color='#037bfb'>本商家股权与开店成本不足(根据本商家消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算该用户应得" + spendShopBean.getOughtSendCost() + "元的股权),但本商家还剩余" + spendShopBean.getUsdShopCost() + "元开店成本，所以本次应花费" + spendShopBean.getShopBuyCost() + "元购买("
                + spendShopBean.getShopName() + "·" + correlation + ")的股权</font><font color='red'>(股权比例和开店成本以(" + spendShopBean.getShopName() + "·" + correlation + ")为准)</font>";
        tvInt.setText(Html.fromHtml(tip));
        tvShopselelct.setText("已选择" + spendShopBean.getShopName());
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);//保留小数点后几位
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(6);
        tvType.setText(spendShopBean.getShopCityNameReal() + "·" + spendShopBean.getShopCategoryName() + "·" + correlation);
        tvName.setText(spendShopBean.getShopName());
        tvLeftprecent.setText("计算结果为股权比例" + DoubleUtils.getString9(spendShopBean.getShopBuyStock()) + "%");
        tvShopcost.setText("计算结果为开店成本" + spendShopBean.getShopBuyCost()+"元");

        tvBuypre.setText("根据本商家消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算本次应根据" + spendShopBean.getShopBuyCost() + "元购买(" + spendShopBean.getShopName() + "·" + correlation + ")的股权");
        // The same bean amounts reach the screen in two ways: some go through
        // DoubleUtils.getStrDouble and others are joined as raw strings. OughtSendCost, for
        // instance, is formatted here in tvInnNum but shown raw in tvShoppre and tvGivePer.
        tvInv.setText(DoubleUtils.getStrDouble(spendShopBean.getUsdInvestment()) + "元");
        tvPhone.setText(spendShopBean.getUsdUserPhone());
        tvShoppre.setText("根据本店消费金额" + spendShopBean.getShopOutConsumeStock() + "%计算,此用户应得" + spendShopBean.getOughtSendCost() + "元的股权");
        tvInnNum.setText(DoubleUtils.getStrDouble(spendShopBean.getOughtSendCost()) + "元");
        tvUserInv.setText("本店开店成本剩余" + spendShopBean.getUsdShopCost() + "元，赠送商家开店成本金额不足");
        tvGivePer.setText("本次应赠送商家开店成本金额为" + spendShopBean.getOughtSendCost() + "元");
        tvUserIn.setText("已选择(" + spendShopBean.getShopName() + "·" + correlation + ")商家进行购买，购买金额为" + spendShopBean.getShopBuyCost() + "元");
        tvInnPer.setText(DoubleUtils.getString9(spendShopBean.getOughtSendStock())+ "%");
        tvUserInPer.setText("本次应赠送股权比例为" + DoubleUtils.getString9(spendShopBean.getOughtSendStock()) + "%");
        tvPer.setText("本店股权比例剩余" + DoubleUtils.getString9(spendShopBean.getUsdShopStockScale() )+ "%，赠送股权比例不足");
        tvIn.setText("已选择(" + spendShopBean.getShopName() + "·" + correlation + ")商家进行购买，股权比例以购买商家为准");
        // R.mipmap.head_default is passed for both image arguments, so the same default head image
        // is used while loading and on failure.
        GlideImgManager.glideLoader(this, spendShopBean.getShopHeadPic(), R.mipmap.head_default, R.mipmap.head_default, ivPor);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Constant.paysuccessflag is static and shared, and this method does not reset it. Once it
        // is 1, every later resume of this screen finishes it at once.
        if (Constant.paysuccessflag == 1) {
            finish();
        }

    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // Only bt_choose is handled; any other id passed to processClick falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.bt_choose:
                btChoose.setClickable(true);
                    // A new dialog is built on every click. Unlike GiveAndPayActivity, this one
                    // also sends "shopId" and sends bizVersion 1 instead of -1, and it is shown
                    // under the tag "payFragment".
                    GuaranteePaymentDialog dialog = new GuaranteePaymentDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("payFragment", "预付款");
                    bundle.putString("investMoney", spendShopBean.getShopBuyCost());
                    bundle.putString("buyshop", spendShopBean.getShopName());
                    bundle.putString("shopId", spendShopBean.getSpendShopId());
                    bundle.putSerializable("spendShopBean", spendShopBean);
                    bundle.putInt("bizVersion", 1);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "payFragment");
                break;
        }

    }
}
