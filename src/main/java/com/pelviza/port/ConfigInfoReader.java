/*
 * Builds a ConfigInfo from a Java properties file. getConfigFile picks the path,
 * readConfigFromSdCard loads the file and copies each known key over the field's default, and
 * getInt parses the numeric keys. A file that cannot be opened or read yields an all-default
 * ConfigInfo after one logged error. A bad number falls back to that one field's default.
 */
package com.pelviza.port;

import android.os.Environment;

import com.pelviza.common.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the device configuration from pelviza/config.properties on the external storage (the
 * system property "pelviza.config" names another file). Keys are the field names of ConfigInfo;
 * a missing file or key keeps the default.
 */
public class ConfigInfoReader {
    private static final Logger logger = new Logger(ConfigInfoReader.class.getName());

    /**
     * The system property is checked first, so a test or launcher can point at another file
     * without touching external storage.
     */
    public static File getConfigFile() {
        String path = System.getProperty("pelviza.config");
        if (path != null) {
            return new File(path);
        }
        return new File(new File(Environment.getExternalStorageDirectory(), "pelviza"), "config.properties");
    }

    /**
     * Each call returns a new ConfigInfo and reads the file afresh; nothing is cached between
     * calls.
     */
    public static ConfigInfo readConfigFromSdCard() {
        ConfigInfo config = new ConfigInfo();
        File file = getConfigFile();
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            logger.error("no configuration read from " + file + ": " + e.getMessage());
            // Returning here skips every key, so a file that fails partway through contributes no
            // values at all.
            return config;
        }
        config.scaleType = getInt(p, "scaleType", config.scaleType);
        config.scalePort = getInt(p, "scalePort", config.scalePort);
        // String values are trimmed because Properties keeps trailing spaces of a value, which
        // would otherwise end up in port names and the checksum.
        config.scalePortName = p.getProperty("scalePortName", config.scalePortName).trim();
        config.checkSum = p.getProperty("checkSum", config.checkSum).trim();
        config.printer1Type = getInt(p, "printer1Type", config.printer1Type);
        config.printer1Port = getInt(p, "printer1Port", config.printer1Port);
        config.printer1PortName = p.getProperty("printer1PortName", config.printer1PortName).trim();
        config.printer1Density = getInt(p, "printer1Density", config.printer1Density);
        config.printer1LM = getInt(p, "printer1LM", config.printer1LM);
        config.printer2Type = getInt(p, "printer2Type", config.printer2Type);
        config.printer2Port = getInt(p, "printer2Port", config.printer2Port);
        config.printer2PortName = p.getProperty("printer2PortName", config.printer2PortName).trim();
        config.printer2Density = getInt(p, "printer2Density", config.printer2Density);
        config.printer2LM = getInt(p, "printer2LM", config.printer2LM);
        return config;
    }

    /**
     * Example: "  3 " gives 3; "3a" logs the raw value and gives def; an absent key gives def
     * without logging.
     */
    private static int getInt(Properties p, String key, int def) {
        String v = p.getProperty(key);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            logger.error("bad value for " + key + ": " + v);
            return def;
        }
    }
}
