/*
 * Wraps a ProgressBar so that its maximum and its progress are set in one call.
 */
package com.elsatro.merchant.utils;

import android.widget.ProgressBar;

/**
 * 设置进度条进度
 */
public class SetProgressLength {
    public ProgressBar progressbar;
    public SetProgressLength(ProgressBar progressbar){
        this.progressbar=progressbar;
    }


    public void setProgressLength(int max, int progress){
        // The maximum is set first because ProgressBar clamps progress to the current maximum.
        progressbar.setMax(max);
        progressbar.setProgress(progress);
    }
}
