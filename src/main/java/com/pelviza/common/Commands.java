package com.pelviza.common;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Finds the tty of a device by the name of its USB-serial bridge or printer (for example "CP210"
 * or "TPS1601"), using the links the system keeps in /dev/serial/by-id (the system property
 * "serial.byid" names another folder).
 */
public class Commands {
    private static final String BY_ID = "/dev/serial/by-id";

    /**
     * Returns the tty name ("ttyUSB0") of the first link whose name contains the given name,
     * ignoring case, or "" when there is none.
     */
    public static String getDevicePort(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        File dir = new File(System.getProperty("serial.byid", BY_ID));
        String[] links = dir.list();
        if (links == null) {
            return "";
        }
        Arrays.sort(links);
        String wanted = name.toLowerCase(Locale.ROOT);
        for (String link : links) {
            if (!link.toLowerCase(Locale.ROOT).contains(wanted)) {
                continue;
            }
            try {
                return new File(dir, link).getCanonicalFile().getName();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }
}
