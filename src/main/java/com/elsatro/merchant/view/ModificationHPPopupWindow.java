package com.elsatro.merchant.view;

import android.widget.PopupWindow;

/**
 * 修改头像弹窗（MineFragment 只声明了字段，实际用 PhotoPopupWindow）
 */
public class ModificationHPPopupWindow extends PopupWindow {
}
