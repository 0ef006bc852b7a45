package com.torlafen.utils

/**
 * XOR check of a frame: all bytes XOR-ed together, written as two HEX digits.
 */
object XorVerifyUtils {
    fun xorComputeResult(bytes: ByteArray): String {
        var xor = 0
        for (b in bytes) {
            xor = xor xor (b.toInt() and 0xFF)
        }
        return String.format("%02X", xor)
    }
}
