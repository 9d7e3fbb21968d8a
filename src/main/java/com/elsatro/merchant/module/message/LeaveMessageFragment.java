/*
 * Lists a shop's leave-word messages page by page in a pull-to-refresh list and opens a detail
 * screen for the tapped one. onCreateView finds the views first, then initData sets up the
 * empty-state helper, the adapter and the listeners in that order, since the helper wraps
 * refreshlayout and the adapter is attached to lv_listview. Every request goes through
 * getHttpSystem, which reads the shared PAGENO. Pull-to-refresh and onResume reset it to 1,
 * load-more increments it, and a failed page rolls it back. Tapping a row marks it read locally
 * before starting SystemlnfoDetailActivity.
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
import com.elsatro.merchant.bean.ShopLeaveWordBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.LoadingDialog;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
* 留言列表
* */
public class LeaveMessageFragment extends Fragment {

    RefreshLayout refreshlayout;
    /**
     * Total page count from the last successful response. It stays 0 until then, so load-more
     * sends nothing before the first page arrives.
     */
    int TOTALPAGES;
    /**
     * Backing list handed to the adapter; both click handlers read the tapped item from it by
     * position.
     */
    List<ShopLeaveWordBean.DataBean> list = new ArrayList<>();
    CommonAdapter<ShopLeaveWordBean.DataBean> adapter;
    ListView lv_listview;
    private View view;
    /**
     * Current page number, starting at 1; shared by the refresh listeners, onResume and both
     * response callbacks.
     */
    public int PAGENO = 1;
    VaryViewHelper varyViewHelper;
    private LoadingDialog loadingDialog;
    private String urlData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container.
        view = inflater.inflate(R.layout.fragment_info_system, null);
        initView();
        initData();
        return view;
    }


    private void initData() {
        initEmpty();
        initAdapter();
        setMateRefresh();
    }

    private void initEmpty() {
        // Ties the helper to refreshlayout with layout_empty_data as its empty layout; the
        // response callbacks switch between the empty and data views through it.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(),
                refreshlayout, R.layout.layout_empty_data, null);
    }

    private void initView() {
        lv_listview = (ListView) view.findViewById(R.id.lv_listview);
        refreshlayout = (RefreshLayout) view.findViewById(R.id.refreshlayout);
    }

    /**
     * 设置下拉刷新上拉加载
     */
    private void setMateRefresh() {
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to 1 sends the response down the page-1 branch of reloadListView.
                PAGENO = 1;
                getHttpSystem(0);
            }

        });
        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with TOTALPAGES 3 and PAGENO 3, no request is sent and only the loading
                // indicator stops. With PAGENO 2, it moves to 3 and fetches.
                if (PAGENO < TOTALPAGES) {
                    PAGENO++;
                    getHttpSystem(0);
                } else {
                    refreshlayout.setLoading(false);
                }

            }
        });

    }


    /****************************网络请求*************************************************/
    /*
    * 获取留言列表
    * */
    final void getHttpSystem(int iscustom) {
        Constant.userInfoBean.getData().getShopId();
        // Requests page PAGENO for the shop and employee in Constant.userInfoBean, which must
        // already be set.
        RetrofitManager.getInstance().listShopLeaveWord(
                "1", "2",
                Constant.userInfoBean.getData().getShopId(), Constant.userInfoBean.getData().getEmployeeId(),
                PAGENO).enqueue(new MyCallback<ShopLeaveWordBean>() {
            @Override
            public void onFailure(ErrorBean bean) {
                if (bean != null) {
                    // Shows getMessage and falls back to getMsg only when it is empty, the reverse
                    // order of the detail activity's read callback.
                    if (StringUtils.isEmpty(bean.getMessage())) {
                        UIUtils.showToast(bean.getMsg());
                    } else {
                        UIUtils.showToast(bean.getMessage());
                    }

                }
                // A failure shows the empty view only when nothing is listed. A failed load-more
                // steps back to the page it came from.
                if (adapter.getCount() == 0) {
                    varyViewHelper.showEmptyView();
                }
                if (PAGENO > 1) {
                    PAGENO--;
                }
                // Both indicators stop on every failure so neither spinner is left running.
                refreshlayout.setLoading(false);
                refreshlayout.finishRefresh();
            }

            @Override
            public void onResponse(ShopLeaveWordBean bean) {
                // bean must be non-null here, since its status is read directly.
                if (SuccessUtils.isSuccess(bean.getStatus())) {
                    TOTALPAGES = bean.getData().getPages();// 获取总页数
                    // Page 1 passes true to reloadListView and later pages pass false, so a
                    // refresh and a load-more hand the new rows over differently.
                    if (PAGENO == 1) {
                        adapter.reloadListView(bean.getData().getList(), true);
                    } else {
                        adapter.reloadListView(bean.getData().getList(), false);
                    }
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
                refreshlayout.setLoading(false);
                refreshlayout.finishRefresh();
                // Once the last page is loaded, e.g. PAGENO 3 of TOTALPAGES 3, the footer is
                // removed. The count check keeps this from running when no footer is attached.
                if (lv_listview.getFooterViewsCount() >= 1 && TOTALPAGES == PAGENO) {
                    refreshlayout.removeFooterview();
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 注释：初始化适配器
     */
    private void initAdapter() {
        adapter = new CommonAdapter<ShopLeaveWordBean.DataBean>(getContext(), list, R.layout.adapter_msg_one) {
            public ImageView iv_islook;//是否已读

            @Override
            public void convert(final ViewHolder helper, final ShopLeaveWordBean.DataBean bean, final int position) {
                // The anonymous adapter's iv_islook field is overwritten on every bind, so it only
                // refers to the row currently being bound.
                iv_islook = helper.getView(R.id.iv_islook);
                helper.setText(R.id.tv_time, bean.getLeaveWordReplyTime());
                // tv_custom is cleared when there is no reply, so a reused row shows no old reply.
                helper.setText(R.id.tv_info, "[留言]" + bean.getLeaveWordContent());

                if (!StringUtils.isEmpty(bean.getLeaveWordReplyContent())) {
                    helper.setText(R.id.tv_custom, "[回复]" + bean.getLeaveWordReplyContent());
                } else {
                    helper.setText(R.id.tv_custom, "");
                }

                // A look flag of 0 shows the unread marker; any other value hides it.
                if (bean.getLeaveWordMasterIsLook() == 0) {
                    iv_islook.setVisibility(View.VISIBLE);
                } else {
                    iv_islook.setVisibility(View.GONE);
                }

                // The listener sits on the row view itself and repeats the steps of the list's
                // item listener below: mark read, redraw that row, open the detail screen.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is changed on the adapter's item and that row redrawn before
                        // the detail screen opens, so the unread marker is already gone on return.
                        ShopLeaveWordBean.DataBean dataBean = adapter.getItem(position);
                        dataBean.setLeaveWordMasterIsLook(1);
                        adapter.reloadListViewForOne(position, dataBean);
                        Intent it = new Intent(getContext(), SystemlnfoDetailActivity.class);
                        it.putExtra("msgId", bean.getLeaveWordId());
                        it.putExtra("lmsg", list.get(position));
                        UIUtils.startActivity(it);
                    }
                });
            }
        };
        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // A position equal to list.size() is the row after the last item, such as a
                // footer, which has no bean behind it.
                if (position != list.size()) {
                    if (adapter.getItem(position) != null) {
                        ShopLeaveWordBean.DataBean dataBean = adapter.getItem(position);
                        dataBean.setLeaveWordMasterIsLook(1);
                        adapter.reloadListViewForOne(position, dataBean);

                        Intent it = new Intent(getContext(), SystemlnfoDetailActivity.class);
                        it.putExtra("msgId", adapter.getItem(position).getLeaveWordId());
                        it.putExtra("lmsg", list.get(position));
                        UIUtils.startActivity(it);

                    }


                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, including on return from the detail screen, the list is
        // reloaded from the first page.
        PAGENO = 1;
        getHttpSystem(1);
    }


}
