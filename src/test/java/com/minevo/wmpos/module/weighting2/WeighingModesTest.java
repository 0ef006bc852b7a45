/*
 * Drives the weighing screen through modes beyond plain selling: pre-package printing on each new
 * stable weight, taking a product off the shelf, the lock screen, the password-guarded settings, a
 * customer display, a paper-out printer and a USB scanner. Each test inherits the launched screen
 * and the simulated scale and printer from WeighingTestBase. Settings that must hold when the
 * screen opens are written in beforeScreen, chosen by test name. The other tests change the
 * application's setting object mid-test and save it to preferences.
 */
package com.minevo.wmpos.module.weighting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.app.UsbDevices;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.setting.SettingsActivity;
import com.minevo.wmpos.module.system.LockScreenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplayManager;

/** Pre-package lock, off-shelf, lock screen, settings, second screen, a printer error and a USB scanner. */
public class WeighingModesTest extends WeighingTestBase {

    /**
     * The application's own setting object, which these tests change in place and then persist
     * through save.
     */
    private static PosProjectSetting setting() {
        return WMPOSApplication.getInstance().posProjectSetting;
    }

    /**
     * Writes the changed setting object to PreferencesManager, so the stored copy matches the one
     * the tests just changed.
     */
    private static void save() {
        PreferencesManager.getInstance().savePosProjectSetting(setting());
    }

    @Test
    public void prePackagePrintsEachNewStableWeight() throws Exception {
        // Turned on and saved before pre-package mode is entered, so the automatic print for the
        // second pack is enabled from the start.
        setting().setStableNetPrint(true);
        save();
        bench.scale.setWeight(1000, true);
        screen.settle(1500);
        screen.tap("tv_pre_package");
        keys("10005");
        screen.tap("黄瓜");
        screen.tap("tv_print");
        // The first page comes from the explicit print tap, not from the automatic stable-weight
        // print.
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // a new pack on the pan prints by itself once the weight is stable
        bench.scale.setWeight(0, true);
        // The pan goes empty between packs, as when one pack is lifted off, and the 1500 g pack
        // then has to produce page 2 with no tap.
        screen.settle(800);
        bench.scale.setWeight(1500, true);
        screen.settle(1500);
        assertNotNull(bench.printer.awaitPage(2, 5000));
        // Cancelling the lock must leave the static Weighing2Presenter.isLock flag false.
        screen.tap("tv_cancel_lock");
        assertTrue(!Weighing2Presenter.isLock);
    }

    @Test
    public void offShelfFromTheLongPressMenu() throws Exception {
        keys("PG");
        screen.longPress("苹果");
        screen.tap("cl_off_shelf");
        // txt_right confirms the off-shelf dialog. After it the repository finds no ON-shelf
        // product 10001, and the same keyword search lists nothing.
        screen.tap("txt_right");
        assertNull(ProductRepository.getInstance().getByProductNumber("10001", StoreProductDTO.ShelvesStatusEnum.ON));
        keys("PG");
        assertTrue(listed().isEmpty());
    }

    @Test
    public void lockScreenUnlocksWithItsPassword() throws Exception {
        setting().setLockScreen(true);
        save();
        screen.tap("tv_lock_screen");
        assertEquals(LockScreenActivity.class, screen.current().getClass());
        // The pending-lock flag is 1 while locked and goes back to 0 once the right code is
        // entered, as the last assertion checks.
        assertEquals(1, PreferencesManager.getInstance().getNeedLockPassword());
        screen.tap("main");
        // A wrong six-digit code leaves the lock screen in front; only the following 123456
        // returns to Weighing2Activity.
        for (char c : "111111".toCharArray()) {
            screen.tap("tv_number_" + c);
        }
        assertEquals(LockScreenActivity.class, screen.current().getClass());
        for (char c : "123456".toCharArray()) {
            screen.tap("tv_number_" + c);
        }
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        assertEquals(0, PreferencesManager.getInstance().getNeedLockPassword());
    }

