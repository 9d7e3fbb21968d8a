/*
 * Shows a paged list of stock messages for the logged-in shop, with pull-to-refresh and load-more.
 * getHttpSystem requests the page held in PAGENO and hands the rows to the adapter. It records
 * TOTALPAGES, which bounds load-more, and steps PAGENO back when a request after page 1 fails.
 * Each row is filled from the sub-bean that matches its msgStockType. A tap opens a detail screen
 * chosen by that same type. onCreateView finds the views and then wires everything in initData,
 * and onResume reloads page 1 each time the fragment comes back.
 */
package com.elsatro.merchant.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.MessageData;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.LoadingDialog;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家优惠券
 */

public class DiscountReceordFragment extends Fragment {
    /**
     * Starting data handed to the adapter; onItemClick compares positions against its size.
     */
    List<MessageData.DataBean> list = new ArrayList<>();
    private View view;
    private ListView lv_listview;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before asking, and a
     * failed later page lowers it again, so a retry asks for the same page.
     */
    public int PAGENO = 1;
    /**
     * Page count from the last successful reply; it stays 0 until then, so load-more sends nothing
     * before the first success, since 1 < 0 is false.
     */
    int TOTALPAGES;
    RefreshLayout refreshlayout;
    CommonAdapter<MessageData.DataBean> adapter;
    private String urlData;
    private LoadingDialog loadingDialog;
    /**
     * Switches the area over refreshlayout between the empty layout and the data view.
     */
    VaryViewHelper varyViewHelper;



