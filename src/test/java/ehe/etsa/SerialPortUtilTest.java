/*
 * Runs SerialPortUtil against a simulated scale with no hardware. Robolectric's UsbManager shadow
 * gets a fake CDC device, and the shadow below routes every bulk transfer on its connection to the
 * EtsaScaleSim held in a static field. The test changes the simulated weight and calls the util's
 * tare, preset-tare and zero methods. It checks each reading the listener reports as a text line
 * in events, then injects a packet with a spoiled byte.
 */
package ehe.etsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ehe.etsa.serialport.OnSerialPortCallBackListener;
import ehe.etsa.serialport.USBCDC.SerialPortUtil;
import sim.scale.EtsaScaleSim;

/** The ETSA USB-CDC scale through Robolectric's UsbManager, its bulk transfers served by the simulator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SerialPortUtilTest.ShadowSimUsbDeviceConnection.class)
public class SerialPortUtilTest {

    /** Robolectric's USB connection whose bulk transfers reach the simulated sensor. */
    @Implements(UsbDeviceConnection.class)
    public static class ShadowSimUsbDeviceConnection extends ShadowUsbDeviceConnection {
        /**
         * Set by the test before the port opens; volatile so a transfer on another thread sees the
         * simulator the test stored.
         */
        static volatile EtsaScaleSim device;

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // Endpoint 0x81 has the IN direction bit set and goes to the simulator's in, which
            // fills the buffer; 0x01 is OUT and goes to out. The timeout is not passed on.
            return endpoint.getDirection() == UsbConstants.USB_DIR_IN ? device.in(buffer, length) : device.out(buffer, length);
        }
    }

    /**
     * Filled by the listener callbacks and drained by await; a blocking queue so callbacks can add
     * from any thread while the test polls.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    private void await(String expected) throws InterruptedException {
        // Polls for up to 5 s in 200 ms steps and drops every event that does not match, so older
        // or repeated readings are skipped. On timeout the assert compares with the last event
        // polled, null if the last step got nothing, so a failure shows what was seen.
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = events.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        assertEquals(expected, last);
    }

    @Test
    public void weightTareZeroAndCorruptPacket() throws Exception {
        EtsaScaleSim sim = new EtsaScaleSim();
        ShadowSimUsbDeviceConnection.device = sim;
        sim.setWeight(1234, true);

        ETSAParam param = new ETSAParam();
        // One CDC data interface with a bulk IN endpoint 0x81 and a bulk OUT endpoint 0x01,
        // 64-byte packets each, under a single configuration.
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "cdc", 0, 50);
        configuration.setInterfaces(new Parcelable[]{data});
        // The device carries ETSAParam's UID and PID as its vendor and product ids, with device
        // class 2 (CDC).
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", param.UID, param.PID, 2, 0, 0, "ETSA", "ETSA",
                "1.0", new UsbConfiguration[]{configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
            @Override
            public String getSerial(String packageName) {
                return "1";
            }
        });
        Context context = RuntimeEnvironment.getApplication();
        // Passing true grants the device's permission in the shadow, so opening it needs no
        // permission request.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);

        SerialPortUtil scale = new SerialPortUtil(param, context);
        scale.openSerialPort(new OnSerialPortCallBackListener() {
            @Override
            public void onOpenSuccess(int result) {
                events.add("open " + result);
            }

            @Override
            public void onParamCallBack(ETSAParam p) {
                events.add(p == null ? "none" : p.getNetWeight() + " " + p.getTareWeight() + " " + p.isStable());
            }
        });
        try {
            assertTrue(scale.isSerialPortOpenStatus());
            await("open 0");
            await("1234 0 true");
            sim.setWeight(1234, false);
            await("1234 0 false");

            sim.setWeight(1000, true);
            assertTrue(scale.Tare());
            // With a stable 1000 on the scale, Tare moves it all into the tare, giving net 0 and
            // tare 1000. A preset tare of 400 then gives net 1000 - 400 = 600. Zero at 30 is
            // expected to clear the tare too, giving 0 0.
            await("0 1000 true");
            assertTrue(scale.setTare(400));
            await("600 400 true");
            sim.setWeight(30, true);
            assertTrue(scale.setZero());
            await("0 0 true");

            // a packet with a wrong check byte leaves the reading as it was
            byte[] bad = EtsaScaleSim.packet(1, 5000, 0);
            bad[10] ^= 0x55;
            sim.inject(bad);
            // Clearing after the injection means each of the next three readings must arrive
            // within 2 s and still show 0 0 true. So the bad packet neither changes the values nor
            // stops the readings.
            events.clear();
            for (int i = 0; i < 3; i++) {
                String event = events.poll(2, TimeUnit.SECONDS);
                assertNotNull(event);
                assertEquals("0 0 true", event);
            }
        } finally {
            // Runs even when an assertion fails, so the port is always closed; close must also
            // report success.
            assertTrue(scale.closeSerialPort());
        }
    }
}
