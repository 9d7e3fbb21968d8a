/*
 * Shows the same paged, pull-to-refresh shop list as MerchantFirstFragment, but with these
 * differences: it sends 3 as the state argument, uses footer_loading_shop as the helper layout,
 * switches to the helper's error view when a request fails, and opens details for any tapped
 * position. initData creates the adapter and view helper, sends page 1, then attaches the refresh
 * and load-more listeners. PAGENO and TOTALPAGES are shared between those listeners, which advance
 * or reset the page, and the request callback, which stores the server's page count and rolls
 * PAGENO back after a failed load. Filter values come from MerchantFragment's static fields each
 * time a request is built.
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
import com.elsatro.merchant.utils.AutoFitTextView;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MerchantSecondFragment extends BaseFragment {
    RefreshLayout refreshlayout;
    CommonAdapter<ShopInfomationBean.DataBean> adapter;
    ListView home_listview;
    VaryViewHelper varyViewHelper;
    /**
     * Page size sent with every request. The server's page count in TOTALPAGES is based on it.
     */
    private static final int PAGESIZE = 10;
    /**
     * PAGENO is the last page asked for. TOTALPAGES is 0 until a successful response with data
     * arrives, and load-more stays idle while PAGENO < TOTALPAGES is false.
     */
    int PAGENO = 1, TOTALPAGES;
    Context context;
    /**
     * Sent as the state argument of shoplistCommon. The first fragment sends 1 in the same
     * position.
     */
    private int STATE = 3;
    private List<ShopInfomationBean.DataBean> listbean = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_merchant;
    }

    @Override
    protected void initView() {
        // Used as the Glide context when row images load.
        context = getActivity();
        refreshlayout = findViewById(R.id.refreshlayout);
        home_listview = findViewById(R.id.home_listview);
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter and helper are built before the first request is sent, and the listeners
        // come after it.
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
                        // A non-success status skips the list update and shows the server's
                        // message instead.
                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            if (bean.getData() != null) {
                                TOTALPAGES = bean.getData().getPages();
                            }
                            if (bean.getData() != null && adapter != null) {
                                // true for page 1 and false afterwards, so a refresh takes the
                                // first branch and load-more the second.
                                if (PAGENO == 1) {
                                    adapter.reloadListView(bean.getData().getList(), true);
                                } else {
                                    adapter.reloadListView(bean.getData().getList(), false);
                                }
                                // Decided by the adapter's total row count after the reload, so an
                                // empty later page still shows the data view.
                                if (adapter.getCount() == 0) {
                                    showEmptyView();
                                } else {
                                    showDataView();
                                }
                            }
                        } else {
                            UIUtils.showToast(bean.getMsg());
                            // Undoes the increment made by onLoad. For example, a rejected page 4
                            // sets PAGENO back to 3, so the next load-more retries page 4.
                            if (PAGENO > 1) {
                                PAGENO--;
                            }
                        }
                        // Removes the load-more footer when PAGENO reaches TOTALPAGES. This also
                        // runs after an error status, using the count kept from the last success.
                        if (home_listview.getFooterViewsCount() >= 1 && TOTALPAGES == PAGENO) {
                            refreshlayout.removeFooterview();
                        }
                        // Both indicators are reset on every response, whichever gesture started
                        // the request.
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(ErrorBean bean) {
                        // The empty view is shown first and then replaced by the error view. A
                        // failed load-more steps back to the page it came from.
                        showEmptyView();
                        varyViewHelper.showErrorView();
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }
                });

    }

    private void initEmpty() {
        // Creates the helper around refreshlayout using footer_loading_shop. showDataView,
        // showEmptyView and showErrorView all depend on it.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(this.getContext(), refreshlayout, R.layout.footer_loading_shop, null);
    }

    final void showDataView() {
        varyViewHelper.showDataView();
    }

    final void showEmptyView() {
        varyViewHelper.showEmptyView();
    }

    private void setAdapter() {
        // Binds one item_merchandlist row per shop. The view fields are overwritten on each
        // convert call with the current row's views.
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
                GlideImgManager.glideLoader(MerchantSecondFragment.this.context, item.getShopHeadPic(), R.mipmap.ic_img_default, R.mipmap.ic_img_default, iv_logo, 1);
                // The type is matched as text. An unknown type shows no type name.
                shoptype = "";
                // Reset so that a reused row shows no cost when this shop has none.
                holder.setText(R.id.tv_merchantmoney, "");
                if ("1".equals("" + item.getShopBusinessType())) {
                    shoptype = "自营";
                    tv_precent.setVisibility(View.VISIBLE);
                    tv_precent.setText(" 股权:100%");
                    if (!StringUtils.isEmpty(item.getShopOutCost())) {
                        // Divided by 10000 so the cost reads in 万. For example, "250000" gives
                        // 25.0 before DoubleUtils formats it. A non-numeric cost makes
                        // Double.parseDouble throw NumberFormatException.
                        holder.setText(R.id.tv_merchantmoney, "开店成本" + DoubleUtils.getStrDouble(Double.parseDouble(item.getShopOutCost()) / 10000) + "万元");
                    }
                    // Type 1 shows both the fixed 100% share line and the cost line.
                    tv_merchantmoney.setVisibility(View.VISIBLE);
                } else if ("3".equals("" + item.getShopBusinessType())) {
                    shoptype = "第三方";
                    tv_precent.setVisibility(View.VISIBLE);
                    // The share percentage for third-party shops comes from getShopOutStock,
                    // formatted by DoubleUtils.getString9.
                    tv_precent.setText(" 股权:" + DoubleUtils.getString9(item.getShopOutStock()) + "%");
                    if (!StringUtils.isEmpty(item.getShopOutCost())) {
                        holder.setText(R.id.tv_merchantmoney, "开店成本" + DoubleUtils.getStrDouble(Double.parseDouble(item.getShopOutCost()) / 10000) + "万元");
                    }
                    tv_merchantmoney.setVisibility(View.VISIBLE);
                    // Pixel margins around the address: 30 above and below for type 3, and 64 for
                    // type 2, whose share and cost lines are hidden.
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
                // The type line is read as an AutoFitTextView, so R.id.tv_type in the row layout
                // has to be that class, or the assignment throws ClassCastException.
                AutoFitTextView autoFitTextView = holder.getView(R.id.tv_type);
                // City, category and type name joined by middle dots. An unmatched type leaves the
                // last part empty.
                autoFitTextView.setText(item.getShopCityNameReal() + "·" + item.getShopCategoryName() + "·" + shoptype);
                holder.setText(R.id.tv_merchantname, item.getShopName());
                holder.setText(R.id.tv_areaname, item.getShopAddress());
                // The consume-stock value is inserted as it is, followed by a percent sign.
                holder.setText(R.id.tv_give, "根据消费金额" + item.getShopOutConsumeStock() + "%赠送");
                // iv_type is visible only when getSendOver() returns 0.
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
                Intent intent = new Intent(getContext(), MerchantDetailActivity.class);
                // The tapped row's shop id goes to MerchantDetailActivity under the extra key
                // shopid.
                intent.putExtra("shopid", adapter.getItem(position).getShopId());
                UIUtils.startActivity(intent);
            }
        });
    }

    private void setMateRefresh() {
        refreshlayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Starts again from page 1. TOTALPAGES keeps its old value until the response
                // arrives.
                PAGENO = 1;
                getHttpShop();

            }
        });
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks for the next page only while PAGENO < TOTALPAGES. For example, at 3 of 3 it
                // only stops the loading indicator.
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
        // Resets paging and requests page 1 with MerchantFragment's current filter values.
        // TOTALPAGES is set to 1 so load-more stays idle until the response stores the real count.
        PAGENO = 1;
        TOTALPAGES = 1;
        getHttpShop();
    }
}
