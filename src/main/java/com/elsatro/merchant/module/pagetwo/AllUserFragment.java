/*
 * Shows the current shop's users as a paged list, fetched from the server ten rows at a time.
 * initView finds the views, builds a row adapter that fills and wires each row, and registers
 * pull-to-refresh and load-more listeners. onResume and pull-to-refresh set page to 1 and fetch;
 * load-more raises page while it is below TOTALPAGES. The response callback passes true to the
 * adapter's reload for page 1 and false for later pages, then switches between the data view and
 * the empty view. Both callbacks stop the indicators, and a failed later page steps page back by
 * one.
 */
package com.elsatro.merchant.module.pagetwo;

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
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.AllUserBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.CommonUtil;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class AllUserFragment extends com.elsatro.merchant.base.BaseFragment {

	/**
	 * Reassigned in initView before the adapter is built, so the adapter receives that new
	 * instance.
	 */
	private List<AllUserBean.ListData> list = new ArrayList<AllUserBean.ListData>();
	CommonAdapter<AllUserBean.ListData> adapter;
	protected Activity mActivity;
	com.elsatro.merchant.view.SwipeRefreshView swList;
	ListView lv;
	TextView tvTitle;
	RelativeLayout rl;
	LinearLayout ly_root;
	VaryViewHelper  varyViewHelper;
	private Handler handler;
	/**
	 * Page number sent to the server. Load-more raises it before the request, and a failure lowers
	 * it again, so the same page is asked for next time.
	 */
	int page = 1;
	/**
	 * Page count from the last successful response. It stays 0 until then, so load-more sends
	 * nothing before the first success, because 1 < 0 is false.
	 */
	int TOTALPAGES ;
	
		/**
		 * Asks for one page of users using the shop id from Constant.userInfoBean, the current
		 * page as a string, and a page size of "10".
		 */
		final void getHttpAllUserRecord() {
			RetrofitManager.getInstance()
					.alluserrecord(Constant.userInfoBean.getData().getShopId(),""+page,"10")
					.enqueue(new MyCallback<AllUserBean>() {

						@Override
						public void onFailure(ErrorBean bean) {
							if (bean != null) {
								// Uses getMsg when it has text and falls back to getMessage when
								// it is empty.
								if (StringUtils.isEmpty(bean.getMsg())) {
									UIUtils.showToast(bean.getMessage());
								} else {
									UIUtils.showToast(bean.getMsg());
								}
							}
							// Runs on every failure, even when earlier pages are already in the
							// adapter.
							varyViewHelper.showEmptyView();
							// Both indicators stop, and a load-more's page is asked for again next time.
							swList.setLoading(false);
							swList.setRefreshing(false);
							if (page > 1) {
								page--;
							}
						}

						@Override
						public void onResponse(AllUserBean bean) {
							// The list changes only when the status counts as success. Any other
							// status stops the indicators and steps the page back, as a failure does.
							if (SuccessUtils
									.isSuccess(bean.getStatus())) {
								// For example, with 3 pages, load-more fetches pages 2 and 3, then
								// stops once page reaches 3.
								TOTALPAGES = bean.getData().getPages();//总页数;
								if(page == 1){
									adapter.reloadListView(bean.getData().getList(), true);
								}else{
									adapter.reloadListView(bean.getData().getList(), false);
								}
								// Checked after the reload, so a later page that comes back empty
								// still shows data when earlier rows remain.
								if(adapter.getCount() == 0){
									varyViewHelper.showEmptyView();
								}else{
									varyViewHelper.showDataView();
								}
								swList.setLoading(false);
								swList.setRefreshing(false);
							} else {
								swList.setLoading(false);
								swList.setRefreshing(false);
								if (page > 1) {
									page--;
								}
							}
						}
					});
		}


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_two;
	}

	@Override
	protected void initView() {
		swList = (com.elsatro.merchant.view.SwipeRefreshView) findViewById(R.id.swList);
		lv = (ListView) findViewById(R.id.lv);
		tvTitle = (TextView) findViewById(R.id.tv_name);
		rl = (RelativeLayout) findViewById(R.id.rl_all);
		ly_root = (LinearLayout) findViewById(R.id.ly_root);
		rl.setVisibility(View.GONE);
		// 设置SwipeRefreshView距离Activity顶部的距离
		swList.setPadding(0, UIUtils.dip2px(10), 0, 0);
		mActivity = getActivity();
		handler = new Handler();
		list = new ArrayList<AllUserBean.ListData>();
		// Gives varyViewHelper swList as the data view and layout_nodata1 as the empty view.
		varyViewHelper = VaryViewHelperUtils.getViewHelper(mActivity,swList,R.layout.layout_nodata1,null);
		adapter = new CommonAdapter<AllUserBean.ListData>(getContext(),
				list, R.layout.activity_myuser_item) {

			@Override
			public void convert(final ViewHolder holder, final AllUserBean.ListData object,int position) {
				
				RelativeLayout ly = (RelativeLayout) holder.getConvertView().findViewById(R.id.ly);
				LinearLayout lySocket = (LinearLayout)holder.getConvertView().findViewById(R.id.ly_06);
				
				holder.setImageByUrl(getActivity(), R.id.image, object.getUserHeadPic());
				holder.setText(R.id.phone, object.getUsdUserPhone());
				holder.setText(R.id.mon, "累计消费金额:"+DoubleUtils.getStrDouble(object.getUsdTotalInvestment())+"元");
				holder.setText(R.id.gongtype, DoubleUtils.getString9(object.getUsdTotalShopStockScale())+"%");
				holder.setText(R.id.mon1, (DoubleUtils.getStrDouble(object.getUsdTotalShopCost())+"元"));
				// Business types "1" and "3" show the stock fields. If userStockType is 1, the ly
				// block and mon12 are hidden. Any other stock type shows the buyer's name and shop
				// type from CommonUtil.getShopType.
				if("1".equals(object.getShopBusinessType())||"3".equals(object.getShopBusinessType())){
					if(object.getUserStockType() == 1){//1[用户股权消费]
						ly.setVisibility(View.GONE);
						lySocket.setVisibility(View.VISIBLE);
						holder.getConvertView().findViewById(R.id.mon12).setVisibility(View.GONE);
						holder.setText(R.id.tv_04, "累计获得(本商家)");
						LogUtils.e("------date not on-----------");
					}else{
						holder.setText(R.id.xz, "("+object.getShopBuyerName()+"·"+CommonUtil.getShopType(object.getShopBuyerBusinessType())+")"+"购买本商家股权消费金额:");
						holder.setText(R.id.mon12, DoubleUtils.getStrDouble(object.getUsdTotalShopCost())+"元");
						holder.setText(R.id.tv_04, "累计获得"+" ( "+object.getShopBuyerName()+"·"+CommonUtil.getShopType(object.getShopBuyerBusinessType())+" ) ");
						ly.setVisibility(View.VISIBLE);
						lySocket.setVisibility(View.VISIBLE);
						holder.getConvertView().findViewById(R.id.mon12).setVisibility(View.VISIBLE);
					}
					holder.setText(R.id.gongbi, "股权比例:");
					holder.setText(R.id.tv_05, "开店成本");
				}
				// Tapping a row opens UserPurcaseActivity with the row object. It sends stocktype
				// "1" only for types "1"/"3" with userStockType 1, and "2" for their other stock
				// types and for business type "2". Other business types get no listener here.
				if("1".equals(object.getShopBusinessType())||"3".equals(object.getShopBusinessType())){
					if(object.getUserStockType() == 1){//用户股权
						holder.getConvertView().findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(mActivity, UserPurcaseActivity.class);
								intent.putExtra("stocktype", "1");
								intent.putExtra("userAll", object);
								startActivity(intent);
							}
						});
						
					}else{
						holder.getConvertView().findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(mActivity, UserPurcaseActivity.class);
								intent.putExtra("stocktype", "2");
								intent.putExtra("userAll", object);
								startActivity(intent);
							}
						});
					}
				}else if("2".equals(object.getShopBusinessType())){
					
					// Business type "2" has no stock section, so ly_06 is hidden.
					holder.getConvertView().findViewById(R.id.ly_06).setVisibility(View.GONE);
					holder.getConvertView().findViewById(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View view) {
							Intent intent = new Intent(mActivity, UserPurcaseActivity.class);
							intent.putExtra("stocktype", "2");
							intent.putExtra("userAll", object);
							startActivity(intent);
						}
					});
				}

			}
		};
		lv.setAdapter(adapter);
		
		// 设置颜色变化的圆形进度缓冲区的背景颜色。设置这个背景色使颜色变化和进度旋转时背景的移动更平滑。
		swList.setProgressBackgroundColorSchemeResource(android.R.color.white);
		// 设置在进度缓冲区的旋转的子进度条的颜色
		swList.setColorSchemeResources(R.color.colorPrimary,
						android.R.color.holo_blue_bright, 
						R.color.colorPrimaryDark,
						android.R.color.holo_orange_dark, 
						android.R.color.holo_red_dark,
						android.R.color.holo_purple);
		// 设置手动向下拉倡导刷新时的监听器
		swList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			/**
			 * 监听器会回调此方法
			 */
			@Override
			public void onRefresh() {
				// A pull reloads from the first page, and the page-1 response replaces the list.
				page = 1;
				getHttpAllUserRecord();
			}
		});
		
		// 设置加载更多的监听动作
		swList.setOnLoadListener(new SwipeRefreshView.OnLoadListener() {

			@Override
			public void onLoad() {
				// For example, with TOTALPAGES 3 and page 3, no request is sent.
				if(page<TOTALPAGES){
					page++;
					getHttpAllUserRecord();
				}
			}
		});
		
		// 刚进入的时候进入刷新状态
		swList.setRefreshing(true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each time the fragment resumes, the list is reloaded from page 1 and any pages added by
		// load-more are dropped.
		page = 1;
		getHttpAllUserRecord();
	}
}
