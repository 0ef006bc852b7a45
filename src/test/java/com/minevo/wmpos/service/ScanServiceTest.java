/*
 * Follows a USB barcode scanner from plug-in to listener. The fake device is registered with the
 * shadow USB manager, and an attach intent is given to USBBroadcastReceiver. The service intent
 * the receiver started is then used to create and start ScanService by hand. UsbDevices.scan
 * pushes a barcode through the shadowed HID connection, and the static data listener must get it
 * within 5 s.
 */
package com.minevo.wmpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.minevo.wmpos.app.UsbDevices;
import com.minevo.wmpos.receiver.USBBroadcastReceiver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A USB HID barcode scanner is plugged in: the attach receiver starts ScanService with the
 * device, and the barcode the scanner sends reaches the service's data listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbDevices.HidConnection.class)
public class ScanServiceTest {
    @Test
    public void scannedBarcodeReachesListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsbDevice device = UsbDevices.scanner();
        // The true flag grants permission for the device, so the service can open it without a
        // permission prompt.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        BlockingQueue<String> scanned = new LinkedBlockingQueue<>();
        // The listener is static and is reset to null at the end, so it does not outlive this
        // test.
        ScanService.setUSBDataListener(scanned::add);

        new USBBroadcastReceiver().onReceive(app,
                new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        // Robolectric only records the started service, so the intent is taken and the service is
        // run from it below.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(ScanService.class, started).create().startCommand(0, 1);

        // The scan goes in through the HidConnection shadow set in @Config.
        UsbDevices.scan("6901234567892");
        assertEquals("6901234567892", scanned.poll(5, TimeUnit.SECONDS));
        ScanService.setUSBDataListener(null);
    }
}
