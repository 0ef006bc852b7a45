/*
 * Drives a network receipt printer over one TCP socket using ESC/POS. open connects to the host
 * and port from setPortParams, and every command then goes through writeBuffer. An I/O failure
 * there clears deviceEnabled, so printImage and getPrinterStatus refuse until the next open.
 * Status comes from four DLE EOT queries with one reply byte each. Images are packed into 576-dot
 * raster slices of pagingSize rows.
 */
package com.pelviza.module.Printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pelviza.common.BufferedImage;
import com.pelviza.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * WPT866 receipt printer on the network: ESC/POS over a TCP connection to the host and port given
 * as port name and port number. Images go out as GS v 0 raster slices 72 bytes (576 dots) wide,
 * text as it is; status comes from DLE EOT 1..4.
 */
public class WPT866 implements IPrinter {
    private static final Logger logger = new Logger(WPT866.class.getName());

    public static final int STATUS_OK = 0;
    public static final int STATUS_HEAD_TEMP_HI = 3;
    public static final int STATUS_LEVER_OPENED = 4;
    public static final int STATUS_NO_PAPER = 5;
    public static final int STATUS_UNKNOWN = 10;

    /**
     * Bytes per raster row: 72 × 8 = 576 dots, the width printImage draws into.
     */
    private static final int WIDTH_BYTE = 72;

    private String host;
    private int port;
    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private boolean deviceEnabled;
    private int pagingSize = 50;
    private float leftMargin;
    private boolean factoryLeftMargin;
    private int commType;

    @Override
    public void setPortParams(String portName, int baudRate, int dataBits, int stopBits, int parity) {
        // The baudRate argument carries the TCP port number; data bits, stop bits and parity don't
        // apply to a socket.
        host = portName;
        port = baudRate;
    }

    @Override
    public void setCommType(int type) {
        commType = type;
    }

    @Override
    public int getCommType() {
        return commType;
    }

    @Override
    public void setPrinterName(String name) {
    }

    @Override
    public void setPrinterName2(String name) {
    }

    @Override
    public void open() {
        // Drops any earlier socket first, so a reopen never leaves two connections open.
        close();
        try {
            Socket s = new Socket();
            // Connect waits up to 3 s; the 500 ms read timeout bounds each status read.
            s.connect(new InetSocketAddress(host, port), 3000);
            s.setSoTimeout(500);
            socket = s;
            in = s.getInputStream();
            out = s.getOutputStream();
            deviceEnabled = true;
        } catch (IOException | IllegalArgumentException e) {
            logger.error("cannot connect to " + host + ":" + port + ": " + e.getMessage());
            deviceEnabled = false;
        }
    }

    @Override
    public void close() {
        // Cleared first so getDeviceEnabled reads false even if closing fails; with the streams
        // gone, writeBuffer returns -1 and readBuffer null.
        deviceEnabled = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        in = null;
        out = null;
    }

    @Override
    public boolean getDeviceEnabled() {
        return deviceEnabled;
    }

    @Override
    public int initPrinter() {
        return writeBuffer(new byte[]{0x1B, 0x40}) < 0 ? -1 : 0; // ESC @
    }

    @Override
    public synchronized int writeBuffer(byte[] buffer) {
        if (out == null || buffer == null) {
            return -1;
        }
        try {
            out.write(buffer);
            out.flush();
            return buffer.length;
        } catch (IOException e) {
            logger.error("write failed: " + e.getMessage());
            deviceEnabled = false;
            return -1;
        }
    }

