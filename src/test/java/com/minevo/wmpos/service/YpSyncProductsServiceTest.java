package com.minevo.wmpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.io.File;
import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.cloud.CloudServer;

/**
 * The periodic sync fetches the store's product list from the cloud (the stand-in on a free
 * loopback port) and stores its weighed products.
 */
@RunWith(RobolectricTestRunner.class)
public class YpSyncProductsServiceTest {
    private CloudServer cloud;

    @After
    public void tearDown() {
        System.clearProperty("wmpos.cloud.url");
        cloud.stop();
    }

    @Test
    public void syncStoresCloudProducts() throws Exception {
        cloud = CloudServer.start(new File("stubs/java/stubs/cloud/sample-data.json"), 0);
        System.setProperty("wmpos.cloud.url", cloud.getBaseUrl());
        LoginRequest login = new LoginRequest();
        login.setUsername("admin");
        login.setPassword("123456");
        PreferencesManager.getInstance().saveLoginResponse(ApiService.getInstance().login(login).blockingFirst().getData());

        Robolectric.buildService(YpSyncProductsService.class).create().startCommand(0, 1);
        StoreProductDTO apple = null;
        for (int i = 0; i < 100 && apple == null; i++) {
            Thread.sleep(100);
            apple = ProductRepository.getInstance().getByCode("10001");
        }
        assertNotNull(apple);
        assertEquals("苹果", apple.getName());
        assertEquals("10001", apple.getBarCode());
        assertEquals(0, new BigDecimal("12.8").compareTo(apple.getSellPrice()));
        assertEquals(StoreProductDTO.SaleUnitEnum.KG, apple.getSaleUnit());
        for (int i = 0; i < 50 && PreferencesManager.getInstance().getUpdateTimeBigger().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(PreferencesManager.getInstance().getUpdateTimeBigger().isEmpty());
    }
}
