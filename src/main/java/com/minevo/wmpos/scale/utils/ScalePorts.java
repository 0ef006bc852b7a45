package com.minevo.wmpos.scale.utils;

import android.content.Context;

import com.minevo.wmpos.R;
import com.minevo.wmpos.model.PosProjectSetting;

/**
 * The scale's serial port and baud rate from the settings: the port setting is a position in
 * R.array.scale_ports (names under /dev/), the baud setting a position in R.array.baudrate.
 */
public final class ScalePorts {

    private ScalePorts() {
    }

    /**
     * The port's name, e.g. "ttyS3", or defaultName when the setting is outside the list.
     */
    public static String portName(Context context, PosProjectSetting setting, String defaultName) {
        String[] ports = context.getResources().getStringArray(R.array.scale_ports);
        int position = setting.getScalePortPosition();
        if (position >= 0 && position < ports.length) {
            return ports[position];
        }
        return defaultName;
    }

    /**
     * The baud rate, or defaultBaudrate when the setting is outside the list.
     */
    public static int baudrate(Context context, PosProjectSetting setting, int defaultBaudrate) {
        String[] baudrates = context.getResources().getStringArray(R.array.baudrate);
        int position = setting.getScaleBaudrate();
        if (position >= 0 && position < baudrates.length) {
            try {
                return Integer.parseInt(baudrates[position].trim());
            } catch (NumberFormatException e) {
                return defaultBaudrate;
            }
        }
        return defaultBaudrate;
    }
}
