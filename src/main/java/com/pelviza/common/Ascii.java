package com.pelviza.common;

/**
 * Control characters of the scale and printer protocols.
 */
public final class Ascii {
    public static final byte STX = 0x02;
    public static final byte ETX = 0x03;
    public static final byte LF = 0x0A;
    public static final byte CR = 0x0D;
    public static final byte DC2 = 0x12;
    /** DC1, resumes the scale's continuous output. */
    public static final byte Xon = 0x11;
    /** DC3, pauses the scale's continuous output. */
    public static final byte Xoff = 0x13;
    public static final byte ESC = 0x1B;

    private Ascii() {
    }
}
