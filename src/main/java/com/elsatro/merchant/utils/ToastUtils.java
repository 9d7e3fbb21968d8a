/*
 * Shows centred toasts whose text view takes the current background and text colours. show() puts
 * both colours back to their defaults after each display, so a setBgColor or setMsgColor call
 * affects only the next toast.
 */
package com.elsatro.merchant.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 可设置背景色和文字颜色的 Toast；颜色只用于下一次显示
 */
public class ToastUtils {
    /**
     * ARGB value: black at alpha 0xCC, about 80% opaque.
     */
    private static final int DEFAULT_BG = Color.parseColor("#CC000000");
    private static int bgColor = DEFAULT_BG;
    private static int msgColor = Color.WHITE;

    public static void setBgColor(int color) {
        bgColor = color;
    }

    public static void setMsgColor(int color) {
        msgColor = color;
    }

    public static void showNormal(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(String msg, int duration) {
        TextView view = new TextView(UIUtils.getContext());
        // 12dp of padding on the sides and half that above and below. On a density-2 screen that
        // is 24px and 12px.
        int padding = UIUtils.dip2px(12);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setBackgroundColor(bgColor);
        view.setTextColor(msgColor);
        view.setText(msg);
        Toast toast = new Toast(UIUtils.getContext());
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // Reset after showing, so custom colours never carry over into later toasts.
        bgColor = DEFAULT_BG;
        msgColor = Color.WHITE;
    }
}
