/*
 * Shows a paged list of equity purchase log records for the shop in CountRecordActivity.shopId,
 * fetched with RetrofitManager and bound to rows by an inline CommonAdapter. The records list is
 * shared by the adapter and the network callback, and page and TOTALPAGES drive paging.
 * Pull-to-refresh reloads page 1, scrolling to the end loads the next page, and tapping rl opens
 * ChoiceDateActivity. Its result sets mytype, month or the start and end times, then reloads from
 * page 1 through getDatas.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.adapter.ViewHolder;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.bean.GouMaiShangJiaGuQuanLogBean;
import com.elsatro.merchant.bean.GouMaiShangJiaGuQuanLogBean.DataList;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.pagetwo.ChoiceDateActivity;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GiveOtherShopFragment extends BaseFragment {

	SwipeRefreshView swList;
	ListView lv;
	/**
	 * One-based page number of the next or latest request; it is stepped back when a later page
	 * fails.
	 */
	int page = 1;
	VaryViewHelper varyViewHelper;
	CommonAdapter<GouMaiShangJiaGuQuanLogBean.DataList> adapter;
	/**
	 * The list the adapter displays. A page-1 response replaces its contents and later pages are
	 * appended to it.
	 */
	List<DataList> records = new ArrayList<>();
	TextView tvTime;
	RelativeLayout rl;

	private String timestart;
	private String timeend;
	/**
	 * Sent as a string: 1 filters by month, 2 by a start and end time, as set in onActivityResult.
	 */
	int mytype = 0;// 最开始进来是查全部

	/**
	 * Replaced by the page count of each successful response. Load-more compares page against it,
	 * so before the first response no second page is requested.
	 */
	int TOTALPAGES = 1;
	private Handler handler;
	protected Activity mActivity;

	private String year;
	private String month;
	private String day;

	/**
	 * Request code used when starting ChoiceDateActivity.
	 */
	public static final int Request_DATE = 2;

	/**
	 * With mytype 0 the month and time filters are blanked here, so callers only need to set
	 * mytype.
	 */
	void getDatas() {
		if (mytype == 0) {
			month = "";
			timestart = "";
			timeend = "";
		}
		RetrofitManager.getInstance()
				.gouMaiShangJiaGuQuanLog(CountRecordActivity.shopId, page, mytype + "", month, timestart, timeend)
				.enqueue(new MyCallback<GouMaiShangJiaGuQuanLogBean>() {
					@Override
					public void onFailure(ErrorBean bean) {
						if (bean != null) {
							if (StringUtils.isEmpty(bean.getMsg())) {
								UIUtils.showToast(bean.getMessage());
							}
							UIUtils.showToast(bean.getMsg());
						}
						varyViewHelper.showErrorView();
						// The spinners stop, and a failed later page is asked for again on the next load.
						swList.setRefreshing(false);
						swList.setLoading(false);
						if (page > 1) {
							page--;
						}
					}

					@Override
					public void onResponse(GouMaiShangJiaGuQuanLogBean bean) {
						if (SuccessUtils.isSuccess(bean.getStatus())) {
							TOTALPAGES = bean.getData().getPages();
							if (page == 1) {
								records.clear();
							}
							TOTALPAGES = bean.getData().getPages();
							if (page == 1) {
								records.clear();
								records.addAll(bean.getData().getList());
								adapter.notifyDataSetChanged();
							}
							// Pages after the first are appended only while within the page count;
							// with TOTALPAGES 3, page 3 is appended and a page 4 response would
							// not be.
							if (page <= TOTALPAGES && page != 1) {
								records.addAll(bean.getData().getList());
								adapter.notifyDataSetChanged();
							}
							swList.setRefreshing(false);
							swList.setLoading(false);

							// Chosen from the adapter count after the merge, so an empty first
							// page shows the empty view.
							if (adapter.getCount() == 0) {
								varyViewHelper.showEmptyView();
							} else {
								varyViewHelper.showDataView();
							}
						} else {
							// A non-success status is handled like onFailure: message, error view,
							// spinners stopped and page stepped back.
							UIUtils.showToast(bean.getMsg());
							varyViewHelper.showErrorView();
							swList.setRefreshing(false);
							swList.setLoading(false);
							if (page > 1) {
								page--;
							}
						}
					}
				});

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_give_other_shop;
	}

	@Override
	protected void initView() {
		swList = (SwipeRefreshView) findViewById(R.id.swList);
		lv = (ListView) findViewById(R.id.lv);
		tvTime = (TextView) findViewById(R.id.tv_time);
		rl = (RelativeLayout) findViewById(R.id.rl);

		mActivity = getActivity();
		handler = new Handler();

		records = new ArrayList<>();
		varyViewHelper = VaryViewHelperUtils.getViewHelper(mActivity, swList, R.layout.adapter_error_empty, null);

		// The yyyy-MM-dd text is cut by position: characters 0 to 4 give the year, 5 to 7 the
		// month, and 8 onward the day.
		Date d = new Date();
		SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd");
		String now = dateFormater2.format(d);
		year = now.substring(0, 4);
		month = now.substring(5, 7);
		day = now.substring(8);
		getDatas();
		adapter = new CommonAdapter<DataList>(getContext(), records, R.layout.item_recharge_record) {
			private String benshoptype;
			private String shoptype;

			@Override
			public void convert(ViewHolder holder, final DataList bean, int position) {
				LinearLayout cll = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_type);
				// Business type codes 1, 3 and 2 map to separate labels, and any other value,
				// including null, gets the same label as 1.
				if ("1".equals("" + bean.getSpendShopBusinessType())) {
					shoptype = "自营";
				} else if ("3".equals("" + bean.getSpendShopBusinessType())) {
					shoptype = "第三方";
				} else if ("2".equals("" + bean.getSpendShopBusinessType())) {
					shoptype = "合作";
				} else {
					shoptype = "自营";
				}
				if ("1".equals("" + bean.getShopBusinessType())) {
					benshoptype = "自营";
				} else if ("3".equals("" + bean.getShopBusinessType())) {
					benshoptype = "第三方";
				} else if ("2".equals("" + bean.getShopBusinessType())) {
					benshoptype = "合作";
				} else {
					benshoptype = "自营";
				}
				holder.setText(R.id.tv_user, "来自操作员-" + bean.getEmployeeAccount() + "(" + bean.getEmployeePhone() + ")");
				holder.setText(R.id.tv_money, bean.getShopStkTradeCreatTime());
				holder.setText(R.id.tv_shop, "获得用户为" + bean.getUsdUserPhone());
				cll.setVisibility(View.GONE);
				// The ratio is formatted by DoubleUtils.getString9 and then followed by a percent
				// sign.
				holder.setText(R.id.tv8, "该用户获得股权比例 " + DoubleUtils.getString9(bean.getHuoDeQiTaDianGuQuanBiLi()) + "%");
				holder.setText(R.id.tv9, "该用户占获得开店成本 " + bean.getHuoDeQiTaDianKaiDianChengBen() + "元");
				holder.setText(R.id.tv10, "购买金额为 " + bean.getGouMaiGuQuanJinE() + "元");
			}
		};
		lv.setAdapter(adapter);
		swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
		swList.setColorSchemeResources(R.color.google_blue, android.R.color.holo_blue_bright, R.color.google_green,
				android.R.color.holo_orange_dark, android.R.color.holo_red_dark, android.R.color.holo_purple);
		swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {// 刷新监听。
			@Override
			public void onRefresh() {
				// After a one second delay, page is reset to 1 and the list is cleared before the
				// request, so the response fills an empty list.
				swList.postDelayed(new Runnable() {
					@Override
					public void run() {
						page = 1;
						records.clear();
						adapter.notifyDataSetChanged();
						getDatas();
					}
				}, 1000);
			}
		});
		swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {
			@Override
			public void onLoad() {
				// With TOTALPAGES 3 and page 3 already loaded, page goes to 4, fails the check,
				// and returns to 3.
				swList.postDelayed(new Runnable() {
					@Override
					public void run() {
						// page is incremented before the check; when the last page has already
						// been loaded, no request is sent, page is taken back and the loader stops.
						page++;
						if (page <= TOTALPAGES && page != 1) {
							getDatas();
						} else {
							page--;
							swList.setLoading(false);
						}
					}
				}, 1500);
			}
		});

		// Taps on rl are routed to processClick.
		ViewUtils.setOnClickListeners(this, rl);

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The extras are read only when the picker returns RESULT_OK. Type 0 sets a month, type 1
		// sets a range and type 4 shows all; other types change nothing.
		if (Activity.RESULT_OK == resultCode) {
			int type = data.getIntExtra("type", 0);
			if (type == 0) {
				month = data.getStringExtra("time");
				tvTime.setText(month);

				// Switching to a month filter clears the range times, and every branch restarts
				// from page 1 with an empty list.
				mytype = 1;
				timestart = "";
				timeend = "";
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				getDatas();
			} else if (type == 1) {
				mytype = 2;
				month = "";
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				timestart = data.getStringExtra("timestart");
				timeend = data.getStringExtra("timeend");
				// The label shows the range as start-end, joined by a hyphen.
				tvTime.setText(timestart + "-" + timeend);
				getDatas();
			} else if (type == 4) {

				// month and the times are left as they are here because getDatas blanks them when
				// mytype is 0.
				mytype = 0;
				records.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				tvTime.setText("全部");
				getDatas();
			}
		}
	}

	@Override
	protected void processClick(View view) {
		super.processClick(view);
		Intent it = null;
		switch (view.getId()) {
		case R.id.rl:
			// The result comes back to onActivityResult, which acts on resultCode and the type
			// extra without checking the request code.
			it = new Intent(mActivity, ChoiceDateActivity.class);
			it.putExtra("fromContext", "UserPurcaseActivity");
			startActivityForResult(it, GiveOtherShopFragment.Request_DATE);
			break;
		}
	}

}
