/*
 * Builds a numeric keypad in code. The twelve KEYS are laid out three per row, in four rows of
 * equal-weight TextViews. Each clickable key carries its string as a tag, and onClick forwards
 * that tag to the registered InputReceiver. The order of KEYS therefore fixes both a key's place
 * in the grid and what it sends.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字密码键盘：1-9、0 和删除键；每个键的 tag 是它的数字，删除键为 "-1"
 */
public class PwdInputMethodView extends LinearLayout implements View.OnClickListener {
    /**
     * Row-major order: index 9 is the empty bottom-left cell, index 10 is 0, and index 11 is the
     * delete key, sent as "-1".
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1"};
    private InputReceiver inputReceiver;

    /**
     * 按键接收方（PayPwdView）
     */
    public interface InputReceiver {
        void receive(String key);
    }

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffdddddd);
        // 54 dp converted to pixels for the current display density, used as each row's height.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Starts a new row at indices 0, 3, 6 and 9; index 0 creates the first row, so row is
            // set before any key is added.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                // The one-pixel gaps let the container's grey background show as divider lines
                // between rows.
                rowLp.topMargin = 1;
                addView(row, rowLp);
            }
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(0xff333333);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // The empty cell gets no tag and no listener, so tapping it sends nothing to the
            // receiver.
            if (KEYS[i].length() == 0) {
                // 左下角空位
                key.setBackgroundColor(0xffeeeeee);
            } else {
                key.setBackgroundColor(0xffffffff);
                key.setText("-1".equals(KEYS[i]) ? "删除" : KEYS[i]);
                key.setTag(KEYS[i]);
                key.setOnClickListener(this);
            }
            LayoutParams keyLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i % 3 != 0) {
                // Every key except the first in a row leaves a one-pixel gap on its left as a
                // divider.
                keyLp.leftMargin = 1;
            }
            row.addView(key, keyLp);
        }
    }

    public void setInputReceiver(InputReceiver receiver) {
        inputReceiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a receiver is set are dropped.
        if (inputReceiver != null) {
            inputReceiver.receive((String) v.getTag());
        }
    }
}
