/*
 * Shows the current shop's system messages as a paged list, ten per page, in a ListView inside a
 * RefreshLayout. Pull-to-refresh and onResume set PAGENO to 1 and reload. The load listener moves
 * to the next page only while PAGENO is below TOTALPAGES. getHttpSystem's callback passes each
 * page to reloadListView with a flag that is true only for page 1, switches between the empty view
 * and the data view, and steps PAGENO back when a later page fails. Tapping a row marks it read
 * locally and opens SystemlnfoDetailActivity with the message id and the message itself.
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
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.LoadingDialog;
import com.elsatro.merchant.view.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 消息
 */

public class SystemInfoFragment extends Fragment {


    /**
     * Root view from onCreateView; initView looks up the list and refresh layout inside it.
     */
    private View view;
    RefreshLayout refreshlayout;
    ListView lv_listview;
    List<MessageData.DataBean> list = new ArrayList<>();
    private String urlData;
    CommonAdapter<MessageData.DataBean> adapter;
    private LoadingDialog loadingDialog;
    /**
     * Page count from the last successful response, and zero until then. With zero, onLoad's check
     * 1 < 0 fails, so a load-more before the first success only stops the loading indicator.
     */
    int TOTALPAGES;
    VaryViewHelper varyViewHelper;
    /**
     * The 1-based page being requested. Refresh and onResume reset it, onLoad raises it, and a
     * failed later page lowers it, so the next load-more asks for the same page again.
     */
    public int PAGENO = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.listview_information, null);

        // initView must run before initData, because the empty helper, the adapter and the refresh
        // listeners all use refreshlayout and lv_listview.
        initView();

        initData();

        return view;
    }


    final void getHttpSystem(int type) {

        String userid = Constant.userInfoBean.getData().getShopId();

        // Asks for page PAGENO, sent as a string, with 10 items per page, for the shop id held in
        // Constant.userInfoBean.
        RetrofitManager.getInstance()
                .systemMessage(userid, "2", PAGENO+"",10)
                .enqueue(new MyCallback<MessageData>() {
                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        if (errorBean != null) {
                            UIUtils.showToast(errorBean.getMsg());

                        }

                        // The empty view shows only when nothing is listed. A failed load-more
                        // steps back to the page it came from.
                        if (adapter.getCount() == 0) {
                            varyViewHelper.showEmptyView();
                        }
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(MessageData response) {

                        // A non-success status shows the server's message, stops the loading and
                        // refresh indicators and steps back a failed load-more's page.
                        if (!SuccessUtils.isSuccess(response.getStatus())) {
                            UIUtils.showToast(response.getMsg());
                            if (PAGENO > 1) {
                                PAGENO--;
                            }
                            refreshlayout.setLoading(false);
                            refreshlayout.finishRefresh();
                            return;
                        }

                        // Only a response that carries a list updates TOTALPAGES, the adapter and
                        // the empty or data view. Any other successful response just stops the
                        // indicators below.
                        if (response != null && response.getData() != null && response.getData().getList() != null) {
                            TOTALPAGES = response.getData().getPages();

                            // Example: a refresh sets PAGENO to 1, so the page goes in with true.
                            // The next onLoad sets PAGENO to 2 and passes false.
                            if (PAGENO==1) {
                                adapter.reloadListView(response.getData().getList(),true);

                            } else {
                                adapter.reloadListView(response.getData().getList(),false);

                            }

                            // The choice uses the adapter count after the reload, so an empty
                            // later page still shows data when earlier pages hold rows.
                            if (adapter.getCount() == 0) {
                                varyViewHelper.showEmptyView();
                            } else {
                                varyViewHelper.showDataView();
                            }

                        }


                        // Reached by every successful response, with or without a list, so neither
                        // indicator stays spinning.
                        refreshlayout.setLoading(false);
                        refreshlayout.finishRefresh();

                        // Last page reached: drop the "load more" footer
                        if (lv_listview.getFooterViewsCount() >= 1) {
                            // Example: TOTALPAGES 3; once page 3 has loaded, PAGENO equals 3 and
                            // the footer is removed. This runs only while the list still has a
                            // footer.
                            if (TOTALPAGES == PAGENO) {
                                refreshlayout.removeFooterview();
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }


                });
    }

    /**
     * Parses the HTML with Jsoup, sets width "100%" and height "auto" on every img element, and
     * returns the whole document as a string again.
     */
    private String getUrlContent(String html) {
        Document doc = Jsoup.parse(html);

        for (Iterator iterator = doc.getElementsByTag("img").iterator(); iterator.hasNext(); ) {
            Element element = (Element) iterator.next();
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }


    private void initAdapter() {

        // The adapter is built over the shared list field, which the item click listener below
        // also reads by position.
        adapter = new CommonAdapter<MessageData.DataBean>(getContext(), list, R.layout.listview_system_item) {

            public ImageView iv_islook;

            @Override
            public void convert(ViewHolder holder, MessageData.DataBean item, int position) {

                // Held in a field of the adapter and overwritten on every convert call, so it only
                // refers to the row being bound at that moment.
                iv_islook = holder.getView(R.id.iv_islook);

                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_title, "[系统]"+item.getTitle());
                holder.setText(R.id.tv_content, item.getContent());

                // A msgIsLook of 0 shows the unread marker; any other value hides it.
                if (item.getMsgIsLook() == 0) {
                    iv_islook.setVisibility(View.VISIBLE);
                } else {
                    iv_islook.setVisibility(View.GONE);
                }

                // The click is set on the row view itself. It sets msgIsLook to 1 and redraws only
                // that row before the detail screen starts, so the marker is gone as soon as the
                // user comes back.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Reads the item again from the adapter at the position captured when the
                        // row was bound.
                        MessageData.DataBean item = adapter.getItem(position);

                        item.setMsgIsLook(1);

                        adapter.reloadListViewForOne(position, item);

                        Intent intent = new Intent(getContext(), SystemlnfoDetailActivity.class);
                        intent.putExtra("msgId", item.getMsgId());
                        intent.putExtra("msg", item);
                        UIUtils.startActivity(intent);
                    }
                });
            }

        };

        lv_listview.setAdapter(adapter);
        lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position equal to list.size() lies past the last item, for example the
                // load-more footer, and is ignored.
                if (position == list.size()) {
                    return;
                }

                if (adapter.getItem(position) == null) {
                    return;
                }

                Intent intent = new Intent(getContext(), SystemlnfoDetailActivity.class);

                // The detail screen reads "msg" back with getSerializableExtra and casts it to
                // MessageData.DataBean.
                intent.putExtra("msgId", list.get(position).getMsgId());
                intent.putExtra("msg", list.get(position));

                UIUtils.startActivity(intent);
            }
        });

    }

    private void initData() {

        // The empty helper and the adapter are set up before the refresh listeners, because the
        // callbacks use both varyViewHelper and adapter.
        initEmpty();

        initAdapter();

        setMateRefresh();
    }

    private void initEmpty() {
        // Wraps refreshlayout so that showEmptyView swaps in the empty_page layout and
        // showDataView brings the list back.
        varyViewHelper = VaryViewHelperUtils.getViewHelper(getContext(), refreshlayout,R.layout.empty_page, null);
    }


    private void initView() {

        lv_listview = (ListView) view.findViewById(R.id.lv_listview);
        refreshlayout = (RefreshLayout) view.findViewById(R.id.refreshlayout);

    }


    private void setMateRefresh() {

        refreshlayout.autoRefresh();
        refreshlayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A refresh always restarts at page 1, so the callback passes true and the list
                // starts again from the first page.
                PAGENO=1;
                getHttpSystem(0);
            }
        });


        refreshlayout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: PAGENO 2 and TOTALPAGES 3 asks for page 3. At PAGENO 3 no request is
                // sent and only the loading indicator stops.
                if (PAGENO < TOTALPAGES) {
                    PAGENO = PAGENO + 1;
                    getHttpSystem(0);
                } else {
                    refreshlayout.setLoading(false);
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, reloads from page 1.
        PAGENO = 1;
        getHttpSystem(1);
    }
}
