/*
 * Reads and writes one GPIO pin by running shell commands on a sysfs file under
 * /sys/devices/platform. The pin number fills both placeholders of the path, so gpio 5 gives
 * /sys/devices/platform/gpio5/gpio5. getPin returns the first character of that file as a digit,
 * or -1 on failure. setPin echoes a value into the same file.
 */
package com.pelviza.module.Io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

public class Rk32Gpio {
    public String port;
    public int pin;

    public Rk32Gpio(int gpio) {
        // The path building below uses pin, not port.
        port = "gpio" + gpio;
        pin = gpio;
    }

    public int getPin() {
        final String readGpioCommand = "cat /sys/devices/platform/" + "gpio" + "%d" + "/"
                + "gpio" + "%d";
        int retPin = -1;
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c",
                    String.format(Locale.ROOT, readGpioCommand, pin, pin)});
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            StringBuilder output = new StringBuilder();
            String line;
            // Only stdout is collected, so a missing file leaves the output empty because cat
            // reports the error on stderr.
            while ((line = reader.readLine()) != null) {
                output.append(line);
                output.append("\n");
            }
            reader.close();
            process.destroy();
            try {
                String result = output.toString();
                if (result.equals("")) {
                    return -1;
                } else {
                    // Only the first character is parsed, so "1\n" gives 1, while "-1" fails on
                    // "-" and falls back to -1.
                    return Integer.parseInt(result.substring(0, 1));
                }
            } catch (NumberFormatException e) {
                return retPin;
            }
        } catch (IOException e) {
            return retPin;
        }
    }

    public boolean setPin(int value) {
        String writeGpioCommand = "echo %d > /sys/devices/platform/" + "gpio"
                + "%d" + "/"
                + "gpio" + "%d";
        // The arguments are value, pin, pin; value 1 on pin 5 gives "echo 1 >
        // /sys/devices/platform/gpio5/gpio5".
        writeGpioCommand = String.format(Locale.ROOT, writeGpioCommand, value, pin, pin);
        System.out.println("setPin command: " + writeGpioCommand);
        try {
            // The command goes through sh -c because the redirect needs a shell.
            Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", writeGpioCommand});
            // The exit status is not checked, so true means the shell ran, not that the write took
            // effect.
            process.waitFor();
            process.destroy();
        } catch (IOException e) {
            System.out.println("setPin failed: " + e.getMessage());
            return false;
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers can still see it.
            Thread.currentThread().interrupt();
            return false;
        }
        return true;
    }
}
