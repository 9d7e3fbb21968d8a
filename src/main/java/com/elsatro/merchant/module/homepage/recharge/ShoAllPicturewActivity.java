/*
 * Shows a shop's pictures in a two-column grid, six per page, loaded from one of two endpoints:
 * type 7 uses the financial-report call, and any other type uses the picture call with that type.
 * initView reads the title, type and shopId from the intent, and initData, which needs type
 * already set, builds the grid, loads page 1 and wires pull-to-refresh and scroll-to-end paging.
 * Both loaders share page, TOTALPAGES, loading and imagesList: a first page replaces the list,
 * later pages are appended, and failed() takes back a page that never arrived. Tapping a picture
 * opens ImagePagerActivity on all loaded picture paths.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.PictureBean;
import com.elsatro.merchant.bean.PictureBean.ListImage;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.varyview.VaryViewHelper;
import com.elsatro.merchant.module.varyview.VaryViewHelperUtils;
import com.elsatro.merchant.utils.BaseHolder;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.RcBaseAdpter;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

import java.util.ArrayList;

public class ShoAllPicturewActivity extends BaseActivity {
	@BindView(R.id.view_recycler)
	RecyclerView recyclerView;
	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;
	PicsAdpter myViewAdapter;
	/**
	 * Rows shown by the grid; the adapter is built on this list, and every change made here is
	 * followed by notifyDataSetChanged.
	 */
	ArrayList<ListImage> imagesList = new ArrayList<ListImage>();
	/**
	 * Scratch list of picture paths, rebuilt from imagesList on each tap.
	 */
	ArrayList<String> imagesUrl = new ArrayList<String>();
	VaryViewHelper varyViewHelper;
	private String title = "图片详情";
	int page = 1;
	/**
	 * Picture category from the intent; the value 7 switches every load to the financial-report
	 * endpoint.
	 */
	int type;
	/**
	 * Last page number from the latest successful response. It is 0 until then, so scrolling to
	 * the end asks for nothing before the first answer.
	 */
	int TOTALPAGES;
	/** A later page is on its way: the list asks for no other until it is answered. */
	boolean loading;
	private String shopId;

	// 获取图片列表
	void getHttpPics() {
		// Page and page size go as strings, with a page size of "6".
		RetrofitManager.getInstance().getPics(page + "", "6", shopId, type + "")
				.enqueue(new MyCallback<PictureBean>() {
					@Override
					public void onFailure(ErrorBean error) {
						if (error != null) {
							if (StringUtils.isEmpty(error.getMsg())) {
								UIUtils.showToast(error.getMessage());
							} else {
								UIUtils.showToast(error.getMsg());
							}
							// The spinner is stopped only when an error object arrived, but
							// failed() runs either way.
							swipeRefreshLayout.setRefreshing(false);
						}
						failed();
					}

					@Override
					public void onResponse(PictureBean response) {
						// Cleared before the status check, so even a non-success answer lets the
						// next scroll ask again.
						loading = false;
						swipeRefreshLayout.setRefreshing(false);
						if (SuccessUtils.isSuccess(response.getStatus())) {
							// This endpoint reports its page count as lastPage and its rows as
							// list, unlike getCaibaoPics, which reads pages and picList.
							TOTALPAGES = response.getData().getLastPage();
							if (response.getData().getList() != null
									&& response.getData().getList().size() != 0) {
								varyViewHelper.showDataView();
								// A first page replaces everything, which also covers a refresh.
								if (page == 1) {
									imagesList.clear();
									imagesUrl.clear();
									imagesList.addAll(response.getData()
											.getList());
									myViewAdapter.notifyDataSetChanged();
									swipeRefreshLayout.setRefreshing(false);
								}
								// Later pages are appended; for example, page 2 of 3 adds up to
								// six more rows after the first six.
								if (page <= TOTALPAGES && page != 1) {
									imagesList.addAll(response.getData()
											.getList());
									myViewAdapter.notifyDataSetChanged();
								}
								if (imagesList.size() > 0) {
									varyViewHelper.showDataView();
								} else {
									varyViewHelper.showEmptyView();
								}

							} else {
								// An empty page leaves any rows already loaded on screen, and
								// shows the empty view only when there are none.
								if (imagesList.size() == 0) {
									varyViewHelper.showEmptyView();
								}
							}
						} else {
							// A non-success status gives the page back without touching the view.
							failed();
						}

					}

				});
	}

	void getCaibaoPics() {
		RetrofitManager.getInstance()
				.getlistShopCaiWuBaoBiao(page + "", "6", shopId)
				.enqueue(new MyCallback<PictureBean>() {
					@Override
					public void onFailure(ErrorBean error) {
						// A failure here only stops the refresh spinner and gives the page back;
						// the list and the view state are left as they were.
						swipeRefreshLayout.setRefreshing(false);
						failed();
					}

					@Override
					public void onResponse(PictureBean response) {
						loading = false;
						swipeRefreshLayout.setRefreshing(false);
						if (SuccessUtils.isSuccess(response.getStatus())) {
							// Same flow as getHttpPics, but the page count comes from pages and
							// the rows from picList.
							TOTALPAGES = response.getData().getPages();
							if (response.getData().getPicList() != null
									&& response.getData().getPicList().size() != 0) {
								varyViewHelper.showDataView();
								if (page == 1) {
									imagesList.clear();
									imagesUrl.clear();
									imagesList.addAll(response.getData()
											.getPicList());
									myViewAdapter.notifyDataSetChanged();
									swipeRefreshLayout.setRefreshing(false);
								}
								if (page <= TOTALPAGES && page != 1) {
									imagesList.addAll(response.getData()
											.getPicList());
									myViewAdapter.notifyDataSetChanged();
								}
								if (imagesList.size() > 0) {
									varyViewHelper.showDataView();
								} else {
									varyViewHelper.showEmptyView();
								}

							} else {
								if (imagesList.size() == 0) {
									varyViewHelper.showEmptyView();
								}
							}
						} else {
							failed();
						}

					}

				});
	}

	/** A request that got no page: a later page is given back, to be asked for again. */
	void failed() {
		loading = false;
		if (page > 1) {
			page--;
		}
	}

	/**
	 * Paths are collected in list order, so position, the tapped row's index, points at the same
	 * picture in the pager.
	 */
	protected void imageBrower(int position) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		// 图片数据是图片地址的集合，以便用户可滑动浏览所有图片
		imagesUrl.clear();
		for (ListImage bean : imagesList) {
			imagesUrl.add(bean.getShopPicPath());
			LogUtils.e("bean.getUrl()**********" + bean.getShopPicPath());
		}
		intent.putExtra("image_urls", imagesUrl);
		intent.putExtra("image_index", position);
		UIUtils.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recyclerview;
	}

	@Override
	protected void initData() {
		varyViewHelper = VaryViewHelperUtils.getViewHelper(this,
				swipeRefreshLayout, R.layout.no_service, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// This grid manager replaces the linear one set just before, so rows lay out two per line.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2)); // 网格布局
		myViewAdapter = new PicsAdpter(this, imagesList,
				R.layout.listview_item_comm);
		recyclerView.setAdapter(myViewAdapter);
		// Relies on initView having already read type from the intent.
		if (7 == type) {
			getCaibaoPics();
		} else {
			getHttpPics();
		}
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 下拉刷新
				imagesList.clear();
				myViewAdapter.notifyDataSetChanged();
				// Set after the grid has been emptied, so the reply is treated as a first page and
				// replaces the list.
				page = 1;
				if (7 == type) {
					getCaibaoPics();
				} else {
					getHttpPics();
				}
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// At the list's end, one later page at a time.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
						&& !loading && page < TOTALPAGES) {
					// 上拉加载 主动调用NET请求网络
					page++;
					loading = true;
					if (page <= TOTALPAGES && page != 1) {
						if (7 == type) {
							getCaibaoPics();
						} else {
							getHttpPics();
						}
					}
				}
			}
		});
	}

	@Override
	protected void initView() {
		title = getIntent().getStringExtra("title");
		// type 为7时获取财务报表图片
		type = getIntent().getIntExtra("type", 1);
		shopId = getIntent().getStringExtra("shopId");
		mTitleBar.titleMiddle.setText(title);
	}

	/**
	 * Binds each picture row; data is the activity's imagesList.
	 */
	class PicsAdpter extends RcBaseAdpter<ListImage> {

		ArrayList<ListImage> data;
		Context context;

		public PicsAdpter(Context context, ArrayList<ListImage> data,
				int layoutId) {
			super(context, data, layoutId);
			this.context = context;
			this.data = data;
		}

		@Override
		public void onBind(BaseHolder holder, final ListImage onlineBean,
				final int position) {
			ImageView mImage = holder.getView(R.id.image);
			TextView textView = holder.getView(R.id.tv_titme);
			// Two square cells per line share the screen width minus 45dp of margins; for example,
			// a 1080px screen where 45dp is 135px gives (1080 - 135) / 2 = 472px per side.
			int width = (UIUtils.getScreenWidth() - UIUtils.dip2px(45)) / 2;
			mImage.setLayoutParams(new LinearLayout.LayoutParams(width, width));
			textView.getLayoutParams().width = width;
			textView.setText(onlineBean.getShopPicCreateTime());
			// The same icon serves as the placeholder while loading and as the image when the path
			// fails to load.
			GlideImgManager.glideLoader(context, onlineBean.getShopPicPath(),
					R.mipmap.icon_gary_left, R.mipmap.icon_gary_left, mImage);
			// The click keeps this row's position and hands it to imageBrower.
			holder.getView(R.id.ll_root).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							imageBrower(position);
						}
					});
		}
	}

}
