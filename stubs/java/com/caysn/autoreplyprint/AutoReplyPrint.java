/*
 * Stand-in for Caysn's AutoReplyPrint SDK (com.caysn.autoreplyprint: a JNA binding of the vendor's
 * native printer library; not served), with only the members the app calls. A port handle stands
 * for the simulated printer (sim.printer.SimulatedPrinter) attached at the port's name: a serial
 * path such as "/dev/ttyS4", or a USB name "usb:...". A label page collects the bitmaps drawn on
 * it as a 1-bit raster and goes to the printer on CP_Label_PagePrint; the status events and
 * CP_Pos_QueryPrintResult answer from the printer's paper state (out of paper: no page, the
 * ERROR_NOPAPER bit, result false).
 */
package com.caysn.autoreplyprint;

import android.graphics.Bitmap;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import sim.printer.RasterImage;
import sim.printer.SimulatedPrinter;

public interface AutoReplyPrint extends Library {

    AutoReplyPrint INSTANCE = new Simulated();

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

    /** The two status words of a status event, read bit by bit. */
    class CP_PrinterStatus {
        public static final long ERROR_BIT_CUTTER = 0x01, ERROR_BIT_FLASH = 0x02, ERROR_BIT_NOPAPER = 0x04,
                ERROR_BIT_VOLTAGE = 0x08, ERROR_BIT_MARKER = 0x10, ERROR_BIT_ENGINE = 0x20,
                ERROR_BIT_OVERHEAT = 0x40, ERROR_BIT_COVERUP = 0x80, ERROR_BIT_MOTOR = 0x100;
        public static final long INFO_BIT_LABELMODE = 0x01, INFO_BIT_LABELPAPER = 0x02, INFO_BIT_PAPERNOFETCH = 0x04;

        private final long error;
        private final long info;

        public CP_PrinterStatus(long error_status, long info_status) {
            this.error = error_status;
            this.info = info_status;
        }

        public boolean ERROR_OCCURED() { return error != 0; }
        public boolean ERROR_CUTTER() { return (error & ERROR_BIT_CUTTER) != 0; }
        public boolean ERROR_FLASH() { return (error & ERROR_BIT_FLASH) != 0; }
        public boolean ERROR_NOPAPER() { return (error & ERROR_BIT_NOPAPER) != 0; }
        public boolean ERROR_VOLTAGE() { return (error & ERROR_BIT_VOLTAGE) != 0; }
        public boolean ERROR_MARKER() { return (error & ERROR_BIT_MARKER) != 0; }
        public boolean ERROR_ENGINE() { return (error & ERROR_BIT_ENGINE) != 0; }
        public boolean ERROR_OVERHEAT() { return (error & ERROR_BIT_OVERHEAT) != 0; }
        public boolean ERROR_COVERUP() { return (error & ERROR_BIT_COVERUP) != 0; }
        public boolean ERROR_MOTOR() { return (error & ERROR_BIT_MOTOR) != 0; }
        public boolean INFO_LABELMODE() { return (info & INFO_BIT_LABELMODE) != 0; }
        public boolean INFO_LABELPAPER() { return (info & INFO_BIT_LABELPAPER) != 0; }
        public boolean INFO_PAPERNOFETCH() { return (info & INFO_BIT_PAPERNOFETCH) != 0; }
    }

    class CP_Port_EnumCom_Helper {
        /** Serial ports with a printer attached. */
        public static String[] EnumCom() {
            return SimulatedPrinter.ports("/dev/");
        }
    }

    class CP_Port_EnumUsb_Helper {
        /** USB printers attached. */
        public static String[] EnumUsb() {
            return SimulatedPrinter.ports("usb:");
        }
    }

    class CP_Label_DrawImageFromData_Helper {
        /** Draws the bitmap, scaled to width x height dots, at (x, y) of the open label page. */
        public static boolean DrawImageFromBitmap(Pointer handle, int x, int y, int width, int height, Bitmap bitmap, int binaryzation_method, int compression_method) {
            Simulated.Port port = ((Simulated) INSTANCE).port(handle);
            if (port == null || port.page == null || bitmap == null) {
                return false;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            port.page.draw(RasterImage.of(scaled), x, y);
            return true;
        }
    }

