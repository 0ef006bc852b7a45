/*
 * Stand-in for the vendor firmware's android.hardware.GpioManager ("gpio" system service, not in
 * the SDK): a bank of GPIO lines kept in memory; the system property "gpio.count" sets how many
 * (8 by default). Mode 0 is output, 1 input.
 */
package android.hardware;

public class GpioManager {
    private final int[] modes;
    private final int[] values;

    public GpioManager() {
        int count = Integer.getInteger("gpio.count", 8);
        modes = new int[count];
        values = new int[count];
    }

    public int getGpioCount() {
        return modes.length;
    }

    public synchronized int getGpioMode(int pin) {
        return (pin >= 0 && pin < modes.length) ? modes[pin] : -1;
    }

    public synchronized boolean setGpioMode(int pin, int mode) {
        if (pin < 0 || pin >= modes.length) {
            return false;
        }
        modes[pin] = mode;
        return true;
    }

    public synchronized int getGpioValue(int pin) {
        return (pin >= 0 && pin < values.length) ? values[pin] : -1;
    }

    public synchronized boolean setGpioValue(int pin, int value) {
        if (pin < 0 || pin >= values.length) {
            return false;
        }
        values[pin] = value;
        return true;
    }
}
