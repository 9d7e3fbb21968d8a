/*
 * Shows the details of a stock message whose data is in its StockMsgType5 sub-object, and marks
 * the message as read on the server. Unlike InfoDeailActivity, it has no type switch: initData
 * always reads StockMsgType5 and fills nine TextViews. The exchange method text comes straight
 * from the message instead of a fixed label. The set-to-read request is fire-and-forget, and it
 * reports failures by toast.
 */
package com.elsatro.merchant.module.message;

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

public class InfoGameDeailActivity extends BaseActivity {

    /**
     * Server id from the "msgId" extra, sent by the set-to-read request.
     */
    private String msgId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_username)
    TextView tvUsername;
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
    /**
     * Message deserialized from the "msg" extra. Both it and its StockMsgType5 must be non-null,
     * or initData throws NullPointerException.
     */
    private MessageData.DataBean msg;

    /**
     * Asynchronous set-to-read call whose success is ignored. On failure it toasts getMessage(),
     * or getMsg() when getMessage() is empty.
     */
    private void getHttpSetread() {
        RetrofitManager.getInstance().setToRead(msgId).enqueue(new MyCallback<Object>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                if (errorBean != null) {
                    if (StringUtils.isEmpty(errorBean.getMessage())) {
                        UIUtils.showToast(errorBean.getMsg());
                    } else {
                        UIUtils.showToast(errorBean.getMessage());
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
        return R.layout.activity_info_game_deail;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("消息详情");
    }

    @Override
    protected void initData() {
        LogUtils.d("消息详情界面=" + getIntent().getStringExtra("push"));
        msgId = getIntent().getStringExtra("msgId");
        // Sent before "msg" is read, so the message is marked read even if rendering then fails.
        getHttpSetread();
        msg = (MessageData.DataBean) getIntent().getSerializableExtra("msg");
        tvTime.setText(msg.getMsgCreateTime());

        tvUsername.setText(msg.getStockMsgType5().getUserPhone());
        // The style text is whatever the server put in the message, not a label chosen on the
        // client.
        tvStyle.setText(msg.getStockMsgType5().getGuQuanDuiHuanFangShi());
        // Ratios are formatted by getString9 plus "%", and money by getStrDouble plus "元", the
        // same formats as InfoDeailActivity.
        tvConvertiblePrecent.setText(DoubleUtils.getString9(msg.getStockMsgType5().getDuiHuanShangJiaGuQuanBiLi()) + "%");
        tvConvertibleCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType5().getDuiHuanShangJiaKaiDianChengBen()) + "元");
        // The shop ratio and remaining ratio carry their captions inside the text.
        tvShopPrecent.setText("商家股权比例" + DoubleUtils.getString9(msg.getStockMsgType5().getShangJiaGuQuanBiLi()) + "%");
        tvShopLeftprecent.setText("剩余" + DoubleUtils.getString9(msg.getStockMsgType5().getShangJiaShengYuGuQuanBiLi()) + "%");
        tvShopCostprice.setText("商家开店成本" + DoubleUtils.getStrDouble(msg.getStockMsgType5().getShangJiaKaiDianChengBen()) + "元");
        tvShopLeftcostprice.setText("剩余" + DoubleUtils.getStrDouble(msg.getStockMsgType5().getShangJiaShengYuKaiDianChengBen()) + "元");


    }


}
