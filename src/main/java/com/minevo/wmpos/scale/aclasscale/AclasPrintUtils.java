/*
 * Drives a label printer on /dev/ttyS4 through the AutoReplyPrint library and prints price labels
 * as images. init opens the port only when enumeration lists /dev/ttyS4, storing the handle in h,
 * and registers six event callbacks either way. printContent renders a barcode and a label bitmap,
 * scales the result to a 384-dot-wide page, prints it on h and then waits for the print result,
 * which it reports by toast. ClosePort and closePrint release h; closePrint also unregisters the
 * callbacks, and a port-closed event runs ClosePort as well.
 */
package com.minevo.wmpos.scale.aclasscale;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;

import com.caysn.autoreplyprint.AutoReplyPrint;
import com.elvishew.xlog.XLog;
import com.sun.jna.Pointer;
import com.minevo.wmpos.utils.BarCodeUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.PrintBitmapUtils;
import com.minevo.wmpos.utils.TextUtil;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.util.Calendar;

/**
 * 顶尖打印机打印
 */
public class AclasPrintUtils {


    /**
     * Used both as an XLog format with the message as argument and, in the status callback,
     * concatenated in front of the message.
     */
    public static final String TAG = "AclasPrintUtils:%s";

    /**
     * Port handle shared by every printing call; Pointer.NULL means no port is open, either
     * because init did not find /dev/ttyS4 or because ClosePort ran.
     */
    public static Pointer h = Pointer.NULL;

    public static void init(Context context) {
        //枚举串口
        boolean supportCom = false;
        String[] comPrinters = AutoReplyPrint.CP_Port_EnumCom_Helper.EnumCom();
        // A null enumeration result is treated as no ports, leaving h at Pointer.NULL.
        if (comPrinters != null) {
            for (int i = 0; i < comPrinters.length; i++) {
                String port = comPrinters[i];
                if (port.equals("/dev/ttyS4")) {
                    supportCom = true;
                }
            }
        }
        if (supportCom) {
            // Opened at 115200 baud with fixed line settings; when the port is not listed nothing
            // is opened, yet the callbacks below are still added.
            h = AutoReplyPrint.INSTANCE.CP_Port_OpenCom("/dev/ttyS4", 115200, 8, 0, 0, 0, 1);
        }
        AddCallback();
    }

