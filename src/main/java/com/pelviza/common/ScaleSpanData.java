package com.pelviza.common;

/**
 * Span (calibration) data of the scale: ranges in grams, e1/e2 the division of each range, and the
 * result code of the read that produced it (0 = read correctly).
 */
public class ScaleSpanData {
    public int result;
    public int fullRange;
    public int calibrateValue;
    public int secondRange;
    public int e1;
    public int e2;
}
