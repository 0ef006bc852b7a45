/*
 * Prints a product's price label on the roll printer. It works out the barcode from the current
 * settings, then, for price tag type 0 only, hands it to the inherited backstagePrint. The two
 * protected hooks pass the finished bitmap on to APITest unchanged. Initialising, closing and
 * feeding do nothing here.
 */
package com.minevo.wmpos.scale.bizerba;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvishew.xlog.XLog;
import com.fendator.APITest;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.AbstractTicketPrinter;
import com.minevo.wmpos.scale.TicketPrinter;

/**
 * 碧彩打印机打印标签部分: the roll label printer on USB (printer mode 11), through
 * com.fendator's APITest, which saves each label as a bitmap file for the printer library. The
 * library opens the printer itself and takes no feed command.
 */
public class BizerbaTicketPrinter extends AbstractTicketPrinter implements TicketPrinter {

    @Override
    public void print(StoreProductDTO data) {
        // Settings are read at each print, so a changed barcode or tag setting applies from the
        // next label.
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        // The barcode is made and logged before the type check, so it is logged even when nothing
        // is printed.
        TicketCode ticketCode = generateTicketCode(data, posProjectSetting);
        String barcode = ticketCode.getTicketCode();
        XLog.d("开始打印价签: 条码===" + barcode);
        if (posProjectSetting.getPriceTagType() != 0) {
            return;
        }
        // The store name goes in empty; the post code comes from preferences.
        backstagePrint(data, ticketCode, barcode, data.getName(), PreferencesManager.getInstance().getPostCode(), "");
    }

    @Override
    public void printLineFeed() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void close(Context context) {
    }

    @Override
    protected void printContent(String barcode, TemplateContentBean contentBean, Bitmap bitmap, int printer_width, int printer_height) {
        APITest.getInstance().printContent(barcode, contentBean, bitmap, printer_width, printer_height);
    }

    @Override
    protected void printContentWithoutBarcode(Bitmap bitmap, int printer_width, int printer_height) {
        APITest.getInstance().printContentWithoutBarcode(bitmap, printer_width, printer_height);
    }
}
