/*
 * Shows a titled page whose body is HTML text passed in the launching intent and rendered in a
 * WebView, not fetched from an address.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.webkit.WebView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;

/**
 * 协议页：extra "title" 为标题，"url" 实际是协议的 HTML 内容
 */
public class WebAcitvity extends BaseActivity {

    private WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        webview = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        mTitleBar.titleMiddle.setText(getIntent().getStringExtra("title"));
        // With a null base URL and a null history URL, the "url" extra is loaded as markup, so
        // links with relative paths inside it have no base.
        webview.loadDataWithBaseURL(null, getIntent().getStringExtra("url"), "text/html", "utf-8", null);
    }
}
