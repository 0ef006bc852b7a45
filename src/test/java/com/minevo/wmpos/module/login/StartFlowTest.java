package com.minevo.wmpos.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.module.weighting2.Weighing2Activity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.cloud.CloudServer;

/** The program's start: launcher, POS registration and its trial notice, login online and offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartFlowTest {
    private static CloudServer cloud;
    private final ScreenDriver screen = new ScreenDriver();

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = AppFixture.startCloud(AppFixture.machineId());
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @org.junit.Before
    public void machine() {
        AppFixture.setAndroidId();
    }

    @After
    public void closeScreens() {
        screen.close();
    }

    private void register() {
        assertEquals(BandPosActivity.class, screen.launch(LaunchActivity.class).getClass());
        screen.type("account_company", "M001");
        screen.tap("sign_in");
        screen.settle(1000);
    }

    private void login(String user, String password) {
        screen.type("a_login_account_user", user);
        screen.type("a_login_account_pwd", password);
        screen.tap("a_login_account_login");
        screen.settle(2000);
    }

    @Test
    public void freshInstallRegistersThenLogsIn() {
        register();
        assertEquals(LoginActivity.class, screen.current().getClass());
        assertTrue(PreferencesManager.getInstance().isPosRegister());
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        // the sample POS is on trial: the notice's manual activation opens the registration screen
        assertTrue(screen.screenText().contains("txt_msg: 试用期至"));
        screen.tap("txt_right");
        assertEquals(BandPosActivity.class, screen.current().getClass());
        assertTrue(screen.screenText().contains("tv_probation: 试用期至"));
    }

    @Test
    public void posNotOnTrialGetsNoTrialNotice() {
        PreferencesManager.getInstance().saveMacCode("00:11:22:33:44:55");
        register();
        assertFalse(screen.screenText().contains("tv_probation"));
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        assertFalse(screen.screenText().contains("txt_msg"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        register();
        login("admin", "654321");
        assertEquals(LoginActivity.class, screen.current().getClass());
        assertTrue(screen.screenText().contains("toast: 用户名或密码错误"));
    }

    @Test
    public void offlineLoginForAKnownUserOnly() throws Exception {
        register();
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        screen.close();
        int port = cloud.getPort();
        cloud.stop();
        try {
            screen.launch(LaunchActivity.class);
            assertEquals(LoginActivity.class, screen.current().getClass());
            login("nobody", "111111");
            assertEquals(LoginActivity.class, screen.current().getClass());
            assertTrue(screen.screenText().contains("toast: 密码错误"));
            login("admin", "123456");
            assertEquals(Weighing2Activity.class, screen.current().getClass());
        } finally {
            cloud = AppFixture.startCloud(AppFixture.machineId(), port);
        }
    }
}
