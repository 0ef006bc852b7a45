package com.pelviza.module.util;

/**
 * Byte-array helpers for the printer's counters.
 */
public class HexString {
    /** Reverses the array in place (little-endian to big-endian). */
    public static void reverseBytes(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte t = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = t;
        }
    }

    /** The first four bytes as a big-endian int. */
    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }
}
