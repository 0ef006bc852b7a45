/*
 * Stand-in for the pelviza SDK's SerialPort (not served; its JNI library opens and sets up a tty).
 * It opens the device for reading and writing as a plain file, so a pty or a FIFO works. A system
 * property "serial.<device path>" maps the path to another one on this machine, or to
 * "tcp:HOST:PORT" for a simulated device on a loopback socket. Line settings are not applied.
 */
package com.pelviza.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SerialPort {
    private final InputStream mFileInputStream;
    private final OutputStream mFileOutputStream;
    private final Socket mSocket;

    public SerialPort(File device, int baudrate, int dataBits, int stopBits, int parity, int flags)
            throws SecurityException, IOException {
        String target = System.getProperty("serial." + device.getPath(), device.getPath());
        if (target.startsWith("tcp:")) {
            String[] parts = target.split(":");
            mSocket = new Socket(parts[1], Integer.parseInt(parts[2]));
            mFileInputStream = mSocket.getInputStream();
            mFileOutputStream = mSocket.getOutputStream();
        } else {
            File file = new File(target);
            if (!file.canRead() || !file.canWrite()) {
                throw new IOException("cannot open " + target);
            }
            mSocket = null;
            mFileInputStream = new FileInputStream(file);
            mFileOutputStream = new FileOutputStream(file);
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    public void close() {
        try {
            mFileInputStream.close();
            mFileOutputStream.close();
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ignored) {
        }
    }
}
