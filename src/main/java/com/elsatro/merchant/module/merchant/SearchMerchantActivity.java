/*
 * Lists merchants whose names match a keyword, fetching them page by page with ten rows per
 * request. initView fills etSearch from the "name" extra and reads the mode, and getHttpShop sends
 * the current etSearch text with the page number in PAGENO. Pull-to-refresh resets PAGENO to 1 and
 * load-more raises it before calling getHttpShop again. Each response updates the adapter and
 * picks the empty or data view from its row count, while failures step PAGENO back. Tapping a row
 * opens merchant details; tapping back, the search button or the keyword field closes the screen.
 */
package com.elsatro.merchant.module.merchant;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.bean.ShopInfomationBean.DataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import android.support.v4.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商家
 */
public class SearchMerchantActivity extends BaseActivity {
    /**
     * Current page, starting at 1; raised by load-more, reset by pull-to-refresh and lowered after
     * a failed later page so the same page is requested next time.
     */
    int PAGENO = 1;

    /**
     * Rows given to the adapter; the item click handler indexes this list by position.
     */
    List<DataBean> list = new ArrayList<>();
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ly_title)
    LinearLayout ly_title;
    @BindView(R.id.swList)
    SwipeRefreshView swList;
    /**
     * Page count from the last successful response. It starts at 0, so load-more does nothing
     * before the first success.
     */
    int TOTALPAGES;

    CommonAdapter<DataBean> adapter;
    VaryViewHelper varyViewHelper;
    private int activity;

    @Override
    protected int getLayoutId() {
        return R.layout.stock_layout;
    }

    @Override
    protected void initData() {
        getHttpShop();
        initAdapter();
    }

    /**
     * 加载商家数据
     */
    final void getHttpShop() {
        // Requests page PAGENO with ten rows per page, filtered by whatever text etSearch
        // currently holds.
        RetrofitManager.getInstance().shoplistCommon(PAGENO, 10, etSearch.getText().toString(), 1, "", "", "").enqueue(new MyCallback<ShopInfomationBean>() {
            @Override
            public void onFailure(ErrorBean bean) {
                // A null error bean skips the toast but still runs the state resets below.
                if (bean != null) {
                    if (StringUtils.isEmpty(bean.getMsg())) {
                        UIUtils.showToast(bean.getMessage());
                    } else {
                        UIUtils.showToast(bean.getMsg());
                    }
                }
                // A failure with no rows listed switches to the empty view. Server text in getMsg()
                // wins over getMessage(). A failed load-more steps back to the page it came from.
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                }
                if (PAGENO > 1) {
                    PAGENO--;
                }
                // Both spinners are stopped on every failure so the user can pull or scroll again.
                swList.setLoading(false);
                swList.setRefreshing(false);
            }

            @Override
            public void onResponse(ShopInfomationBean bean) {
                // Only a successful status updates the page count and the list. Other statuses
                // show the server's message and leave the list as it was.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    // Stored before the rows are updated so the next load-more check uses the
                    // newest page count.
                    TOTALPAGES = bean.getData().getPages();
                    // The boolean tells reloadListView whether this response is page one, i.e. the
                    // first load or a pull-to-refresh.
                    if (PAGENO == 1) {
                        adapter.reloadListView(bean.getData().getList(), true);
                    } else {
                        adapter.reloadListView(bean.getData().getList(), false);
                    }
                    // Decided from the adapter's count after the update, not from the size of this
                    // page alone.
                    if (adapter.getCount() == 0) {
                        varyViewHelper.showEmptyView();
                    } else {
                        varyViewHelper.showDataView();
                    }
                } else {
                    UIUtils.showToast(bean.getMsg());
                    if (PAGENO > 1) {
                        PAGENO--;
                    }
                }
                swList.setLoading(false);
                swList.setRefreshing(false);
            }
        });
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        adapter = new CommonAdapter<DataBean>(this, list, R.layout.item_sroremanage) {
            // Reassigned in every convert call, so these fields only hold the views of the row
            // currently being bound.
            public ImageView iv_logo;
            public ImageView cb_check;
            public TextView tv_onday;
            public TextView tv_giverole;
            public ImageView iv_type;
            private String shoptype;

            @Override
            public void convert(ViewHolder helper, final DataBean item, int position) {
                iv_logo = helper.getView(R.id.iv_logo);
                cb_check = helper.getView(R.id.cb_check);
                tv_onday = helper.getView(R.id.tv_onday);
                tv_giverole = helper.getView(R.id.tv_giverole);
                iv_type = helper.getView(R.id.iv_type);
                //加载图片
                GlideImgManager.glideLoader(getApplication(), item.getShopHeadPic(), R.drawable.lz_com, R.drawable.lz_com, iv_logo, 1);
                // Business type codes 1, 3 and 2 each select a label that is shown after the city
                // and category.
                if (item.getShopBusinessType() == 1) {
                    shoptype = "自营";
                } else if (item.getShopBusinessType() == 3) {
                    shoptype = "第三方";
                } else if (item.getShopBusinessType() == 2) {
                    shoptype = "合作方";
                }
                // The row layout's check image is hidden on this screen.
                cb_check.setVisibility(View.GONE);
                helper.setText(R.id.tv_type, item.getShopCityName() + "·" + item.getShopCategoryName() + "·" + shoptype);
                helper.setText(R.id.tv_content, item.getShopName());
                helper.setText(R.id.tv_address, item.getShopAddress());
                tv_giverole.setText("根据消费金额" + item.getShopOutConsumeStock() + "%赠送");
                // The cost text is parsed as a number and divided by 10000 before the unit suffix;
                // e.g. "250000" gives 25.0, which getStrDouble formats.
                helper.setText(R.id.tv_cost, "开店成本" + DoubleUtils.getStrDouble(Double.parseDouble(item.getShopOutCost()) / 10000) + "万元");
                // A sendOver of 0 shows the iv_type image; any other value hides it, which also
                // resets rows reused from earlier positions.
                if (item.getSendOver() == 0) {
                    iv_type.setVisibility(View.VISIBLE);
                } else {
                    iv_type.setVisibility(View.GONE);
                }
            }
        };
        lv.setAdapter(adapter);

        //设置刷新的颜色
        swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swList.setColorSchemeResources(R.color.blue_center, android.R.color.holo_blue_bright, R.color.green,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
        swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page one makes onResponse take its page-one branch.
                PAGENO = 1;
                getHttpShop();
            }
        });
        swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {   //上拉加载
                // Stops at the last known page; e.g. with TOTALPAGES 3, pulls fetch pages 2 and 3
                // and later pulls are ignored.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getHttpShop();
                }
            }
        });
        adapter.notifyDataSetChanged();
        swList.setRefreshing(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//跳转
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getApplication(), MerchantDetailActivity.class);
                // Sends the whole row, which putExtra accepts only because DataBean is
                // Serializable or Parcelable, and the shop ID as its own extra.
                intent.putExtra("data", list.get(position));
                intent.putExtra("shopid", list.get(position).getShopId());
                UIUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        //缺省页布局
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, swList, R.layout.about_error_layout, null);
        //设置点击事件
        ViewUtils.setOnClickListeners(this, ivLeft, tvSearch, etSearch);
        // The keyword received from SearchHistoryActivity becomes the search text that getHttpShop
        // sends.
        etSearch.setText(getIntent().getStringExtra("name"));
        activity = getIntent().getIntExtra("activity", 0);
        if (activity == 0) {
            etSearch.setHint("请输入得到股权的商家名称");
        } else {
            etSearch.setHint("请输入商家名称");
        }
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        // Every handled ID closes this screen, so the keyword is never edited here.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ly_title:
                finish();
                break;
            case R.id.tv_search:
                finish();
                break;
            case R.id.et_search:
                finish();
                break;
        }
    }
}
