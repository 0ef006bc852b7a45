/*
 * Tests SettingsActivity on the real WMPOSApplication by finding its pages through fragment tags
 * ("system", "scale", "data"). clickNavigation taps a child of the navigation column,
 * clickFunction finds a data function by its id in the grid, and confirmTip presses the newest
 * dialog's confirm button. Each helper idles the main looper after a click, so that posted UI work
 * runs before the assertions. waitFor polls work that finishes on background threads. The tests
 * cover the price-permission password, scale port and printer mode across a restart, learning-data
 * export, clear and import, downloading price tag templates from the cloud, today's revenue
 * dialog, and fetching learning data over SFTP.
 */
package com.minevo.wmpos.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.module.setting.adapter.DataSystemFunctionsAdapter;
import com.minevo.wmpos.module.setting.bean.DataSystemFunction;
import com.minevo.wmpos.utils.DateUtil;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudServer;

/**
 * The settings screens as SettingsActivity hosts them, on the real application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SettingsActivityTest {

    private static WMPOSApplication app() {
        return WMPOSApplication.getInstance();
    }

    private static SettingsActivity open() {
        // setup() runs create, start and resume, so the tab fragments are attached and have views
        // before page() looks them up.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** The navigation column: 0 the header, 1-4 the tabs, 5 "save and return". */
    private static void clickNavigation(SettingsActivity activity, int index) {
        LinearLayout navigation = activity.findViewById(R.id.ll_setting_navigation);
        // Index 5 saves and returns, which also finishes the activity.
        navigation.getChildAt(index).performClick();
        idle();
    }

    private static View page(SettingsActivity activity, String tag) {
        // The fragment must already exist under this tag and have its view; otherwise this fails
        // at once instead of returning null.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including callbacks posted from background
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 150 tries, 100 ms apart, so about 15 seconds, idling the looper each time. The
        // final assertion fails the test if the condition never became true.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Presses the confirm button of the latest MyDialogUtils tip dialog. */
    private static void confirmTip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_right).performClick();
        idle();
    }

    /** Presses the data function with the given id in the data page's grid. */
    private static void clickFunction(SettingsActivity activity, int functionId) {
        RecyclerView grid = page(activity, "data").findViewById(R.id.rv_functions);
        List<DataSystemFunction> functions = ((DataSystemFunctionsAdapter) grid.getAdapter()).getData();
        int position = 0;
        // Linear search by function id; an id that is not in the grid runs past the end and
        // throws.
        while (functions.get(position).getId() != functionId) {
            position++;
        }
        itemView(grid, position).performClick();
        idle();
    }

    /** The row of a list, laid out tall enough to hold every row. */
    private static View itemView(RecyclerView list, int position) {
        // An unmeasured RecyclerView has no view holders. Exact 1200 by 4000 specs lay out enough
        // rows for findViewHolderForAdapterPosition to return the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1200, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pricePermissionAsksForThePasswordAndAWrongOneLeavesItOff() {
        // Starts with the permission off, so the click below has to go through the password popup.
        app().posProjectSetting.setTempPriceEnable(false);
        SettingsActivity activity = open();
        Switch tempPrice = page(activity, "system").findViewById(R.id.switch_temp_change_price);
        assertFalse(tempPrice.isChecked());

        tempPrice.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.edt_password)).setText("000000");
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        idle();

        assertFalse(popup.isShowing());
        assertFalse(tempPrice.isChecked());
        assertFalse(activity.isUnlockPricePermission());
        clickNavigation(activity, 5);
        assertFalse(app().posProjectSetting.isTempPriceEnable());
    }

    @Test
    public void scalePortAndPrinterModeAreSavedAndSurviveARestart() {
        SettingsActivity activity = open();
        View system = page(activity, "system");
        ((Spinner) system.findViewById(R.id.spinner_scale_port)).setSelection(3);
        ((Spinner) system.findViewById(R.id.spinner_printer_type)).setSelection(2);
        clickNavigation(activity, 5);

        assertTrue(activity.isFinishing());
        assertEquals(3, app().posProjectSetting.getScalePortPosition());
        assertEquals(Integer.valueOf(2), app().posProjectSetting.getPrinterMode());
        // These choices mark the application as needing a restart.
        assertTrue(app().isNeedRestartApplication);

        // Calling onCreate again rebuilds posProjectSetting, so the values must come back from
        // storage and not from memory.
        app().onCreate();
        PosProjectSetting restarted = app().posProjectSetting;
        assertEquals(3, restarted.getScalePortPosition());
        assertEquals(Integer.valueOf(2), restarted.getPrinterMode());
        View reopened = page(open(), "system");
        assertEquals(3, ((Spinner) reopened.findViewById(R.id.spinner_scale_port)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) reopened.findViewById(R.id.spinner_printer_type)).getSelectedItemPosition());
    }

    @Test
    public void exportClearAndImportRestoreTheLearningData() throws Exception {
        ProductFeatureRepository features = ProductFeatureRepository.getInstance();
        features.addFeature("1001", "1001", "0.1,0.2,0.3", true);
        features.addFeature("1002", "1002", "0.4,0.5,0.6", true);
        // The export's target file in external storage, which the import below reads back.
        File exported = new File(Environment.getExternalStorageDirectory(), "WmExportData.txt");

        SettingsActivity activity = open();
        clickNavigation(activity, 3);
        // Tab 3 is the data page; function 2 exports, 1 clears and 3 imports, each confirmed
        // through its tip dialog.
        clickFunction(activity, 2);
        confirmTip();
        // The file can exist before writing ends, so the wait also needs the background flag to be
        // cleared.
        waitFor(() -> exported.exists() && !app().isWorkingBackground);

        clickFunction(activity, 1);
        confirmTip();
        // Clearing is checked right away, without waiting, unlike the export and the import.
        assertEquals(0, features.getProductFeatureCount());

        clickFunction(activity, 3);
        confirmTip();
        waitFor(() -> features.getProductFeatureCount() == 2 && !app().isWorkingBackground);
        List<PProductFeature> restored = features.queryFeatures();
        // The feature string must come back unchanged for product 1002.
        assertEquals("0.4,0.5,0.6", restored.stream().filter(f -> "1002".equals(f.getProductNumber())).findFirst().get().getFeaturesString());
    }

    @Test
    public void priceTagTemplatesDownloadFromTheCloudAndOneBecomesDefault() throws Exception {
        // Port 0 lets the server take a free port, and getBaseUrl reports it.
        CloudServer cloud = CloudServer.start(new File("stubs/java/stubs/cloud/sample-data.json"), 0);
        try {
            // Points the app's API at this server; the property is cleared in finally so other
            // tests are not affected.
            System.setProperty("wmpos.cloud.url", cloud.getBaseUrl());
            LoginRequest login = new LoginRequest();
            login.setUsername("admin");
            login.setPassword("123456");
            // Logs in through the API and stores the response, so the download has a session
            // without going through the login screen.
            PreferencesManager.getInstance().saveLoginResponse(ApiService.getInstance().login(login).blockingFirst().getData());

            SettingsActivity activity = open();
            clickNavigation(activity, 3);
            // Function 10 downloads the templates; the downloaded ones are read back with data
            // source 0.
            clickFunction(activity, 10);
            confirmTip();
            waitFor(() -> !PriceTagRepository.getInstance().getByDataFrom(0).isEmpty() && !app().isWorkingBackground);
            PriceTag downloaded = PriceTagRepository.getInstance().getByDataFrom(0).get(0);
            assertEquals("M001", downloaded.getMerchantCode());

            // the scale page lists the templates; "set default" on the downloaded one
            clickNavigation(activity, 2);
            // onResume is called by hand so the scale page reloads its list, which now includes
            // the downloaded tag.
            activity.getSupportFragmentManager().findFragmentByTag("scale").onResume();
            RecyclerView tags = page(activity, "scale").findViewById(R.id.rv_price_tag);
            // Assumes the list's positions follow loadAll order, and takes the downloaded tag's
            // index there.
            int position = 0;
            List<PriceTag> all = PriceTagRepository.getInstance().loadAll();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getId().equals(downloaded.getId())) {
                    position = i;
                }
            }
            itemView(tags, position).findViewById(R.id.tv_price_tag_default).performClick();
            idle();
            assertEquals(downloaded.getId(), PriceTagRepository.getInstance().getDefaultPriceTag().getId());

            // deleting the default tag makes tag 1 the default, and says so
            itemView(tags, position).findViewById(R.id.tv_price_tag_delete).performClick();
            idle();
            confirmTip();
            // With the default deleted and confirmed, tag 1 becomes the default, and the toast
            // text reports it.
            assertEquals(Long.valueOf(1), PriceTagRepository.getInstance().getDefaultPriceTag().getId());
            assertEquals("已删除默认价签，价签1设为默认价签", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        } finally {
            System.clearProperty("wmpos.cloud.url");
            cloud.stop();
        }
    }

    @Test
    public void todaysRevenueShowsTheSumsOfTheDaysSales() {
        String today = DateUtil.getTodayDate();
        // Two of today's records whose totals the dialog adds up: 500+1500 shows as 2.000,
        // 6.4+12.0 as 18.40, 2+1 as 3, and 5.0+3.5 as 8.50.
        ReportStatisticsRepository.getInstance().add(new ReportStatistics(null, today, 500, 6.4f, 2, 5.0f));
        ReportStatisticsRepository.getInstance().add(new ReportStatistics(null, today, 1500, 12.0f, 1, 3.5f));

        SettingsActivity activity = open();
        clickNavigation(activity, 3);
        // Function 13 opens today's revenue dialog; the values are checked with endsWith because a
        // label precedes each one.
        clickFunction(activity, 13);
        View todayView = ShadowDialog.getLatestDialog().findViewById(R.id.cl_today);
        assertTrue(((TextView) todayView.findViewById(R.id.tv_total_weight)).getText().toString().endsWith("2.000"));
        assertTrue(((TextView) todayView.findViewById(R.id.tv_total_weight_price)).getText().toString().endsWith("18.40"));
        assertTrue(((TextView) todayView.findViewById(R.id.tv_total_package)).getText().toString().endsWith("3"));
        assertTrue(((TextView) todayView.findViewById(R.id.tv_package_price)).getText().toString().endsWith("8.50"));
    }

    @Test
    public void sftpLearningDataDownloadImportsTheServersLines() throws Exception {
        Path root = Files.createTempDirectory("sftp");
        Files.createDirectories(root.resolve("scale_upload"));
        Files.write(root.resolve("scale_upload/WmExportData.txt"), (
                "{\"id\":\"f1\",\"productNumber\":\"2001\",\"featuresString\":\"0.1,0.2\"}\r\n"
                        + "{\"id\":\"f2\",\"productNumber\":\"2002\",\"featuresString\":\"0.3,0.4\"}\r\n").getBytes(StandardCharsets.UTF_8));
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("localhost");
        // Port 0 takes a free port, which is read back with getPort when the field is filled in.
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(root.resolve("hostkey.ser")));
        // Only this user and password are accepted, the same pair typed into the scale page below.
        sshd.setPasswordAuthenticator((user, password, session) -> "scale".equals(user) && "secret".equals(password));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        // Sessions are rooted at the temporary directory, so the server's paths resolve inside it.
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
        try {
            SettingsActivity activity = open();
            clickNavigation(activity, 2);
            View scale = page(activity, "scale");
            ((Spinner) scale.findViewById(R.id.spinner_sftp_transfer_image_protocol)).setSelection(1);
            // Idled after the protocol selection so the page can react before the connection
            // fields are filled.
            idle();
            ((EditText) scale.findViewById(R.id.edt_sftp_image_server_address)).setText("localhost");
            ((EditText) scale.findViewById(R.id.edt_sftp_image_port)).setText(String.valueOf(sshd.getPort()));
            ((EditText) scale.findViewById(R.id.edt_sftp_image_username)).setText("scale");
            ((EditText) scale.findViewById(R.id.edt_sftp_image_password)).setText("secret");
            scale.findViewById(R.id.tv_grab_learning_data).performClick();
            idle();
            // The download runs only after its tip dialog is confirmed, and then finishes in the
            // background.
            confirmTip();

            ProductFeatureRepository features = ProductFeatureRepository.getInstance();
            waitFor(() -> features.getProductFeatureCount() == 2 && !app().isWorkingBackground);
            assertEquals(1, features.queryCountByProductCode("2002"));
            // The typed address is also saved into the project settings.
            assertEquals("localhost", app().posProjectSetting.getFtpTransferImageServerIp());
        } finally {
            // Stopped in finally so the server does not outlive a failed test.
            sshd.stop();
        }
    }
}
