/*
 * Stand-in for the ZQ printer SDK's SerialPrinterPort (not served): the serial device
 * /dev/<name> opened through android_serialport_api.SerialPort, so the system property
 * "serial./dev/<name>" maps it to a file or to a simulated device on a loopback socket.
 */
package com.zqprintersdk.port;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SerialPrinterPort extends PrinterPort {
    private final String name;
    private final int baudrate;
    private SerialPort port;

    public SerialPrinterPort(String name, int baudrate) {
        this.name = name;
        this.baudrate = baudrate;
    }

    @Override
    public int open() {
        try {
            port = new SerialPort(new File("/dev/" + name), baudrate, 0);
            return 0;
        } catch (IOException | SecurityException e) {
            return -3;
        }
    }

    @Override
    public void close() {
        if (port != null) {
            port.close();
            port = null;
        }
    }

    @Override
    public int write(byte[] data) {
        if (port == null) return -1;
        try {
            port.getOutputStream().write(data);
            port.getOutputStream().flush();
            return data.length;
        } catch (IOException e) {
            return -2;
        }
    }

    @Override
    public int read(byte[] buffer, int timeout, int length) {
        if (port == null) return -1;
        try {
            InputStream in = port.getInputStream();
            long end = System.currentTimeMillis() + timeout;
            while (in.available() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            int n = in.available();
            return n == 0 ? 0 : in.read(buffer, 0, Math.min(n, Math.min(length, buffer.length)));
        } catch (IOException | InterruptedException e) {
            return -2;
        }
    }
}
