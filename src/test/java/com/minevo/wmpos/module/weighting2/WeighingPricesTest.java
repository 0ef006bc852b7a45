/*
 * Checks how the weighing screen prices a sale: a one-off price that prints without touching the
 * stored product, and a permanent price saved to the product repository and sent to a LAN peer. It
 * also covers an order-wide discount, bulk goods sold by a typed weight, list totals by sale unit
 * and rounding, and the total carried in the label barcode. Stored prices are read back through
 * ProductRepository and printed pages through the bench printer. The LAN round trip goes through
 * WeighingTestBase.relayToApp.
 */
package com.minevo.wmpos.module.weighting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.app.WeighingBench;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import org.junit.Test;

import java.math.BigDecimal;

/** Price changes, discount, bulk goods and the screen's price rules. */
public class WeighingPricesTest extends WeighingTestBase {

    /**
     * Sell price of the ON-shelf product with that number; a null from the repository throws
     * NullPointerException here.
     */
    private static BigDecimal price(String productNumber) {
        return ProductRepository.getInstance().getByProductNumber(productNumber, StoreProductDTO.ShelvesStatusEnum.ON).getSellPrice();
    }

    private static PosProjectSetting setting() {
        return WMPOSApplication.getInstance().posProjectSetting;
    }

    @Test
    public void temporaryPriceChangePrintsWithoutSavingThePrice() throws Exception {
        bench.scale.setWeight(1000, true);
        screen.settle(1500);
        screen.tap("tv_temp_change_price");
        keys("10001");
        screen.tap("苹果");
        screen.type("edt_price", "10.00");
        screen.tap("txt_print");
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // At 1.000 kg the typed 10.00 is the printed total, while the stored apple price stays
        // 12.8.
        assertEquals("10.00", text("tv_total"));
        // compareTo rather than equals, since BigDecimal.equals tells 12.8 from 12.80 by scale.
        assertEquals(0, new BigDecimal("12.8").compareTo(price("10001")));
    }

    @Test
    public void permanentPriceChangeIsSavedAndAppliedByAPeer() throws Exception {
        // Sending and receiving are both on, so the change goes out over UDP and this same app
        // also applies prices that come in.
        setting().setSendPrice(true);
        setting().setReceivePrice(true);
        PreferencesManager.getInstance().savePosProjectSetting(setting());
        screen.tap("tv_permanent_price");
        keys("10002");
        screen.tap("香蕉");
        // Keypad 7, point, 5, then print sets 7.5 as the banana's new price.
        for (String key : new String[]{"txt_7", "txt_point", "txt_5", "txt_print"}) {
            screen.tap(key);
        }
        assertEquals(0, new BigDecimal("7.5").compareTo(price("10002")));

        // the peer still has the old price until the message arrives
        StoreProductDTO banana = ProductRepository.getInstance().getByProductNumber("10002", StoreProductDTO.ShelvesStatusEnum.ON);
        // Set back to 6.5 locally, so only the relayed message can bring 7.5 back.
        banana.setSellPrice(new BigDecimal("6.5"));
        ProductRepository.getInstance().save(banana);
        String message = relayToApp();
        // Command 1 with 10002 is the price change that the relay hands back to the app's own
        // receiving port.
        assertTrue(message, message.contains("\"command\":1") && message.contains("10002"));
        screen.settle(1000);
        assertEquals(0, new BigDecimal("7.5").compareTo(price("10002")));
    }

    @Test
    public void permanentPriceChangeByCodeRepricesTheListedRow() throws Exception {
        bench.scale.setWeight(1000, true);
        screen.settle(1500);
        screen.tap("tv_permanent_price");
        keys("10002");
        // the code confirmed on the keypad instead of the row tapped, then 7.5 entered
        for (String key : new String[]{"txt_print", "txt_7", "txt_point", "txt_5", "txt_print"}) {
            screen.tap(key);
        }
        assertEquals(0, new BigDecimal("7.5").compareTo(price("10002")));
        // Both cells of the banana row already on the list show the new price, 7.50 each, since
        // the pan holds 1.000 kg.
        assertEquals("7.50", itemText("香蕉", "tv_product_price"));
        assertEquals("7.50", itemText("香蕉", "tv_product_total_price"));
    }

