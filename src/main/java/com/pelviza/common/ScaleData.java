package com.pelviza.common;

import java.math.BigDecimal;

/**
 * One reading of the scale. weight_g is the gross weight and tare_g the tare, as the scale sends
 * them (the drivers keep the scale's text); the net weight is weight minus tare. The flags are 0 or
 * 1.
 */
public class ScaleData implements Cloneable {
    public String weight_g = "0";
    public String tare_g = "0";
    public long adCount;
    public long irCount;

    public int overflowFg;
    public int underflowFg;
    public int printFg;
    public int stabilizeFg;
    public int zeroPointFg;
    public int netFg;
    public int spanSwFg;
    public int weightUnitLbFg;
    public int percentTareFg;
    public int presetTareFg;
    public int digitalTareFg;
    public int oneTouchTareFg;

    /**
     * The weight as a number; text that is not a number (a scale showing dashes) gives 0.
     */
    public BigDecimal getWeight() {
        return toNumber(weight_g);
    }

    private static BigDecimal toNumber(String s) {
        if (s == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public ScaleData cloneMe() {
        try {
            return (ScaleData) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
