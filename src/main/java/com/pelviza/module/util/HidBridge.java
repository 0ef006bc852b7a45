/*
 * Connects to a USB HID device by vendor and product id through Android's UsbManager. OpenDevice
 * claims interface 0 and picks its IN and OUT endpoints. When there is an IN endpoint, it starts a
 * daemon thread that queues every nonempty packet, and ReadData drains that queue. WriteData sends
 * bulk transfers on the OUT endpoint. CloseTheDevice stops the reader loop and releases the
 * connection, and writes fail until OpenDevice succeeds.
 */
package com.pelviza.module.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;

import com.pelviza.common.Logger;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Link to a USB HID device found by vendor and product id: writes go out on its OUT endpoint, and a
 * reader thread keeps what arrives on its IN endpoint until ReadData takes it.
 */
public class HidBridge {
    private static final Logger logger = new Logger(HidBridge.class.getName());
    private static final String ACTION_USB_PERMISSION = "com.pelviza.hid.USB_PERMISSION";

    private final Context mContext;
    private final int mProductId;
    private final int mVendorId;

    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndpointIn;
    private UsbEndpoint mEndpointOut;
    private Thread mReader;
    private volatile boolean mRunning;
    private final LinkedBlockingQueue<byte[]> mReceived = new LinkedBlockingQueue<>();

    public HidBridge(Context context, int productId, int vendorId) {
        mContext = context;
        mProductId = productId;
        mVendorId = vendorId;
    }

    /**
     * Opens the first attached device with the ids. Without permission it asks for it and returns
     * false; the next open after the user agreed succeeds.
     */
    public boolean OpenDevice() {
        if (mContext == null) {
            return false;
        }
        UsbManager manager = (UsbManager) mContext.getApplicationContext().getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return false;
        }
        UsbDevice device = null;
        for (UsbDevice d : manager.getDeviceList().values()) {
            if (d.getVendorId() == mVendorId && d.getProductId() == mProductId) {
                device = d;
                break;
            }
        }
        if (device == null) {
            logger.error(String.format("no USB device %04x:%04x", mVendorId, mProductId));
            return false;
        }
        // Without permission this only sends the request and reports failure; the caller has to
        // call OpenDevice again once the user has agreed.
        if (!manager.hasPermission(device)) {
            PendingIntent pi = PendingIntent.getBroadcast(mContext.getApplicationContext(), 0,
                    new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
            manager.requestPermission(device, pi);
            return false;
        }
        if (device.getInterfaceCount() == 0) {
            return false;
        }
        mInterface = device.getInterface(0);
        mEndpointIn = null;
        mEndpointOut = null;
        // If the interface has several endpoints in one direction, the last one found is used.
        for (int i = 0; i < mInterface.getEndpointCount(); i++) {
            UsbEndpoint ep = mInterface.getEndpoint(i);
            if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                mEndpointIn = ep;
            } else {
                mEndpointOut = ep;
            }
        }
        // An IN endpoint is optional: without one no reader starts and ReadData always times out
        // with null.
        if (mEndpointOut == null) {
            return false;
        }
        mConnection = manager.openDevice(device);
        // claimInterface with force true detaches any kernel driver; on failure the half-open
        // connection is closed.
        if (mConnection == null || !mConnection.claimInterface(mInterface, true)) {
            CloseTheDevice();
            return false;
        }
        mReceived.clear();
        if (mEndpointIn != null) {
            startReader(mConnection, mEndpointIn);
        }
        return true;
    }

    private void startReader(final UsbDeviceConnection connection, final UsbEndpoint in) {
        mRunning = true;
        mReader = new Thread(new Runnable() {
            @Override
            public void run() {
                UsbRequest request = new UsbRequest();
                if (!request.initialize(connection, in)) {
                    return;
                }
                // Each request reads up to one packet; a zero max size is raised to 1.
                int size = Math.max(1, in.getMaxPacketSize());
                while (mRunning) {
                    ByteBuffer buffer = ByteBuffer.allocate(size);
                    if (!request.queue(buffer, size)) {
                        break;
                    }
                    // requestWait returns whichever request on the connection completed; anything
                    // other than this one is skipped.
                    if (connection.requestWait() != request) {
                        continue;
                    }
                    // The buffer's position is the number of bytes received.
                    int n = buffer.position();
                    if (n > 0) {
                        byte[] data = new byte[n];
                        buffer.rewind();
                        buffer.get(data);
                        mReceived.offer(data);
                    }
                }
                request.close();
            }
        }, "HidBridge reader");
        mReader.setDaemon(true);
        mReader.start();
    }

    public void CloseTheDevice() {
        // Clearing mRunning lets the reader loop end after its current wait; the reader thread is
        // not joined here.
        mRunning = false;
        if (mConnection != null) {
            if (mInterface != null) {
                mConnection.releaseInterface(mInterface);
            }
            mConnection.close();
        }
        mConnection = null;
        mReader = null;
    }

    public boolean WriteData(byte[] data) {
        // Reads the connection field once for the whole write.
        UsbDeviceConnection connection = mConnection;
        if (connection == null || data == null) {
            return false;
        }
        int packet = Math.max(1, mEndpointOut.getMaxPacketSize());
        // long data goes out in pieces of at most 16 KiB, a whole number of packets each
        int chunk = Math.max(packet, (16384 / packet) * packet);
        for (int offset = 0; offset < data.length; offset += chunk) {
            int len = Math.min(chunk, data.length - offset);
            byte[] part = new byte[len];
            System.arraycopy(data, offset, part, 0, len);
            // Each piece may take up to 5 s; a failure stops the write with earlier pieces already
            // sent.
            if (connection.bulkTransfer(mEndpointOut, part, len, 5000) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * What arrived so far, waiting up to timeout ms for the first data; null if nothing came.
     */
    public byte[] ReadData(int timeout) {
        try {
            // A negative timeout is treated as 0, so the call returns at once.
            byte[] first = mReceived.poll(Math.max(0, timeout), TimeUnit.MILLISECONDS);
            if (first == null) {
                return null;
            }
            byte[] more;
            byte[] all = first;
            // Appends anything else already queued, without waiting, in arrival order.
            while ((more = mReceived.poll()) != null) {
                byte[] joined = new byte[all.length + more.length];
                System.arraycopy(all, 0, joined, 0, all.length);
                System.arraycopy(more, 0, joined, all.length, more.length);
                all = joined;
            }
            return all;
        } catch (InterruptedException e) {
            // The interrupt leaves nothing read and is reported as null, like a timeout.
            return null;
        }
    }
}
