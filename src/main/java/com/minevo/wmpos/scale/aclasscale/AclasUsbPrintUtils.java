package com.minevo.wmpos.scale.aclasscale;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.caysn.autoreplyprint.AutoReplyPrint;
import com.elvishew.xlog.XLog;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.PrintBitmapUtils;
import com.sun.jna.Pointer;

import java.math.BigDecimal;

/**
 * 顶尖USB标签打印机: the Aclas label printer on USB, driven through AutoReplyPrint. Labels are
 * printed at 8 dots a millimetre, so a 40 x 30 label is a 320 x 240 dot page.
 */
public class AclasUsbPrintUtils {

    public static final String TAG = "AclasUsbPrintUtils:%s";

    private static final int DOTS_PER_MM = 8;

    private static AclasUsbPrintUtils instance;

    /**
     * Handle of the open USB port, Pointer.NULL while none is open.
     */
    private Pointer h = Pointer.NULL;

    private AclasUsbPrintUtils() {
    }

    public static synchronized AclasUsbPrintUtils getInstance() {
        if (instance == null) {
            instance = new AclasUsbPrintUtils();
        }
        return instance;
    }

    /**
     * Opens the first USB printer found; a port left open is closed first.
     */
    public void openUsb() {
        closePort();
        String[] usbPrinters = AutoReplyPrint.CP_Port_EnumUsb_Helper.EnumUsb();
        if (usbPrinters == null || usbPrinters.length == 0) {
            XLog.e(TAG, "未找到USB打印机");
            return;
        }
        h = AutoReplyPrint.INSTANCE.CP_Port_OpenUsb(usbPrinters[0], 1);
        if (h == Pointer.NULL) {
            XLog.e(TAG, "打开失败");
        }
    }

    public void closePort() {
        if (h != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Port_Close(h);
            h = Pointer.NULL;
        }
    }

    /**
     * 走纸到下一张标签
     */
    public void feedLabel() {
        if (h != Pointer.NULL) {
            AutoReplyPrint.INSTANCE.CP_Label_FeedLabel(h);
        }
    }

    /**
     * Prints the label bitmap with the barcode drawn where its template entry places it. The
     * bitmap is scaled to the label's dots, and the barcode is made at the scaled size so it is not
     * resampled.
     */
    public void printContent(String barcode, TemplateContentBean templateContentBean, Bitmap bitmap, int width, int height) {
        try {
            Bitmap zoomBitmap = PrintBitmapUtils.zoomImage(bitmap, width * DOTS_PER_MM, height * DOTS_PER_MM);
            ComponentBean component = templateContentBean.getComponent();
            PositionBean position = templateContentBean.getPosition();
            BigDecimal scaleX = new BigDecimal(zoomBitmap.getWidth()).divide(new BigDecimal(bitmap.getWidth()), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal scaleY = new BigDecimal(zoomBitmap.getHeight()).divide(new BigDecimal(bitmap.getHeight()), 2, BigDecimal.ROUND_HALF_UP);
            int codeWidth = scaleX.multiply(new BigDecimal(component.getProps().getWidth())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int codeHeight = scaleY.multiply(new BigDecimal(component.getProps().getHeight())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            Bitmap codeBitmap = CodeUtils.createBarCode(barcode, codeWidth, codeHeight, component.getProps().getTextStyle().getFontSize(), component.getRotate(), component.getType());
            if (codeBitmap != null) {
                Canvas canvas = new Canvas(zoomBitmap);
                PrintBitmapUtils.drawImage(canvas, codeBitmap,
                        scaleX.multiply(new BigDecimal(position.getLeft())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),
                        scaleY.multiply(new BigDecimal(position.getTop())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            }
            printBitmap(zoomBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    public void printContentWithoutBarcode(Bitmap bitmap, int width, int height) {
        try {
            printBitmap(PrintBitmapUtils.zoomImage(bitmap, width * DOTS_PER_MM, height * DOTS_PER_MM));
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    /**
     * Sends one label page and reports its result the way the serial Aclas printer does.
     */
    private void printBitmap(Bitmap printBitmap) {
        if (h == Pointer.NULL) {
            XLog.e(TAG, "打印机未打开");
            return;
        }
        int printerWidth = printBitmap.getWidth();
        int printerHeight = printBitmap.getHeight();
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(h, 0, 0, printerWidth, printerHeight, 0);
        AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(h, 0, 0, printerWidth, printerHeight, printBitmap, 2, 0);
        AutoReplyPrint.INSTANCE.CP_Label_PagePrint(h, 1);
        AclasPrintUtils.Test_Pos_QueryPrintResult(h);
    }
}