    @Test
    public void settingsOpenBehindThePermissionPassword() throws Exception {
        // A wrong permission password, 000000, keeps the weighing screen in front; the second
        // attempt with 123456 opens SettingsActivity.
        screen.tap("tv_search_setting");
        screen.type("edt_password", "000000");
        screen.tap("tv_confirm");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        screen.settle(1100);
        screen.tap("tv_search_setting");
        screen.type("edt_password", "123456");
        screen.tap("tv_confirm");
        screen.settle(500);
        assertEquals(SettingsActivity.class, screen.current().getClass());
        // saved unchanged: the weighing screen asks for no restart
        screen.tap("保存并返回");
        screen.settle(500);
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        assertFalse(WMPOSApplication.getInstance().isNeedRestartApplication);
    }

    /**
     * JUnit fills in the running test's method name, which beforeScreen reads to give two tests
     * their own setup.
     */
    @org.junit.Rule
    public final org.junit.rules.TestName test = new org.junit.rules.TestName();

    @Override
    protected void beforeScreen() {
        if (test.getMethodName().equals("secondScreenShowsTheSoldProduct")) {
            // a customer display beside the scale's own screen
            ShadowDisplayManager.addDisplay("w800dp-h480dp");
            setting().setShowSecondScreen(true);
            save();
        } else if (test.getMethodName().equals("scannedCodePicksTheProductOnTheBizerbaMachine")) {
            // scale mode 13 and printer mode 11: the 碧彩 machine, which listens for USB scanners (its
            // scale and printer stay unplugged: the scale's native library loads once a JVM, and the
            // scale factory's test has it)
            setting().setScaleMode(13);
            setting().setPrinterMode(11);
            save();
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = UsbDevices.HidConnection.class)
    public void scannedCodePicksTheProductOnTheBizerbaMachine() throws Exception {
        // Plugging the simulated scanner makes the app start a service. Robolectric records the
        // start intent but does not run the service, so the test builds it from that intent and
        // calls create and startCommand itself.
        UsbDevices.plugScanner(WMPOSApplication.getInstance());
        screen.settle(200);
        Intent started = org.robolectric.Shadows.shadowOf(WMPOSApplication.getInstance()).getNextStartedService();
        org.robolectric.Robolectric.buildService(com.minevo.wmpos.service.ScanService.class, started).create().startCommand(0, 1);
        // a known code is searched and picked (it prints at the next stable weight), an unknown one is refused
        UsbDevices.scan("10001");
        // The scanned code lands in the search field; 10001 is a known product, so no
        // wrong-barcode toast appears.
        await("tv_search_edit", "10001");
        assertFalse(screen.screenText().contains("toast: 请输入正确的条码"));
        screen.settle(1000);
        // 99999 matches no product and raises the wrong-barcode toast checked below.
        UsbDevices.scan("99999");
        await("tv_search_edit", "99999");
        assertTrue(screen.screenText().contains("toast: 请输入正确的条码"));
    }

    @Test
    public void secondScreenShowsTheSoldProduct() throws Exception {
        // With 1.000 kg on the pan, the 3.00 total below is what the potato costs at that weight.
        bench.scale.setWeight(1000, true);
        screen.settle(1500);
        keys("10004");
        screen.tap("土豆");
        // find reaches the customer display's views; null here means the second screen never
        // showed the sale.
        View name = screen.find("tv_product_name");
        assertNotNull("second screen", name);
        assertEquals("土豆", ((TextView) name).getText().toString());
        assertEquals("3.00", ((TextView) screen.find("tv_product_total_price")).getText().toString());
    }

    @Test
    public void printerOutOfPaperFailsThePrint() throws Exception {
        // Paper-out is set on the class-wide bench printer, so the finally block clears it or
        // later tests in the class could not print.
        bench.printer.setPaperOut(true);
        try {
            bench.scale.setWeight(1000, true);
            screen.settle(1500);
            keys("10004");
            // Picking the product at a stable weight starts the print. The print fails, which
            // shows as a toast and leaves no page.
            screen.tap("土豆");
            screen.settle(1500);
            assertTrue(screen.screenText().contains("toast: 打印失败"));
            assertEquals(0, bench.printer.pages().size());
        } finally {
            bench.printer.setPaperOut(false);
        }
    }
}