    Pointer CP_Port_OpenCom(String name, int baudrate, int databits, int parity, int stopbits, int flowcontrol, int autoreplymode);

    Pointer CP_Port_OpenUsb(String name, int autoreplymode);

    boolean CP_Port_Close(Pointer handle);

    boolean CP_Port_AddOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event, Pointer private_data);

    boolean CP_Port_AddOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event, Pointer private_data);

    boolean CP_Port_AddOnPortClosedEvent(CP_OnPortClosedEvent_Callback event, Pointer private_data);

    boolean CP_Printer_AddOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event, Pointer private_data);

    boolean CP_Printer_AddOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event, Pointer private_data);

    boolean CP_Printer_AddOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event, Pointer private_data);

    boolean CP_Port_RemoveOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event);

    boolean CP_Port_RemoveOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event);

    boolean CP_Port_RemoveOnPortClosedEvent(CP_OnPortClosedEvent_Callback event);

    boolean CP_Printer_RemoveOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event);

    boolean CP_Printer_RemoveOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event);

    boolean CP_Printer_RemoveOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event);

    /** Opens a label page of width x height dots. */
    boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation);

    /** Prints the open label page the given number of times. */
    boolean CP_Label_PagePrint(Pointer handle, int copies);

    /** Feeds the paper to the next label. */
    boolean CP_Label_FeedLabel(Pointer handle);

    /** Waits up to timeout ms for the last page: true when it was printed. */
    boolean CP_Pos_QueryPrintResult(Pointer handle, int timeout);

    /** The in-process library: ports onto simulated printers. */
    class Simulated implements AutoReplyPrint {
        static class Port {
            final String name;
            RasterImage page;
            boolean lastPrinted;
            int pages;

            Port(String name) {
                this.name = name;
            }
        }

        private final Map<Long, Port> ports = new ConcurrentHashMap<>();
        private long nextHandle = 1;
        private final List<CP_OnPortOpenedEvent_Callback> opened = new CopyOnWriteArrayList<>();
        private final List<CP_OnPortOpenFailedEvent_Callback> openFailed = new CopyOnWriteArrayList<>();
        private final List<CP_OnPortClosedEvent_Callback> closed = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterStatusEvent_Callback> status = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterReceivedEvent_Callback> received = new CopyOnWriteArrayList<>();
        private final List<CP_OnPrinterPrintedEvent_Callback> printed = new CopyOnWriteArrayList<>();

        Port port(Pointer handle) {
            return handle == null ? null : ports.get(Pointer.nativeValue(handle));
        }

        private Pointer open(String name) {
            if (SimulatedPrinter.at(name) == null) {
                for (CP_OnPortOpenFailedEvent_Callback callback : openFailed) {
                    callback.CP_OnPortOpenFailedEvent(null, name, null);
                }
                return null;
            }
            Pointer handle;
            synchronized (this) {
                handle = new Pointer(nextHandle++);
            }
            ports.put(Pointer.nativeValue(handle), new Port(name));
            for (CP_OnPortOpenedEvent_Callback callback : opened) {
                callback.CP_OnPortOpenedEvent(handle, name, null);
            }
            reportStatus(handle);
            return handle;
        }

        private void reportStatus(Pointer handle) {
            Port port = port(handle);
            SimulatedPrinter printer = port == null ? null : SimulatedPrinter.at(port.name);
            if (printer == null) {
                return;
            }
            long error = printer.isPaperOut() ? CP_PrinterStatus.ERROR_BIT_NOPAPER : 0;
            long info = CP_PrinterStatus.INFO_BIT_LABELMODE | (printer.isPaperOut() ? 0 : CP_PrinterStatus.INFO_BIT_LABELPAPER);
            for (CP_OnPrinterStatusEvent_Callback callback : status) {
                callback.CP_OnPrinterStatusEvent(handle, error, info, null);
            }
        }

        @Override
        public Pointer CP_Port_OpenCom(String name, int baudrate, int databits, int parity, int stopbits, int flowcontrol, int autoreplymode) {
            return open(name);
        }

        @Override
        public Pointer CP_Port_OpenUsb(String name, int autoreplymode) {
            return open(name);
        }

        @Override
        public boolean CP_Port_Close(Pointer handle) {
            if (handle == null || ports.remove(Pointer.nativeValue(handle)) == null) {
                return false;
            }
            for (CP_OnPortClosedEvent_Callback callback : closed) {
                callback.CP_OnPortClosedEvent(handle, null);
            }
            return true;
        }

        @Override
        public boolean CP_Port_AddOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event, Pointer private_data) {
            return opened.add(event);
        }

        @Override
        public boolean CP_Port_AddOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event, Pointer private_data) {
            return openFailed.add(event);
        }

        @Override
        public boolean CP_Port_AddOnPortClosedEvent(CP_OnPortClosedEvent_Callback event, Pointer private_data) {
            return closed.add(event);
        }

        @Override
        public boolean CP_Printer_AddOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event, Pointer private_data) {
            return status.add(event);
        }

        @Override
        public boolean CP_Printer_AddOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event, Pointer private_data) {
            return received.add(event);
        }

        @Override
        public boolean CP_Printer_AddOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event, Pointer private_data) {
            return printed.add(event);
        }

        @Override
        public boolean CP_Port_RemoveOnPortOpenedEvent(CP_OnPortOpenedEvent_Callback event) {
            return opened.remove(event);
        }

        @Override
        public boolean CP_Port_RemoveOnPortOpenFailedEvent(CP_OnPortOpenFailedEvent_Callback event) {
            return openFailed.remove(event);
        }

        @Override
        public boolean CP_Port_RemoveOnPortClosedEvent(CP_OnPortClosedEvent_Callback event) {
            return closed.remove(event);
        }

        @Override
        public boolean CP_Printer_RemoveOnPrinterStatusEvent(CP_OnPrinterStatusEvent_Callback event) {
            return status.remove(event);
        }

        @Override
        public boolean CP_Printer_RemoveOnPrinterReceivedEvent(CP_OnPrinterReceivedEvent_Callback event) {
            return received.remove(event);
        }

        @Override
        public boolean CP_Printer_RemoveOnPrinterPrintedEvent(CP_OnPrinterPrintedEvent_Callback event) {
            return printed.remove(event);
        }

        @Override
        public boolean CP_Label_PageBegin(Pointer handle, int x, int y, int width, int height, int rotation) {
            Port port = port(handle);
            if (port == null) {
                return false;
            }
            port.page = new RasterImage((width + 7) / 8, height, new byte[((width + 7) / 8) * height]);
            return true;
        }

        @Override
        public boolean CP_Label_PagePrint(Pointer handle, int copies) {
            Port port = port(handle);
            if (port == null || port.page == null) {
                return false;
            }
            SimulatedPrinter printer = SimulatedPrinter.at(port.name);
            boolean ok = printer != null;
            for (int i = 0; ok && i < copies; i++) {
                ok = port.page.sendTo(printer);
            }
            for (CP_OnPrinterReceivedEvent_Callback callback : received) {
                callback.CP_OnPrinterReceivedEvent(handle, port.page.data.length * copies, null);
            }
            port.page = null;
            port.lastPrinted = ok;
            if (ok) {
                port.pages++;
                for (CP_OnPrinterPrintedEvent_Callback callback : printed) {
                    callback.CP_OnPrinterPrintedEvent(handle, port.pages, null);
                }
            }
            reportStatus(handle);
            return true;
        }

        @Override
        public boolean CP_Label_FeedLabel(Pointer handle) {
            Port port = port(handle);
            SimulatedPrinter printer = port == null ? null : SimulatedPrinter.at(port.name);
            if (printer == null || printer.isPaperOut()) {
                return false;
            }
            printer.feed(1);
            return true;
        }

        @Override
        public boolean CP_Pos_QueryPrintResult(Pointer handle, int timeout) {
            Port port = port(handle);
            return port != null && port.lastPrinted;
        }
    }
}
