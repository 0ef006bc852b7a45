/*
 * Stand-in for HPRT's Android printer SDK (HPRTAndroidSDK.HPRTPrinterHelper, a USB label/receipt
 * printer driver; not served), with only the members the app calls. PortOpen takes the USB device
 * the host granted and reaches the simulated printer (sim.printer.SimulatedPrinter) attached at
 * "usb:<device name>"; PrintBitmap turns the bitmap into a 1-bit raster page for it, GotoNextLabel
 * feeds, and text and raw data only count as sent. Every call on a closed port, or a page while
 * the printer is out of paper, returns -1.
 */
package HPRTAndroidSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import sim.printer.RasterImage;
import sim.printer.SimulatedPrinter;

public class HPRTPrinterHelper {
    /** Charset of text and commands sent to the printer. */
    public static String LanguageEncode = "GBK";

    private static SimulatedPrinter printer;

    public HPRTPrinterHelper(Context context, String printerModel) {
    }

    /** 0 when the port opened. */
    public static int PortOpen(UsbDevice device) {
        printer = device == null ? null : SimulatedPrinter.at("usb:" + device.getDeviceName());
        return printer == null ? -1 : 0;
    }

    public static boolean PortClose() {
        boolean wasOpen = printer != null;
        printer = null;
        return wasOpen;
    }

    public static int PrintBitmap(Bitmap bitmap, byte type, byte light, int dpi) {
        if (printer == null || bitmap == null) {
            return -1;
        }
        return RasterImage.of(bitmap).sendTo(printer) ? 0 : -1;
    }

    public static int GotoNextLabel() {
        if (printer == null || printer.isPaperOut()) {
            return -1;
        }
        printer.feed(1);
        return 0;
    }

    public static int PrintText(int alignment, boolean bold, boolean underline, boolean doubleHeight, int size, String text) {
        return printer == null ? -1 : 0;
    }

    public static int SetJustification(int justification) {
        return printer == null ? -1 : 0;
    }

    public static int WriteData(byte[] data) {
        return printer == null ? -1 : data.length;
    }
}
