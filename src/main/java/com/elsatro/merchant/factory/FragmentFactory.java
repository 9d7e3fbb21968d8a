package com.elsatro.merchant.factory;

import android.support.v4.app.Fragment;

import com.elsatro.merchant.module.fragment.MerchantFragment;
import com.elsatro.merchant.module.fragment.MessageFragment;
import com.elsatro.merchant.module.fragment.MineFragment;
import com.elsatro.merchant.module.fragment.ScanFragment;
import com.elsatro.merchant.module.fragment.UserFragment;
import com.elsatro.merchant.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：Fragment生产工厂
 */
public class FragmentFactory {

    public final static int TAB_HOMEPAGE = 0;//首页
    public final static int TAB_USER = 1;//用户
    public final static int TAB_MERCHANT = 2;//商户
    public final static int TAB_MESSAGE = 3;//消息
    public final static int TAB_MINE = 4;//我的
    //将Fragment保存起来
    private static Map<Integer, Fragment> mFragmentMap = new HashMap<>();
    private static Map<Class<?>, Fragment> mFragmentPage = new HashMap<>();
    /**
     * Returns one cached instance per tab index, so switching tabs reuses the same Fragment and
     * keeps its state. An index outside 0 to 4 matches no case, so null is cached and returned.
     */
    public static Fragment create(int position) {
        //创建Fragment的工厂

        Fragment fragment = mFragmentMap.get(position);
        if (null == fragment) {
            switch (position) {
                case TAB_HOMEPAGE:
                    // 首页
                    fragment = new ScanFragment();
                    break;
                case TAB_USER:
                    // 用户
                    fragment = new UserFragment();
                    break;
                case TAB_MERCHANT:
                    // 商户
                    fragment = new MerchantFragment();
                    break;
                case TAB_MESSAGE:
                    // 消息
                    fragment = new MessageFragment();
                    break;
                case TAB_MINE:
                    // 我的
                    fragment = new MineFragment();
                    break;
            }
            // Runs even when no case matched, so an unknown position stores null and is looked up
            // again on every call.
            mFragmentMap.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Drops the cached tab fragments, so a new main screen gets new ones: a tab fragment of a
     * closed main screen would build its view again on its old state (UserFragment adds its pages
     * twice).
     */
    public static void clear() {
        mFragmentMap.clear();
    }

    /**
     * Caches by class, apart from the tab cache, so the same class asked for here and by tab index
     * gives two distinct instances.
     */
    public static Fragment create(Class<?> clazz) {
        //创建Fragment的工厂
        Fragment fragment = mFragmentPage.get(clazz);
        if (fragment == null) {
            // Created with the application context and no arguments, so the class needs a public
            // no-argument constructor.
            fragment = Fragment.instantiate(UIUtils.getContext(), clazz.getName());
            mFragmentPage.put(clazz, fragment);
        }
        return fragment;
    }
}
