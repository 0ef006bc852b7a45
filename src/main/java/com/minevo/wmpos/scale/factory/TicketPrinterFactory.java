package com.minevo.wmpos.scale.factory;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.AbstractTicketPrinter;
import com.minevo.wmpos.scale.TicketPrinter;
import com.minevo.wmpos.scale.aclasscale.AclasTicketPrinter;
import com.minevo.wmpos.scale.bizerba.BizerbaTicketPrinter;
import com.minevo.wmpos.scale.teraoka.TeraokaTicketPrinter;
import com.minevo.wmpos.scale.wintec.WinTecTicketPrinter;

/**
 * Gives the printer of the printer mode in the settings (R.array.printer_modes). One object is
 * kept and handed out until the mode changes. A mode whose printer is not in the app gets one that
 * prints nothing.
 */
public class TicketPrinterFactory {

    private static TicketPrinter printer;
    private static int printerMode = Integer.MIN_VALUE;

    public static synchronized TicketPrinter getPrinter() {
        Integer mode = PreferencesManager.getInstance().getPosProjectSetting().getPrinterMode();
        int currentMode = mode == null ? -1 : mode;
        if (printer == null || currentMode != printerMode) {
            printer = createPrinter(currentMode);
            printerMode = currentMode;
        }
        return printer;
    }

    private static TicketPrinter createPrinter(int mode) {
        switch (mode) {
            case 0:
                return new WinTecTicketPrinter();
            case 3:
                return new AclasTicketPrinter();
            case 11:
                return new BizerbaTicketPrinter();
            case 13:
                return new TeraokaTicketPrinter();
            default:
                return new NoPrinter(mode);
        }
    }

    /**
     * A printer mode without a printer: the barcode is still worked out, nothing is printed.
     */
    private static class NoPrinter extends AbstractTicketPrinter {
        private final int mode;

        NoPrinter(int mode) {
            this.mode = mode;
        }

        @Override
        public void init(Context context) {
            XLog.e("打印模式" + mode + "没有打印机");
        }

        @Override
        public void close(Context context) {
        }

        @Override
        public void print(StoreProductDTO data) {
            XLog.e("打印模式" + mode + "没有打印机");
        }

        @Override
        public void printLineFeed() {
        }

        @Override
        protected void printContent(String barcode, TemplateContentBean codeTemplateBean, Bitmap bitmap, int labelWidth, int labeHeight) {
        }

        @Override
        protected void printContentWithoutBarcode(Bitmap bitmap, int lableWidth, int labelHeight) {
        }
    }
}
