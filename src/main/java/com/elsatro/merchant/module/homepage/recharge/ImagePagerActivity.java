/*
 * Shows a full-screen, swipeable pager of images whose URLs and starting index arrive as intent
 * extras, with a one-based "current of total" label written to two text views. ImagePagerAdapter
 * turns each URL into an ImageDetailFragment on demand. The page-change listener keeps both labels
 * in step with the pager. The current page is saved on recreation and takes priority over the
 * intent's index. The back icon closes the screen.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StatusBarColorUtils;
import com.elsatro.merchant.view.HackyViewPager;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {

    /**
     * Extra keys: the start index is read as an int and the URLs as an ArrayList of String.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private static final String STATE_POSITION = "STATE_POSITION";

    HackyViewPager mPager;
    private int pagerPosition;
    TextView indicator;
    TextView tv_home_title;

    private ImageView iv_title_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_image_detail_pager);
        StatusBarColorUtils.setColor(this, R.color.black);
        // With no index extra the pager opens on the first page.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        // A missing URL list reaches the adapter as null, and getCount then reports 0 pages.
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        tv_home_title = (TextView) findViewById(R.id.tv_home_title);
        iv_title_back = (ImageView) findViewById(R.id.iv_title_back);

        // The label starts at page 1; a later jump to another page updates it through
        // onPageSelected.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        tv_home_title.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
                tv_home_title.setText(text);
            }

            @Override public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override public void onPageScrollStateChanged(int arg0) {}

        });
        // After recreation the saved page replaces the intent index, so rotating keeps the page
        // the user was on.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // The listener is registered before this call, so jumping to page 3 of 5 fires
        // onPageSelected(2) and the label gets 3 and 5.
        mPager.setCurrentItem(pagerPosition);

        iv_title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page for the restore step in onCreate.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter keeps only nearby fragments alive and saves the state of the rest,
     * which suits long image lists.
     */
    class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Position ranges over 0 to getCount() - 1, so a null list never reaches this line.
            String url = fileList.get(position);
            LogUtils.e("url is " + url);
            return ImageDetailFragment.newInstance(url);
        }

    }
}