    /**
     * The callback objects live in static fields so that RemoveCallback can pass the very
     * instances that AddCallback registered.
     */
    private static AutoReplyPrint.CP_OnPortOpenedEvent_Callback opened_callback = new AutoReplyPrint.CP_OnPortOpenedEvent_Callback() {

        @Override
        public void CP_OnPortOpenedEvent(Pointer Label_handle,
                                         String port_name,
                                         Pointer private_data) {
            XLog.i(TAG, "打开成功");
        }
    };
    private static AutoReplyPrint.CP_OnPortOpenFailedEvent_Callback openfailed_callback = new AutoReplyPrint.CP_OnPortOpenFailedEvent_Callback() {

        @Override
        public void CP_OnPortOpenFailedEvent(Pointer Label_handle,
                                             String port_name,
                                             Pointer private_data) {
            XLog.e(TAG, "打开失败");
        }
    };
    private static AutoReplyPrint.CP_OnPortClosedEvent_Callback closed_callback = new AutoReplyPrint.CP_OnPortClosedEvent_Callback() {

        @Override
        public void CP_OnPortClosedEvent(Pointer Label_handle, Pointer private_data) {
            // Ties a library-reported close to the same cleanup as an explicit close, resetting h
            // so later prints see no open port.
            ClosePort();
        }
    };
    private static AutoReplyPrint.CP_OnPrinterStatusEvent_Callback status_callback = new AutoReplyPrint.CP_OnPrinterStatusEvent_Callback() {
        @Override
        public void CP_OnPrinterStatusEvent(Pointer Label_handle,
                                            final long printer_error_status,
                                            final long printer_info_status,
                                            Pointer private_data) {
            String dateString = DateFormat.format("yyyy-MM-dd kk:mm:ss", Calendar.getInstance().getTime()).toString();
            String string_ERROR = dateString;
            String string_INFO = dateString;
            {
                // Wraps both raw status words so the helpers below can test individual flags; only
                // the low 16 bits are printed, e.g. 0x10004 logs as 0x0004.
                AutoReplyPrint.CP_PrinterStatus status = new AutoReplyPrint.CP_PrinterStatus(printer_error_status, printer_info_status);
                string_ERROR += String.format(" Printer Error Status: 0x%04X", printer_error_status & 0xFFFF);
                // The specific error tags are appended only when the overall error flag is set.
                if (status.ERROR_OCCURED()) {
                    if (status.ERROR_CUTTER()) {
                        string_ERROR += "[ERROR_CUTTER]";
                    }
                    if (status.ERROR_FLASH()) {
                        string_ERROR += "[ERROR_FLASH]";
                    }
                    if (status.ERROR_NOPAPER()) {
                        string_ERROR += "[ERROR_NOPAPER]";
                    }
                    if (status.ERROR_VOLTAGE()) {
                        string_ERROR += "[ERROR_VOLTAGE]";
                    }
                    if (status.ERROR_MARKER()) {
                        string_ERROR += "[ERROR_MARKER]";
                    }
                    if (status.ERROR_ENGINE()) {
                        // ERROR_ENGINE is logged under the tag ERROR_MOVEMENT.
                        string_ERROR += "[ERROR_MOVEMENT]";
                    }
                    if (status.ERROR_OVERHEAT()) {
                        string_ERROR += "[ERROR_OVERHEAT]";
                    }
                    if (status.ERROR_COVERUP()) {
                        string_ERROR += "[ERROR_COVERUP]";
                    }
                    if (status.ERROR_MOTOR()) {
                        string_ERROR += "[ERROR_MOTOR]";
                    }
                }
                string_INFO += String.format(" Printer Info Status: 0x%04X", printer_info_status & 0xFFFF);
                if (status.INFO_LABELMODE()) {
                    string_INFO += "[Label Mode]";
                }
                if (status.INFO_LABELPAPER()) {
                    string_INFO += "[Label Paper]";
                }
                if (status.INFO_PAPERNOFETCH()) {
                    string_INFO += "[Paper Not Fetch]";
                }
                // Both lines are logged on every status event, the error line at error level even
                // when no error flag is set.
                XLog.e(TAG + string_ERROR);
                XLog.i(TAG + string_INFO);
            }
        }
    };

    private static AutoReplyPrint.CP_OnPrinterReceivedEvent_Callback received_callback = new AutoReplyPrint.CP_OnPrinterReceivedEvent_Callback() {
        @Override
        public void CP_OnPrinterReceivedEvent(Pointer Label_handle, final int printer_received_byte_count, Pointer private_data) {
            String dateString = DateFormat.format("yyyy-MM-dd kk:mm:ss", Calendar.getInstance().getTime()).toString();
            String string_RECEIVED = dateString + " PrinterReceived: " + printer_received_byte_count;
            XLog.i(TAG, string_RECEIVED);
        }
    };
    private static AutoReplyPrint.CP_OnPrinterPrintedEvent_Callback printed_callback = new AutoReplyPrint.CP_OnPrinterPrintedEvent_Callback() {
        @Override
        public void CP_OnPrinterPrintedEvent(Pointer Label_handle, final int printer_printed_page_id, Pointer private_data) {
            String dateString = DateFormat.format("yyyy-MM-dd kk:mm:ss", Calendar.getInstance().getTime()).toString();
            String string_PRINTED = dateString + " PrinterPrinted: " + printer_printed_page_id;
            XLog.i(TAG, string_PRINTED);
        }
    };

    private static void AddCallback() {
        // Each registration passes Pointer.NULL as private data, which the callbacks receive back
        // and do not use.
        AutoReplyPrint.INSTANCE.CP_Port_AddOnPortOpenedEvent(opened_callback, Pointer.NULL);
        AutoReplyPrint.INSTANCE.CP_Port_AddOnPortOpenFailedEvent(openfailed_callback, Pointer.NULL);
        AutoReplyPrint.INSTANCE.CP_Port_AddOnPortClosedEvent(closed_callback, Pointer.NULL);
        AutoReplyPrint.INSTANCE.CP_Printer_AddOnPrinterStatusEvent(status_callback, Pointer.NULL);
        AutoReplyPrint.INSTANCE.CP_Printer_AddOnPrinterReceivedEvent(received_callback, Pointer.NULL);
        AutoReplyPrint.INSTANCE.CP_Printer_AddOnPrinterPrintedEvent(printed_callback, Pointer.NULL);
    }

