/*
 * Stand-in for FTDI's D2XX Java driver as the pelviza SDK bundles it (not served): the device list
 * is the Android USB host's list, filtered by the vendor/product id given, and a device opens as an
 * FT_Device over the USB host API.
 */
package com.pelviza.j2xx;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

public class D2xxManager {
    private static D2xxManager instance;
    private final UsbManager usbManager;
    private int vendorId = -1;
    private int productId = -1;

    public static class D2xxException extends Exception {
        public D2xxException(String message) {
            super(message);
        }
    }

    public static class FtDeviceInfoListNode {
        public int id;
        public String description;
    }

    private D2xxManager(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    public static synchronized D2xxManager getInstance(Context context) throws D2xxException {
        if (instance == null) {
            UsbManager m = context == null ? null : (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (m == null) {
                throw new D2xxException("no USB host");
            }
            instance = new D2xxManager(m);
        }
        return instance;
    }

    public void setRequestPermission(boolean request) {
    }

    public boolean setVIDPID(int vendorId, int productId) {
        this.vendorId = vendorId;
        this.productId = productId;
        return true;
    }

    private boolean matches(UsbDevice d) {
        // Until setVIDPID is called every attached USB device counts, and afterwards only the last
        // pair given; FTDI's driver adds the pair to its list of known FTDI ids instead.
        return vendorId < 0 || (d.getVendorId() == vendorId && d.getProductId() == productId);
    }

    public int createDeviceInfoList(Context context) {
        int n = 0;
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            if (matches(d)) {
                n++;
            }
        }
        return n;
    }

    public int getDeviceInfoList(int count, FtDeviceInfoListNode[] list) {
        int n = 0;
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            if (n >= count || n >= list.length) {
                break;
            }
            if (matches(d)) {
                FtDeviceInfoListNode node = new FtDeviceInfoListNode();
                node.id = d.getDeviceId();
                node.description = d.getProductName();
                list[n++] = node;
            }
        }
        return n;
    }

    public FT_Device openByUsbDevice(Context context, UsbDevice device) {
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            return null;
        }
        FT_Device ft = new FT_Device(device, connection);
        return ft.isOpen() ? ft : null;
    }
}
