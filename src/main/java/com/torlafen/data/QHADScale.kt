/*
 * Process-wide holder for the latest WeightV2 reading and scale status flags, where the JvmName
 * getters give Java callers isZeroStatus()-style names; Weight reads decimalCount.
 */
package com.torlafen.data

object QHADScale{
    @JvmField var weight: WeightV2? = null
    var isULStatus = false
    var isOLStatus = false
    @get:JvmName("isZeroStatus")
    var isZeroStatus = false
    @get:JvmName("isTaredStatus")
    var isTaredStatus = false
    @get:JvmName("isStableStatus")
    var isStableStatus = false
    var decimalCount = 0

    fun setWeight(weight: WeightV2) {
        this.weight = weight
    }

    fun getWeight(): WeightV2? = weight
}
