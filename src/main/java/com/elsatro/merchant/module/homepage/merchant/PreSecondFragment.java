/*
 * Lists shops page by page for the category chosen in PreparatoryMerchantActivity, and submits a
 * stock trade for the shop the user selects. getHttpShop asks for page PAGENO of PAGESIZE rows,
 * using the activity's static spenddata cost and TYPEID, and feeds the result to a
 * ListCouponAdapter built over listbean. Pull-to-refresh goes back to page 1, and load-more moves
 * PAGENO forward up to TOTALPAGES. The choose button calls getHttpAdvancePayMoney, which joins the
 * selected row's shop id with the activity's static spenddata and slecttype and, on success, opens
 * one of two payment screens. initData has to run initEmpty before the first fetch, because every
 * fetch callback uses varyViewHelper.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPay2Activity;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPayActivity;
import com.elsatro.merchant.module.homepage.recharge.ListCouponAdapter;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.ListUtility;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PreSecondFragment extends BaseFragment {
    /**
     * Rows asked for per page; together with TOTALPAGES from the server it decides when load-more
     * stops.
     */
    private static final int PAGESIZE = 10;
    /**
     * 1-based page of the latest request; the callbacks step it back after a failed page past the
     * first, so the next load-more asks for the same page again.
     */
    int PAGENO = 1;//初始化页数
    /**
     * Set from the page count of each successful response; it stays 0 until then, so load-more
     * does nothing before the first success.
     */
    int TOTALPAGES;//总页码
    RefreshLayout refreshlayout;//上啦加载
    ListView home_listview;//商家列表
    private Context context;
    ListCouponAdapter adapter;
    private Button bt_choose;
    /**
     * State filter sent with every shop request; it starts at 3, and refresh() switches it to 1
     * for all later requests.
     */
    private int STATE = 3;
    //显示网络加载失败
    VaryViewHelper varyViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initView() {
        context = getActivity();
        refreshlayout = findViewById(R.id.refreshlayout);
        home_listview = findViewById(R.id.home_listview);
        bt_choose = findViewById(R.id.bt_choose);
        setAdapter();
        bt_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected position of -1 means no row is chosen, so a toast asks for a merchant
                // and no request is sent.
                if (-1 == (adapter.getmSelectedPos())) {
                    UIUtils.showToast("请选择商家");
                    return;
                }
                getHttpAdvancePayMoney();

            }
        });

    }

    /**
     * 预付充值
     */

    void getHttpAdvancePayMoney() {
        // The pay type follows the flag the activity read from its launching intent: flag 1 gives
        // "3", and any other value, including the default 0, gives "2".
        String paytype = "";
        if (PreparatoryMerchantActivity.slecttype == 1) {
            paytype = "3";
        } else {
            paytype = "2";
        }
        // Only the selected shop id comes from this fragment, taken from listbean at the adapter's
        // selected position; every other field comes from the activity's static spenddata, so that
        // must be set before the button is pressed.
        RetrofitManager.getInstance().shopStockTrade(paytype, listbean.get(adapter.getmSelectedPos()).getShopId(), PreparatoryMerchantActivity.spenddata.getShopId(),
                PreparatoryMerchantActivity.spenddata.getShopBuyCost(), PreparatoryMerchantActivity.spenddata.getEmployeeId(),
                PreparatoryMerchantActivity.spenddata.getUserId(),
                PreparatoryMerchantActivity.spenddata.getUsdType(),
                PreparatoryMerchantActivity.spenddata.getUsdShopCost(), PreparatoryMerchantActivity.spenddata.getUsdShopStockScale(),
                PreparatoryMerchantActivity.spenddata.getUsdInvestment()).enqueue(new MyCallback<SpendingDataBean>() {

            @Override
            public void onFailure(ErrorBean bean) {
                // A null bean shows nothing; otherwise message is shown, falling back to msg when
                // message is empty.
                if (bean != null) {
                    if (StringUtils.isEmpty(bean.getMessage())) {
                        UIUtils.showToast(bean.getMsg());
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(SpendingDataBean bean) {
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    Intent intent;
                    // The same slecttype choice as the pay type: flag 1 opens GiveAndPayActivity
                    // and any other value opens GiveAndPay2Activity, both getting the response
                    // data under "premerchant".
                    if (PreparatoryMerchantActivity.slecttype == 1) {
                        intent = new Intent(getContext(), GiveAndPayActivity.class);
                    } else {
                        intent = new Intent(getContext(), GiveAndPay2Activity.class);
                    }
                    intent.putExtra("premerchant", bean.getData());
                    UIUtils.startActivity(intent);
                } else {
                    UIUtils.showToast(bean.getMsg());
                }
            }

        });

    }


    /*
     * http请求
     */
    final void getHttpShop() {
        // Sends the buy cost, paging values, STATE and the category id the activity last stored in
        // TYPEID, so a category change only takes effect on the next call.
        RetrofitManager.getInstance().shopStockTrade(PreparatoryMerchantActivity.spenddata.getShopBuyCost(), PAGENO, PAGESIZE, STATE, PreparatoryMerchantActivity.TYPEID)
                .enqueue(new MyCallback<ShopInfomationBean>() {

                    @Override
                    public void onFailure(ErrorBean bean) {
                        varyViewHelper.showEmptyView();
                        // A failed load-more steps back to the page it came from.
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(ShopInfomationBean bean) {

                        if (SuccessUtils.isSuccess(bean.getStatus())) {
                            TOTALPAGES = bean.getData().getPages();
                            if (PAGENO == 1) {
                                // Page 1 passes true to reloadListView and later pages pass false,
                                // so a refresh starts the list over and load-more adds to it.
                                adapter.reloadListView(bean.getData().getList(), true);
                            } else {
                                adapter.reloadListView(bean.getData().getList(), false);
                            }
                            // The empty or data view is chosen from listbean, the list the adapter
                            // was built over, after the adapter has been updated.
                            if (listbean.size() > 0) {
                                varyViewHelper.showDataView();
                            } else {
                                varyViewHelper.showEmptyView();
                            }
                        } else {
                            UIUtils.showToast(bean.getMsg());
                            // A non-success status rolls the page back just as onFailure does, but
                            // keeps the current view.
                            if (PAGENO > 1) {
                                PAGENO--;
                            }
                        }
                        // These run for success and for server errors alike, so the spinner and
                        // load-more state never stay stuck.
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                        ListUtility.getheight(home_listview);
                        if (home_listview.getFooterViewsCount() >= 1) {
                            // The footer is removed once the last page is in: with TOTALPAGES 3 it
                            // goes after page 3 arrives, and a one-page result drops it after the
                            // first response.
                            if (TOTALPAGES == PAGENO) {
                                refreshlayout.removeFooterview();
                            }
                        }
                    }

                });

    }

    /**
     * 初始化网络加载资源
     */
    private void initEmpty() {
        // Wraps home_listview so it can be swapped for the loadfailed layout (empty view) or shown
        // again (data view).
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(), home_listview, R.layout.loadfailed, null);
    }

    /**
     * The list the adapter is built over; the item click and the choose button both index into it.
     */
    List<ShopInfomationBean.DataBean> listbean = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        initEmpty();
        setAdapter();
        getHttpShop();
        setMateRefresh();
    }

    private void setAdapter() {
        adapter = new ListCouponAdapter(listbean, getContext(), home_listview);
        home_listview.setAdapter(adapter);
        home_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to listbean.size() is the row just past the data, such as the
                // load-more footer, so it opens nothing.
                if (position != listbean.size()) {
                    Intent intent = new Intent(getContext(), MerchantDetailActivity.class);
                    intent.putExtra("localmerchant;", listbean.get(position));
                    intent.putExtra("shopid", listbean.get(position).getShopId());
                    UIUtils.startActivity(intent);
                }
            }
        });
    }

    private void setMateRefresh() {
        refreshlayout.setListView(home_listview);
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clears listbean and notifies the adapter before fetching page 1, so the list
                // stays empty while the request runs.
                PAGENO = 1;
                listbean.clear();
                adapter.notifyDataSetChanged();
                getHttpShop();
            }
        });
        //上拉加载更多
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refreshlayout.setLoading(false);
                // With TOTALPAGES 3, pulls take PAGENO from 1 to 2 and then to 3; a fourth pull
                // sends no request.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getHttpShop();
                } else {
                    refreshlayout.setLoading(false);
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Resets paging for a new category; TOTALPAGES 1 keeps load-more idle until the new
        // response sets the real count, and page 1 passes true to reloadListView, so listbean is
        // not cleared here.
        STATE = 1;
        PAGENO = 1;
        TOTALPAGES = 1;
        getHttpShop();
    }
}
