/*
 * Keeps the last reported state of each hardware error code in one shared map and logs only
 * transitions.
 */
package com.pelviza.module.model;

import com.pelviza.common.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest state of each hardware error the drivers watch. A state change is logged.
 */
public class HardwareErrorList {
    public static final int NORMAL = 0;
    public static final int ERROR = 1;

    public static final int ERROR_CODE_PRINTER_DATA_TRANSFER = 101;
    public static final int ERROR_CODE_PRINTER_HEAT_ELEMENT_DAMAGE = 102;

    private static final Logger logger = new Logger(HardwareErrorList.class.getName());
    private static final Map<Integer, Integer> states = new HashMap<>();

    public static synchronized void recordError(int code, int state) {
        Integer old = states.put(code, state);
        // Unboxing makes this a value comparison, so the first report of a code, or a change such
        // as ERROR to NORMAL, logs once; repeats stay silent.
        if (old == null || old != state) {
            logger.debug("hardware error " + code + (state == ERROR ? ": error" : ": normal"));
        }
    }
}
