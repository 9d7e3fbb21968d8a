/*
 * Screen for the history of instalment records. It builds a list adapter over `listbean`, wraps
 * the refresh layout in a VaryViewHelper that swaps in an empty layout, and wires pull-to-refresh
 * and load-more. Both gestures act through the shared PAGENO and TOTALPAGES counters before
 * calling getListData. initData sets these up in a fixed order: adapter, empty helper, first
 * getListData call, then the listeners.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.ShopBean;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择分期历史记录
 */
public class StagesHistoryActivity extends BaseActivity {

    private CommonAdapter<ShopBean.DataBean.ListBean> adapter;
    private VaryViewHelper varyViewHelper;
    private List<ShopBean.DataBean.ListBean> listbean = new ArrayList<>();

    /**
     * Both counters start at 0 as int fields; refresh sets both to 1.
     */
    int PAGENO;
    int TOTALPAGES;
    @BindView(R.id.refreshlayout)
    RefreshLayout refreshlayout;
    @BindView(R.id.history_listview)
    ListView historyListview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stages_history;
    }

    @Override
    protected void initData() {
        // setAdapter runs before initEmpty, and both run before the first getListData call and
        // before the listeners are attached.
        setAdapter();
        initEmpty();
        getListData();
        setMateRefresh();
    }

    @Override
    protected void initView() {
        initViews();
    }

    void initViews() {
        mTitleBar.titleMiddle.setText("历史分期记录");
    }

    /**
     * 功能：下拉刷新，上拉更多
     */
    private void setMateRefresh() {
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh only goes back to page 1; TOTALPAGES is left as it was.
                PAGENO = 1;
                getListData();
            }
        });
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: after refresh, PAGENO 1 and TOTALPAGES 1 take the else branch, so only
                // the loading indicator is turned off.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getListData();
                } else {
                    refreshlayout.setLoading(false);
                }
            }
        });
    }

    /**
     * @功能：空数据页面提示
     */
    private void initEmpty() {
        // Wraps refreshlayout, the view that showDataView and showEmptyView toggle against the
        // empty_merchant layout.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this, refreshlayout, R.layout.empty_merchant, null);
    }

    /**
     * Unlike the pull gesture, this also resets TOTALPAGES to 1 before calling getListData.
     */
    public void refresh() {
        PAGENO = 1;
        TOTALPAGES = 1;
        getListData();
    }

    final void getListData() {
    }


    /**
     * @功能：设置商家列表适配器
     */
    private void setAdapter() {
        adapter = new CommonAdapter<ShopBean.DataBean.ListBean>(this, listbean, R.layout.listview_merchant_item) {
            private String shoptype;
            public ImageView iv_type,iv_logo;
            TextView tv_merchantmoney,tv_precent;
            @Override
            public void convert(ViewHolder holder, final ShopBean.DataBean.ListBean list, int position) {

            }
        };
        // The adapter is attached to historyListview, which lives inside refreshlayout, the view
        // wrapped by initEmpty.
        historyListview.setAdapter(adapter);
    }


    /**
     * @功能 :显示数据页面
     */
    private void showDataView() {
        varyViewHelper.showDataView();
    }

    /**
     * @功能 :显示空数据页面
     */
    private void showEmptyView() {
        varyViewHelper.showEmptyView();
    }

}
