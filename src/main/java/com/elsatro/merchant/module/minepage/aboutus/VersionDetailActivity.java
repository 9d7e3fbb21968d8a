/*
 * Shows one Version passed under the "version" extra: its title in the title bar, its content in
 * the body, and 返回 in the title bar's tv_home_write.
 */
package com.elsatro.merchant.module.minepage.aboutus;

import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.Version;

/**
 * 版本详情界面
 */
public class VersionDetailActivity extends BaseActivity {
    private TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_detail;
    }

    @Override
    protected void initData() {
        // The extra must be present; if it is missing, data is null and the next line throws.
        // tv_content must already be set by initView.
        Version data = (Version) getIntent().getSerializableExtra("version");
        mTitleBar.titleMiddle.setText(data.getTitle());
        mTitleBar.tv_home_write.setText("返回");
        tv_content.setText(data.getContent());
    }

    @Override
    protected void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
    }
}
