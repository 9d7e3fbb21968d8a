/*
 * Menu screen with four rows. initView registers this activity as the click listener of each row,
 * and processClick maps the clicked row's id to the activity it starts.
 */
package com.elsatro.merchant.module.minepage;

import android.content.Intent;
import android.view.View;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.module.minepage.aboutus.PrivacyAgreementActivity;
import com.elsatro.merchant.module.minepage.aboutus.ProductIntroduceActivity;
import com.elsatro.merchant.module.minepage.aboutus.ServiceAgreementActivity;
import com.elsatro.merchant.module.minepage.aboutus.VersionActivity;
import com.elsatro.merchant.utils.ViewUtils;

/**
 * 关于我们：版本、产品介绍、服务协议、隐私协议
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("关于我们");
        // Each id registered here needs a matching case in processClick; a row without a case
        // starts nothing from this override.
        ViewUtils.setOnClickListeners(this, findViewById(R.id.rl_version), findViewById(R.id.rl_product),
                findViewById(R.id.rl_service), findViewById(R.id.rl_privacy));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        // The base class handles the click first, then the switch runs; ids not listed fall
        // through without starting anything here.
        super.processClick(v);
        switch (v.getId()) {
            case R.id.rl_version:
                // Each case starts the next activity on top of this one without finishing it, so
                // Back returns to this menu.
                startActivity(new Intent(this, VersionActivity.class));
                break;
            case R.id.rl_product:
                startActivity(new Intent(this, ProductIntroduceActivity.class));
                break;
            case R.id.rl_service:
                startActivity(new Intent(this, ServiceAgreementActivity.class));
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacyAgreementActivity.class));
                break;
        }
    }
}
