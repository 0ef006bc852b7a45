/*
 * Reacts only to USB device-attached broadcasts. When the new device's first interface is of the
 * HID class, the device is wrapped in a Bundle and handed to ScanService as a started service.
 * After that, for every attached device, HID or not, the registered listener is asked to request
 * permissions.
 */
package com.minevo.wmpos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.service.ScanService;

/**
 * USB插入接收器：插入的HID设备（USB扫码枪）交给扫码服务 ScanService 读取，
 * 每次插入都通知监听器重新申请秤和打印机的USB权限
 */
public class USBBroadcastReceiver extends BroadcastReceiver {
    /**
     * Null until it is set; while it is null, attach events skip the callback.
     */
    private OnUsbDeviceAttached attachedListener;

    public void setAttachedListener(OnUsbDeviceAttached attachedListener) {
        this.attachedListener = attachedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
            return;
        }
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // Only interface 0 is checked, so a device whose HID interface comes later is not sent to
        // the service.
        if (device != null && device.getInterfaceCount() > 0
                && device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
            XLog.i("USB 扫描枪插入: %s", device.getDeviceName());
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", device);
            Intent scanIntent = new Intent(context, ScanService.class);
            scanIntent.putExtra("data", bundle);
            context.startService(scanIntent);
        }
        if (attachedListener != null) {
            attachedListener.onRequestPermission();
        }
    }

    public interface OnUsbDeviceAttached {
        void onRequestPermission();
    }
}
