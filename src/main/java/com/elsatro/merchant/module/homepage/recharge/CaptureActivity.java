/*
 * Holds the camera only between onResume and onPause. The preview starts once both the camera and
 * the surface exist, whichever arrives second. Each preview frame goes to onPreviewFrame for a QR
 * decode, and the first success releases the camera, returns the text and finishes.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.utils.LogUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫：相机预览帧交给 zxing 解码，解出二维码后以结果码 161 返回 "qr_scan_result"
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * ScanFragment 只处理这个结果码
     */
    private static final int RESULT_SCAN = 161;

    private SurfaceView sv_capture;
    private Camera camera;
    private Camera.Size previewSize;
    /**
     * Set by the surface callbacks, so the resume path and the surface path each know whether the
     * other is ready.
     */
    private boolean hasSurface;
    /**
     * One reader serves every frame and is reset after each attempt, so no state carries over from
     * a failed frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("扫一扫");
        sv_capture = (SurfaceView) findViewById(R.id.sv_capture);
        sv_capture.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        // 竖屏显示预览
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the device lists it; otherwise the default focus mode
        // stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Read once here and used to size every frame in onPreviewFrame; it is the camera's
        // current size, not one chosen to fit the view.
        previewSize = parameters.getPreviewSize();
        camera.setPreviewCallback(this);
        // 从后台回来时 surface 还在，不会再回调 surfaceCreated
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause frees the camera while this screen is in the background;
        // onResume opens it again.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(sv_capture.getHolder());
        } catch (IOException e) {
            LogUtils.e("setPreviewDisplay failed: " + e.getMessage());
        }
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before stop and release, so no frame reaches onPreviewFrame
            // after the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 预览帧为 NV21，取亮度平面解码；二维码解码与方向无关，不用旋转
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        int width = previewSize.width;
        int height = previewSize.height;
        // The source covers the whole frame from (0,0). In NV21 the first width*height bytes are
        // the Y plane, so a 1280x720 preview reads the first 921600 bytes and ignores the chroma
        // bytes after them.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 这一帧没有二维码，等下一帧
            return;
        } finally {
            reader.reset();
        }
        // Releasing here stops further frames, so only the first decoded code is returned.
        releaseCamera();
        Intent intent = new Intent();
        intent.putExtra("qr_scan_result", result.getText());
        setResult(RESULT_SCAN, intent);
        finish();
    }
}