    /** Up to length bytes, waiting at most the socket timeout for the first; null if none came. */
    @Override
    public synchronized byte[] readBuffer(int length) {
        if (in == null || length <= 0) {
            return null;
        }
        byte[] buf = new byte[length];
        try {
            // Waits for the first byte at most the 500 ms timeout, which arrives as an IOException
            // and, like end of stream, yields null.
            int n = in.read(buf);
            if (n <= 0) {
                return null;
            }
            byte[] r = new byte[n];
            System.arraycopy(buf, 0, r, 0, n);
            return r;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void clearOutputBufferQue() {
    }

    @Override
    public byte[] checkPrinterStatus() {
        // Byte n−1 answers DLE EOT n; the first query without a reply makes the whole result null,
        // so partial status is never returned.
        byte[] status = new byte[4];
        for (int n = 1; n <= 4; n++) {
            writeBuffer(new byte[]{0x10, 0x04, (byte) n}); // DLE EOT n
            byte[] r = readBuffer(1);
            if (r == null) {
                return null;
            }
            status[n - 1] = r[0];
        }
        return status;
    }

    @Override
    public int getPrinterStatus() {
        // -1 means not connected; STATUS_UNKNOWN means connected but without a full status answer.
        if (!deviceEnabled) {
            return -1;
        }
        byte[] s = checkPrinterStatus();
        if (s == null) {
            return STATUS_UNKNOWN;
        }
        // The order sets priority: lever open (0x04 of the DLE EOT 2 byte) beats no paper (0x60 of
        // DLE EOT 4), which beats head temperature (0x40 of DLE EOT 3).
        if ((s[1] & 0x04) != 0) {
            return STATUS_LEVER_OPENED;
        }
        if ((s[3] & 0x60) != 0) {
            return STATUS_NO_PAPER;
        }
        if ((s[2] & 0x40) != 0) {
            return STATUS_HEAD_TEMP_HI;
        }
        return STATUS_OK;
    }

    @Override
    public int printImage(BufferedImage image) {
        if (!deviceEnabled) {
            return -5;
        }
        if (image == null) {
            return -99;
        }
        int height = image.getHeight();
        // The canvas is always 576 dots wide, so a source drawn at leftMargin is cut off past the
        // right edge.
        BufferedImage dots = new BufferedImage(WIDTH_BYTE * 8, height, BufferedImage.TYPE_BYTE_BINARY);
        dots.getCanvas().drawBitmap(image.getBitmap(), leftMargin, 0, dots.getPaint());
        int width = dots.getWidth();
        int[] pixels = new int[width * height];
        dots.getBitmap().getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[WIDTH_BYTE * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                // Luma below 128 becomes a dot, most significant bit leftmost: x = 10 in row y
                // sets bit 1 << 5 (0x20) of byte y·72 + 1.
                int gray = (int) (Color.red(p) * 0.299 + Color.green(p) * 0.587 + Color.blue(p) * 0.114);
                if (gray < 128) {
                    data[y * WIDTH_BYTE + x / 8] |= (byte) (1 << (7 - (x % 8)));
                }
            }
        }
        // A 120-row image with the default pagingSize of 50 goes out as slices of 50, 50 and 20
        // rows.
        for (int top = 0; top < height; top += pagingSize) {
            int rows = Math.min(pagingSize, height - top);
            // 8 header bytes plus rows × 72 data bytes; slice[3], mode m, stays 0, and the counts
            // are written low byte then high byte.
            byte[] slice = new byte[8 + rows * WIDTH_BYTE];
            slice[0] = 0x1D; // GS v 0 m xL xH yL yH
            slice[1] = 0x76;
            slice[2] = 0x30;
            slice[4] = (byte) (WIDTH_BYTE % 256);
            slice[5] = (byte) (WIDTH_BYTE / 256);
            slice[6] = (byte) (rows % 256);
            slice[7] = (byte) (rows / 256);
            System.arraycopy(data, top * WIDTH_BYTE, slice, 8, rows * WIDTH_BYTE);
            // A failed slice returns -4, but earlier slices may already have printed.
            if (writeBuffer(slice) < 0) {
                return -4;
            }
        }
        return 0;
    }

    @Override
    public int printBitmap(Bitmap bitmap) {
        return printImage(new BufferedImage(bitmap));
    }

    @Override
    public int printLine(String text) {
        return printNormal(text + "\n");
    }

    @Override
    public int printLineEx(RECIPT_PRINT_ITEMS items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.texts.size(); i++) {
            String t = items.texts.get(i);
            int w = items.widths.get(i);
            // Each column is cut or space-padded to exactly its width: "abc" at 5 becomes "abc  ",
            // and "abcdef" at 4 becomes "abcd".
            sb.append(t.length() >= w ? t.substring(0, w) : t);
            for (int k = t.length(); k < w; k++) {
                sb.append(' ');
            }
        }
        return printLine(sb.toString());
    }

    @Override
    public int printNormal(String text) {
        try {
            // An unknown charset name raises UnsupportedEncodingException, an IOException, so it
            // gives -99; a failed write gives -4.
            return writeBuffer(text.getBytes("GBK")) < 0 ? -4 : 0;
        } catch (IOException e) {
            return -99;
        }
    }

    @Override
    public int registerImageLogo(BufferedImage logo) {
        return 0;
    }

    @Override
    public int clearRegisteredImageLogo() {
        return 0;
    }

    @Override
    public int printImageLogo() {
        return 0;
    }

    @Override
    public void feedPaper() {
        feedPaper(1);
    }

    @Override
    public void feedPaper(int lines) {
        // One LF per line; zero or negative counts send nothing.
        for (int i = 0; i < lines; i++) {
            writeBuffer(new byte[]{0x0A});
        }
    }

    @Override
    public void zeroFeedPaper() {
    }

    @Override
    public int feedLabel() {
        return 0;
    }

    @Override
    public int cutPaper() {
        // GS V 1 requests a partial cut.
        return writeBuffer(new byte[]{0x1D, 0x56, 0x31}) < 0 ? -4 : 0; // GS V 1
    }

    @Override
    public void openDrawer() {
        writeBuffer(new byte[]{0x1B, 0x70, 0x00, (byte) 0x80, 0}); // ESC p m t1 t2
    }

    @Override
    public int setSpeed(int speed) {
        return 0;
    }

    @Override
    public int setDensity(int density) {
        return 0;
    }

    @Override
    public int setRollBackBeforePrinting(int time) {
        return 0;
    }

    @Override
    public void setPagingSize(int size) {
        // Non-positive sizes are ignored, which keeps printImage's slice loop advancing.
        if (size > 0) {
            pagingSize = size;
        }
    }

    @Override
    public int setLeftMargin(float margin) {
        // After setIsFactoryLeftMargin has run, every call keeps the current margin and still
        // returns 0.
        if (!factoryLeftMargin) {
            leftMargin = margin;
        }
        return 0;
    }

    @Override
    public int setTopMargin(float margin) {
        return 0;
    }

    @Override
    public void setIsFactoryLeftMargin() {
        factoryLeftMargin = true;
    }

    @Override
    public int enableSensorFunction() {
        return 0;
    }

    @Override
    public int disableSensorFunction() {
        return 0;
    }

    @Override
    public int clearCountDataFromFlash() {
        return 0;
    }

    @Override
    public int resetToFactory() {
        return 0;
    }

    @Override
    public int getCutterCount() {
        return 0;
    }

    @Override
    public int getPrintDistance() {
        return 0;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getWidth() {
        return WIDTH_BYTE * 8;
    }

    @Override
    public int getDotPerMM() {
        return 8;
    }

    @Override
    public int getAsciiWidth() {
        return 0;
    }

    @Override
    public boolean supportLabel() {
        return false;
    }

    @Override
    public boolean supportCutter() {
        return true;
    }

    @Override
    public boolean supportHighspeedImagePrinting() {
        return true;
    }
}
