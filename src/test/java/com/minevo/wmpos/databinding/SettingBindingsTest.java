/*
 * Inflates two settings layouts through their generated view bindings under the app theme and
 * checks that the bound spinner fields are views of the inflated layout and keep a chosen
 * selection.
 */
package com.minevo.wmpos.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.minevo.wmpos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingBindingsTest {

    @Test
    public void settingsLayoutsBindTheirSpinners() {
        // The application is wrapped in AppTheme so the layouts inflate with the app's theme
        // attributes.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        FragmentScaleSettingBinding scale = FragmentScaleSettingBinding.inflate(inflater);
        scale.spinnerRemainderProcessingMode.setSelection(2);
        assertEquals(2, scale.spinnerRemainderProcessingMode.getSelectedItemPosition());

        FragmentSystemSettingBinding system = FragmentSystemSettingBinding.inflate(inflater);
        // The spinner's root view is the binding's root, so the field points into this inflated
        // layout.
        assertEquals(system.getRoot(), system.spinnerBaudrate.getRootView());
    }
}
