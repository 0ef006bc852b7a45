/*
 * Walks the app's start from a fresh install through a ScreenDriver, against a CloudServer started
 * once for the whole class and stopped after it. Before each test the Android id is set, and after
 * each test the driver's screens are closed. register() launches LaunchActivity, expects the
 * registration screen, then signs in with a company code; login() fills in the account fields and
 * taps login. Both helpers settle so that asynchronous work finishes before the caller checks the
 * current activity or the stored preferences. The tests cover first registration with its
 * background jobs, a POS without a trial, a wrong password, and login while the cloud is stopped.
 */
package com.minevo.wmpos.module.login;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.impl.WorkManagerImpl;

import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.jobs.JobFactory;
import com.minevo.wmpos.module.weighting2.Weighing2Activity;

import java.lang.reflect.Field;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.cloud.CloudServer;

/** The program's start: launcher, POS registration and its trial notice, login online and offline. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartFlowTest {
    private static CloudServer cloud;
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver, and
     * closeScreens closes what that driver opened.
     */
    private final ScreenDriver screen = new ScreenDriver();

    @BeforeClass
    public static void startCloud() throws Exception {
        // Started with the machine id that the by-mac query below also uses to look this POS up.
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
        // launch returns the activity that ends up shown; on a fresh install this must be
        // BandPosActivity, the registration screen, and not the login screen.
        assertEquals(BandPosActivity.class, screen.launch(LaunchActivity.class).getClass());
        screen.type("account_company", "M001");
        screen.tap("sign_in");
        // Lets the asynchronous sign-in complete before callers inspect the screen.
        screen.settle(1000);
    }

    private void login(String user, String password) {
        screen.type("a_login_account_user", user);
        screen.type("a_login_account_pwd", password);
        screen.tap("a_login_account_login");
        // A longer settle than registration, so the login request and the move to the next screen
        // can finish.
        screen.settle(2000);
    }

    @Test
    public void freshInstallRegistersThenLogsIn() throws Exception {
        // statics that outlive an earlier test's app in this JVM: WorkManager, with that app's jobs
        // stuck running, and the event bus, which this app then skipped joining
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            // Both private static fields are nulled by reflection, so the JobFactory init below
            // starts with no WorkManager instance left from an earlier application.
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        JobFactory.getInstance().init(RuntimeEnvironment.getApplication());
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(RuntimeEnvironment.getApplication())) {
            EventBus.getDefault().register(RuntimeEnvironment.getApplication());
        }
        register();
        assertEquals(LoginActivity.class, screen.current().getClass());
        assertTrue(PreferencesManager.getInstance().isPosRegister());
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        // the jobs run once registered: the store's barcode options, the POS's settings and config
        URL pos = new URL(cloud.getBaseUrl() + "api/pos-machines/by-mac?macAddress=" + AppFixture.machineId());
        // Polls up to 100 times, settling between tries, until all three job results are visible:
        // barcode options saved, a nonzero scale width, and settings in the cloud record. If the
        // limit is reached, the assertions below fail. The URL is fetched again on every try.
        for (int i = 0; i < 100 && (PreferencesManager.getInstance().getBarCodeOptions() == null
                || PosConfigManager.getInstance().getScaleSetting().getWidth() == 0
                || !new String(pos.openStream().readAllBytes(), UTF_8).contains("\"settings\"")); i++) {
            screen.settle(100);
        }
        assertEquals("20", PreferencesManager.getInstance().getBarCodeOptions().getPrefixValueWeight());
        assertEquals(400, PosConfigManager.getInstance().getScaleSetting().getWidth());
        assertTrue(new String(pos.openStream().readAllBytes(), UTF_8).contains("\"settings\""));
        // the sample POS is on trial: the notice's manual activation opens the registration screen
        assertTrue(screen.screenText().contains("txt_msg: 试用期至"));
        // The notice's right-hand button is its manual activation, which must open the
        // registration screen again, with the trial text still shown there.
        screen.tap("txt_right");
        assertEquals(BandPosActivity.class, screen.current().getClass());
        assertTrue(screen.screenText().contains("tv_probation: 试用期至"));
        // registered again under another company code: the login screen comes back with it, and the login keeps it
        screen.type("account_company", "M002");
        screen.tap("sign_in");
        screen.settle(1000);
        // The login screen's company field must show the code from the second registration, and
        // not M001.
        assertEquals("M002", ((android.widget.TextView) screen.find("a_login_account_company")).getText().toString());
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        assertEquals("M002", PreferencesManager.getInstance().getCompanyCode());
    }

    @Test
    public void posNotOnTrialGetsNoTrialNotice() {
        // With this MAC code saved before registering, no trial entry is expected, neither on the
        // registration screen nor as a notice after login.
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
        // The toast carries the server's message, and the screen stays on login.
        assertTrue(screen.screenText().contains("toast: 用户名或密码错误"));
    }

    @Test
    public void offlineLoginForAKnownUserOnly() throws Exception {
        register();
        login("admin", "123456");
        assertEquals(Weighing2Activity.class, screen.current().getClass());
        // Screens are closed before the cloud stops, and the port is kept so the server restarted
        // in the finally block can be reached at the same address.
        screen.close();
        int port = cloud.getPort();
        cloud.stop();
        try {
            // Already registered, so the relaunch goes straight to login even with the cloud down.
            screen.launch(LaunchActivity.class);
            assertEquals(LoginActivity.class, screen.current().getClass());
            // An unknown user is refused offline with a toast; with the known password it is still
            // refused, and only the user who logged in online gets through.
            login("nobody", "111111");
            assertEquals(LoginActivity.class, screen.current().getClass());
            assertTrue(screen.screenText().contains("toast: 用户不存在"));
            login("nobody", "123456");
            assertEquals(LoginActivity.class, screen.current().getClass());
            login("admin", "123456");
            assertEquals(Weighing2Activity.class, screen.current().getClass());
        } finally {
            // Restarted in finally so the other tests get a cloud even when an assertion above
            // fails.
            cloud = AppFixture.startCloud(AppFixture.machineId(), port);
        }
    }
}
