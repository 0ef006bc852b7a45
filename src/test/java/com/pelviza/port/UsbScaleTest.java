/*
 * Runs the AD2K scale simulator behind a simulated CP2102 USB-serial bridge. The shadow UsbManager
 * attaches the simulator to each connection the driver opens. HostOut feeds the simulator the
 * bytes the host writes, and HostIn pushes the simulator's frames back to the host as incoming
 * data. The test registers the device with permission granted and opens the scale through Device
 * as type 4 with checksum 5A5A. After each weight, one-touch tare and digital tare it polls last
 * until a reading matches. HostUsbManager.device must be set before openScale, because openDevice
 * hands the new connection to it.
 */
package com.pelviza.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Parcelable;

import com.pelviza.common.ScaleData;
import com.pelviza.sim.Ad2kSimScale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;
import org.robolectric.shadows.ShadowUsbManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

/**
 * The AD2K scale on a CP210x USB-serial bridge (Device's SWR USB type) against its simulator, with
 * Robolectric's UsbManager and UsbDeviceConnection as the host's USB.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = UsbScaleTest.HostUsbManager.class)
public class UsbScaleTest {
    /** Hands each connection the driver opens to the simulator. */
    @Implements(UsbManager.class)
    public static class HostUsbManager extends ShadowUsbManager {
        /**
         * Static so that the test can hand the simulator to a shadow it does not construct.
         * Volatile so the value set on the test thread is seen by whichever thread opens the
         * device.
         */
        static volatile Ad2kSimScale device;

        @Implementation
        @Override
        protected UsbDeviceConnection openDevice(UsbDevice usbDevice) {
            // The caller gets the shadow's connection unchanged; the simulator only receives
            // streams wrapped around it.
            UsbDeviceConnection connection = super.openDevice(usbDevice);
            device.attach(new HostOut(shadowOf(connection)), new HostIn(shadowOf(connection)));
            return connection;
        }
    }

    /** What the host sends, once the driver has claimed the interface. */
    static final class HostOut extends InputStream {
        private final ShadowUsbDeviceConnection connection;
        private InputStream stream;

        HostOut(ShadowUsbDeviceConnection connection) {
            this.connection = connection;
        }

        @Override
        public int read() throws IOException {
            // Delegates to the bulk read and masks the byte to 0..255, so a 0xff byte is not
            // mistaken for end of stream (-1).
            byte[] b = new byte[1];
            return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // Never returns -1. It loops until at least one byte is available, and leaves only
            // with data or with an IOException on interrupt.
            while (true) {
                if (stream == null) {
                    // The stream is fetched lazily. Until the driver has claimed the interface,
                    // using it throws NullPointerException, which the catch below turns into
                    // another attempt.
                    stream = connection.getOutgoingDataStream();
                }
                try {
                    // the shadow's pipe wakes a waiting reader only once a second: poll instead
                    int n = stream.available();
                    if (n > 0) {
                        // Reads no more than available() reported, so this call returns without
                        // waiting on the pipe.
                        return stream.read(b, off, Math.min(n, len));
                    }
                } catch (NullPointerException notClaimedYet) {
                    // Drops the stream so the next pass fetches it again from the connection.
                    stream = null;
                }
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // An interrupt while waiting reaches the reader as an IOException.
                    throw new IOException(e);
                }
            }
        }
    }

    /** What the device sends; dropped while the host has no read pending, as on a real bus. */
    static final class HostIn extends OutputStream {
        private final ShadowUsbDeviceConnection connection;

        HostIn(ShadowUsbDeviceConnection connection) {
            this.connection = connection;
        }

        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            // Copies just the requested slice, because writeIncomingData takes a whole array.
            byte[] data = new byte[len];
            System.arraycopy(b, off, data, 0, len);
            try {
                connection.writeIncomingData(data);
                // wake the pending read now rather than at the pipe's next one-second check
                Object request = ReflectionHelpers.getField(ReflectionHelpers.getField(connection, "dataListener"), "this$0");
                ((OutputStream) ReflectionHelpers.getField(request, "incomingDataPipedOutputStream")).flush();
            } catch (IllegalStateException | IOException noReadPending) {
                // the driver has not started reading yet
            }
        }
    }

    /**
     * Volatile because the listener assigns it on the driver's thread while await reads it on the
     * test thread.
     */
    private volatile ScaleData last;
    private Ad2kSimScale sim;

    @After
    public void tearDown() {
        Device.closeScale();
        Device.setScaleDataListener(null);
        if (sim != null) {
            sim.close();
        }
    }

    private static UsbDevice cp2102() {
        // one packet per byte, so the shadow's fixed-length reads return each byte as it comes
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 1, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        // Interface 0 uses class 0xff, the USB vendor-specific class, with both endpoints attached
        // below.
        UsbInterface intf = new UsbInterface(0, 0, "CP2102", 0xff, 0, 0);
        intf.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration conf = new UsbConfiguration(1, "default", 0x80, 50);
        conf.setInterfaces(new Parcelable[]{intf});
        // Builds the device with the CP2102 IDs and strings and a single configuration holding
        // that interface. Its serial reader answers "0001" for any package.
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 0x10c4, 0xea60, 0, 0, 0, "Silicon Labs",
                "CP2102 USB to UART Bridge Controller", "1.00", new UsbConfiguration[]{conf}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    /**
     * Polls last every 20 ms for up to 5 s until its weight and tare match, then returns that
     * reading. Otherwise it fails and names the last values seen. The tare string is trimmed
     * because BigDecimal rejects surrounding spaces.
     */
    private ScaleData await(int gross, int tare) throws InterruptedException {
        long limit = System.currentTimeMillis() + 5000;
        ScaleData d = null;
        while (System.currentTimeMillis() < limit) {
            d = last;
            if (d != null && d.getWeight().intValue() == gross && new BigDecimal(d.tare_g.trim()).intValue() == tare) {
                return d;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no reading " + gross + "/" + tare + ", last " + (d == null ? null : d.weight_g + "/" + d.tare_g));
    }

    @Test
    public void usbScaleWeightAndTare() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        sim = new Ad2kSimScale();
        sim.setCheckSum("5A5A");
        // This must be set before openScale, so openDevice has a simulator to attach.
        HostUsbManager.device = sim;
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Passing true grants permission for the device, so the driver can open it without asking.
        shadowOf(usb).addOrUpdateUsbDevice(cp2102(), true);

        Device.setDeviceContext(context);
        Device.setScaleDataListener(data -> last = data);
        ConfigInfo config = new ConfigInfo();
        config.scaleType = 4; // SWR over USB
        config.checkSum = "5A5A";
        assertNotNull(Device.openScale(0, config));
        assertEquals(0, Device.getScaleOpenStatus());

        sim.setWeight(2500);
        // A weight of 2500 g with no tare arrives as a stable reading.
        assertEquals(1, await(2500, 0).stabilizeFg);
        assertTrue(Device.oneTouchTare());
        // One-touch tare moves the whole 2500 g load into the tare and sets the net flag.
        assertEquals(1, await(2500, 2500).netFg);
        assertTrue(Device.digitalTare(new BigDecimal(300)));
        // A digital tare of 300 replaces the 2500 tare and sets digitalTareFg.
        assertEquals(1, await(2500, 300).digitalTareFg);
    }
}
