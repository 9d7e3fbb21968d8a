/*
 * Shows a two-column grid of picture cells with pull-to-refresh and load-more. The backing list of
 * strings gets ten empty-string entries on start, is reset to ten on refresh and grows by ten on
 * each load. The inner adapter hands each entry to Glide along with an error image and a
 * placeholder image, and sizes each cell to half the screen width.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.utils.BaseHolder;
import com.elsatro.merchant.utils.RcBaseAdpter;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.view.DividerItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MerchantImagesActivity extends BaseActivity {

    List<String>                                                  list        = new ArrayList<>();
    int                                                  page        = 0;
    PicturewsAdpter mRecyclerViewAdapter;
    @BindView(R.id.pull_load_more_recycler_view)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_picture_show;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < 10; i++) {
            list.add("");
        }
        // Two columns match the half-width cell size computed in onBind.
        pullLoadMoreRecyclerView.setGridLayout(2);
        //设置分割线
        pullLoadMoreRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerViewAdapter = new PicturewsAdpter(this, list, R.layout.item_pic);
        pullLoadMoreRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    protected void initData() {
        // Both callbacks change list in place and then notify the adapter, which was built over
        // the same list object, and each ends the pull or load indicator with
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh resets page to 0 and shrinks the list back to ten entries.
                page = 0;
                list.clear();
                for (int i = 0; i < 10; i++) {
                    list.add("");
                }
                mRecyclerViewAdapter.notifyDataSetChanged();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }

            @Override
            public void onLoadMore() {
                page++;
                for (int i = 0; i < 10; i++) {
                    list.add("");
                }
                mRecyclerViewAdapter.notifyDataSetChanged();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            }
        });
    }


    void getData(final int getmoreflag) {
    }

    class PicturewsAdpter extends RcBaseAdpter<String> {
        Context context;

        public PicturewsAdpter(Context context, List mList, int layoutId) {

            super(context, mList, layoutId);
            this.context = context;

        }

        @Override
        public void onBind(BaseHolder holder, String entity, final int position) {
            ImageView iv = holder.getView(R.id.iv_pic);
            GlideImgManager.glideLoader(context, entity, R.mipmap.pic_error, R.mipmap.bg_pic_placeholder, iv);
            // Two cells share the screen width minus an 11 dp gap; if dip2px(11) gives 33 on a
            // 1080-pixel screen, each side is (1080 - 33) / 2 = 523 pixels by integer division,
            // and the height equals the width so the cells are square.
            final int width = (UIUtils.getScreenWidth() - UIUtils.dip2px(11)) / 2;
            LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(width, width);
            lay.setMargins(12, 12, 12, 0);
            // The image gets its own layout params of width by width, replacing the size declared
            // in the item layout.
            iv.setLayoutParams(new ViewGroup.LayoutParams(width, width));
            holder.setOnClickListener(R.id.iv_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


}
