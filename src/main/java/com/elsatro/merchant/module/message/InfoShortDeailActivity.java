/*
 * Shows one stock message passed in through the launching Intent, then asks the server to mark
 * that message read. initData reads three extras: "msgId" for the read request, the serialized
 * "msg" bean for the content, and "msgStockType". That type picks which nested part of the bean
 * (type 2, 3 or 7) fills the shared text views. Only type 2 shows the lyGuquan block and fills its
 * two extra fields; types 3 and 7 hide it. The read request is sent at the end of every initData
 * call, whatever the type.
 */
package com.elsatro.merchant.module.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.MessageData;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

public class InfoShortDeailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_costmoney)
    TextView tvCostmoney;
    @BindView(R.id.tv_myshop_prcent)
    TextView tvMyshopPrcent;
    @BindView(R.id.tv_myshop_costmoney)
    TextView tvMyshopCostmoney;
    @BindView(R.id.ly_guquan)
    LinearLayout lyGuquan;
    @BindView(R.id.tv_buy_shopname)
    TextView tvBuyShopname;
    @BindView(R.id.tv_buy_shopmoney)
    TextView tvBuyShopmoney;
    @BindView(R.id.tv_buyshop_precent)
    TextView tvBuyshopPrecent;
    @BindView(R.id.tv_buyshop_costmoney)
    TextView tvBuyshopCostmoney;
    @BindView(R.id.tv_buy_reason)
    TextView tvBuyReason;
    @BindView(R.id.tv_buy_detail)
    TextView tvBuyDetail;
    @BindView(R.id.tv_should_buy)
    TextView tvShouldBuy;
    /**
     * Id sent with the read request; it comes from the "msgId" extra and is null when that extra
     * is absent.
     */
    private String msgId;
    private MessageData.DataBean msg;
    /**
     * Selects the display branch by comparing against the strings "2", "3" and "7". Any other
     * value, or null, leaves every field except the time unfilled and lyGuquan at its layout
     * visibility.
     */
    private String msgStockType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infoshortdetail;
    }

    @Override
    protected void initData() {

        // Only logs the "push" extra; nothing else here reads it.
        LogUtils.d("消息详情界面=" + getIntent().getStringExtra("push"));

        msgId = getIntent().getStringExtra("msgId");
        // The "msg" extra must be present, because the next line dereferences it without a null
        // check.
        msg = (MessageData.DataBean) getIntent().getSerializableExtra("msg");
        msgStockType = getIntent().getStringExtra("msgStockType");
        tvTime.setText(msg.getMsgCreateTime());
        // The three branches fill the same views from different getters. A branch added for a new
        // type should set lyGuquan's visibility explicitly, as each existing branch does, or the
        // view keeps whatever the layout gives it.
        if ("2".equals(msgStockType)) {
            lyGuquan.setVisibility(View.VISIBLE);


            tvUsername.setText(msg.getStockMsgType2().getUserPhone());
            // Amounts go through DoubleUtils.getStrDouble and get the 元 suffix; percentages go
            // through getString9 and get a % suffix.
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType2().getUsdInvestmentStr()) + "元");
            tvMyshopPrcent.setText(DoubleUtils.getString9(msg.getStockMsgType2().getHuoDeBenDianGuQuan()) + "%");
            tvMyshopCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType2().getHuoDeBenDianKaiDianChengBen()) + "元");

            tvBuyShopname.setText(msg.getStockMsgType2().getQiTaShangJiaMing());
            tvBuyShopmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType2().getQiTaJiaGouMaiJinE()) + "元");
            tvBuyshopPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType2().getHuoDeQiTaJiaGuQuanBiLi()) + "%");
            tvBuyshopCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType2().getHuoDeQiTaJiaKaiDianChengBen()) + "元");
            // The reason text is fixed for each branch rather than read from the bean.
            tvBuyReason.setText("股权不足");

            // Unlike the other numbers, this ratio is concatenated exactly as returned, with no
            // DoubleUtils formatting, before the % sign.
            tvBuyDetail.setText("根据本商家消费金额"
                    + msg.getStockMsgType2().getAnXiaoFeiJinEZengSongGuQuanBiLi() + "%计算");
            tvShouldBuy.setText(DoubleUtils.getStrDouble(msg.getStockMsgType2().getYingGouMaiQiTaJiaJinE()) + "元");


        } else if ("3".equals(msgStockType)) {
            lyGuquan.setVisibility(View.GONE);
            tvUsername.setText(msg.getStockMsgType3().getUserPhone());
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType3().getXiaoFeiJinE()) + "元");

            tvBuyShopname.setText(msg.getStockMsgType3().getQiTaShangJiaMing());
            tvBuyShopmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType3().getGouMaiQiTaJinE()) + "元");
            tvBuyshopPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType3().getHuoDeQiTaJiaGuQuanBiLi()) + "%");
            tvBuyshopCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType3().getHuoDeQiTaJiaKaiDianChengBen()) + "元");
            tvBuyReason.setText("股权送完");

            tvBuyDetail.setText("根据本商家消费金额"
                    + msg.getStockMsgType3().getAnXiaoFeiJinEZengSongGuQuanBiLi() + "%计算");
            tvShouldBuy.setText(DoubleUtils.getStrDouble(msg.getStockMsgType3().getYingGouMaiQiTaJiaJinE()) + "元");

        } else if ("7".equals(msgStockType)) {
            lyGuquan.setVisibility(View.GONE);
            tvUsername.setText(msg.getStockMsgType7().getUserPhone());
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType7().getXiaoFeiJinE()) + "元");

            tvBuyShopname.setText(msg.getStockMsgType7().getQiTaShangJiaName());
            tvBuyShopmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType7().getGouMaiJinE()) + "元");
            tvBuyshopPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType7().getHuoDeGuQuanBiLi()) + "%");
            tvBuyshopCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType7().getHuoDeKaiDianChengBen()) + "元");
            tvBuyReason.setText("为消费者赠送其他商家股权");

            tvBuyDetail.setText("根据本商家消费金额"
                    + msg.getStockMsgType7().getAnXiaoFeiJinEZengSongGuQuanBiLi() + "%计算");
            tvShouldBuy.setText(DoubleUtils.getStrDouble(msg.getStockMsgType7().getYingGouMai()) + "元");

        }

        getHttpSetread();
    }

    /**
     * The result is not awaited: a successful reply is ignored and the screen is already filled
     * before the request is sent.
     */
    private void getHttpSetread() {
        RetrofitManager.getInstance().setToRead(msgId).enqueue(new MyCallback<Object>() {
            @Override
            public void onResponse(Object loginData) {

            }

            @Override
            public void onFailure(ErrorBean errorBean) {
                if (errorBean != null) {
                    // Prefers getMsg and falls back to getMessage only when getMsg is empty; a
                    // null errorBean shows nothing.
                    if (StringUtils.isEmpty(errorBean.getMsg())) {
                        UIUtils.showToast(errorBean.getMessage());
                    } else {
                        UIUtils.showToast(errorBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Maps "1", "2" and "3" to fixed labels. Any other code, including null, yields the empty
     * string, because each comparison calls equals on the literal.
     */
    public String getType(String type) {
        String str = "";
        if ("1".equals(type)) {
            str = "自营";
        } else if ("3".equals(type)) {
            str = "第三方";
        } else if ("2".equals(type)) {
            str = "合作方";
        }
        return str;
    }

    @Override
    protected void initView() {
        // mTitleBar comes from BaseActivity; this only sets its middle title text.
        mTitleBar.titleMiddle.setText("消息详情");
    }
}