    /**
     * Asks for page PAGENO of the shop's messages, using the shop id from Constant.userInfoBean.
     * The callback reads PAGENO when it runs, so a rollback there undoes the step made for this
     * request.
     */
    final void getHttpSystem(int type) {
        Constant.userInfoBean.getData().getShopId();
        String strtype = "2";
        RetrofitManager.getInstance().messageuserType(strtype, Constant.userInfoBean.getData().getShopId(), PAGENO).enqueue(new MyCallback<MessageData>() {
            @Override
            public void onFailure(ErrorBean errorBean) {
                // Prefers msg for the toast and falls back to message when msg is empty; a null
                // error shows no toast.
                if (null != errorBean) {
                    if (StringUtils.isEmpty(errorBean.getMsg())) {
                        UIUtils.showToast(errorBean.getMessage());
                    } else {
                        UIUtils.showToast(errorBean.getMsg());
                    }
                }

                // A failed request shows the empty view only when no rows are loaded. A failed
                // load-more steps back to the page it came from.
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                }
                if (PAGENO > 1) {
                    PAGENO--;
                }
                // Both indicators are stopped because the callback cannot tell whether a pull or a
                // load-more started the request.
                refreshlayout.setLoading(false);
                refreshlayout.finishRefresh();

            }

            @Override
            public void onResponse(MessageData status) {
                if (SuccessUtils.isSuccess(status.getStatus())) {
                    if (null != status && status.getData() != null && null != status.getData().getList()) {
                        // Updated only on a successful reply that has a list, so a failure keeps
                        // the old page bound.
                        TOTALPAGES = status.getData().getPages();
                        // reloadListView gets true only for page 1, so a refresh and a load-more
                        // reach it differently.
                        if (PAGENO == 1) {
                            adapter.reloadListView(status.getData().getList(), true);
                        } else {
                            adapter.reloadListView(status.getData().getList(), false);
                        }

                        // Checked after the reload, so a first page with no rows shows the empty
                        // view instead of a blank list.
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        } else {
                            varyViewHelper.showDataView();
                        }
                    } else {
                        // A success status without a list only shows a toast; PAGENO is not
                        // stepped back on this path.
                        UIUtils.showToast(status.getMsg());

                    }
                } else {
                    UIUtils.showToast(status.getMsg());
                    // A failure status on a later page steps back, e.g. a failed page 3 returns
                    // PAGENO to 2 so the next load-more asks for 3 again.
                    if (PAGENO > 1) {
                        PAGENO--;
                    }
                }
                // The refresh and load indicators are stopped whatever the status.
                refreshlayout.setLoading(false);
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * 设置Adapter
     */

    private void initAdapter() {
        adapter = new CommonAdapter<MessageData.DataBean>(getContext(), list, R.layout.adapter_findgood) {
            public ImageView iv_islook;

            // Rebinds every visible row. Type 1 reads the Str getters of its bean, and types 2 to
            // 8 each read their own bean's getters. Amounts go through getStrDouble with 元
            // appended, ratios through getString9 with %.
            public void convert(final ViewHolder holder, final MessageData.DataBean contentsBean, final int position) {
                iv_islook = holder.getView(R.id.iv_shopfor_new);
                holder.setText(R.id.tv_message_looktime, contentsBean.getMsgCreateTime());
                // A msgIsLook of 2 shows the marker; the row click below sets it to 1, which hides
                // the marker on the next bind.
                if (2 == contentsBean.getMsgIsLook()) {
                    iv_islook.setVisibility(View.VISIBLE);
                } else {
                    iv_islook.setVisibility(View.GONE);
                }
                // each message type carries its values in its own bean
                if ("1".equals(contentsBean.getMsgStockType())) {
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType1().getUserPhone());
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType1().getUsdShopCostStr()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType1().getUsdShopStockScaleStr()) + "%");
                } else if ("2".equals(contentsBean.getMsgStockType())) {
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType2().getHuoDeBenDianKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType2().getHuoDeBenDianGuQuan()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType2().getUserPhone());
                } else if ("3".equals(contentsBean.getMsgStockType())) {
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType3().getHuoDeQiTaJiaKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType3().getHuoDeQiTaJiaGuQuanBiLi()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType3().getUserPhone());
                } else if ("4".equals(contentsBean.getMsgStockType())) {
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType4().getHuoDeBenDianKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType4().getHuoDeBenDianGuQuan()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType4().getUserPhone());
                } else if ("5".equals(contentsBean.getMsgStockType())) {
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType5().getDuiHuanShangJiaKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType5().getDuiHuanShangJiaGuQuanBiLi()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType5().getUserPhone());
                } else if ("6".equals(contentsBean.getMsgStockType())){
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType6().getDuiHuanShangJiaKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType6().getDuiHuanShangJiaGuQuanBiLi()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType6().getUserPhone());
                }else if ("7".equals(contentsBean.getMsgStockType())){
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType7().getHuoDeKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType7().getHuoDeGuQuanBiLi()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType7().getUserPhone());
                }else if ("8".equals(contentsBean.getMsgStockType())){
                    holder.setText(R.id.tv_message_item2, "获得开店成本：" + DoubleUtils.getStrDouble(contentsBean.getStockMsgType8().getHuoDeBenDianKaiDianChengBen()) + "元");
                    holder.setText(R.id.tv_message_item3, "获得股权比例：" + DoubleUtils.getString9(contentsBean.getStockMsgType8().getHuoDeBenDianGuQuan()) + "%");
                    holder.setText(R.id.tv_message_title, "[成功赠送股权]获得用户" + contentsBean.getStockMsgType8().getUserPhone());
                }

                // The row click reads the item at the position captured when this row was bound,
                // marks it as looked at, redraws only that row and then opens its detail. Each
                // bind replaces the listener, so a recycled row uses its current position.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageData.DataBean dataBean = adapter.getItem(position);
                        dataBean.setMsgIsLook(1);
                        adapter.reloadListViewForOne(position, dataBean);
                        setToDetail(dataBean);
                    }
                });

            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to list.size() is ignored; any other item opens its detail
                // without changing msgIsLook.
                if (position == list.size()) {
                } else {
                    if (null != adapter.getItem(position)) {
                        MessageData.DataBean dataBean = adapter.getItem(position);
                        setToDetail(dataBean);
                    }
                }
            }
        });
    }

    /**
     * 设置数据
     */

    private void initData() {
        // Order matters: initEmpty needs refreshlayout from initView, and the request callback
        // uses adapter and varyViewHelper, so both exist before getHttpSystem. The refresh and
        // load listeners are attached last.
        refreshlayout.autoRefresh();
        initEmpty();
        initAdapter();
        getHttpSystem(0);
        setMateRefresh();
    }


    private void initEmpty() {
        // Uses layout aaa as the empty view shown in place of refreshlayout's content.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(), refreshlayout
                , R.layout.aaa, null);
    }

    private void initView() {
        lv_listview = (ListView) view.findViewById(R.id.lv_message);
        refreshlayout = (RefreshLayout) view.findViewById(R.id.refreshlayout);
    }

    /**
     * 下拉刷新
     */

    private void setMateRefresh() {
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh goes back to page 1, so the reply is handed over as a first
                // page.
                PAGENO = 1;
                getHttpSystem(0);
            }

        });
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Loads only while pages remain: with PAGENO 2 and TOTALPAGES 2 no request is sent
                // and the loading footer is just stopped.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getHttpSystem(0);
                } else {
                    refreshlayout.setLoading(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, null);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a detail screen reloads page 1, so markers changed there are drawn again
        // from the server data.
        PAGENO = 1;
        getHttpSystem(1);
    }


    /**
     * Picks the detail screen by type: 1, 4 and 8 open InfoDeailActivity; 2, 3 and 7 open
     * InfoShortDeailActivity; 5 opens InfoGameDeailActivity; 6 opens InfoGameRobDeailActivity. The
     * types are distinct strings, so at most one check matches.
     */
    public void setToDetail(MessageData.DataBean dataBean) {
        Intent intent = null;
        if ("1".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoDeailActivity.class);
        }
        if ("2".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoShortDeailActivity.class);
        }
        if ("3".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoShortDeailActivity.class);
        }
        if ("4".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoDeailActivity.class);
        }

        if ("5".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoGameDeailActivity.class);
        }

        if ("6".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoGameRobDeailActivity.class);
        }

        if ("7".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoShortDeailActivity.class);
        }

        if ("8".equals(dataBean.getMsgStockType())) {
            intent = new Intent(getContext(), InfoDeailActivity.class);
        }

        // unknown message type: no detail page to open
        if (intent == null) {
            return;
        }

        // The detail screen receives the type, the message id and the whole bean under "msg".
        intent.putExtra("msgStockType", dataBean.getMsgStockType());
        intent.putExtra("msgId", dataBean.getMsgId());
        intent.putExtra("msg", dataBean);
        UIUtils.startActivity(intent);
    }

}
