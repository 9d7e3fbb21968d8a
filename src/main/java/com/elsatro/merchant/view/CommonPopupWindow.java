/*
 * Full-width popup whose content is inflated from the given layout. getMenuView exposes that
 * content so callers can find views inside it.
 */
package com.elsatro.merchant.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 通用弹窗：内容为传入的布局，点外部关闭
 */
public class CommonPopupWindow extends PopupWindow {
    private View menuView;

    public CommonPopupWindow(Context context, int layoutRes) {
        super(context);
        menuView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for outside touches to dismiss the popup on older platform
        // versions. A transparent one does this without drawing anything.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 弹窗内容，用来查找里面的控件
     */
    public View getMenuView() {
        return menuView;
    }
}
