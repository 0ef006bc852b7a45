package com.torlafen.data

import com.tscale.tsscale.utils.DataConversion
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Settings of the type 0 A/D board. The "R1" reply holds them at fixed offsets:
 * R speed baud , mode , protocol , zeroTracking , decimal , maxRange , division
 * and "W" with the same layout writes them back.
 */
object ScaleSettings {
    var speed = '0'.code
    var baudtrate = '0'.code
    var communicationMode = '0'.code
    var protocol = '0'.code
    var zeroTracking = '0'.code
    var decimal = '3'.code
    var maxRange = '0'.code
    var division = '0'.code

    /** A value read from the device is its character code; a value set by the app is a digit. */
    private fun code(value: Int): Char = if (value in 0..9) '0' + value else value.toChar()

    fun toWriteEntity(): String {
        val frame = StringBuilder("W")
            .append(code(speed)).append(code(baudtrate))
            .append(',').append(code(communicationMode))
            .append(',').append(code(protocol))
            .append(',').append(code(zeroTracking))
            .append(',').append(code(decimal))
            .append(',').append(code(maxRange))
            .append(',').append(code(division))
        return DataConversion.stringToHexString(frame.toString())
    }

    /** Calibration frame "C<weight>" with the weight written to the given decimals, e.g. "C0.000". */
    fun calibration(weight: String, decimal: Int): String {
        val value = BigDecimal(weight).setScale(decimal, RoundingMode.HALF_UP).toPlainString()
        return DataConversion.stringToHexString("C$value")
    }
}
