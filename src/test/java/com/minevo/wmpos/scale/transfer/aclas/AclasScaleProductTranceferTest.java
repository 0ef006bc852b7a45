/*
 * Exercises the Aclas PLU transfer end to end. EtlaSender writes tab-separated lines to port 5002,
 * and AclasScaleProductTrancefer, set as the listener of the AclasScaleTrancefer singleton, stores
 * them. Extra texts can be read back at once, while products appear only after a delay, so the
 * tests poll the product repository. Every test closes the singleton link in finally so that the
 * next test can take it again, and the last test shows setListener reopens a link after close.
 */
package com.minevo.wmpos.scale.transfer.aclas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sim.transfer.EtlaSender;

/**
 * Transmit agreement 1: an Aclas upper computer pushes PLUs and an extra text over the ETLA link;
 * the text is stored at once, the PLUs in one batch once the countdown has run out.
 */
@RunWith(RobolectricTestRunner.class)
public class AclasScaleProductTranceferTest {
    /**
     * Each test gets a fresh folder, so every test can create its own etla.txt.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void plusSentOverEtlaLandInOneBatchAfterCountdown() throws Exception {
        // the upper computer's own price unit is 500 g; a PLU carries its unit, so this must not apply
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        // Saved before the transfer, so the listener sees a super sale unit of 1 while converting
        // prices.
        setting.setSuperSaleUnit(1);
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        // Setting the listener takes the link; the sender below needs it open before it connects.
        AclasScaleTrancefer.getInstance().setListener(new AclasScaleProductTrancefer());
        try {
            File file = folder.newFile("etla.txt");
            // PLU fields are code, barcode, name, price in cents, unit and extra fields, and the
            // last field of the first row ends up as etNo 5. The MSG row has a literal backslash-n
            // that splits its text into content1 and content2.
            Files.write(file.toPath(), Arrays.asList(
                    "PLU\t1001\t0002001001\t红富士苹果\t1280\tKG\t7\t5",
                    "PLU\t1002\t2001002\t矿泉水\t350\tPCS",
                    "MSG\t5\t产地：烟台\\n冷藏保存"), StandardCharsets.UTF_8);
            // One "OK" comes back for each line sent, texts and PLUs alike.
            assertEquals(Arrays.asList("OK", "OK", "OK"), EtlaSender.send(5002, file));

            AdditionalText text = AdditionalTextRepository.getInstance().getByAccNo(5);
            assertEquals("产地：烟台", text.getContent1());
            assertEquals("冷藏保存", text.getContent2());
            // The text is already stored, but the PLU is still null right after sending, which is
            // the countdown at work.
            assertNull(ProductRepository.getInstance().getByCode("1001"));

            StoreProductDTO apple = null;
            // Polls every 100 ms for up to about 10 s, until the batch of PLUs has been written.
            for (int i = 0; i < 100 && apple == null; i++) {
                Thread.sleep(100);
                apple = ProductRepository.getInstance().getByCode("1001");
            }
            assertNotNull(apple);
            assertEquals("红富士苹果", apple.getName());
            // The barcode "0002001001" is stored as "2001001", without its leading zeros.
            assertEquals("2001001", apple.getBarCode());
            // compareTo ignores BigDecimal scale, so 1280 cents matches 12.80 whatever scale the
            // stored value has.
            assertEquals(0, new BigDecimal("12.80").compareTo(apple.getSellPrice()));
            assertEquals(StoreProductDTO.SaleUnitEnum.KG, apple.getSaleUnit());
            assertEquals(5, apple.getEtNo());
            StoreProductDTO water = ProductRepository.getInstance().getByCode("1002");
            // The unit PCS becomes UNIT with style SINGLE, and 350 cents becomes 3.50.
            assertEquals(StoreProductDTO.SaleUnitEnum.UNIT, water.getSaleUnit());
            assertEquals(StoreProductDTO.StyleEnum.SINGLE, water.getStyle());
            assertEquals(0, new BigDecimal("3.50").compareTo(water.getSellPrice()));
        } finally {
            // The link is a singleton, so closing it in finally frees it even when an assertion
            // fails.
            AclasScaleTrancefer.getInstance().close();
        }
    }

    @Test
    public void pushUpdatingAStoredProductKeepsItsSoldCount() throws Exception {
        // A stored product with price 3.00 and sold count 5, so the test can tell the update apart
        // from the push.
        StoreProductDTO stored = new StoreProductDTO();
        stored.setId("9002");
        stored.setProductNumber("1002");
        stored.setName("矿泉水");
        stored.setSellPrice(new BigDecimal("3.00"));
        stored.setSoldCount(new BigDecimal(5));
        ProductRepository.getInstance().save(stored);
        AclasScaleTrancefer.getInstance().setListener(new AclasScaleProductTrancefer());
        try {
            File file = folder.newFile("etla.txt");
            Files.write(file.toPath(), Arrays.asList("PLU\t1002\t2001002\t矿泉水\t350\tPCS"), StandardCharsets.UTF_8);
            assertEquals(Arrays.asList("OK"), EtlaSender.send(5002, file));
            // The loop starts from the stored object at 3.00 and rereads until the price turns
            // into 3.50, that is 350 cents from the pushed row.
            StoreProductDTO water = stored;
            for (int i = 0; i < 100 && water.getSellPrice().compareTo(new BigDecimal("3.50")) != 0; i++) {
                Thread.sleep(100);
                water = ProductRepository.getInstance().getByCode("1002");
            }
            assertEquals(0, new BigDecimal("3.50").compareTo(water.getSellPrice()));
            // The push changed the price but kept the sold count of 5 that was already stored.
            assertEquals(0, new BigDecimal(5).compareTo(water.getSoldCount()));
        } finally {
            AclasScaleTrancefer.getInstance().close();
        }
    }

    @Test
    public void linkOpensAgainAfterClose() throws Exception {
        // as the weighing screen closes it on leaving and takes it again when opened anew
        AclasScaleTrancefer.getInstance().close();
        // This setListener comes after a close and still brings the link back, as the successful
        // send below shows.
        AclasScaleTrancefer.getInstance().setListener(new AclasScaleProductTrancefer());
        try {
            File file = folder.newFile("etla.txt");
            Files.write(file.toPath(), Arrays.asList("MSG\t6\t冷藏保存"), StandardCharsets.UTF_8);
            assertEquals(Arrays.asList("OK"), EtlaSender.send(5002, file));
            // A MSG needs no countdown, so its text is checked at once with no polling.
            assertEquals("冷藏保存", AdditionalTextRepository.getInstance().getByAccNo(6).getContent1());
        } finally {
            AclasScaleTrancefer.getInstance().close();
        }
    }
}
