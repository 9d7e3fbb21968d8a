/*
 * Gives a ViewPager a fixed list of fragments, one page per entry, with each page title taken from
 * a parallel array at the same index.
 */
package com.elsatro.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of tab fragments; the titles feed TabLayout.setupWithViewPager.
 */
public class DDFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from this list, so mTitles needs at least as many entries, or
     * getPageTitle throws ArrayIndexOutOfBoundsException for the extra pages.
     */
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public DDFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when it finds no fragment already added for
        // that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
