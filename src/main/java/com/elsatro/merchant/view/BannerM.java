/*
 * Image carousel built in code: a ViewPager fills the frame and a row of dots sits centred at the
 * bottom. Callers set the picture list, the interval and the click listener through chained
 * setters, then call show(). show() builds the adapter and the dots and starts the autoPlay loop.
 * Page changes, whether swiped or automatic, repaint the dots through the page listener, and
 * detaching from the window stops the loop.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;

import java.util.List;

/**
 * 图片轮播：ViewPager 显示每张 getShopPicPath()，按间隔自动翻页，底部圆点指示当前页
 */
public class BannerM extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Must be set before show(), because the adapter, the dots and autoPlay all read it.
     */
    private List<ShopInfoBean.LicencePicList> bannerBeanList;
    private int intervalTime = 3000;
    private OnItemClickListener onItemClickListener;

    /**
     * Advances one page and wraps to 0 after the last one, so with 3 pictures the pages go 0, 1,
     * 2, 0. It re-posts itself on each run, so it keeps going until removeCallbacks.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % bannerBeanList.size());
            postDelayed(this, intervalTime);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BannerM(Context context) {
        this(context, null);
    }

    public BannerM(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        // Keeps the highlighted dot in step with the page, including pages changed by autoPlay.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public BannerM setBannerBeanList(List<ShopInfoBean.LicencePicList> list) {
        bannerBeanList = list;
        return this;
    }

    /**
     * 轮播间隔（毫秒）
     */
    public BannerM setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    public BannerM setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 建立页面和圆点，开始轮播
     */
    public void show() {
        viewPager.setAdapter(new BannerAdapter());
        // Clearing first lets show() be called again without doubling the dots.
        indicator.removeAllViews();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotLp.leftMargin = dotLp.rightMargin = dp(3);
            indicator.addView(dot, dotLp);
        }
        selectDot(0);
        // Removing any pending run before posting keeps a repeated show() from starting a second
        // loop that would page twice as fast.
        removeCallbacks(autoPlay);
        // With one picture or none there is nothing to rotate to, so the loop is not started.
        if (bannerBeanList.size() > 1) {
            postDelayed(autoPlay, intervalTime);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            d.setColor(i == position ? 0xffffffff : 0x80ffffff);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the posted Runnable would keep paging after the view has left the window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerBeanList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImgManager.glideLoader(getContext(), bannerBeanList.get(position).getShopPicPath(),
                    R.mipmap.ic_default_img, R.mipmap.ic_default_img, iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the adapter index, which is the same as the index in the
                        // bean list.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
