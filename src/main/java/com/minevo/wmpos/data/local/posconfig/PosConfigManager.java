package com.minevo.wmpos.data.local.posconfig;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.minevo.wmpos.model.ScaleSetting;
import com.tencent.mmkv.MMKV;

/**
 * Configuration of this POS kept in the settings store: the scale pan's place in the camera
 * picture and other values read by key (such as "CAMERA_CROP_POINTS").
 */
public class PosConfigManager {

    private static final String SCALE_SETTING = "SCALE_SETTING";

    private static PosConfigManager instance;

    private final MMKV mmkv;

    private PosConfigManager(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    /**
     * Run by PreferencesManager with the default MMKV instance; getInstance returns null before.
     */
    public static synchronized void init(Context context, MMKV mmkv) {
        instance = new PosConfigManager(mmkv);
    }

    public static synchronized PosConfigManager getInstance() {
        return instance;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String get(String key) {
        return mmkv.decodeString(key);
    }

    /**
     * Keeps a value read back by get (DownloadPosConfigJob stores "CAMERA_CROP_POINTS" this way).
     */
    public void save(String key, String value) {
        mmkv.encode(key, value);
    }

    public void saveScaleSetting(ScaleSetting scaleSetting) {
        mmkv.encode(SCALE_SETTING, new Gson().toJson(scaleSetting));
    }

    /**
     * Never null: without a stored setting (or with one that does not parse) the pan region is
     * all zero.
     */
    public ScaleSetting getScaleSetting() {
        String json = mmkv.decodeString(SCALE_SETTING);
        if (!TextUtils.isEmpty(json)) {
            try {
                ScaleSetting setting = new Gson().fromJson(json, ScaleSetting.class);
                if (setting != null) {
                    return setting;
                }
            } catch (Exception ignored) {
            }
        }
        return new ScaleSetting();
    }
}
