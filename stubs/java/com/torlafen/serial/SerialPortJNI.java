/*
 * Stand-in for torlafen's native SerialPortJNI (its JNI library opens a tty): it opens the path
 * through android_serialport_api.SerialPort, so the system property "serial.<path>" maps it to a
 * file or to "tcp:HOST:PORT", a simulated scale on a loopback socket.
 */
package com.torlafen.serial;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class SerialPortJNI {
    private SerialPort port;

    /** Returns 1 when the port opened, 0 otherwise. */
    public int openPort(String path, int baudRate, int dataBits, int stopBits, int parity) {
        try {
            port = new SerialPort(new File(path), baudRate, 0);
            return 1;
        } catch (IOException | SecurityException e) {
            port = null;
            return 0;
        }
    }

    public void setMode(int mode) {
    }

    /** Blocks until at least one byte comes; null once the port is closed or at its end. */
    public byte[] readPort(int size) {
        if (port == null) return null;
        try {
            InputStream in = port.getInputStream();
            byte[] buffer = new byte[size];
            int n = in.read(buffer);
            return n < 0 ? null : Arrays.copyOf(buffer, n);
        } catch (IOException e) {
            return null;
        }
    }

    /** Returns 1 when every byte was written. */
    public int writePort(byte[] data) {
        if (port == null) return 0;
        try {
            port.getOutputStream().write(data);
            port.getOutputStream().flush();
            return 1;
        } catch (IOException e) {
            return 0;
        }
    }

    public void closePort() {
        if (port != null) {
            port.close();
            port = null;
        }
    }
}
