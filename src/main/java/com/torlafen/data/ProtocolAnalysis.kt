/*
 * Holds one shared set of scale configuration values and turns them into a hex-encoded "SETALL:"
 * command. toWriteEntity joins the fields in a fixed order with "#" after each, computes an XOR
 * check value over that text through XorVerifyUtils, appends the check value and a closing "#",
 * logs it, then converts the whole command to hex text through DataConversion. The fields are
 * process-wide state, so the command reflects whatever values were assigned before the call.
 * toString gives a readable dump of most fields.
 */
package com.torlafen.data

import com.torlafen.qhlog.QhLog
import com.torlafen.utils.XorVerifyUtils
import com.tscale.tsscale.utils.DataConversion

object ProtocolAnalysis {
    
    var model = 1
    var decimal = 3
    var maxRange = "15.0"
    var firstRange = "6.0"
    var division1 = 1
    var division2 = 2
    var unit = 0
    var autoZeroRange = 3
    var manualZeroRange = 2
    var trackZeroRange = 2
    var isTare = 1
    var modelSelection = 0
    var calAdWeight = "10.000"      // #号字符之间的字符串变量
    var adVersion = "V1.02"         // #号字符之间的字符串变量
    var protocol = 0
    var outSpeed = 4
    var comWaitTime = 0
    
    /**
     * The field order here is the order the receiver reads them, so adding or moving a field
     * changes the wire format.
     */
    fun toWriteEntity(): String {
        val createStringBuffer = StringBuffer()
        try {
            createStringBuffer.append("SETALL:").append(model)
                .append("#")
                .append(decimal).append("#")
                .append(maxRange).append("#")
                .append(firstRange).append("#")
                .append(division1).append("#")
                .append(division2).append("#")
                .append(unit).append("#")
                .append(autoZeroRange).append("#")
                .append(manualZeroRange).append("#")
                .append(trackZeroRange).append("#")
                .append(isTare).append("#")
                .append(modelSelection).append("#")
                .append(calAdWeight).append("#")
                .append(adVersion).append("#")
                .append(protocol).append("#")
                .append(outSpeed).append("#")
                .append(comWaitTime).append("#")
            // The check input is everything so far, from "SETALL:" through the "#" after
            // comWaitTime, so the check value never covers itself.
            val result: String = createStringBuffer.toString()
            val xorComputeResult: String =
                XorVerifyUtils.xorComputeResult(result.toByteArray())
            // The check value and its own "#" are appended only after computing it, keeping them
            // outside the XOR input.
            createStringBuffer.append(xorComputeResult).append("#")
            QhLog.console(
                2,
                "$createStringBuffer == $xorComputeResult")
        } catch (e: NumberFormatException) {
            // On a NumberFormatException the partly built buffer, which may lack the check value,
            // is still hex-encoded and returned.
            e.printStackTrace()
        }
        // The caller receives hex text of the ASCII command, not the command text itself.
        return DataConversion.stringToHexString(createStringBuffer.toString())
    }

    override fun toString(): String {
        return "protocolAnalysis(model='" + model + '\'' +
                ", decimal='" + decimal + '\'' +
                ", maxRange=" + maxRange +
                ", firstRange=" + firstRange +
                ", division1=" + division1 +
                ", division2=" + division2 +
                ", unit=" + unit +
                ",  autoZeroRange=" + autoZeroRange +
                ", manualZeroRange=" + manualZeroRange +
                ", trackZeroRange=" + trackZeroRange +
                ", modelSelection= " + modelSelection +
                ", calAdWeight=" + calAdWeight +
                ", adVersion= " + adVersion +
                ", protocol= " + protocol +
                " , outSpeed = " + outSpeed +
                " comWaitTime = " + comWaitTime +
                ')'
    }

}
