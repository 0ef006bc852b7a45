/*
 * Prints price labels for a product on a USB label printer, using the shared steps of
 * AbstractTicketPrinter. print builds the ticket code from the product and the saved settings and
 * hands it to backstagePrint, which is reached only when the price tag type is 0. Opening,
 * closing, feeding and drawing are all passed on to the AclasUsbPrintUtils singleton.
 */
package com.minevo.wmpos.scale.aclasscale;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.AbstractTicketPrinter;
import com.minevo.wmpos.scale.TicketPrinter;
import com.minevo.wmpos.utils.GsonUtils;

/**
 * 顶尖打印机打印标签部分
 */
public class AclasTicketPrinter extends AbstractTicketPrinter implements TicketPrinter {


    @Override
    public void print(StoreProductDTO data) {
        XLog.d("开始打印价签: 商品详情===" + GsonUtils.toJson(data));
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        TicketCode ticketCode = generateTicketCode(data, posProjectSetting);

        String barcode = ticketCode.getTicketCode();
        XLog.d("开始打印价签: 条码===" + barcode);
        String pre_title = data.getName();
        String prePrice = PreferencesManager.getInstance().getPostCode();
        XLog.d("自助称重: 打印价签" + pre_title + "(" + data.getId() + ")");
        // The ticket code is generated and logged before this check, so a non-zero type still does
        // that work but prints nothing.
        if (posProjectSetting.getPriceTagType() != 0) {
            return;
        }
        backstagePrint(data, ticketCode, barcode, pre_title, prePrice, "");
    }


    @Override
    public void printLineFeed() {
        AclasUsbPrintUtils.getInstance().feedLabel();
    }

    @Override
    public void init(Context context) {
        AclasUsbPrintUtils.getInstance().openUsb();
    }

    @Override
    public void close(Context context) {
        AclasUsbPrintUtils.getInstance().closePort();
    }

    /**
     * The image and its size come from the base class; this override only forwards them, with the
     * barcode and template, to the USB printer.
     */
    @Override
    protected void printContent(String barcode, TemplateContentBean contentBean, Bitmap bitmap, int printer_width, int printer_height) {
        AclasUsbPrintUtils.getInstance().printContent(barcode,contentBean,bitmap,printer_width,printer_height);
    }

    @Override
    protected void printContentWithoutBarcode(Bitmap bitmap, int printer_width, int printer_height) {
        AclasUsbPrintUtils.getInstance().printContentWithoutBarcode(bitmap,printer_width,printer_height);

    }
}
