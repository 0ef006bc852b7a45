/*
 * Deprecated model of one parsed scale reading built from string fields. The constructor parses
 * the weight and tare text to doubles and turns the marker strings into flags. A sign other than
 * "-" means positive, "S" means stable, any tare marker except "G" means tared, and "Z" means
 * zero. It also counts integer and decimal digits, which weightHandling turns into a DecimalFormat
 * pattern for stringWeight and stringTare. The decimal places depend on QHADScale.decimalCount at
 * construction time.
 */
package com.torlafen.data

import com.torlafen.qhlog.QhLog
import java.text.DecimalFormat

@Deprecated("")
class Weight {
    private val weight: Double
    private val sign: String?
    private val positive: Boolean
    private val tare: Double
    private val isStable: String?
    private val isTare: String?
    private val isZero: String?
    private val weightStr: String?
    private val tareStr: String?
    private val unit: String?
    private var whole = 0
    var decimal = 0
    private var weightStrSplit: Array<String>
    private var isStableFlag = false
    private var isTaredFlag = false
    private var isZeroFlag = false

    constructor(
        sign: String?,
        isStable: String?,
        isTare: String?,
        isZero: String?,
        weightStr: String?,
        tareStr: String?,
        unit: String?
    ) {
        this.sign = sign
        this.isStable = isStable
        this.isTare = isTare
        this.isZero = isZero
        this.weightStr = weightStr
        this.tareStr = tareStr
        this.unit = unit
        // Both texts must be non-null numbers: null throws NullPointerException and non-numeric
        // text throws NumberFormatException, both outside the try block.
        weight = weightStr!!.toDouble()
        tare = tareStr!!.toDouble()
        positive = sign != "-"
        isStableFlag = isStable == "S"
        isTaredFlag = isTare != "G"
        isZeroFlag = isZero == "Z"
        weightStrSplit = weightStr.split(".").toTypedArray()
        try {
            // The whole count comes from the parsed double, so "012.50" becomes 12.5 and whole is
            // 2.
            val strWeight = weight.toString().split(".").toTypedArray()
            whole = strWeight[0].length
            // The decimal count comes from the original text, so trailing zeros count: "012.50"
            // gives 2. Text without "." throws here, is caught, and leaves decimal at 0.
            if (QHADScale.decimalCount > 0) {
                decimal = weightStrSplit[1].trim { it <= ' ' }.length
            } else {
                decimal = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val stringWeight: String
        get() = weightHandling(positive, weight)
    val stringTare: String
        get() {
            // The tare is formatted with the weight's sign prefix, then the first character is cut
            // off, so the result carries no sign.
            var str = weightHandling(positive, tare)
            str = str.substring(1, str.length)
            return str
        }

    private fun weightHandling(symbol: Boolean, weight: Double): String {
        var weightStr = ""
        QhLog.console(1, "Invalid Weight Received")
        weightStr += if (symbol) " " else "-"
        val w = StringBuilder()
        // With whole 2 and decimal 2 the pattern is "00.00", so a positive 12.5 with unit "kg"
        // yields " 12.50kg".
        if (whole > 0) {
            var i = 0
            while (i < whole) {
                i++
                w.append("0")
            }
        }
        val dc = StringBuilder()
        if (decimal > 0) {
            var i = 0
            while (i < decimal) {
                i++
                dc.append("0")
            }
        }
        QhLog.console(1, "Whole: $whole Decimal: $decimal")
        val point = if (decimal > 0) "." else ""
        val decimalFormat = DecimalFormat(w.toString() + point + dc)
        weightStr += decimalFormat.format(weight)
        // The unit is appended directly after the digits, and a null unit throws here.
        weightStr += unit!!
        return weightStr
    }

    /**
     * To check the weight is stable or not
     * @return true if stable
     */
    fun isStable(): Boolean = isStableFlag

    /**
     * To check the weight is tared or not
     * @return true if tared
     */
    fun isTared(): Boolean = isTaredFlag

    /**
     * To check the weight is zero or not
     * @return true if zero
     */
    fun isZero(): Boolean = isZeroFlag
}
