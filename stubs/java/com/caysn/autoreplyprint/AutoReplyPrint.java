/*
 * Stand-in for Caysn's AutoReplyPrint JNA library (not served): a serial label printer. The port
 * opens through android_serialport_api.SerialPort (the system property "serial.<path>" maps it to
 * a simulated printer on a loopback socket). A label page is drawn as a bitmap and sent as an
 * ESC/POS GS v 0 raster image followed by GS FF (next label), once per copy; the print result is
 * asked with DLE EOT 4 (paper sensor; bits 0x60 set: paper out), and reported to the status
 * callbacks: error bit 0x04 no paper; info bits 0x01 label mode, 0x02 label paper.
 * A USB printer is its device node: EnumUsb lists the lp* files in /dev/usb (or in the folder of
 * the system property "usblp.dev"), and CP_Port_OpenUsb opens one like a serial port.
 */
package com.caysn.autoreplyprint;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import android_serialport_api.SerialPort;
import android_serialport_api.SerialPortFinder;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public interface AutoReplyPrint {
    /**
     * INSTANCE is a plain Java object in this stub, unlike the library, where it is the JNA
     * binding loaded from the native library.
     */
    AutoReplyPrint INSTANCE = new Printers();

    interface CP_OnPortOpenedEvent_Callback extends Callback {
        void CP_OnPortOpenedEvent(Pointer handle, String port_name, Pointer private_data);
    }

    interface CP_OnPortOpenFailedEvent_Callback extends Callback {
        void CP_OnPortOpenFailedEvent(Pointer handle, String port_name, Pointer private_data);
    }

    interface CP_OnPortClosedEvent_Callback extends Callback {
        void CP_OnPortClosedEvent(Pointer handle, Pointer private_data);
    }

    interface CP_OnPrinterStatusEvent_Callback extends Callback {
        void CP_OnPrinterStatusEvent(Pointer handle, long printer_error_status, long printer_info_status, Pointer private_data);
    }

    interface CP_OnPrinterReceivedEvent_Callback extends Callback {
        void CP_OnPrinterReceivedEvent(Pointer handle, int printer_received_byte_count, Pointer private_data);
    }

    interface CP_OnPrinterPrintedEvent_Callback extends Callback {
        void CP_OnPrinterPrintedEvent(Pointer handle, int printer_printed_page_id, Pointer private_data);
    }

    Pointer CP_Port_OpenCom(String name, int baudrate, int databits, int parity, int stopbits, int flowcontrol, int autoreplymode);

    Pointer CP_Port_OpenUsb(String name, int autoreplymode);

    boolean CP_Port_Close(Pointer handle);

    void CP_Port_AddOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event, Pointer private_data);

    void CP_Port_AddOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event, Pointer private_data);

    void CP_Port_AddOnPortClosedEvent(CP_OnPortClosedEvent_Callback event, Pointer private_data);

    void CP_Printer_AddOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event, Pointer private_data);

    void CP_Printer_AddOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event, Pointer private_data);

    void CP_Printer_AddOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event, Pointer private_data);

    void CP_Port_RemoveOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event);

    void CP_Port_RemoveOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event);

    void CP_Port_RemoveOnPortClosedEvent(CP_OnPortClosedEvent_Callback event);

    void CP_Printer_RemoveOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event);

    void CP_Printer_RemoveOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event);

    void CP_Printer_RemoveOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event);

    boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation);

    boolean CP_Label_PagePrint(Pointer handle, int copies);

    boolean CP_Pos_QueryPrintResult(Pointer handle, int timeout);

    /** Feeds to the next label (GS FF). */
    boolean CP_Label_FeedLabel(Pointer handle);

    class CP_Port_EnumCom_Helper {
        /** The serial device paths of this machine. */
        public static String[] EnumCom() {
            return new SerialPortFinder().getAllDevicesPath();
        }
    }

    class CP_Port_EnumUsb_Helper {
        /** The USB printer device nodes of this machine. */
        public static String[] EnumUsb() {
            File dir = new File(System.getProperty("usblp.dev", "/dev/usb"));
            File[] files = dir.listFiles((d, name) -> name.startsWith("lp"));
            if (files == null) return new String[0];
            String[] names = new String[files.length];
            for (int i = 0; i < files.length; i++) names[i] = files[i].getPath();
            java.util.Arrays.sort(names);
            return names;
        }
    }

    class CP_Label_DrawImageFromData_Helper {
        /** Draws the bitmap scaled into the rectangle of the current page. */
        public static boolean DrawImageFromBitmap(Pointer handle, int x, int y, int width, int height, Bitmap bitmap, int binaryzation_method, int compression_method) {
            Printers.Printer printer = ((Printers) INSTANCE).printers.get(Pointer.nativeValue(handle));
            if (printer == null || printer.page == null) return false;
            new Canvas(printer.page).drawBitmap(bitmap, null, new Rect(x, y, x + width, y + height), null);
            return true;
        }
    }

    class CP_PrinterStatus {
        private final long error;
        private final long info;

        public CP_PrinterStatus(long error_status, long info_status) {
            error = error_status;
            info = info_status;
        }

        public boolean ERROR_OCCURED() { return error != 0; }
        public boolean ERROR_CUTTER() { return (error & 0x01) != 0; }
        public boolean ERROR_FLASH() { return (error & 0x02) != 0; }
        public boolean ERROR_NOPAPER() { return (error & 0x04) != 0; }
        public boolean ERROR_VOLTAGE() { return (error & 0x08) != 0; }
        public boolean ERROR_MARKER() { return (error & 0x10) != 0; }
        public boolean ERROR_ENGINE() { return (error & 0x20) != 0; }
        public boolean ERROR_OVERHEAT() { return (error & 0x40) != 0; }
        public boolean ERROR_COVERUP() { return (error & 0x80) != 0; }
        public boolean ERROR_MOTOR() { return (error & 0x100) != 0; }
        public boolean INFO_LABELMODE() { return (info & 0x01) != 0; }
        public boolean INFO_LABELPAPER() { return (info & 0x02) != 0; }
        public boolean INFO_PAPERNOFETCH() { return (info & 0x04) != 0; }
    }

    /** The open printers by handle, and the registered event callbacks. */
    class Printers implements AutoReplyPrint {
        static class Printer {
            SerialPort port;
            Bitmap page;
            int pageId;
        }

        final Map<Long, Printer> printers = new ConcurrentHashMap<>();
        private long nextHandle = 1;
        private final List<CP_OnPortOpenedEvent_Callback> opened = new CopyOnWriteArrayList<>();
        private final List<CP_OnPortOpenFailedEvent_Callback> openFailed = new CopyOnWriteArrayList<>();
        private final List<CP_OnPortClosedEvent_Callback> closed = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterStatusEvent_Callback> status = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterReceivedEvent_Callback> received = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterPrintedEvent_Callback> printed = new CopyOnWriteArrayList<>();

        @Override
        public synchronized Pointer CP_Port_OpenCom(String name, int baudrate, int databits, int parity, int stopbits, int flowcontrol, int autoreplymode) {
            Printer printer = new Printer();
            try {
                printer.port = new SerialPort(new File(name), baudrate, 0);
            } catch (Exception e) {
                for (CP_OnPortOpenFailedEvent_Callback c : openFailed) c.CP_OnPortOpenFailedEvent(Pointer.NULL, name, Pointer.NULL);
                return Pointer.NULL;
            }
            Pointer handle = new Pointer(nextHandle++);
            printers.put(Pointer.nativeValue(handle), printer);
            for (CP_OnPortOpenedEvent_Callback c : opened) c.CP_OnPortOpenedEvent(handle, name, Pointer.NULL);
            return handle;
        }

        @Override
        public Pointer CP_Port_OpenUsb(String name, int autoreplymode) {
            return CP_Port_OpenCom(name, 115200, 8, 0, 0, 0, autoreplymode);
        }

        @Override
        public boolean CP_Port_Close(Pointer handle) {
            Printer printer = handle == null ? null : printers.remove(Pointer.nativeValue(handle));
            if (printer == null) return false;
            printer.port.close();
            for (CP_OnPortClosedEvent_Callback c : closed) c.CP_OnPortClosedEvent(handle, Pointer.NULL);
            return true;
        }

        /**
         * The private_data given here is dropped, and every callback gets Pointer.NULL in its
         * place; the library hands the registered private_data back to the callback.
         */
        @Override public void CP_Port_AddOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event, Pointer private_data) { opened.add(event); }
        @Override public void CP_Port_AddOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event, Pointer private_data) { openFailed.add(event); }
        @Override public void CP_Port_AddOnPortClosedEvent(CP_OnPortClosedEvent_Callback event, Pointer private_data) { closed.add(event); }
        @Override public void CP_Printer_AddOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event, Pointer private_data) { status.add(event); }
        @Override public void CP_Printer_AddOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event, Pointer private_data) { received.add(event); }
        @Override public void CP_Printer_AddOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event, Pointer private_data) { printed.add(event); }
        @Override public void CP_Port_RemoveOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event) { opened.remove(event); }
        @Override public void CP_Port_RemoveOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event) { openFailed.remove(event); }
        @Override public void CP_Port_RemoveOnPortClosedEvent(CP_OnPortClosedEvent_Callback event) { closed.remove(event); }
        @Override public void CP_Printer_RemoveOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event) { status.remove(event); }
        @Override public void CP_Printer_RemoveOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event) { received.remove(event); }
        @Override public void CP_Printer_RemoveOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event) { printed.remove(event); }

        @Override
        public boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation) {
            Printer printer = handle == null ? null : printers.get(Pointer.nativeValue(handle));
            if (printer == null) return false;
            printer.page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            printer.page.eraseColor(Color.WHITE);
            return true;
        }

        @Override
        public boolean CP_Label_PagePrint(Pointer handle, int copies) {
            Printer printer = handle == null ? null : printers.get(Pointer.nativeValue(handle));
            if (printer == null || printer.page == null) return false;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < copies; i++) {
                byte[] raster = raster(printer.page);
                out.write(raster, 0, raster.length);
                out.write(0x1d);
                out.write(0x0c);
            }
            try {
                printer.port.getOutputStream().write(out.toByteArray());
                printer.port.getOutputStream().flush();
            } catch (Exception e) {
                return false;
            }
            int pageId = ++printer.pageId;
            for (CP_OnPrinterReceivedEvent_Callback c : received) c.CP_OnPrinterReceivedEvent(handle, out.size(), Pointer.NULL);
            for (CP_OnPrinterPrintedEvent_Callback c : printed) c.CP_OnPrinterPrintedEvent(handle, pageId, Pointer.NULL);
            printer.page = null;
            return true;
        }

        @Override
        public boolean CP_Label_FeedLabel(Pointer handle) {
            Printer printer = handle == null ? null : printers.get(Pointer.nativeValue(handle));
            if (printer == null) return false;
            try {
                printer.port.getOutputStream().write(new byte[]{0x1d, 0x0c});
                printer.port.getOutputStream().flush();
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean CP_Pos_QueryPrintResult(Pointer handle, int timeout) {
            Printer printer = handle == null ? null : printers.get(Pointer.nativeValue(handle));
            if (printer == null) return false;
            try {
                InputStream in = printer.port.getInputStream();
                while (in.available() > 0) in.read();
                printer.port.getOutputStream().write(new byte[]{0x10, 0x04, 0x04});
                printer.port.getOutputStream().flush();
                long end = System.currentTimeMillis() + timeout;
                while (in.available() == 0 && System.currentTimeMillis() < end) Thread.sleep(10);
                if (in.available() == 0) return false;
                boolean paperOut = (in.read() & 0x60) != 0;
                for (CP_OnPrinterStatusEvent_Callback c : status) c.CP_OnPrinterStatusEvent(handle, paperOut ? 0x04 : 0, 0x03, Pointer.NULL);
                return !paperOut;
            } catch (Exception e) {
                return false;
            }
        }

        /** GS v 0: the page as 1-bit rows, dark pixels black. */
        private static byte[] raster(Bitmap page) {
            int width = page.getWidth(), height = page.getHeight(), rowBytes = (width + 7) / 8;
            byte[] data = new byte[8 + rowBytes * height];
            data[0] = 0x1d;
            data[1] = 0x76;
            data[2] = 0x30;
            data[4] = (byte) rowBytes;
            data[5] = (byte) (rowBytes >> 8);
            data[6] = (byte) height;
            data[7] = (byte) (height >> 8);
            int[] row = new int[width];
            for (int y = 0; y < height; y++) {
                page.getPixels(row, 0, width, 0, y, width, 1);
                for (int x = 0; x < width; x++) {
                    int p = row[x];
                    int light = ((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114;
                    if ((p >>> 24) > 127 && light < 128000) data[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
            return data;
        }
    }
}
