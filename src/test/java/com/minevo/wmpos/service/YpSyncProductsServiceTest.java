/*
 * Runs the login flow on a fresh install and checks that it starts YpSyncProductsService, which
 * must store cloud products. AppFixture sets the Android id and starts a cloud server for that
 * machine id, and ScreenDriver types the company code, then the account, settling after each tap.
 * Because Robolectric only records started services, the test runs the service itself and polls
 * the product repository and the update-time preference. tearDown closes the screen, clears the
 * cloud URL property and stops the server.
 */
package com.minevo.wmpos.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.login.LaunchActivity;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.cloud.CloudServer;

/**
 * Logging in after registration starts the periodic sync, which fetches the store's product list
 * from the cloud (the stand-in on a free loopback port) and stores its weighed products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class YpSyncProductsServiceTest {
    private CloudServer cloud;
    private final ScreenDriver screen = new ScreenDriver();

    @After
    public void tearDown() {
        screen.close();
        System.clearProperty("wmpos.cloud.url");
        cloud.stop();
    }

    @Test
    public void loginStartsTheSyncThatStoresCloudProducts() throws Exception {
        // The Android id is set first, so machineId and the id the app reports agree with the
        // cloud started below.
        AppFixture.setAndroidId();
        cloud = AppFixture.startCloud(AppFixture.machineId());
        screen.launch(LaunchActivity.class);
        screen.type("account_company", "M001");
        screen.tap("sign_in");
        // The company sign-in needs a settle before the account fields are filled in.
        screen.settle(1000);
        screen.type("a_login_account_user", "admin");
        screen.type("a_login_account_pwd", "123456");
        screen.tap("a_login_account_login");
        screen.settle(2000);
        Intent started = null;
        // The loop keeps the last started intent for the sync service, if there is one.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(YpSyncProductsService.class.getName())) started = intent;
        }
        assertNotNull(started);
        // the banana is already stored and has been sold 5 times
        StoreProductDTO stored = new StoreProductDTO();
        // The banana is saved before the service runs, so the sync updates an existing row instead
        // of creating one.
        stored.setId("2002");
        stored.setProductNumber("10002");
        stored.setName("香蕉");
        stored.setSoldCount(new BigDecimal(5));
        ProductRepository.getInstance().save(stored);
        // Robolectric only records a started service; it runs as the system would run it
        Robolectric.buildService(YpSyncProductsService.class, started).create().startCommand(0, 1);
        StoreProductDTO apple = null;
        // Polls every 100 ms for up to about 10 s, until the cloud's apple has been stored.
        for (int i = 0; i < 100 && apple == null; i++) {
            Thread.sleep(100);
            apple = ProductRepository.getInstance().getByCode("10001");
        }
        assertNotNull(apple);
        assertEquals("苹果", apple.getName());
        assertEquals("10001", apple.getBarCode());
        assertEquals(0, new BigDecimal("12.8").compareTo(apple.getSellPrice()));
        assertEquals(StoreProductDTO.SaleUnitEnum.KG, apple.getSaleUnit());
        // Waits up to 5 s for the sync to record a non-empty update time.
        for (int i = 0; i < 50 && PreferencesManager.getInstance().getUpdateTimeBigger().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertFalse(PreferencesManager.getInstance().getUpdateTimeBigger().isEmpty());
        StoreProductDTO banana = ProductRepository.getInstance().getByCode("10002");
        // The banana gets the cloud price 6.5 but keeps the sold count of 5 that was stored.
        assertEquals(0, new BigDecimal("6.5").compareTo(banana.getSellPrice()));
        assertEquals(0, new BigDecimal(5).compareTo(banana.getSoldCount()));
    }
}
