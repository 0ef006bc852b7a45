package com.minevo.wmpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import com.minevo.wmpos.receiver.USBBroadcastReceiver;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/**
 * A USB HID barcode scanner is plugged in: the attach receiver starts ScanService with the
 * device, and the barcode the scanner sends reaches the service's data listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanServiceTest.HidConnection.class)
public class ScanServiceTest {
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

    private static UsbDevice scanner() {
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 1);
        UsbInterface intf = new UsbInterface(0, 0, "HID POS", UsbConstants.USB_CLASS_HID, 0, 0);
        intf.setEndpoints(new Parcelable[]{in});
        UsbConfiguration conf = new UsbConfiguration(1, "default", 0x80, 50);
        conf.setInterfaces(new Parcelable[]{intf});
        return new UsbDevice.Builder("/dev/bus/usb/001/003", 0x0c2e, 0x0b61, 0, 0, 0, "Scanner",
                "Barcode Scanner", "1.00", new UsbConfiguration[]{conf}, "0002",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0002";
                    }
                });
    }

    @Test
    public void scannedBarcodeReachesListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsbDevice device = scanner();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        BlockingQueue<String> scanned = new LinkedBlockingQueue<>();
        ScanService.setUSBDataListener(scanned::add);

        new USBBroadcastReceiver().onReceive(app,
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(ScanService.class, started).create().startCommand(0, 1);

        HidConnection.reports.add("6901234567892".getBytes(StandardCharsets.US_ASCII));
        assertEquals("6901234567892", scanned.poll(5, TimeUnit.SECONDS));
        ScanService.setUSBDataListener(null);
    }
}
