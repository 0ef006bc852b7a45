package com.minevo.wmpos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.elvishew.xlog.XLog;

/**
 * USB插入广播接收器：设备插入后通知监听者重新申请权限
 */
public class USBBroadcastReceiver extends BroadcastReceiver {

    private OnUsbDeviceAttached attachedListener;

    public void setAttachedListener(OnUsbDeviceAttached attachedListener) {
        this.attachedListener = attachedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            XLog.d("USB设备插入");
            if (attachedListener != null) {
                attachedListener.onRequestPermission();
            }
        }
    }

    public interface OnUsbDeviceAttached {
        void onRequestPermission();
    }
}
