package com.elsatro.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.elsatro.merchant.factory.FragmentFactory;

/**
 * The five main tabs. MainActivity drives it by hand without a ViewPager: instantiateItem adds
 * (or re-attaches) the tab's fragment to the content FrameLayout, setPrimaryItem makes it the only
 * visible fragment there, finishUpdate commits the add.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager mFragmentManager;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragmentManager = fm;
        // One adapter per main screen; the tab cache must not hand it the pages of an earlier one
        FragmentFactory.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentFactory.create(position);
    }

    @Override
    public int getCount() {
        // Fixed at five, so FragmentFactory.create is asked for positions 0 to 4 only.
        return 5;
    }

    /**
     * All tabs share one container, so besides the menu/user-visible hints of the base class the
     * given fragment is shown and every other fragment of that container is hidden. Its container
     * id is already set by the add in instantiateItem, even before that is committed.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment primary = (Fragment) object;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The null check covers a manager that reports no fragment list at all.
        if (mFragmentManager.getFragments() != null) {
            for (Fragment fragment : mFragmentManager.getFragments()) {
                // Only fragments with the same container id as primary are hidden. Null entries
                // and fragments in other containers are left alone.
                if (fragment != null && fragment != primary && fragment.getId() == primary.getId()) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.show(primary);
        // Runs after the add that finishUpdate commits right away.
        transaction.commitAllowingStateLoss();
    }
}
