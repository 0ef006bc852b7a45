package com.torlafen.data

/**
 * Listener of the A/D read thread: every parsed weight line and the device's "PRCAL:" (calibration
 * switch pressed) event.
 */
interface QHADCallback {
    fun onWeightUpdate(weight: WeightV2, isStable: Boolean, isTared: Boolean, isZero: Boolean)

    fun onCalibrationSwitchEvent()
}
