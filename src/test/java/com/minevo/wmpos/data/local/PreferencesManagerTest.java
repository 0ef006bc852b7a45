/*
 * Checks that the preferences manager persists its settings: values are saved through one
 * instance, PreferencesManager.init is called again, and the new instance reads them back,
 * including the template list, the project setting and the pan setting kept by PosConfigManager.
 * It starts from a first-run state with no POS registered and ends by clearing the saved POS.
 */
package com.minevo.wmpos.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.swagger.PosMachineDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferencesManagerTest {

    @Test
    public void settingsAreReadBackAfterTheManagerIsCreatedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesManager.init(app);
        PreferencesApi preferences = PreferencesManager.getInstance();
        // Before anything is saved the app counts as first run with no POS registered.
        assertTrue(preferences.isFirst());
        assertFalse(preferences.isPosRegister());

        PosMachineDTO pos = new PosMachineDTO();
        pos.setId("pos-1");
        pos.setCode("P001");
        preferences.savePos(pos);
        preferences.saveUserName("clerk");
        // Entering the guide is what turns isFirst false in the reads after the restart.
        preferences.intoGuide();
        preferences.setLockScreenPassword("2468");
        preferences.saveLemengBranchNum(7);
        preferences.savePosTemplateByCode(templateWithCode("A1"));
        PosProjectSetting setting = new PosProjectSetting();
        setting.setStoreName("Shop 1");
        preferences.savePosProjectSetting(setting);
        ScaleSetting pan = new ScaleSetting();
        pan.setLeft(12);
        PosConfigManager.getInstance().saveScaleSetting(pan);

        // A second init builds a new manager, so every read below must come from stored data and
        // not from the earlier instance.
        PreferencesManager.init(app);
        preferences = PreferencesManager.getInstance();
        assertEquals("P001", preferences.getPostCode());
        assertEquals("pos-1", preferences.getPostId());
        assertEquals("clerk", preferences.getUserName());
        assertFalse(preferences.isFirst());
        assertEquals("2468", preferences.getLockScreenPassword());
        assertEquals(7, preferences.getLemengBranchNum().intValue());
        assertEquals(1, preferences.getAllTemplate().size());
        assertEquals("Shop 1", preferences.getPosProjectSetting().getStoreName());
        assertEquals(12, PosConfigManager.getInstance().getScaleSetting().getLeft());
        // The port was never saved, so "3001" is the value returned when none is stored.
        assertEquals("3001", preferences.getTuoLiDuoPort());

        // Clearing drops the saved POS, so getPos returns null afterwards.
        preferences.clearMessage();
        assertNull(preferences.getPos());
    }

    private static com.minevo.wmpos.model.swagger.PriceTagTemplateDTO templateWithCode(String code) {
        com.minevo.wmpos.model.swagger.PriceTagTemplateDTO dto = new com.minevo.wmpos.model.swagger.PriceTagTemplateDTO();
        dto.setMerchantCode(code);
        return dto;
    }
}
