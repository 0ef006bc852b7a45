/*
 * A callback that background data work uses to report its progress as a percentage from 0 to 100.
 */
package com.minevo.wmpos.view.dialog;

/**
 * 后台数据处理的进度回调，progress 为 0~100
 */
public interface OnProgressListener {
    void setProgress(int progress);
}
