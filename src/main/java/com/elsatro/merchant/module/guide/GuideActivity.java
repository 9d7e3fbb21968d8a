/*
 * Shows a full-screen, swipeable guide of three images and opens LoginActivity when the last image
 * is tapped. On creation it initializes the push SDK with the app's push and intent services. It
 * also stores "ISFIRST" as "no", which SplashActivity reads to skip this guide afterwards. The
 * pager adapter creates one ImageView per page and removes it again when the page is destroyed.
 */
package com.elsatro.merchant.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.minepage.LoginActivity;
import com.elsatro.merchant.module.service.DydUserIntentService;
import com.elsatro.merchant.module.service.DydUserPushService;
import com.elsatro.merchant.utils.UIUtils;
import com.igexin.sdk.PushManager;

/**
 * 引导页
 */
public class GuideActivity extends FragmentActivity {

    private ViewPager guid_viewpager;
    int[] imags = new int[]{R.drawable.yindao_3, R.drawable.yindao_4, R.drawable.yindao_5};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_geuid);
        initView();
        initData();
    }

    private void initData() {
        initPush();
        // Written as soon as the guide is created, so leaving before the last page still counts as
        // having seen it.
        SPutils.put("ISFIRST", "no");///标示 第一次安装 没有打开 引导页
        guid_viewpager.setAdapter(new ViewPagerAdapter());
    }

    private void initPush() {
        PushManager.getInstance().initialize(UIUtils.getContext(), DydUserPushService.class);
        PushManager.getInstance().registerPushIntentService(UIUtils.getContext(), DydUserIntentService.class);
    }


    private void initView() {
        /*
         * 引导页的布局初始化
         * */
        guid_viewpager = (ViewPager) findViewById(R.id.guid_viewpager);

    }

    public class ViewPagerAdapter extends PagerAdapter {

        /**
         * Holds only the most recently created page, because the pager also creates neighbouring
         * pages in advance.
         */
        public ImageView imageView;

        @Override
        public int getCount() {
            return imags.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is its own ImageView, so an identity check is enough.
            return (view == o);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {//销毁

            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {//实例化

            // Inflated with no parent, and the cast requires the root of item_guide to be an
            // ImageView.
            imageView = (ImageView) View.inflate(UIUtils.getContext(), R.layout.item_guide, null);
            imageView.setImageResource(imags[position]);
            container.addView(imageView);
            // Only the last index gets a click listener; with three images, position 2 gives 3 ==
            // 3.
            if ((position + 1) == imags.length) {//最后一张图片 加点击事件。进入到登录页面
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//跳转到登录页面
                        UIUtils.startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        GuideActivity.this.finish();
                    }
                });
            }
            return imageView;
        }
    }
}
