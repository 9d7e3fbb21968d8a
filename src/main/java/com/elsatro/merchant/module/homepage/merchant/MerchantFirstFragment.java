/*
 * Loads a paged list of shops from the server and shows it in a pull-to-refresh ListView, ten rows
 * per page, opening a shop's detail screen when a row is tapped. initData creates the adapter,
 * then the empty/data view helper, then sends the first request, then attaches the refresh and
 * load-more listeners. The helper has to exist before a response arrives because the callback
 * calls into it. PAGENO and TOTALPAGES are shared: the listeners advance PAGENO or reset it to 1,
 * and the callback stores the server's page count and rolls PAGENO back when a load fails. Filter
 * values are read from static fields of MerchantFragment each time a request is built.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.fragment.MerchantFragment;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantFirstFragment extends BaseFragment {
    RefreshLayout refreshlayout;
    CommonAdapter<ShopInfomationBean.DataBean> adapter;
    ListView home_listview;
    private VaryViewHelper varyViewHelper;
    /**
     * Page size sent with every request. TOTALPAGES counts pages of this size.
     */
    private static final int PAGESIZE = 10;
    /**
     * PAGENO is the last page requested and starts at 1. TOTALPAGES stays 0 until a successful
     * response carries data, so load-more does nothing before then because 1 < 0 is false.
     */
    int PAGENO = 1, TOTALPAGES;
    Context context;
    /**
     * Fixed value sent as the state argument of shoplistCommon. MerchantSecondFragment builds the
     * same list but sends 3.
     */
    private int STATE = 1;
    /**
     * Starts empty and is handed to the adapter when the adapter is built.
     */
    private List<ShopInfomationBean.DataBean> listbean = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_merchant;
    }

    @Override
    protected void initView() {
        // Held for the Glide image loads in each adapter row.
        context = getActivity();
        refreshlayout = findViewById(R.id.refreshlayout);
        home_listview = findViewById(R.id.home_listview);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters here: the adapter and view helper exist before the request goes out, and
        // the listeners are attached last.
        setAdapter();
        initEmpty();
        getHttpShop();
        setMateRefresh();
    }


    final void getHttpShop() {
        RetrofitManager.getInstance().shoplistCommon(PAGENO, PAGESIZE, null, STATE, MerchantFragment.CITYNO, MerchantFragment.SHOPTYPE, MerchantFragment.TYPEID)
                .enqueue(new MyCallback<ShopInfomationBean>() {
                    @Override
                    public void onResponse(ShopInfomationBean bean) {
                        // Only a success status updates TOTALPAGES and the list. A success with no
                        // data leaves the list and the view state unchanged.
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            if (bean.getData() != null) {
                                TOTALPAGES = bean.getData().getPages();
                            }
                            if (bean.getData() != null && adapter != null) {
                                // Page 1 passes true and later pages pass false, so
                                // pull-to-refresh and refresh() take the first branch and
                                // load-more takes the second.
                                if (PAGENO == 1) {
                                    adapter.reloadListView(bean.getData().getList(), true);
                                } else {
                                    adapter.reloadListView(bean.getData().getList(), false);
                                }
                                // Picks the empty or data view from the adapter's total row count
                                // after the reload, not from the size of this page.
                                if (adapter.getCount() == 0) {
                                    showEmptyView();
                                } else {
                                    showDataView();
                                }
                            }
                        } else {
                            UIUtils.showToast(bean.getMsg());
                            // A rejected load-more steps back, for example from page 3 to 2, so
                            // the next load-more asks for page 3 again. A failure on page 1 leaves
                            // PAGENO at 1.
                            if (PAGENO > 1) {
                                PAGENO--;
                            }
                        }
                        // Drops the load-more footer once the last page is reached, after success
                        // and error statuses alike. With 3 pages it goes after page 3 loads. With
                        // a single page it goes right after the first response.
                        if (home_listview.getFooterViewsCount() >= 1 && TOTALPAGES == PAGENO) {
                            refreshlayout.removeFooterview();
                        }
                        // Both indicators are cleared on every response, so neither spinner keeps
                        // running, whichever gesture started the request.
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        // A transport failure shows the empty view even during load-more, when
                        // rows are already on screen.
                        showEmptyView();
                        // A failed load-more steps back to the page it came from.
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }
                });

    }

    private void initEmpty() {
        // Builds the helper around refreshlayout with footer_loading as its extra layout.
        // showDataView and showEmptyView depend on this having run.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this.getContext(), refreshlayout, R.layout.footer_loading, null);
    }

    final void showDataView() {
        varyViewHelper.showDataView();
    }

    final void showEmptyView() {
        varyViewHelper.showEmptyView();
    }

    private void setAdapter() {
        // Fills each item_merchandlist row. The view fields are reassigned on every convert call,
        // so they only ever hold the current row's views.
        adapter = new CommonAdapter<ShopInfomationBean.DataBean>(this.getContext(), listbean, R.layout.item_merchandlist) {
            public ImageView iv_logo, iv_type;
            private String shoptype;
            TextView tv_precent, tv_merchantmoney, tv_areaname;

            @Override
            public void convert(ViewHolder holder, ShopInfomationBean.DataBean item, int position) {
                iv_logo = holder.getView(R.id.iv_logo);
                iv_type = holder.getView(R.id.iv_type);
                tv_precent = holder.getView(R.id.tv_precent);
                tv_merchantmoney = holder.getView(R.id.tv_merchantmoney);
                tv_areaname = holder.getView(R.id.tv_areaname);
                GlideImgManager.glideLoader(MerchantFirstFragment.this.context, item.getShopHeadPic(), R.mipmap.ic_img_default, R.mipmap.ic_img_default, iv_logo, 1);
                // The type is compared as a string through concatenation, so a number and a string
                // value behave the same. A value other than 1, 2 or 3 shows no type name.
                shoptype = "";
                // Cleared first so that a reused row does not keep another shop's cost text when
                // this item has no cost.
                holder.setText(R.id.tv_merchantmoney, "");
                if ("1".equals("" + item.getShopBusinessType())) {
                    shoptype = "自营";
                    tv_precent.setVisibility(View.VISIBLE);
                    tv_precent.setText(" 股权:100%");
                    if (!StringUtils.isEmpty(item.getShopOutCost())) {
                        // The cost is divided by 10000 so it reads in units of 万. For example,
                        // "150000" becomes 15.0 before DoubleUtils formats it. Double.parseDouble
                        // throws NumberFormatException if the text is not a number.
                        holder.setText(R.id.tv_merchantmoney, "开店成本" + DoubleUtils.getStrDouble(Double.parseDouble(item.getShopOutCost()) / 10000) + "万元");
                    }
                    // For this type the branch ends with the share view hidden and the cost view
                    // shown.
                    tv_precent.setVisibility(View.GONE);
                    tv_merchantmoney.setVisibility(View.VISIBLE);
                } else if ("3".equals("" + item.getShopBusinessType())) {
                    shoptype = "第三方";
                    tv_precent.setVisibility(View.VISIBLE);
                    tv_precent.setText(" 股权:" + DoubleUtils.getString9(item.getShopOutStock()) + "%");
                    if (!StringUtils.isEmpty(item.getShopOutCost())) {
                        holder.setText(R.id.tv_merchantmoney, "开店成本" + DoubleUtils.getStrDouble(Double.parseDouble(item.getShopOutCost()) / 10000) + "万元");
                    }
                    tv_merchantmoney.setVisibility(View.VISIBLE);
                    // Margins are in pixels. Type 3 rows give the address 30 above and below. Type
                    // 2 rows, which hide both the share and cost lines, get 64.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    //left, up, right, bottom
                    params.setMargins(0, 30, 0, 30);
                    tv_areaname.setLayoutParams(params);
                } else if ("2".equals("" + item.getShopBusinessType())) {
                    shoptype = "合作方";
                    tv_precent.setVisibility(View.GONE);
                    tv_merchantmoney.setVisibility(View.GONE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    //left, up, right, bottom
                    params.setMargins(0, 64, 0, 64);
                    tv_areaname.setLayoutParams(params);
                }
                tv_areaname.setText(item.getShopAddress());
                // Joins city, category and type name with middle dots. An unknown type leaves an
                // empty last part after the final dot.
                holder.setText(R.id.tv_type, item.getShopCityNameReal() + "·" + item.getShopCategoryName() + "·" + shoptype);
                holder.setText(R.id.tv_merchantname, item.getShopName());
                holder.setText(R.id.tv_give, "根据消费金额" + item.getShopOutConsumeStock() + "%赠送");
                // iv_type is shown only when getSendOver() returns 0.
                if (item.getSendOver() == 0) {
                    iv_type.setVisibility(View.VISIBLE);
                } else {
                    iv_type.setVisibility(View.GONE);
                }
            }
        };
        home_listview.setAdapter(adapter);
        home_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the item count falls past the last data row, on the footer.
                // Tapping it removes the footer instead of opening a detail screen.
                if (adapter.getCount() == position) {//最后一个item了
                    if (home_listview.getFooterViewsCount() > 0) {
                        refreshlayout.removeFooterview();
                    }
                } else {

                    Intent intent = new Intent(getContext(), MerchantDetailActivity.class);
                    // The detail screen receives the shop id under the extra key shopid.
                    intent.putExtra("shopid", adapter.getItem(position).getShopId());
                    UIUtils.startActivity(intent);
                }
            }
        });
    }

    private void setMateRefresh() {
        refreshlayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts at page 1 but keeps the old TOTALPAGES until the new
                // response replaces it.
                PAGENO = 1;
                getHttpShop();

            }
        });
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Requests the next page only while pages remain. For example, PAGENO 2 of 3 asks
                // for page 3, while 3 of 3 only clears the loading state.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getHttpShop();
                } else {
                    refreshlayout.setLoading(false);

                }
            }
        });
    }

    public void refresh() {
        // Resets both counters and reloads page 1 with whatever filter values MerchantFragment
        // holds now. TOTALPAGES set to 1 keeps load-more idle until the response stores the real
        // count.
        PAGENO = 1;
        TOTALPAGES = 1;
        getHttpShop();
    }
}
