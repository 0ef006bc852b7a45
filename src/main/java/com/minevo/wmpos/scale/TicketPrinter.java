package com.minevo.wmpos.scale;

import android.content.Context;

import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

/**
 * A label or ticket printer as the weighing screen uses it; TicketPrinterFactory gives the one of
 * the configured printer mode.
 */
public interface TicketPrinter {

    void init(Context context);

    void close(Context context);

    /**
     * Prints the price label of a sold product.
     */
    void print(StoreProductDTO data);

    /**
     * Feeds the paper to the next label.
     */
    void printLineFeed();

    /**
     * Prints today's sales report.
     */
    void printTodayRevenueData(ReportStatistics reportStatistics);

    /**
     * Draws the label of the product from the price-tag template and prints it with the given
     * barcode.
     */
    void backstagePrint(StoreProductDTO productDTO, TicketCode ticketCode, String barcode, String productName, String postCode, String storeName);

    /**
     * The barcode text of the product's label by the barcode settings.
     */
    TicketCode generateTicketCode(StoreProductDTO productDTO, PosProjectSetting projectSetting);

    /**
     * A label's barcode text with the total price it encodes.
     */
    class TicketCode {
        private final String price;
        private final String ticketCode;

        public TicketCode(String price, String ticketCode) {
            this.price = price;
            this.ticketCode = ticketCode;
        }

        public String getPrice() {
            return price;
        }

        public String getTicketCode() {
            return ticketCode;
        }
    }
}
