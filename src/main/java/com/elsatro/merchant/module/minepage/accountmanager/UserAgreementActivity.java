/*
 * Shows the user agreement and reports the choice to the caller, which started it with request
 * code 100. Every path here sets result code 100, with an int extra "flag" of 1 for agreeing and 2
 * for declining.
 */
package com.elsatro.merchant.module.minepage.accountmanager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.utils.ViewUtils;

public class UserAgreementActivity extends BaseActivity {
    private Button bt_no;
    private Button bt_yes;
    private TextView tv_first;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useragreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bt_no = (Button) findViewById(R.id.bt_no);
        bt_yes = (Button) findViewById(R.id.bt_yes);
        ViewUtils.setOnClickListeners(this,bt_no,bt_yes);
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("flag", 2);
        setResult(100, intent);
        finish();
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.bt_no:
                Intent intent = new Intent();
                intent.putExtra("flag", 2);
                setResult(100, intent);
                finish();
                break;
            case R.id.bt_yes:
                Intent intent2 = new Intent();
                intent2.putExtra("flag", 1);
                setResult(100, intent2);
                finish();
                break;

        }
    }
}
