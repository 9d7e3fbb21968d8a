/*
 * Binds a list of shop entries into ListView rows and keeps at most one of them marked as chosen.
 * The chosen index lives in mSelectedPos, while each bean also carries its own selected flag. The
 * constructor reads those flags once, and a tap on a row's select icon moves both the index and
 * the flags. getView paints the icon from the bean flag, so rows scrolled back into view show the
 * current choice. reloadListView replaces or extends the shared list and redraws it.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;
import com.elsatro.merchant.utils.AutoFitTextView;
import com.elsatro.merchant.utils.DoubleUtils;

import java.util.List;

public class ListCouponAdapter extends BaseAdapter {
    private LayoutInflater mInflater;

    private Context mContext;
    List<ShopInfomationBean.DataBean> mDatas;
    /**
     * Index into mDatas of the chosen entry, or -1 when none is chosen; after construction only
     * the click handler and setmSelectedPos change it.
     */
    int mSelectedPos = -1;
    ListView mLv;
    private String shoptype;

    public ListCouponAdapter(List<ShopInfomationBean.DataBean> datas, Context context, ListView mLv) {
        this.mDatas = datas;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // mDatas is read here without a null check, so datas must not be null; if several beans
        // are flagged the last one wins, e.g. flags at 1 and 4 leave mSelectedPos at 4.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isSelected()) {
                mSelectedPos = i;
            }
        }
        this.mLv = mLv;
    }

    @Override
    public int getCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }
    

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final CouponVH viewHolder;

        // Rows are built once and then recycled; the holder stored as the view's tag saves
        // repeating the findViewById lookups on every bind.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_rv_home_recharge_men, viewGroup, false);
            viewHolder = new CouponVH();
            viewHolder.ivSelect = (ImageView) view.findViewById(R.id.iv_select_man);
            viewHolder.tv_flag = (AutoFitTextView) view.findViewById(R.id.tv_shopflag);
            viewHolder.iv = (ImageView) view.findViewById(R.id.iv);
            viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_onday = (TextView) view.findViewById(R.id.tv_onday);
            viewHolder.tv_leftmoney = (TextView) view.findViewById(R.id.tv_leftmoney);
            viewHolder.tv_leftprecent = (TextView) view.findViewById(R.id.tv_leftprecent);
            viewHolder.tv_giverole = (TextView) view.findViewById(R.id.tv_giverole);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CouponVH) view.getTag();
        }
        GlideImgManager.glideLoader(mContext,  mDatas.get(i).getShopHeadPic(), R.drawable.default_head_big, R.drawable.default_head_big, viewHolder.iv);
        viewHolder.ivSelect.setSelected(mDatas.get(i).isSelected());
        // The ""+ concatenation lets the comparison work whatever type getShopBusinessType
        // returns; codes 1, 2 and 3 each pick a different label for tv_flag, while all three fill
        // the cost and stock lines the same way.
        if("1".equals(""+mDatas.get(i).getShopBusinessType())){
            shoptype="自营";
            viewHolder.tv_leftmoney.setText("剩余开店成本：" + mDatas.get(i).getBeforeLeaveCost() + "元");
            viewHolder.tv_leftprecent.setText("剩余股权比例" + DoubleUtils.getString9(mDatas.get(i).getBeforeLeaveStock()) + "%");
            viewHolder.tv_leftmoney.setVisibility(View.VISIBLE);
            viewHolder.tv_leftprecent.setVisibility(View.VISIBLE);
        }else  if("3".equals(""+mDatas.get(i).getShopBusinessType())){
            shoptype="第三方";
            viewHolder.tv_leftmoney.setText("剩余开店成本：" + mDatas.get(i).getBeforeLeaveCost() + "元");
            viewHolder.tv_leftprecent.setText("剩余股权比例" + DoubleUtils.getString9(mDatas.get(i).getBeforeLeaveStock()) + "%");
            viewHolder.tv_leftmoney.setVisibility(View.VISIBLE);
            viewHolder.tv_leftprecent.setVisibility(View.VISIBLE);
        }else if ("2".equals(""+mDatas.get(i).getShopBusinessType())) {
            shoptype = "合作方";
            viewHolder.tv_leftmoney.setText("剩余开店成本：" + mDatas.get(i).getBeforeLeaveCost() + "元");
            viewHolder.tv_leftprecent.setText("剩余股权比例" + DoubleUtils.getString9(mDatas.get(i).getBeforeLeaveStock()) + "%");
            viewHolder.tv_leftmoney.setVisibility(View.VISIBLE);
            viewHolder.tv_leftprecent.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_flag.setText(mDatas.get(i).getShopCityNameReal()+"·"+mDatas.get(i).getShopCategoryName()+"·" + shoptype);

        viewHolder. tv_name.setText(mDatas.get(i).getShopName());
        viewHolder. tv_giverole.setText( "根据消费金额" + mDatas.get(i).getShopOutConsumeStock() + "%赠送");
        // A new listener is set on each bind, so a recycled row always acts for the position it
        // now shows, not the one it was built for.
        viewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the entry that is already chosen does nothing, so a choice cannot be
                // cleared from the row itself.
                if (i != mSelectedPos) {
                    // ListView positions count header views, so the header count is subtracted to
                    // get data indexes; with one header and first visible position 3, the first
                    // visible data row is 2.
                    int firstVisiblePosition = mLv.getFirstVisiblePosition() - mLv.getHeaderViewsCount(); // 第一个可见项的Position值
                    int lastVisiblePosition = mLv.getLastVisiblePosition() - mLv.getHeaderViewsCount(); // 可见的最后一项的Position值
                    // 取消之前选中的效果，刷新可视范围内的Item
                    if (mSelectedPos >= firstVisiblePosition && mSelectedPos <= lastVisiblePosition) {
                        // Child views are indexed from the first visible row, so with mSelectedPos
                        // 5 and firstVisiblePosition 3 the old row is child 2; an off-screen old
                        // row is not touched here and picks up its cleared flag when getView binds
                        // it again.
                        CouponVH viewHolder1 = (CouponVH) mLv.getChildAt(mSelectedPos - firstVisiblePosition).getTag();
                        viewHolder1.ivSelect.setSelected(false);
                    }

                    if (-1 != mSelectedPos) {
                        mDatas.get(mSelectedPos).setSelected(false);
                    }
                    // 刷新当前点击Item的效果
                    viewHolder.ivSelect.setSelected(true);
                    mDatas.get(i).setSelected(true);
                    mSelectedPos = i;

                }
            }
        });
        return view;
    }

    public int getmSelectedPos() {
        return mSelectedPos;
    }

    /**
     * This writes into the same list object that was handed to the constructor, so the caller's
     * list changes too; with isRefresh false the new entries are appended after the old ones.
     */
    public void reloadListView(List<ShopInfomationBean.DataBean> mDatas, boolean isRefresh) {
        if (isRefresh) {
            this.mDatas.clear();
        }
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void setmSelectedPos(int mSelectedPos) {
        this.mSelectedPos = mSelectedPos;
    }

    /**
     * Holds the looked-up child views of one row so that getView can rebind them without searching
     * the layout again.
     */
    public static class CouponVH {
        ImageView iv;
        TextView  tv_name;
        AutoFitTextView tv_flag;
        TextView  tv_onday;
        TextView  tv_giverole;
        TextView  tv_leftmoney;
        TextView  tv_leftprecent;
        ImageView ivSelect;
    }

}
