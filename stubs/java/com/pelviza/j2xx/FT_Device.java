/*
 * Stand-in for FTDI's FT_Device as the pelviza SDK bundles it (not served): an opened FTDI device
 * whose bytes travel through the usb-serial stand-in; the line settings are kept, not sent.
 */
package com.pelviza.j2xx;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.pelviza.felhr.usbserial.UsbSerialDevice;

import java.io.ByteArrayOutputStream;

public class FT_Device {
    private final UsbDeviceConnection connection;
    private final UsbSerialDevice serial;
    private boolean open;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    FT_Device(UsbDevice device, UsbDeviceConnection connection) {
        this.connection = connection;
        this.serial = UsbSerialDevice.createUsbSerialDevice(device, connection);
        this.open = device.getInterfaceCount() > 0
                && connection.claimInterface(device.getInterface(device.getInterfaceCount() - 1), true)
                && serial.syncOpen();
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized int write(byte[] data) {
        return open ? serial.syncWrite(data, 1000) : -1;
    }

    /** Bytes received and not yet read. */
    public synchronized int getQueueStatus() {
        byte[] tmp = new byte[256];
        int n = serial.syncRead(tmp, 0);
        pending.write(tmp, 0, n);
        return pending.size();
    }

    public synchronized int read(byte[] data, int length) {
        getQueueStatus();
        byte[] all = pending.toByteArray();
        int n = Math.min(Math.min(length, data.length), all.length);
        System.arraycopy(all, 0, data, 0, n);
        pending.reset();
        pending.write(all, n, all.length - n);
        return n;
    }

    /**
     * This and the next four setters ignore their arguments and just return isOpen; FTDI's driver
     * sends them to the chip.
     */
    public boolean setBaudRate(int baudRate) {
        return open;
    }

    public boolean setDataCharacteristics(byte dataBits, byte stopBits, byte parity) {
        return open;
    }

    public boolean setBitMode(byte mask, byte mode) {
        return open;
    }

    public boolean setFlowControl(short flowControl, byte xon, byte xoff) {
        return open;
    }

    public boolean setLatencyTimer(byte latency) {
        return open;
    }

    /**
     * Flags are ignored and received bytes always dropped; FTDI's driver purges the buffers the
     * flags name.
     */
    public synchronized boolean purge(byte flags) {
        getQueueStatus();
        pending.reset();
        return open;
    }

    public synchronized void close() {
        if (open) {
            serial.syncClose();
            connection.close();
        }
        open = false;
    }
}