    @Test
    public void discountAppliesToTheWholeOrder() throws Exception {
        bench.scale.setWeight(1000, true);
        screen.settle(1500);
        screen.tap("tv_discount");
        // 8, 0, then print enters 80, shown as 8折. At 1.000 kg the apple's 12.80 becomes 12.80 ×
        // 0.8 = 10.24.
        for (String key : new String[]{"txt_8", "txt_0", "txt_print"}) {
            screen.tap(key);
        }
        assertEquals("8折", text("tv_discount"));
        keys("10001");
        screen.tap("苹果");
        assertNotNull(bench.printer.awaitPage(1, 5000));
        assertEquals("10.24", text("tv_total"));
    }

    @Test
    public void bulkGoodsAreSoldByTheEnteredWeight() throws Exception {
        // The pan stays empty: bulk mode takes the weight from the keypad, and 2 is typed before
        // print.
        screen.tap("tv_bulk_commodities");
        keys("10003");
        screen.tap("西红柿");
        for (String key : new String[]{"txt_2", "txt_print"}) {
            screen.tap(key);
        }
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // The day's weighed-goods amount after this single sale, compared as a float within 0.001.
        assertEquals(10.4f, com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository.getInstance().queryToday().getKgTotalAmount(), 0.001f);
    }

    @Test
    public void listTotalsFollowTheSaleUnitAndRounding() throws Exception {
        StoreProductDTO cucumber = ProductRepository.getInstance().getByProductNumber("10005", StoreProductDTO.ShelvesStatusEnum.ON);
        // The cucumber is moved to a 500 g sale unit at 9.99 and saved before the search, so its
        // row is computed from the changed product: 1.234 kg counts as 2.468 units.
        cucumber.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G);
        cucumber.setSellPrice(new BigDecimal("9.99"));
        cucumber.setOriginalPrice(new BigDecimal("9.99"));
        ProductRepository.getInstance().save(cucumber);
        bench.scale.setWeight(1234, true);
        screen.settle(1500);
        keys("10005");
        // 9.99 per 500 g at 1.234 kg: 24.655... rounds to 24.66
        assertEquals("24.66", itemText("黄瓜", "tv_product_total_price"));
        screen.tap("tv_number_back");
        keys("10001");
        // 12.80 per kg at 1.234 kg: 15.7952 rounds to 15.80
        assertEquals("15.80", itemText("苹果", "tv_product_total_price"));
        screen.tap("tv_number_back");
        keys("20001");
        // a unit item counts one piece whatever the weight
        assertEquals("2.50", itemText("玉米", "tv_product_total_price"));
    }

    @Test
    public void labelBarcodeCarriesTheTotalInFenWhateverItsDecimals() throws Exception {
        // 1 decimal, remainder cut: 12.80 per kg at 1.234 kg is 15.7, and the price field 01570
        setting().setNumberDecimalPlaces(1);
        setting().setRemainderProcessingMethod(1);
        // Pages already printed are counted, so the wait is for the next page after them.
        int printed = bench.printer.pages().size();
        bench.scale.setWeight(1234, true);
        screen.settle(1500);
        keys("10001");
        screen.tap("苹果");
        java.io.File page = bench.printer.awaitPage(printed + 1, 5000);
        assertNotNull(page);
        assertEquals("15.7", text("tv_total"));
        // The 13 digits read as prefix 2, PLU 010001, 01570 and check digit 3. The one-decimal
        // 15.7 on screen reaches the barcode as 1570 fen, not as 157.
        assertEquals("2010001015703", WeighingBench.readBarcode(javax.imageio.ImageIO.read(page)));
    }
}
