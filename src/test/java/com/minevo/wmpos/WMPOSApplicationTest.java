package com.minevo.wmpos;

import static org.junit.Assert.assertEquals;

import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.IPriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Start-up under the real Application of the manifest: the scale and printer defaults picked for the
 * device model on a fresh install, and what a stored setting keeps at the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPOSApplicationTest {

    private static PosProjectSetting stored() {
        return PreferencesManager.getInstance().getPosProjectSetting();
    }

    /** Robolectric's device is in no list: scale type 0 takes the default branch. */
    @Test
    public void freshInstallOnAnUnknownDevicePicksTheDefaults() {
        WMPOSApplication app = (WMPOSApplication) RuntimeEnvironment.getApplication();
        assertEquals(Integer.valueOf(0), app.posProjectSetting.getScaleMode());
        PosProjectSetting saved = stored();
        assertEquals(Integer.valueOf(0), saved.getScaleMode());
        assertEquals(Integer.valueOf(0), saved.getPrinterMode());
        assertEquals(0, saved.getScalePortPosition());
        assertEquals(1, saved.getScaleBaudrate());
        assertEquals(9600, saved.getBaudrate());
    }

    /** A fresh install on a listed RK3568 board (the settings store emptied, then the app starts again). */
    @Test
    public void freshInstallOnAListedDevicePicksItsModes() {
        ShadowBuild.setManufacturer("rockchip");
        ShadowBuild.setBrand("rockchip");
        ShadowBuild.setModel("rk3568_r");
        WMPOSApplication app = (WMPOSApplication) RuntimeEnvironment.getApplication();
        MMKV.defaultMMKV().clear().commit();
        app.onCreate();
        PosProjectSetting saved = stored();
        assertEquals(Integer.valueOf(10), saved.getScaleMode());
        assertEquals(Integer.valueOf(0), saved.getPrinterMode());
        assertEquals(4, saved.getScalePortPosition());
        assertEquals(16, saved.getHidPortsPosition());
        assertEquals(1, saved.getPriceTagType());
    }

    /**
     * With both modes stored nothing changes at the next start; with them unset, scale type 21 takes
     * scale mode 10 (which keeps a stored port) and printer mode 0, and a stored baud rate is kept.
     */
    @Test
    public void storedPortAndBaudRateSurviveTheNextStart() {
        WMPOSApplication app = (WMPOSApplication) RuntimeEnvironment.getApplication();
        PosProjectSetting setting = stored();
        setting.setScalePortPosition(5);
        setting.setBaudrate(115200);
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        app.onCreate();
        assertEquals(5, stored().getScalePortPosition());
        assertEquals(115200, stored().getBaudrate());

        setting = stored();
        setting.setScaleType(21);
        setting.setScaleMode(null);
        setting.setPrinterMode(null);
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        app.onCreate();
        PosProjectSetting saved = stored();
        assertEquals(Integer.valueOf(10), saved.getScaleMode());
        assertEquals(Integer.valueOf(0), saved.getPrinterMode());
        assertEquals(5, saved.getScalePortPosition());
        assertEquals(115200, saved.getBaudrate());
    }

    /** With one built-in tag deleted, the next start brings back the second one and keeps one default. */
    @Test
    public void deletedBuiltInPriceTagIsRestoredWithOneDefault() {
        WMPOSApplication app = (WMPOSApplication) RuntimeEnvironment.getApplication();
        IPriceTagRepository repository = PriceTagRepository.getInstance();
        PriceTag defaultTag = repository.getDefaultPriceTag();
        for (PriceTag tag : repository.getByDataFrom(2)) {
            if (!tag.getId().equals(defaultTag.getId())) {
                repository.deleteById(tag.getId());
            }
        }
        app.onCreate();
        assertEquals(2, repository.getByDataFrom(2).size());
        assertEquals(defaultTag.getId(), repository.getDefaultPriceTag().getId());
    }
}
