/*
 * Checks the Wintec PLU transfer. A free port is found, stored as the setting and read back, and
 * the ScaleTrancefer singleton listens there with ScaleTransfer as its listener. WintecSender
 * sends two tab-separated PLU rows. A price in cents becomes a decimal price, and the last field
 * picks between a weighed product (KG, WEIGHT) and one sold per piece (UNIT, SINGLE). The asserts
 * run right after send returns, with no polling.
 */
package com.minevo.wmpos.utils;

import static org.junit.Assert.assertEquals;

import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.wintec.ScaleTrancefer;

import java.io.File;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sim.transfer.WintecSender;

/**
 * Transmit agreement 0: the Wintec PLU server on the port of the settings hands a PLU an upper
 * computer sends to ScaleTransfer, which stores it as a product.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleTransferTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void wintecPluArrives() throws Exception {
        // Binding port 0 gets a free port from the system; the socket is closed again so the PLU
        // server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            PreferencesManager.getInstance().setTuoLiDuoPort(String.valueOf(free.getLocalPort()));
        }
        // The port is read back from the settings, so the server and the sender use the stored
        // value.
        String port = PreferencesManager.getInstance().getTuoLiDuoPort();
        ScaleTrancefer.getInstance().startLoadPluData(new ScaleTransfer(), Integer.valueOf(port));

        File file = folder.newFile("wintec.txt");
        // The rows hold PLU, code, barcode, name, price in cents and type: 650 becomes 6.50, type
        // 0 is weighed and type 3 is per piece.
        Files.write(file.toPath(), Arrays.asList("PLU\t3001\t6901234567892\t香蕉\t650\t0",
                "PLU\t3002\t6901234567908\t矿泉水\t350\t3"), StandardCharsets.UTF_8);
        // One "OK" comes back for each PLU sent.
        assertEquals(Arrays.asList("OK", "OK"), WintecSender.send(Integer.parseInt(port), file));

        StoreProductDTO banana = ProductRepository.getInstance().getByCode("3001");
        assertEquals("香蕉", banana.getName());
        assertEquals("6901234567892", banana.getBarCode());
        assertEquals(0, new BigDecimal("6.50").compareTo(banana.getSellPrice()));
        assertEquals(StoreProductDTO.SaleUnitEnum.KG, banana.getSaleUnit());
        assertEquals(StoreProductDTO.StyleEnum.WEIGHT, banana.getStyle());
        // a PLU sold per piece is no weighed product
        StoreProductDTO water = ProductRepository.getInstance().getByCode("3002");
        assertEquals(StoreProductDTO.SaleUnitEnum.UNIT, water.getSaleUnit());
        assertEquals(StoreProductDTO.StyleEnum.SINGLE, water.getStyle());
    }
}
