/*
 * Untitled dialog with a transparent window background that shows the loading layout. setTitle
 * changes its message text.
 */
package com.elsatro.merchant.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.elsatro.merchant.R;

/**
 * 加载框：转圈 + 提示文字
 */
public class LoadingDialog extends Dialog {
    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Window feature requests must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_loading_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not close it. The back key can still cancel it, since setCancelable is
        // left unchanged.
        setCanceledOnTouchOutside(false);
        tvMessage = (TextView) findViewById(R.id.tv_loading_message);
    }

    /**
     * 设置提示文字
     */
    public void setTitle(String title) {
        tvMessage.setText(title);
    }
}
