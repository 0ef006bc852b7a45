/*
 * Checks the Digi transfer, where CSV files uploaded over FTP become products and extra texts.
 * pluRow and csv build GBK files with CRLF line ends in a temporary folder, and DigiFtpSender
 * uploads them to the FtpService that Robolectric created. The test then polls the repositories
 * until the PLU and every text part have arrived. Rows with a non-integer price, too few columns
 * or an unknown category must not be stored.
 */
package com.minevo.wmpos.scale.transfer.digi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.service.FtpService;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import sim.transfer.DigiFtpSender;

/**
 * Transmit agreement 3: a Digi upper computer uploads PLU, SPM and ING CSV files (GBK) to the
 * app's FTP server; after the countdown the PLUs are products and the texts AdditionalText rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DigiScaleProductTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a 103-column row with only the used columns filled: 0 PLU, 2 category, 11 "0", 18
     * price, 23 barcode, 102 name. All other columns stay empty.
     */
    private static String pluRow(String plu, String category, String price, String barcode, String name) {
        String[] c = new String[103];
        Arrays.fill(c, "");
        c[0] = plu;
        c[2] = category;
        c[11] = "0";
        c[18] = price;
        c[23] = barcode;
        c[102] = name;
        return String.join(",", c);
    }

    /**
     * Rows are joined with CRLF, given a final CRLF and encoded in GBK, so the Chinese names
     * arrive byte for byte as an upper computer would send them.
     */
    private File csv(String name, String... rows) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), (String.join("\r\n", rows) + "\r\n").getBytes(Charset.forName("GBK")));
        return file;
    }

    @Test
    public void csvFilesUploadedOverFtpLandInDatabase() throws Exception {
        // The FTP server runs while the service is created and is stopped by destroy in finally;
        // the upload uses port 3721 and the admin login.
        ServiceController<FtpService> ftp = Robolectric.buildService(FtpService.class).create();
        try {
            DigiFtpSender.upload(3721, "admin", "admin",
                    csv("PLU0UALL.CSV",
                            pluRow("101", "0", "1280", "2000101", "红富士苹果"),
                            pluRow("102", "1", "350", "", "矿泉水"),
                            pluRow("103", "0", "12元", "2000103", "价格不是整数"),
                            pluRow("105", "5", "500", "2000105", "未知类型"),
                            "104,0,0"),
                    csv("SPM0UALL.CSV", "5,1,1,0,产地：烟台", "5,2,1,0,冷藏保存"),
                    csv("ING0UALL.CSV", "5,1,1,0,配料：苹果"));

            StoreProductDTO apple = null;
            AdditionalText text = null;
            // Waits up to 15 s until the apple and text row 5, including its ING part in content6,
            // have all been stored.
            for (int i = 0; i < 150 && (apple == null || text == null || text.getContent6() == null); i++) {
                Thread.sleep(100);
                apple = ProductRepository.getInstance().getByCode("101");
                text = AdditionalTextRepository.getInstance().getByAccNo(5);
            }
            assertNotNull(apple);
            assertEquals("红富士苹果", apple.getName());
            assertEquals("2000101", apple.getBarCode());
            assertEquals(0, new BigDecimal("12.80").compareTo(apple.getSellPrice()));
            assertEquals(StoreProductDTO.SaleUnitEnum.KG, apple.getSaleUnit());

            StoreProductDTO water = ProductRepository.getInstance().getByCode("102");
            // Row 102 has an empty barcode, so the PLU number "102" is used as the barcode.
            assertEquals("102", water.getBarCode());
            // A price of 350 becomes 3.50, and category 1 gives UNIT and SINGLE.
            assertEquals(0, new BigDecimal("3.50").compareTo(water.getSellPrice()));
            assertEquals(StoreProductDTO.SaleUnitEnum.UNIT, water.getSaleUnit());
            assertEquals(StoreProductDTO.StyleEnum.SINGLE, water.getStyle());
            // a price that is no integer and a short row are skipped
            assertNull(ProductRepository.getInstance().getByCode("103"));
            assertNull(ProductRepository.getInstance().getByCode("104"));
            // only categories 0 (by weight) and 1 (per unit) are products
            assertNull(ProductRepository.getInstance().getByCode("105"));

            // SPM rows "5,1,…" and "5,2,…" fill content1 and content2 of AccNo 5, while the ING
            // row of AccNo 5 goes to content6.
            assertEquals("产地：烟台", text.getContent1());
            assertEquals("冷藏保存", text.getContent2());
            assertEquals("配料：苹果", text.getContent6());
        } finally {
            ftp.destroy();
        }
    }
}
