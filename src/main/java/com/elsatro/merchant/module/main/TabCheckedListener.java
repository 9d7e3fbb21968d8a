/*
 * Handles a change in the main radio group. It writes the tab position into MainActivity.index,
 * sets the title text and the bar's visibility, hides three title-bar buttons, and shows the
 * fragment at that position through switchFragment.
 */
package com.elsatro.merchant.module.main;

import android.view.View;
import android.widget.RadioGroup;

import com.elsatro.merchant.R;
import com.elsatro.merchant.module.fragment.ScanFragment;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Orders maps to 1, home to 0, settings to 4, rb_main_message to 3 and rb_main_me to 2. An
        // id that is not listed keeps the previous index, so the earlier fragment is shown again.
        switch (checkedId) {

            case R.id.rb_main_orders:
                activity.index=1;
                activity.mTitleBar.mBar.setVisibility(View.VISIBLE);
                activity.mTitleBar.titleMiddle.setText(R.string.orders);
                break;

            case R.id.rb_main_HomePage:
                activity.index=0;
                activity.mTitleBar.titleMiddle.setText(R.string.ydd);
                activity.mTitleBar.mBar.setVisibility(View.GONE);
                break;

            case R.id.rb_main_setting:
                activity.index=4;
                activity.mTitleBar.mBar.setVisibility(View.VISIBLE);

                activity.mTitleBar.titleMiddle.setText(R.string.setting);
                break;
            case R.id.rb_main_message:
                activity.mTitleBar.mBar.setVisibility(View.VISIBLE);
                activity.index=3;
                activity.mTitleBar.titleMiddle.setText(R.string.me);
                break;

            case R.id.rb_main_me:
                activity.index=2;
                activity.mTitleBar.mBar.setVisibility(View.GONE);
                activity.mTitleBar.titleMiddle.setText(R.string.message);
                break;

        }
        // These three buttons are hidden for every checked id, including ids the switch does not
        // match.
        activity.mTitleBar.titleBack.setVisibility(View.GONE);
        activity.mTitleBar.tv_home_write.setVisibility(View.GONE);
        activity.mTitleBar.id_search.setVisibility(View.GONE);
        activity.switchFragment(activity.index);
        //切回首页时清空输入框
        if (activity.index == 0&&ScanFragment.et_tel!=null) {

            ScanFragment.et_tel.setText("");
            ScanFragment.et_shopphone.setText("");
        }

    }
}
