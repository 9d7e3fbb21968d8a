/*
 * Displays one image inside a fragment. newInstance puts the URL into the arguments bundle, and
 * initView reads it back and passes it to GlideImgManager with an error image and a placeholder
 * image.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.os.Bundle;
import android.widget.ImageView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.httpretrofit.Glide.GlideImgManager;

/**
 * ImagePagerActivity 的一页：全屏显示一张图片
 */
public class ImageDetailFragment extends BaseFragment {

    private static final String ARG_URL = "url";

    /**
     * The URL goes through setArguments and not a field, so it is still there when the system
     * recreates the fragment with its no-argument constructor.
     */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_detail;
    }

    @Override
    protected void initView() {
        ImageView iv_image = findViewById(R.id.iv_image);
        GlideImgManager.glideLoader(mActivity, getArguments().getString(ARG_URL), R.mipmap.pic_error, R.mipmap.bg_pic_placeholder, iv_image);
    }
}
