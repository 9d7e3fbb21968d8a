/*
 * Builds a full-width popup from a layout with album, camera and cancel buttons. The caller's two
 * listeners handle album and camera, and cancel only dismisses the popup.
 */
package com.elsatro.merchant.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elsatro.merchant.R;

/**
 * 选择头像底部弹窗：从相册选择 / 拍照 / 取消
 */
public class PhotoPopupWindow extends PopupWindow {

    public PhotoPopupWindow(Activity context, View.OnClickListener albumListener, View.OnClickListener cameraListener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_photo_popup, null);
        view.findViewById(R.id.bt_photo_album).setOnClickListener(albumListener);
        view.findViewById(R.id.bt_photo_camera).setOnClickListener(cameraListener);
        view.findViewById(R.id.bt_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, outside-touchable and a transparent background drawable together let a tap
        // outside or Back dismiss the popup; on older platform releases, outside touches are
        // ignored without a background drawable.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
