/*
 * Drives the Teraoka label printer through the pelviza Device API as its printer 1. init must run
 * first: it binds Device to the application context, reads the printer config from the SD card,
 * swaps in the configured port when the setting is in range, sets the rotation and opens the port.
 * print builds the ticket code and passes the product to backstagePrint only for price tag type 0.
 * Both print hooks scale the label bitmap to printer dots and send it through printPage, which
 * checks the printer status first; the barcode hook also draws a scaled barcode onto the label.
 */
package com.minevo.wmpos.scale.teraoka;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.AbstractTicketPrinter;
import com.minevo.wmpos.scale.TicketPrinter;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.PrintBitmapUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.pelviza.port.ConfigInfo;
import com.pelviza.port.ConfigInfoReader;
import com.pelviza.port.Device;

import java.math.BigDecimal;

/**
 * 寺冈打印机打印标签部分: the Teraoka label printer (printer mode 13), through com.pelviza's
 * Device as its printer 1. The printer type comes from the pelviza configuration, the port from
 * the printer port setting (R.array.hid_ports), the turn from the printer direction setting.
 * Labels are printed at 8 dots a millimetre.
 */
public class TeraokaTicketPrinter extends AbstractTicketPrinter implements TicketPrinter {

    /**
     * Label sizes are in millimetres, so a 40 x 30 mm label becomes a 320 x 240 dot bitmap.
     */
    private static final int DOTS_PER_MM = 8;

    @Override
    public void print(StoreProductDTO data) {
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        // The code is generated and logged even when the tag type then stops the print.
        TicketCode ticketCode = generateTicketCode(data, posProjectSetting);
        String barcode = ticketCode.getTicketCode();
        XLog.d("开始打印价签: 条码===" + barcode);
        if (posProjectSetting.getPriceTagType() != 0) {
            return;
        }
        backstagePrint(data, ticketCode, barcode, data.getName(), PreferencesManager.getInstance().getPostCode(), "");
    }

    @Override
    public void printLineFeed() {
        Device.printer1FeedPaper(1);
    }

    @Override
    public void init(Context context) {
        Device.setDeviceContext(context.getApplicationContext());
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();
        String[] ports = context.getResources().getStringArray(R.array.hid_ports);
        // An out-of-range or negative position keeps the port named in the SD-card config.
        if (setting.getHidPortsPosition() >= 0 && setting.getHidPortsPosition() < ports.length) {
            config.printer1PortName = ports[setting.getHidPortsPosition()];
        }
        // The angle is set before the port is opened.
        Device.printer1SetAngle(angle(setting.getPrinterRedirect()));
        // A failed open is only logged, and init returns normally.
        if (Device.openPrinter1(config) == null) {
            XLog.e("寺冈打印机打开失败");
        }
    }

    /**
     * The printer direction setting: 0 turns 180 degrees, 1 none, 2 90 and 3 270.
     */
    private static int angle(int redirect) {
        switch (redirect) {
            case 0:
                return 180;
            case 2:
                return 90;
            case 3:
                return 270;
            // Any value other than 0, 2 and 3, including 1 and negative values, gives no rotation.
            default:
                return 0;
        }
    }

    @Override
    public void close(Context context) {
        Device.closePrinter1();
    }

    /**
     * Prints the page when the printer is ready (status 0); otherwise, or when the print fails,
     * the clerk is told 打印失败.
     */
    private static void printPage(Bitmap page) {
        int status = Device.printer1GetStatus();
        // A nonzero status skips the bitmap call entirely, because || stops at the first true
        // operand.
        if (status != 0 || !Device.printer1PrintBitmap(page)) {
            XLog.e("寺冈打印机打印失败，状态:" + status);
            ToastShowUtils.showToastMsg("打印失败");
        }
    }

    @Override
    protected void printContent(String barcode, TemplateContentBean contentBean, Bitmap bitmap, int labelWidth, int labelHeight) {
        try {
            Bitmap zoomBitmap = PrintBitmapUtils.zoomImage(bitmap, labelWidth * DOTS_PER_MM, labelHeight * DOTS_PER_MM);
            ComponentBean component = contentBean.getComponent();
            PositionBean position = contentBean.getPosition();
            // The ratios are rounded to two decimals. For example, a 400-pixel-wide template
            // zoomed to 320 dots gives 0.80, so a barcode 100 wide becomes 80 dots and a left of
            // 50 becomes 40.
            BigDecimal scaleX = new BigDecimal(zoomBitmap.getWidth()).divide(new BigDecimal(bitmap.getWidth()), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal scaleY = new BigDecimal(zoomBitmap.getHeight()).divide(new BigDecimal(bitmap.getHeight()), 2, BigDecimal.ROUND_HALF_UP);
            int codeWidth = scaleX.multiply(new BigDecimal(component.getProps().getWidth())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int codeHeight = scaleY.multiply(new BigDecimal(component.getProps().getHeight())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            Bitmap codeBitmap = CodeUtils.createBarCode(barcode, codeWidth, codeHeight, component.getProps().getTextStyle().getFontSize(), component.getRotate(), component.getType());
            // When no barcode bitmap is made, the label still prints without it.
            if (codeBitmap != null) {
                PrintBitmapUtils.drawImage(new Canvas(zoomBitmap), codeBitmap,
                        scaleX.multiply(new BigDecimal(position.getLeft())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),
                        scaleY.multiply(new BigDecimal(position.getTop())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
            }
            printPage(zoomBitmap);
        } catch (Exception e) {
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }

    @Override
    protected void printContentWithoutBarcode(Bitmap bitmap, int labelWidth, int labelHeight) {
        try {
            printPage(PrintBitmapUtils.zoomImage(bitmap, labelWidth * DOTS_PER_MM, labelHeight * DOTS_PER_MM));
        } catch (Exception e) {
            XLog.e("开始打印价签: 报错信息" + e.getMessage());
        }
    }
}
