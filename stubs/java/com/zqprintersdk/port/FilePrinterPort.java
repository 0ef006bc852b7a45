/*
 * Stand-in for the ZQ printer SDK's FilePrinterPort (not served): appends what is written to the
 * file ZQPrinterSDK.dat in the given folder (a device node or a folder a tester reads).
 */
package com.zqprintersdk.port;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilePrinterPort extends PrinterPort {
    private final File file;
    private FileOutputStream out;

    public FilePrinterPort(String folder) {
        this.file = new File(folder, "ZQPrinterSDK.dat");
    }

    @Override
    public int open() {
        try {
            out = new FileOutputStream(file, true);
            return 0;
        } catch (IOException e) {
            return -3;
        }
    }

    @Override
    public void close() {
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
        out = null;
    }

    @Override
    public int write(byte[] data) {
        if (out == null) return -1;
        try {
            out.write(data);
            out.flush();
            return data.length;
        } catch (IOException e) {
            return -2;
        }
    }

    /** A file gives no answer. */
    @Override
    public int read(byte[] buffer, int timeout, int length) {
        return out == null ? -1 : 0;
    }
}
