/*
 * Drives the Wintec label printer through WinTecPrinterUtils and the HPRT printer SDK. print
 * generates and logs the ticket code, then hands the product to backstagePrint for price tag type
 * 0 alone. The two print hooks pass the bitmap and label size on to WinTecPrinterUtils unchanged.
 * close unregisters through WinTecPrinterUtils before closing the HPRT port.
 */
package com.minevo.wmpos.scale.wintec;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.AbstractTicketPrinter;
import com.minevo.wmpos.scale.TicketPrinter;

/**
 * 英泰打印机打印标签部分: the Wintec USB label printer (printer mode 0), through
 * WinTecPrinterUtils. Like the Aclas printer it prints template labels only for price tag type 0.
 */
public class WinTecTicketPrinter extends AbstractTicketPrinter implements TicketPrinter {

    @Override
    public void print(StoreProductDTO data) {
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        TicketCode ticketCode = generateTicketCode(data, posProjectSetting);
        String barcode = ticketCode.getTicketCode();
        XLog.d("开始打印价签: 条码===" + barcode);
        // Any other tag type ends here with nothing printed, after the code was logged.
        if (posProjectSetting.getPriceTagType() != 0) {
            return;
        }
        backstagePrint(data, ticketCode, barcode, data.getName(), PreferencesManager.getInstance().getPostCode(), "");
    }

    @Override
    public void printLineFeed() {
        // A line feed here advances to the next label rather than feeding a single line.
        HPRTPrinterHelper.GotoNextLabel();
    }

    @Override
    public void init(Context context) {
        WinTecPrinterUtils.init(context);
    }

    @Override
    public void close(Context context) {
        WinTecPrinterUtils.unregisterReceiver(context);
        HPRTPrinterHelper.PortClose();
    }

    @Override
    protected void printContent(String barcode, TemplateContentBean contentBean, Bitmap bitmap, int printer_width, int printer_height) {
        // No conversion to dots happens here; the sizes go to WinTecPrinterUtils as received.
        WinTecPrinterUtils.printContent(barcode, contentBean, bitmap, printer_width, printer_height);
    }

    @Override
    protected void printContentWithoutBarcode(Bitmap bitmap, int printer_width, int printer_height) {
        WinTecPrinterUtils.printContentWithoutBarcode(bitmap, printer_width, printer_height);
    }
}
