/*
 * Receives the USB permission broadcast and passes the user's answer to a listener, which
 * SerialPortUtil sets before requesting permission. A grant with a device goes to
 * onUsbPermissionAllow, and a denial goes to onUsbPermissionFail.
 */
package ehe.etsa.serialport.USBCDC;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

/**
 * USB需要开启USB权限，测量开启广播，监听USB开关是否允许，否则无法打开USB接口与ETSA传感器进行通信
 */

public class UsbPermissionActionReceiver extends BroadcastReceiver {
    /**
     * The action string must match the intent and filter used when requesting permission;
     * broadcasts with other actions are ignored.
     */
    public static final String ACTION_USB_PERMISSION = "com.ehe.etsa.USB_PERMISSION";//Android USB权限标志
    private OnUsbPermissionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_USB_PERMISSION.equals(action)) {
            synchronized (this) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A missing grant extra counts as denied. A grant without a device extra calls
                // neither listener method.
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    //user choose YES for your previously popup window asking for grant permission for this usb device
                    if (null != usbDevice) {
                        if (this.listener != null) {
                            this.listener.onUsbPermissionAllow(usbDevice);
                        }
                    }
                } else {
                    //user choose NO for your previously popup window asking for grant permission for this usb device
                    Log.e("ETSAManage", "Permission denied for device（获取设备的权限被拒绝）：\n" + usbDevice);
                    // The listener's failure handler unregisters this receiver and reports -1.
                    if (this.listener != null) {
                        this.listener.onUsbPermissionFail();
                    }
                }
            }
        }

    }

    public void setListener(OnUsbPermissionListener onParamCallBack) {
        this.listener = onParamCallBack;
    }

    public interface OnUsbPermissionListener {
        void onUsbPermissionAllow(UsbDevice usbDevice);

        void onUsbPermissionFail();
    }
}
