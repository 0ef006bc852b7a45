/*
 * Simulated printer (the device behind the printer stand-ins: AutoReplyPrint, HPRTPrinterHelper,
 * the bizprn library): attached in this process at a port name ("/dev/ttyS4", "usb:<name>", ...),
 * it takes pages as 1-bit rasters (what raster-image commands carry), feeds and cuts, and keeps
 * each printed page as a PNG under the folder of the system property "printer.out" (default
 * target/printed). Its paper state is set by a tester and answers the status queries; out of
 * paper, it prints nothing.
 */
package sim.printer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class SimulatedPrinter {
    private static final Map<String, SimulatedPrinter> ATTACHED = new ConcurrentHashMap<>();
    private static int pageCounter;

    private final String port;
    private final List<File> pages = new ArrayList<>();
    private volatile boolean paperOut;
    private volatile int feeds;
    private volatile int cuts;

    private SimulatedPrinter(String port) {
        this.port = port;
    }

    /** Attaches a printer at the port (or returns the one there). */
    public static SimulatedPrinter attach(String port) {
        return ATTACHED.computeIfAbsent(port, SimulatedPrinter::new);
    }

    public static void detach(String port) {
        ATTACHED.remove(port);
    }

    /** The printer at the port, or null when none is attached. */
    public static SimulatedPrinter at(String port) {
        return port == null ? null : ATTACHED.get(port);
    }

    /** Ports of the attached printers starting with the prefix, e.g. "usb:". */
    public static String[] ports(String prefix) {
        List<String> ports = new ArrayList<>();
        for (String port : ATTACHED.keySet()) {
            if (port.startsWith(prefix)) {
                ports.add(port);
            }
        }
        return ports.toArray(new String[0]);
    }

    public String getPort() {
        return port;
    }

    public void setPaperOut(boolean paperOut) {
        this.paperOut = paperOut;
    }

    /** Status query: true when the paper has run out. */
    public boolean isPaperOut() {
        return paperOut;
    }

    /**
     * Prints a page given as a 1-bit raster: widthBytes bytes a row, most significant bit first,
     * a set bit a black dot. Returns false (nothing printed) when out of paper.
     */
    public synchronized boolean printRaster(int widthBytes, int height, byte[] raster) {
        if (paperOut) {
            return false;
        }
        int width = widthBytes * 8;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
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
        try {
            ImageIO.write(image, "png", file);
        } catch (IOException e) {
            return false;
        }
        pages.add(file);
        return true;
    }

    public void feed(int lines) {
        feeds += lines;
    }

    public void cut() {
        cuts++;
    }

    public int getFeeds() {
        return feeds;
    }

    public int getCuts() {
        return cuts;
    }

    /** The PNG files of the printed pages, oldest first. */
    public synchronized List<File> pages() {
        return new ArrayList<>(pages);
    }

    public synchronized File lastPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }
}
