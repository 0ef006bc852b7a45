/*
 * Simulated ESC/POS label printer (the device behind the printer stand-ins, e.g. AutoReplyPrint
 * and HPRTPrinterHelper): it reads what the host sends and acts on
 *   GS v 0 m xL xH yL yH <data>  raster image: kept as a page, a PNG file under the folder of the
 *                                system property "printer.out" (default target/printed);
 *   GS FF                        feed to the next label;   ESC d n  feed n lines;   GS V m  cut;
 *   DLE EOT n                    status query: answers 0x12, or 0x72 (bits 0x60) when out of paper;
 *   ESC a n, ESC E n, GS ! n     text settings (taken, no effect); other bytes are text (GBK).
 * Out of paper it prints nothing. It listens on a loopback TCP port that a serial port reaches
 * through the system property "serial.<device path>" (see android_serialport_api.SerialPort), and
 * it can also read any stream the host writes to (e.g. a USB connection's outgoing data).
 */
package sim.printer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class SimulatedPrinter implements Closeable {
    private static int pageCounter;

    private final ServerSocket server;
    private final List<File> pages = new ArrayList<>();
    private final ByteArrayOutputStream text = new ByteArrayOutputStream();
    private volatile boolean paperOut;
    private volatile boolean closed;
    private int feeds;
    private int cuts;

    public SimulatedPrinter() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::serve, "SimulatedPrinter");
        accept.setDaemon(true);
        accept.start();
    }

    /** "tcp:127.0.0.1:PORT", the value for the property serial.<device path>. */
    public String address() {
        return "tcp:127.0.0.1:" + server.getLocalPort();
    }

    /** Maps a device path to this printer, e.g. mapDevice("/dev/ttyS4"). */
    public SimulatedPrinter mapDevice(String path) {
        System.setProperty("serial." + path, address());
        return this;
    }

    public void setPaperOut(boolean paperOut) {
        this.paperOut = paperOut;
    }

    public boolean isPaperOut() {
        return paperOut;
    }

    /** The PNG files of the printed pages, oldest first. */
    public synchronized List<File> pages() {
        return new ArrayList<>(pages);
    }

    /** Waits up to timeoutMs for the count-th page (1 = first); null when it did not come. */
    public synchronized File awaitPage(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (pages.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return pages.size() < count ? null : pages.get(count - 1);
    }

    public synchronized int getFeeds() {
        return feeds;
    }

    public synchronized int getCuts() {
        return cuts;
    }

    /** The text received so far. */
    public synchronized String getText() {
        return new String(text.toByteArray(), Charset.forName("GBK"));
    }

    private void serve() {
        while (!closed) {
            try (Socket socket = server.accept()) {
                read(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException e) {
                // the host closed the port: wait for the next one
            }
        }
    }

    /**
     * Reads the host's bytes until the stream ends; replies go to out (may be null).
     */
    public void read(InputStream in, OutputStream out) throws IOException {
        int b;
        while ((b = in.read()) >= 0) {
            if (b == 0x1d) {
                int c = next(in);
                if (c == 0x76) {
                    next(in); // '0'
                    next(in); // m
                    int widthBytes = next(in) | (next(in) << 8);
                    int height = next(in) | (next(in) << 8);
                    byte[] data = new byte[widthBytes * height];
                    for (int i = 0; i < data.length; i++) {
                        data[i] = (byte) next(in);
                    }
                    page(widthBytes, height, data);
                } else if (c == 0x0c) {
                    feed(1);
                } else if (c == 0x56) {
                    next(in);
                    synchronized (this) {
                        cuts++;
                    }
                } else if (c == 0x21) {
                    next(in);
                }
            } else if (b == 0x1b) {
                int c = next(in);
                if (c == 0x64) {
                    feed(next(in));
                } else if (c == 0x61 || c == 0x45) {
                    next(in);
                }
            } else if (b == 0x10) {
                if (next(in) == 0x04) {
                    next(in);
                    if (out != null) {
                        out.write(paperOut ? 0x72 : 0x12);
                        out.flush();
                    }
                }
            } else {
                synchronized (this) {
                    text.write(b);
                }
            }
        }
    }

    private static int next(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("end of data inside a command");
        }
        return b;
    }

    private synchronized void feed(int lines) {
        if (!paperOut) {
            feeds += lines;
        }
    }

    private void page(int widthBytes, int height, byte[] raster) throws IOException {
        if (paperOut) {
            return;
        }
        int width = widthBytes * 8;
        BufferedImage image = new BufferedImage(width, Math.max(1, height), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean black = (raster[y * widthBytes + x / 8] & (0x80 >> (x % 8))) != 0;
                image.setRGB(x, y, black ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File dir = new File(System.getProperty("printer.out", "target/printed"));
        dir.mkdirs();
        File file;
        synchronized (SimulatedPrinter.class) {
            file = new File(dir, String.format("page-%04d.png", ++pageCounter));
        }
        ImageIO.write(image, "png", file);
        synchronized (this) {
            pages.add(file);
            notifyAll();
        }
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
    }
}
