/*
 * Wraps a GpioManager system service to read and write digital I/O pins by index, and to snapshot
 * every pin as a list of AndroidDio records with string fields. The constructor caches the pin
 * count. getAllMode, getAllValue and getDioList loop over that cached count, which only
 * getAllDioCount refreshes.
 */
package com.pelviza.module.Io;

import android.content.Context;
import android.hardware.GpioManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DioUtil {
    public static final String FLAG = "UPDATE_GPIO_DATA";
    public static final int TIME_DELAY = 500;
    public static final int TIME_PERIOD = 500;
    private static String GPIO_SERVICE = "gpio";
    private Context mContext;
    public GpioManager mGpio;
    public int mDioPinsCount;

    public DioUtil(Context context) {
        this.mContext = context;
        this.mGpio = (GpioManager) context.getSystemService(GPIO_SERVICE);
        // Bulk reads size their arrays from this cached count, so call getAllDioCount first if the
        // count may have changed.
        this.mDioPinsCount = this.mGpio.getGpioCount();
    }

    public int getAllDioCount() {
        this.mDioPinsCount = this.mGpio.getGpioCount();
        return this.mDioPinsCount;
    }

    public int getDioMode(int pin) {
        return mGpio.getGpioMode(pin);
    }

    public boolean setDioMode(int pin, int mode) {
        return mGpio.setGpioMode(pin, mode);
    }

    public int getDioValue(int pin) {
        return mGpio.getGpioValue(pin);
    }

    public boolean setDioValue(int pin, int value) {
        return mGpio.setGpioValue(pin, value);
    }

    public int[] getAllMode() {
        int[] modes = new int[mDioPinsCount];
        for (int i = 0; i < mDioPinsCount; i++) {
            modes[i] = getDioMode(i);
        }
        return modes;
    }

    public int[] getAllValue() {
        int[] values = new int[mDioPinsCount];
        long t1 = System.currentTimeMillis();
        for (int i = 0; i < mDioPinsCount; i++) {
            values[i] = getDioValue(i);
        }
        long t2 = System.currentTimeMillis();
        // Logs the milliseconds spent on the value sweep.
        Log.i("TAG", "DIO_TIME" + (t2 - t1));
        return values;
    }

    public List<AndroidDio> getDioList() {
        // Modes and values are read in two separate passes, so a pin can change between them.
        int[] modes = getAllMode();
        int[] values = getAllValue();
        List<AndroidDio> list = new ArrayList<>();
        for (int i = 0; i < mDioPinsCount; i++) {
            AndroidDio dio = new AndroidDio();
            // Each field is a string; for example, pin 3 in mode 1 with value 0 gives "3", "1",
            // "0".
            dio.setPin(i + "");
            dio.setMode(modes[i] + "");
            dio.setValue(values[i] + "");
            list.add(dio);
        }
        return list;
    }
}
