/*
 * Prints labels straight through TicketPrinterFactory to simulated printers and reads the pages
 * back as images, without the weighing screen. setUp maps a temporary USB device node to the
 * simulated printer, selects printer mode 3 with a 60 x 40 price-tag template and initialises the
 * factory's printer. Each test sets barcode options, builds a product and prints, then decodes the
 * label's barcode or checks the failure toast. The serial-port test closes that printer, switches
 * the factory to mode 13 with a second simulated printer reached over TCP, and clears its system
 * properties afterwards.
 */
package com.minevo.wmpos.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.app.WeighingBench;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.factory.TicketPrinterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import com.pelviza.sim.SimPrinter;

import sim.printer.SimulatedPrinter;

/**
 * The Aclas USB label printer (printer mode 3) as the weighing screen prints: a 60 x 40 label from
 * the default price-tag template in the database, drawn by AbstractTicketPrinter and sent through
 * AclasUsbPrintUtils and AutoReplyPrint to the simulated printer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelPrintTest {
    private SimulatedPrinter printer;
    private PosProjectSetting setting;

    @Before
    public void setUp() throws Exception {
        printer = new SimulatedPrinter();
        // A temporary directory holds the device node lp0; usblp.dev is set to that directory, and
        // the simulated printer is mapped onto the node's path.
        File usb = Files.createTempDirectory("usblp").toFile();
        File node = new File(usb, "lp0");
        assertTrue(node.createNewFile());
        System.setProperty("usblp.dev", usb.getPath());
        printer.mapDevice(node.getPath());

        setting = WMPOSApplication.getInstance().posProjectSetting;
        // These settings are saved to preferences before the factory printer is initialised at the
        // end of setUp.
        setting.setPrinterMode(3);
        setting.setPriceTagType(0);
        setting.setMultipleTag(false);
        setting.setBarCodeRule(0);
        setting.setBarcodeSource(2);
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        PriceTag tag = PriceTagRepository.getInstance().getDefaultPriceTag();
        // With no default tag in the database a new one is made. Either way it is forced to 60 x
        // 40 with the bench LABEL template and saved.
        if (tag == null) {
            tag = new PriceTag(null, 1L, "", 0, "60", "40", WeighingBench.LABEL, 1);
        }
        tag.setWidth("60");
        tag.setHeight("40");
        tag.setTemplateJson(WeighingBench.LABEL);
        PriceTagRepository.getInstance().savePriceTagPo(tag);
        TicketPrinterFactory.getPrinter().init(WMPOSApplication.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        // Closes whichever printer the factory now holds, then the simulated device.
        TicketPrinterFactory.getPrinter().close(WMPOSApplication.getInstance());
        printer.close();
    }

    private static void options(int length, String codeType) {
        BarCodeOptions options = new BarCodeOptions();
        options.setCodeLength(length);
        options.setCodeType(codeType);
        // EAN-13 check digits, with 2 and 3 as the weighed and piece prefixes, as the two codes in
        // the first test begin.
        options.setDigitCalcType("EAN13");
        options.setCountCodeType("TYPE_00001");
        options.setPrefixValueWeight("2");
        options.setPrefixValueUnit("3");
        // Saved before each print; the first test changes them between its two labels.
        PreferencesManager.getInstance().setBarcodeOptionWithLocal(options);
    }

    private static StoreProductDTO product(String number, String name, StoreProductDTO.SaleUnitEnum unit, String sellPrice, int net, String total) {
        StoreProductDTO product = new StoreProductDTO();
        product.setProductNumber(number);
        product.setName(name);
        product.setSaleUnit(unit);
        product.setSellPrice(new BigDecimal(sellPrice));
        // net holds grams for weighed goods (1234 for 1.234 kg) and the count for unit goods (2).
        product.setNet(new BigDecimal(net));
        product.setTotalPrice(total);
        return product;
    }

    /** Black dots in the band where the name and the total are drawn (the top 60 dots). */
    private static int blackInTopBand(BufferedImage page) {
        int black = 0;
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                // Alpha is masked off, so only pure black RGB pixels are counted.
                if ((page.getRGB(x, y) & 0xFFFFFF) == 0) black++;
            }
        }
        return black;
    }

    private BufferedImage print(StoreProductDTO product, int pageNumber) throws Exception {
        // Page numbers count every page the simulated printer has produced in this test, so the
        // second label waits for page 2.
        TicketPrinterFactory.getPrinter().print(product);
        File page = printer.awaitPage(pageNumber, 5000);
        assertNotNull(page);
        return ImageIO.read(page);
    }

    @Test
    public void weighedAndUnitLabelsCarryTheirTicketCode() throws Exception {
        // 13 digits, weight code: prefix 2, PLU 000123, 1.234 kg as 01234, EAN-13 check digit 6
        options(13, "WEIGHT_CODE");
        BufferedImage weighed = print(product("123", "苹果", StoreProductDTO.SaleUnitEnum.KG, "12.50", 1234, "15.43"), 1);
        // 480 dots across the 60 mm label is 8 dots per mm.
        assertEquals(480, weighed.getWidth());
        assertEquals("2000123012346", WeighingBench.readBarcode(weighed));
        // More than 100 black dots in the top band shows the name and total were drawn, not only
        // the barcode.
        assertTrue(blackInTopBand(weighed) > 100);

        // 18 digits, total price then count: prefix 3, PLU 000456, 7.00 as 00700, 2 pieces as 00002, check 9
        options(18, "ALL_PRICE_WEIGHT_CODE");
        BufferedImage unit = print(product("456", "面包", StoreProductDTO.SaleUnitEnum.UNIT, "3.50", 2, "7.00"), 2);
        assertEquals("300045600700000029", WeighingBench.readBarcode(unit));
        assertTrue(blackInTopBand(unit) > 100);
    }

    @Test
    public void paperOutIsReportedAsPrintFailure() throws Exception {
        options(13, "WEIGHT_CODE");
        // With paper out, the failure shows as a toast posted to the main looper, which
        // idleMainLooper then runs.
        printer.setPaperOut(true);
        TicketPrinterFactory.getPrinter().print(product("123", "苹果", StoreProductDTO.SaleUnitEnum.KG, "12.50", 1234, "15.43"));
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertEquals("打印失败", ((TextView) toast.getView()).getText().toString());
        // The 200 ms wait returns null because no page came out.
        assertNull(printer.awaitPage(1, 200));
    }

    /** Printer mode 13: the Teraoka printer as pelviza's printer 1 (TPS1601A) on the printer port ttyS5. */
    @Test
    public void teraokaPaperOutIsReportedAsPrintFailure() throws Exception {
        options(13, "WEIGHT_CODE");
        // The mode 3 printer from setUp is closed before switching modes; tearDown then closes the
        // factory's printer again.
        TicketPrinterFactory.getPrinter().close(WMPOSApplication.getInstance());
        SimPrinter teraoka = new SimPrinter(60, new File("target/printer-sim"));
        File config = File.createTempFile("pelviza", ".properties");
        // The temporary properties file and the serial property route /dev/ttyS5 to the simulated
        // printer's TCP endpoint.
        Files.write(config.toPath(), "printer1Type=2\n".getBytes());
        System.setProperty("pelviza.config", config.getPath());
        System.setProperty("serial./dev/ttyS5", teraoka.serveTcp());
        try {
            setting.setPrinterMode(13);
            // Port position 5 goes with the ttyS5 property set above.
            setting.setHidPortsPosition(5);
            PreferencesManager.getInstance().savePosProjectSetting(setting);
            TicketPrinterFactory.getPrinter().init(WMPOSApplication.getInstance());
            teraoka.setPaperOut(true);
            TicketPrinterFactory.getPrinter().print(product("123", "苹果", StoreProductDTO.SaleUnitEnum.KG, "12.50", 1234, "15.43"));
            ShadowLooper.idleMainLooper();
            assertEquals("打印失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            // endPage is null because no page finished on the simulated printer.
            assertNull(teraoka.endPage());
        } finally {
            // The properties are cleared and the simulated printer closed even when an assertion
            // fails, so later tests see neither.
            System.clearProperty("pelviza.config");
            System.clearProperty("serial./dev/ttyS5");
            teraoka.close();
        }
    }
}
