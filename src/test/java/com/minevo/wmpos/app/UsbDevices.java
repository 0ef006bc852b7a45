package com.minevo.wmpos.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * USB devices as Android lists them to the app: the 碧彩 scale and printer (4530:0x3201 and
 * 4530:0x0075, driven through their native libraries) and a HID barcode scanner, whose reports are
 * the codes given to {@link #scan(String)} (a test or session using it takes the
 * {@link HidConnection} shadow).
 */
public final class UsbDevices {

    private UsbDevices() {
    }

    /** The scanner: its reports come back from transfers on the IN endpoint. */
    @Implements(UsbDeviceConnection.class)
    public static class HidConnection extends ShadowUsbDeviceConnection {
        static final BlockingQueue<byte[]> reports = new LinkedBlockingQueue<>();

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) {
                return super.bulkTransfer(endpoint, buffer, length, timeout);
            }
            try {
                byte[] report = reports.poll(timeout, TimeUnit.MILLISECONDS);
                if (report == null) {
                    return -1;
                }
                System.arraycopy(report, 0, buffer, 0, report.length);
                return report.length;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
        }
    }

    public static UsbDevice scanner() {
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbInterface intf = new UsbInterface(0, 0, "HID POS", UsbConstants.USB_CLASS_HID, 0, 0);
        intf.setEndpoints(new Parcelable[]{in});
        UsbConfiguration conf = new UsbConfiguration(1, "default", 0x80, 50);
        conf.setInterfaces(new Parcelable[]{intf});
        return device("/dev/bus/usb/001/003", 0x0c2e, 0x0b61, 0, "Barcode Scanner", conf);
    }

    private static UsbDevice device(String name, int vendor, int product, int deviceClass, String productName, UsbConfiguration... configurations) {
        return new UsbDevice.Builder(name, vendor, product, deviceClass, 0, 0, productName, productName, "1.00",
                configurations, "0002", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0002";
                    }
                });
    }

    /** The 碧彩 machine's devices (product 0x3201 the scale, 0x0075 the printer), listed with the app's permission. */
    public static void plugBizerba(Context context) {
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (int product : new int[]{0x3201, 0x0075}) {
            shadowOf(usb).addOrUpdateUsbDevice(device("/dev/bus/usb/002/" + product, 4530, product, UsbConstants.USB_CLASS_VENDOR_SPEC, "Bizerba"), true);
        }
    }

    /** Plugs the scanner in as Android does: listed, with the app's permission, and announced by the attach broadcast. */
    public static void plugScanner(Context context) {
        UsbDevice device = scanner();
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** The scanner reads a code. */
    public static void scan(String code) {
        HidConnection.reports.add(code.getBytes(StandardCharsets.US_ASCII));
    }
}
