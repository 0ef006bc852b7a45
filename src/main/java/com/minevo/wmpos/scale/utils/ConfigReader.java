package com.minevo.wmpos.scale.utils;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.PreferencesManager;

/**
 * Reads the scale's line settings for the drivers that open their own port.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    /**
     * The scale baud rate of the settings, or defaultBaudrate when none is set.
     */
    public static int readScaleBaudrateConfig(int defaultBaudrate) {
        return ScalePorts.baudrate(WMPOSApplication.getInstance(), PreferencesManager.getInstance().getPosProjectSetting(), defaultBaudrate);
    }
}
