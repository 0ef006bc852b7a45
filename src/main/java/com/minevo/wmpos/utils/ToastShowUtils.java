/*
 * Thin wrappers over ToastUtils.show; the error variant first writes the message to XLog at error
 * level.
 */
package com.minevo.wmpos.utils;

import com.elvishew.xlog.XLog;
import com.hjq.toast.ToastUtils;

/**
 * 吐司提示；错误提示同时写入日志
 */
public class ToastShowUtils {

    public static void showToastMsg(String msg) {
        ToastUtils.show(msg);
    }

    public static void showToastErrorMsg(String msg) {
        XLog.e(msg);
        ToastUtils.show(msg);
    }
}
