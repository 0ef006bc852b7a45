package com.pelviza.port;

import com.pelviza.common.ScaleData;

/**
 * Receives the scale reading from Device's data thread at each interval; null while the scale is
 * not available.
 */
public interface IScaleDataListener {
    void onGetScaleData(ScaleData data);
}
