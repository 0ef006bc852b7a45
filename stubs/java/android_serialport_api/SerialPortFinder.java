/*
 * Stand-in for android-serialport-api's SerialPortFinder (not served): lists the tty devices in
 * /dev, or in the folder that the system property "serial.dev" names.
 */
package android_serialport_api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesPath() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(System.getProperty("serial.dev", "/dev")).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("tty")) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths.toArray(new String[0]);
    }

    public String[] getAllDevices() {
        String[] paths = getAllDevicesPath();
        String[] names = new String[paths.length];
        for (int i = 0; i < paths.length; i++) {
            names[i] = new File(paths[i]).getName();
        }
        return names;
    }
}
