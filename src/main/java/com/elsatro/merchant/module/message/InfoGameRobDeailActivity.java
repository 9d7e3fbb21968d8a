/*
 * Shows the details of a stock message whose data is in its StockMsgType6 sub-object, and marks it
 * as read on the server. It reuses the activity_info_game_deail layout but hides lyInfo and shows
 * lyTotalinfo with total, total-count and remaining-count figures. onCreate binds the @BindView
 * fields with ButterKnife after super.onCreate. initData expects the "msgId" and "msg" extras, and
 * a non-null StockMsgType6.
 */
package com.elsatro.merchant.module.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class InfoGameRobDeailActivity extends BaseActivity {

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
    @BindView(R.id.ly_info)
    LinearLayout lyInfo;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalNumber)
    TextView tvTotalNumber;
    @BindView(R.id.tv_totalLeftnumber)
    TextView tvTotalLeftnumber;
    @BindView(R.id.ly_totalinfo)
    LinearLayout lyTotalinfo;
    /**
     * Message from the "msg" extra. It and its StockMsgType6 must be non-null for initData to
     * finish.
     */
    private MessageData.DataBean msg;
    /**
     * Server id used only by the set-to-read request.
     */
    private String msgId;

    /**
     * Asynchronous set-to-read request that ignores success. On failure it toasts getMessage(), or
     * getMsg() when getMessage() is empty.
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
        // Shares its layout with InfoGameDeailActivity, so ly_info, ly_totalinfo and the tv_total
        // ids must exist in that layout, or binding throws.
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
        // Started before "msg" is deserialized, so the read mark is sent even if rendering fails.
        getHttpSetread();
        msg = (MessageData.DataBean) getIntent().getSerializableExtra("msg");
        // Swaps the section set: lyInfo is hidden and the totals block is shown. The order of the
        // two calls does not matter.
        lyInfo.setVisibility(View.GONE);
        lyTotalinfo.setVisibility(View.VISIBLE);
        tvTime.setText(msg.getMsgCreateTime());
        tvUsername.setText(msg.getStockMsgType6().getUserPhone());
        tvStyle.setText(msg.getStockMsgType6().getGuQuanDuiHuanFangShi());
        tvConvertiblePrecent.setText(DoubleUtils.getString9(msg.getStockMsgType6().getDuiHuanShangJiaGuQuanBiLi()) + "%");
        tvConvertibleCostmoney.setText(DoubleUtils.getStrDouble(msg.getStockMsgType6().getDuiHuanShangJiaKaiDianChengBen()) + "元");
        // The total is a ratio, so it is formatted with getString9 plus "%".
        tvTotalCount.setText(DoubleUtils.getString9(msg.getStockMsgType6().getKeQiangGuQuanZongJi()) + "%");
        // Share counts are appended raw, without DoubleUtils formatting. For example, a value of
        // 10 shows as "10份".
        tvTotalNumber.setText(msg.getStockMsgType6().getKeQiangGuQuanZongFenShu() + "份");
        tvTotalLeftnumber.setText(msg.getStockMsgType6().getKeQiangGuQuanShengYuFenShu() + "份");

    }

    /**
     * Binds the view fields against the decor view once super.onCreate returns, so the content
     * view must already be set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
