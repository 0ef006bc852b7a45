/*
 * Stand-in for the ZQ printer SDK's TextEncoder (not served): text to bytes in the character set
 * chosen with setCharacterSet (a Java charset name, GBK until set).
 */
package com.zqprintersdk.common;

import java.nio.charset.Charset;

public class TextEncoder {
    private static Charset charset = Charset.forName("GBK");

    public static void setCharacterSet(String name) {
        charset = Charset.forName(name);
    }

    public static byte[] encode(String text) {
        return text.getBytes(charset);
    }
}
