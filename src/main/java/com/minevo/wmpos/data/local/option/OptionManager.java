package com.minevo.wmpos.data.local.option;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Holds the settings store for option values. PreferencesManager hands it the default MMKV
 * instance when it starts.
 */
public class OptionManager {

    private static OptionManager instance;

    private final Context context;
    private final MMKV mmkv;

    private OptionManager(Context context, MMKV mmkv) {
        this.context = context;
        this.mmkv = mmkv;
    }

    public static synchronized void init(Context context, MMKV mmkv) {
        instance = new OptionManager(context, mmkv);
    }
}
