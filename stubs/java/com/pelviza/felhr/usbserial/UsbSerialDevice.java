/*
 * Stand-in for the usb-serial library the pelviza SDK bundles (felhr UsbSerial, repackaged; not
 * served). It does the transport's work with the Android USB host API: writes are bulk transfers
 * on the OUT endpoint of the device's last interface, and a reader thread keeps what arrives on its
 * IN endpoint (through UsbRequest) until syncRead takes it. Line settings are kept, not sent.
 */
package com.pelviza.felhr.usbserial;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbRequest;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UsbSerialDevice {
    private final UsbDevice device;
    private final UsbDeviceConnection connection;
    private UsbEndpoint inEndpoint;
    private UsbEndpoint outEndpoint;
    private volatile boolean running;
    private final LinkedBlockingQueue<Byte> received = new LinkedBlockingQueue<>();
    private int baudRate;
    private int dataBits;
    private int stopBits;
    private int parity;

    private UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    public static UsbSerialDevice createUsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        return new UsbSerialDevice(device, connection);
    }

    public boolean syncOpen() {
        if (device.getInterfaceCount() == 0) {
            return false;
        }
        UsbInterface intf = device.getInterface(device.getInterfaceCount() - 1);
        for (int i = 0; i < intf.getEndpointCount(); i++) {
            UsbEndpoint ep = intf.getEndpoint(i);
            if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                inEndpoint = ep;
            } else {
                outEndpoint = ep;
            }
        }
        if (inEndpoint == null || outEndpoint == null) {
            return false;
        }
        running = true;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                UsbRequest request = new UsbRequest();
                if (!request.initialize(connection, inEndpoint)) {
                    return;
                }
                int size = Math.max(1, inEndpoint.getMaxPacketSize());
                while (running) {
                    ByteBuffer buffer = ByteBuffer.allocate(size);
                    if (!request.queue(buffer, size) || connection.requestWait() != request) {
                        break;
                    }
                    int n = buffer.position();
                    for (int i = 0; i < n; i++) {
                        received.offer(buffer.get(i));
                    }
                }
                request.close();
            }
        }, "usbserial reader");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    public void syncClose() {
        running = false;
    }

    public int syncWrite(byte[] buffer, int timeout) {
        return connection.bulkTransfer(outEndpoint, buffer, buffer.length, timeout);
    }

    /**
     * Waits up to timeout ms for the first byte, then takes what follows without a pause of more
     * than a few ms, up to the buffer's size. Returns the count.
     */
    public int syncRead(byte[] buffer, int timeout) {
        int n = 0;
        try {
            Byte b = received.poll(timeout, TimeUnit.MILLISECONDS);
            while (b != null) {
                buffer[n++] = b;
                if (n >= buffer.length) {
                    break;
                }
                b = received.poll(5, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return n;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void setDataBits(int dataBits) {
        this.dataBits = dataBits;
    }

    public void setStopBits(int stopBits) {
        this.stopBits = stopBits;
    }

    public void setParity(int parity) {
        this.parity = parity;
    }
}
