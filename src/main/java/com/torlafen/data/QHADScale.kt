package com.torlafen.data

object QHADScale{
    private var weight: WeightV2? = null
    var ULStatus = false
    var OLStatus = false
    /**
     * Java callers see isZeroStatus(), isTaredStatus() and isStableStatus() instead of
     * get-prefixed getters.
     */
    @get:JvmName("isZeroStatus")
    var zeroStatus = false
    @get:JvmName("isTaredStatus")
    var taredStatus = false
    @get:JvmName("isStableStatus")
    var stableStatus = false
    var decimalCount = 0

    fun setWeight(weight: WeightV2) {
        this.weight = weight
    }

    fun getWeight(): WeightV2? = weight
}
