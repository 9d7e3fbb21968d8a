/*
 * Confirmation popup that shows a text with confirm and cancel buttons. Confirm runs the caller's
 * listener and cancel dismisses the popup.
 */
package com.elsatro.merchant.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsatro.merchant.R;

/**
 * 确认弹窗：显示提示文字（电话号码或提示语），确定按钮(bt_confirm)交给调用方处理，取消关闭
 */
public class DeleteConfirmPopupWindow extends PopupWindow {

    public DeleteConfirmPopupWindow(Activity context, View.OnClickListener itemsOnClick, String text) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_delete_confirm_popup, null);
        ((TextView) view.findViewById(R.id.tv_confirm_text)).setText(text);
        // Confirm does not dismiss the popup by itself, so the caller's listener must do that if
        // needed.
        view.findViewById(R.id.bt_confirm).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.bt_confirm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background lets an outside touch close the popup while drawing nothing
        // behind the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
