/*
 * Simulated thermal printer (not a stand-in for outside code) for the pelviza printer drivers. It
 * reads the Topway commands (ESC @, ESC = n, ESC V nL nH + raster rows of a fixed width, ESC i cut,
 * DC2 e n status, DC2 settings, CAN) and the ESC/POS ones (GS v 0 raster, GS V cut, DLE EOT n
 * status, ESC p drawer, LF). Raster rows make up the current page; a cut or endPage() closes it
 * and saves it as a PNG (black dots on white) in the folder given. Status answers report paper
 * out and lever open as set.
 */
package com.pelviza.sim;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class SimPrinter extends SimDevice {
    /** A printed page: rows of packed dots, most significant bit leftmost. */
    public static final class Page {
        public final int widthBytes;
        public final int height;
        public final byte[] dots;
        public final File png;

        Page(int widthBytes, byte[] dots, File png) {
            this.widthBytes = widthBytes;
            this.height = widthBytes == 0 ? 0 : dots.length / widthBytes;
            this.dots = dots;
            this.png = png;
        }

        public boolean isDot(int x, int y) {
            return (dots[y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
        }
    }

    private final int topwayWidthBytes;
    private final File folder;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    /** Bytes the command at the start of pending needs before it is parsed again. */
    private int needed = 1;
    private final ByteArrayOutputStream rows = new ByteArrayOutputStream();
    private int rowWidth;
    private final List<Page> pages = new ArrayList<>();
    private boolean paperOut;
    private boolean leverOpen;
    private int feeds;
    private int cuts;
    private int drawerOpens;

    /**
     * @param topwayWidthBytes row width of the Topway ESC V raster (60 for the TPS1601A)
     * @param folder           where the pages are saved
     */
    public SimPrinter(int topwayWidthBytes, File folder) {
        super(0);
        this.topwayWidthBytes = topwayWidthBytes;
        this.folder = folder;
    }

    public synchronized void setPaperOut(boolean paperOut) {
        this.paperOut = paperOut;
    }

    public synchronized void setLeverOpen(boolean leverOpen) {
        this.leverOpen = leverOpen;
    }

    public synchronized List<Page> getPages() {
        return new ArrayList<>(pages);
    }

    public synchronized int getFeeds() {
        return feeds;
    }

    public synchronized int getCuts() {
        return cuts;
    }

    public synchronized int getDrawerOpens() {
        return drawerOpens;
    }

    /**
     * Waits until nothing has arrived for 300 ms (5 s at most), then closes the current page.
     * Returns it, or null when no rows came.
     */
    public Page endPage() throws IOException {
        long limit = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < limit
                && (lastReceived == 0 || System.currentTimeMillis() - lastReceived < 300)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        synchronized (this) {
            return closePage();
        }
    }

    private Page closePage() throws IOException {
        if (rows.size() == 0) {
            return null;
        }
        byte[] dots = rows.toByteArray();
        rows.reset();
        int height = dots.length / rowWidth;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(rowWidth * 8, height,
                java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < rowWidth * 8; x++) {
                boolean dot = (dots[y * rowWidth + x / 8] & (0x80 >> (x % 8))) != 0;
                img.setRGB(x, y, dot ? 0xff000000 : 0xffffffff);
            }
        }
        folder.mkdirs();
        File png = new File(folder, "page-" + (pages.size() + 1) + ".png");
        ImageIO.write(img, "png", png);
        Page page = new Page(rowWidth, dots, png);
        pages.add(page);
        return page;
    }

    private void addRows(int widthBytes, byte[] data, int offset, int length) throws IOException {
        if (rows.size() > 0 && widthBytes != rowWidth) {
            closePage();
        }
        rowWidth = widthBytes;
        rows.write(data, offset, length);
    }

    private int u8(byte[] b, int i) {
        return b[i] & 0xff;
    }

    @Override
    protected void receive(int b) {
        pending.write(b);
        if (pending.size() < needed) {
            return;
        }
        byte[] p = pending.toByteArray();
        int used;
        try {
            used = parse(p);
        } catch (IOException e) {
            used = p.length;
        }
        if (used > 0) {
            pending.reset();
            pending.write(p, used, p.length - used);
            needed = 1;
        } else {
            needed = Math.max(needed, p.length + 1);
        }
    }

    /** Length of the complete command at the start of p (handled), or 0 when more is needed. */
    private int parse(byte[] p) throws IOException {
        int n = p.length;
        int c = u8(p, 0);
        switch (c) {
            case 0x0A: // LF
                feeds++;
                return 1;
            case 0x18: // CAN, clear buffer
                return 1;
            case 0x1B: // ESC
                if (n < 2) {
                    return 0;
                }
                switch (u8(p, 1)) {
                    case 0x40: // ESC @
                        return 2;
                    case 0x69: // ESC i, cut
                        cuts++;
                        closePage();
                        return 2;
                    case 0x3D: // ESC = n
                        return n < 3 ? 0 : 3;
                    case 0x70: // ESC p m t1 t2
                        if (n < 5) {
                            return 0;
                        }
                        drawerOpens++;
                        return 5;
                    case 0x56: { // ESC V nL nH rows
                        if (n < 4) {
                            return 0;
                        }
                        int len = 4 + (u8(p, 2) | u8(p, 3) << 8) * topwayWidthBytes;
                        if (n < len) {
                            needed = len;
                            return 0;
                        }
                        addRows(topwayWidthBytes, p, 4, len - 4);
                        return len;
                    }
                    default:
                        return 2;
                }
            case 0x1D: // GS
                if (n < 2) {
                    return 0;
                }
                if (u8(p, 1) == 0x56) { // GS V m, cut
                    if (n < 3) {
                        return 0;
                    }
                    cuts++;
                    closePage();
                    return 3;
                }
                if (u8(p, 1) == 0x76) { // GS v 0 m xL xH yL yH data
                    if (n < 8) {
                        return 0;
                    }
                    int w = u8(p, 4) | u8(p, 5) << 8;
                    int h = u8(p, 6) | u8(p, 7) << 8;
                    int len = 8 + w * h;
                    if (n < len) {
                        needed = len;
                        return 0;
                    }
                    addRows(w, p, 8, len - 8);
                    return len;
                }
                return 2;
            case 0x10: // DLE EOT n
                if (n < 3) {
                    return 0;
                }
                int s = 0x12;
                if (u8(p, 2) == 2 && leverOpen) {
                    s |= 0x04;
                }
                if (u8(p, 2) == 4 && paperOut) {
                    s |= 0x60;
                }
                send(new byte[]{(byte) s});
                return 3;
            case 0x12: // DC2
                return parseDc2(p);
            default:
                return 1;
        }
    }

    private int parseDc2(byte[] p) {
        int n = p.length;
        if (n < 2) {
            return 0;
        }
        switch (u8(p, 1)) {
            case 0x65: // DC2 e n, status: n=1 gives 10xxxxxx, n=0 gives 11xxxxxx
                if (n < 3) {
                    return 0;
                }
                if (u8(p, 2) == 1) {
                    send(new byte[]{(byte) (0x80 | (paperOut ? 0x01 : 0) | (leverOpen ? 0x02 : 0))});
                } else {
                    send(new byte[]{(byte) 0xC0});
                }
                return 3;
            case 0x6E: // DC2 n, version
                send("SIM-1.0".getBytes());
                return 2;
            case 0x3E: // DC2 >
            case 0x56: // DC2 V
                return 2;
            case 0x53: // DC2 S 0 0
                return n < 4 ? 0 : 4;
            case 0x6A: // DC2 j 0 n: counters and stored data, four bytes each
                if (n < 4) {
                    return 0;
                }
                send(new byte[4]);
                return 4;
            case 0x21: // DC2 ! 1 0 t
            case 0x7A: // DC2 z ...
                return n < 5 ? 0 : 5;
            case 0x6B: // DC2 k 0 d d d d
                return n < 7 ? 0 : 7;
            default: // DC2 x n: speed, density, sensor, temperature, action on error, ...
                return n < 3 ? 0 : 3;
        }
    }
}
