/*
 * Stand-in for the pelviza SDK's Rk31 GPIO access (not served; it writes the board's GPIO through a
 * native library): the values set are kept in memory.
 */
package com.pelviza.module.mainboard;

import java.util.HashMap;
import java.util.Map;

public class Rk31 {
    private static final Map<Integer, Integer> values = new HashMap<>();

    public static synchronized void setGpioValues(int gpio, int value) throws Exception {
        values.put(gpio, value);
    }
}