    private static void RemoveCallback() {
        AutoReplyPrint.INSTANCE.CP_Port_RemoveOnPortOpenedEvent(opened_callback);
        AutoReplyPrint.INSTANCE.CP_Port_RemoveOnPortOpenFailedEvent(openfailed_callback);
        AutoReplyPrint.INSTANCE.CP_Port_RemoveOnPortClosedEvent(closed_callback);
        AutoReplyPrint.INSTANCE.CP_Printer_RemoveOnPrinterStatusEvent(status_callback);
        AutoReplyPrint.INSTANCE.CP_Printer_RemoveOnPrinterReceivedEvent(received_callback);
        AutoReplyPrint.INSTANCE.CP_Printer_RemoveOnPrinterPrintedEvent(printed_callback);
    }

    public static void ClosePort() {
        // Resetting h after closing makes repeated calls do nothing, which matters because the
        // port-closed callback also calls this.
        if (h != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(h);
            h = Pointer.NULL;
        }
    }

    public static void closePrint() {
        // Callbacks are removed before the port is closed.
        RemoveCallback();
        ClosePort();
    }


    /**
     * 打印标签
     */
    public static void printContent(String name, String code, int pre, String siglePrice, String unit, String prices, String barcode) {

        //打印条码
        try {
            // Nothing is printed unless barcode passes TextUtil.isValid; any exception while
            // building or printing is caught and logged, so it does not reach the caller.
            if (TextUtil.isValid(barcode)) {

                // A 700x120 barcode image is drawn first and then combined with the text fields
                // and the date from DateUtil.getAfterDayDate(pre) into a 900x500 label image.
                Bitmap bitmap2 = BarCodeUtils.createBarCode(null, barcode, 700, 120, false);
                Bitmap printBitmap = PrintBitmapUtils.getPrintBitmap(bitmap2, 900, 500, barcode, name, code, DateUtil.getAfterDayDate(pre), siglePrice, unit, prices);
                // A missing or empty bitmap skips printing, which also keeps the height
                // calculation below from dividing by a zero width.
                if (printBitmap != null && printBitmap.getWidth() != 0 && printBitmap.getHeight() != 0) {
                    int printer_width = 384;
                    // Height keeps the bitmap's aspect ratio at 384 dots wide and is truncated; a
                    // 900x500 bitmap gives 384*500/900 = 213.3, so 213.
                    int printer_height = (int) (printer_width * ((double) printBitmap.getHeight() / printBitmap.getWidth()));
                    //开始绘制标签
                    AutoReplyPrint.INSTANCE.CP_Label_PageBegin(h, 0, 0, printer_width, printer_height, 0);
                    //绘制图片
                    AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(h,
                            0, 0,
                            printer_width, printer_height,
                            printBitmap,
                            2,
                            0);

                    //标签完成打印
                    AutoReplyPrint.INSTANCE.CP_Label_PagePrint(h, 1);
                    //查询打印结果
                    Test_Pos_QueryPrintResult(h);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.d("开始打印价签: 报错信息%s" + e.getMessage());
        }
    }


    /**
     * Runs on the caller's thread, so printContent does not return until this query finishes; both
     * outcomes are logged and shown to the user as a toast.
     */
    public static void Test_Pos_QueryPrintResult(Pointer printer_handle) {
        //查询打印结果(最长等待30秒)
        boolean success = AutoReplyPrint.INSTANCE.CP_Pos_QueryPrintResult(printer_handle, 30000);
        if (!success) {
            //标签打印失败
            XLog.i("Print failed");
            ToastShowUtils.showToastMsg("打印失败");
            return;
        }
        ToastShowUtils.showToastMsg("打印成功");
        //标签打印成功
        XLog.i("Print Success");

    }
}
