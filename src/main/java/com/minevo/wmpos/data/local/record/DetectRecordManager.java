package com.minevo.wmpos.data.local.record;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.minevo.wmpos.model.bean.DetectRecord;
import com.tencent.mmkv.MMKV;

/**
 * The recognition statistics (how often the first, one of the first six or no suggestion was
 * picked), kept as JSON in the default settings store.
 */
public class DetectRecordManager {

    private static final String DETECT_RECORD = "DETECT_RECORD";

    private static final DetectRecordManager instance = new DetectRecordManager();

    private DetectRecordManager() {
    }

    public static DetectRecordManager getInstance() {
        return instance;
    }

    /**
     * Never null: without a stored record, all counts are zero and the record is not shown.
     */
    public DetectRecord getRecord() {
        String json = MMKV.defaultMMKV().decodeString(DETECT_RECORD);
        if (!TextUtils.isEmpty(json)) {
            try {
                DetectRecord record = new Gson().fromJson(json, DetectRecord.class);
                if (record != null) {
                    return record;
                }
            } catch (Exception ignored) {
            }
        }
        return new DetectRecord(0, 0, 0, false);
    }

    public void saveRecord(DetectRecord record) {
        MMKV.defaultMMKV().encode(DETECT_RECORD, new Gson().toJson(record));
    }
}
