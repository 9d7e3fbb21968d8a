/*
 * Shows the details of one stock message passed in by the launching Intent and marks that message
 * as read on the server. initData reads the "msgId", "msgStockType" and serialized "msg" extras,
 * starts an asynchronous set-to-read request, and then fills the TextViews from one of three
 * type-specific sub-objects, chosen by msgStockType. Type "1" hides the style-info block, while
 * "4" and "8" show it and also fill the two convertible fields. Money values go through
 * DoubleUtils.getStrDouble and get a "元" suffix, and ratios go through DoubleUtils.getString9 and
 * get a "%" suffix. The @BindView fields must be bound before initData dereferences them.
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

/**
 * 消息详情
 */

public class InfoDeailActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_costmoney)
    TextView tvCostmoney;
    @BindView(R.id.tv_precent)
    TextView tvPrecent;
    @BindView(R.id.tv_cost_shop_money)
    TextView tvCostShopMoney;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_convertible_precent)
    TextView tvConvertiblePrecent;
    @BindView(R.id.tv_convertible_costmoney)
    TextView tvConvertibleCostmoney;
    @BindView(R.id.tv_shop_precent)
    TextView tvShopPrecent;
    @BindView(R.id.tv_shop_leftprecent)
    TextView tvShopLeftprecent;
    @BindView(R.id.tv_shop_costprice)
    TextView tvShopCostprice;
    @BindView(R.id.tv_shop_leftcostprice)
    TextView tvShopLeftcostprice;
    @BindView(R.id.ly_styleinfo)
    LinearLayout lyStyleinfo;
    /**
     * Deserialized message taken from the "msg" extra in initData. The sub-object getter that
     * matches msgStockType must return non-null, or that branch throws NullPointerException on its
     * first dereference.
     */
    private MessageData.DataBean msg;
    /**
     * Selects the rendering branch. Only "1", "4" and "8" are handled. Any other value, including
     * null when the extra is absent, leaves every view except tvTime with its layout defaults.
     */
    private String msgStockType;
    /**
     * Server id of the message, used only by the set-to-read request.
     */
    private String msgId;

    /**
     * Enqueues setToRead(msgId) asynchronously and ignores a successful response, so the screen
     * never waits for it. On failure it toasts getMsg(), or getMessage() when getMsg() is empty.
     * InfoGameDeailActivity checks these two fields in the reverse order.
     */
    private void getHttpSetread() {
        RetrofitManager.getInstance().setToRead(msgId).enqueue(new MyCallback<Object>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                if (errorBean != null) {
                    if (StringUtils.isEmpty(errorBean.getMsg())) {
                        UIUtils.showToast(errorBean.getMessage());
                    } else {
                        UIUtils.showToast(errorBean.getMsg());
                    }
                }

            }

            @Override
            public void onResponse(Object bean) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_deail;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("消息详情");
    }

    @Override
    protected void initData() {
        LogUtils.d("消息详情界面=" + getIntent().getStringExtra("push"));
       msgId = getIntent().getStringExtra("msgId");
        msgStockType = getIntent().getStringExtra("msgStockType");
        // Fired before the message is deserialized, so the read mark is sent even if rendering
        // then throws because of a missing "msg" extra.
        getHttpSetread();
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw.
        msg = (MessageData.DataBean) getIntent().getSerializableExtra("msg");
        tvTime.setText(msg.getMsgCreateTime());
        // String.equals on the literal keeps a null type from throwing. For example, type "1"
        // hides lyStyleinfo and labels the style "线下消费", and the convertible fields stay unfilled.
        if ("1".equals(msgStockType)) {
            lyStyleinfo.setVisibility(View.GONE);
            tvUsername.setText(msg.getStockMsgType1().getUserPhone());
            // Amount formatted and suffixed. For example, if getStrDouble returns "12.50", the
            // view shows "12.50元".
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType1().getUsdInvestmentStr()) + "元");
            tvPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType1().getUsdShopStockScaleStr()) + "%");
            tvCostShopMoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType1().getUsdShopCostStr()) + "元");
            // The shop-wide ratio and remaining ratio carry their labels inside the text, so the
            // views need no separate caption.
            tvShopPrecent.setText("商家股权比例" + DoubleUtils.getString9(msg.getStockMsgType1().getShopOutStockStr()) + "%");
            tvShopLeftprecent.setText("剩余" + DoubleUtils.getString9(msg.getStockMsgType1().getShopLeaveSendUserStockStr()) + "%");
            tvStyle.setText("线下消费");
            tvShopCostprice.setText("商家开店成本" + DoubleUtils.getStrDouble(msg.getStockMsgType1().getShopOutCostDBStr()) + "元");
            tvShopLeftcostprice.setText("剩余" + DoubleUtils.getStrDouble(msg.getStockMsgType1().getShopOutLeaveCostDBStr()) + "元");
        } else if ("4".equals(msgStockType)) {
            lyStyleinfo.setVisibility(View.VISIBLE);
            tvUsername.setText(msg.getStockMsgType4().getUserPhone());
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType4().getXiaoFeiJinE()) + "元");
            tvPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType4().getHuoDeBenDianGuQuan()) + "%");
            tvCostShopMoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType4().getHuoDeBenDianKaiDianChengBen()) + "元");
            tvStyle.setText("线下兑换");
            tvConvertiblePrecent.setText(DoubleUtils.getString9(msg.getStockMsgType4().getDuiHuanBenDianGuQuan()) + "%");
            tvConvertibleCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType4().getDuiHuanBenDianKaiDianChengBen()) + "元");
            tvShopPrecent.setText("商家股权比例" + DoubleUtils.getString9(msg.getStockMsgType4().getShangJiaGuQuanBiLi()) + "%");
            tvShopLeftprecent.setText("剩余" + DoubleUtils.getString9(msg.getStockMsgType4().getShangJiaShengYuGuQuanBiLi()) + "%");
            tvShopCostprice.setText("商家开店成本" + DoubleUtils.getStrDouble(msg.getStockMsgType4().getShangJiaKaiDianChengBen()) + "元");
            tvShopLeftcostprice.setText("剩余" + DoubleUtils.getStrDouble(msg.getStockMsgType4().getShangJiaShengYuKaiDianChengBen()) + "元");
        } else if ("8".equals(msgStockType)) {
            lyStyleinfo.setVisibility(View.VISIBLE);
            tvUsername.setText(msg.getStockMsgType8().getUserPhone());
            tvCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType8().getXiaoFeiJinE()) + "元");
            tvPrecent.setText(DoubleUtils.getString9(msg.getStockMsgType8().getHuoDeBenDianGuQuan()) + "%");
            tvCostShopMoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType8().getHuoDeBenDianKaiDianChengBen()) + "元");
            tvStyle.setText("外卖兑换");
            tvConvertiblePrecent.setText(DoubleUtils.getString9(msg.getStockMsgType8().getDuiHuanBenDianGuQuan()) + "%");
            tvConvertibleCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType8().getDuiHuanBenDianKaiDianChengBen()) + "元");
            tvShopPrecent.setText("商家股权比例" + DoubleUtils.getString9(msg.getStockMsgType8().getShangJiaGuQuanBiLi()) + "%");
            tvShopLeftprecent.setText("剩余" + DoubleUtils.getString9(msg.getStockMsgType8().getShangJiaShengYuGuQuanBiLi()) + "%");
            tvShopCostprice.setText("商家开店成本" + DoubleUtils.getStrDouble(msg.getStockMsgType8().getShangJiaKaiDianChengBen()) + "元");
            tvShopLeftcostprice.setText("剩余" + DoubleUtils.getStrDouble(msg.getStockMsgType8().getShangJiaShengYuKaiDianChengBen()) + "元");
        }
    }


}
