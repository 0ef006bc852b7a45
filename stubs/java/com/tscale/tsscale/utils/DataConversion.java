/*
 * Stand-in for the tscale SDK's DataConversion (not served): text and bytes to and from HEX
 * strings, as the torlafen scale driver uses them.
 */
package com.tscale.tsscale.utils;

import java.nio.charset.StandardCharsets;

public class DataConversion {

    /** "Z4" gives "5A34": the text's bytes as upper-case HEX. */
    public static String stringToHexString(String text) {
        return encodeHexString(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static String encodeHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /** "5A340D0A" gives the bytes 5A 34 0D 0A; a last odd digit is dropped. */
    public static byte[] decodeHexString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
