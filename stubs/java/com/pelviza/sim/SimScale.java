/*
 * Simulated scale (not a stand-in for outside code): the state every simulated scale shares. A
 * load placed on it (setWeight, grams) less the zero point is the gross weight; the tare is set
 * by the driver's commands or the scale's own keys; net = gross - tare. It streams its reading
 * every 100 ms while the host has not paused it with XOFF.
 */
package com.pelviza.sim;

public abstract class SimScale extends SimDevice {
    public static final int TARE_NONE = 0;
    public static final int TARE_ONE_TOUCH = 1;
    public static final int TARE_DIGITAL = 2;
    public static final int TARE_PRESET = 3;

    /** Largest gross weight shown; above it the scale reports overflow. */
    public static final int CAPACITY = 15000;

    protected int load;
    protected int zeroPoint;
    protected int tare;
    protected int tareKind = TARE_NONE;
    protected boolean stable = true;
    protected boolean streaming = true;

    protected SimScale() {
        super(100);
    }

    public synchronized void setWeight(int grams) {
        load = grams;
    }

    public synchronized void setStable(boolean stable) {
        this.stable = stable;
    }

    public synchronized int getGross() {
        return load - zeroPoint;
    }

    public synchronized int getTare() {
        return tare;
    }

    public synchronized int getNet() {
        return getGross() - tare;
    }

    /** The scale's zero key, or the zero command: the present load becomes zero (only when stable). */
    public synchronized boolean zero() {
        if (!stable) {
            return false;
        }
        zeroPoint = load;
        return true;
    }

    /** The tare key, or the one-touch tare command: the gross weight becomes the tare (0 clears it). */
    public synchronized boolean tare() {
        if (!stable) {
            return false;
        }
        setTare(getGross(), getGross() > 0 ? TARE_ONE_TOUCH : TARE_NONE);
        return true;
    }

    public synchronized void setTare(int grams, int kind) {
        tare = grams;
        tareKind = grams == 0 ? TARE_NONE : kind;
    }

    @Override
    protected void tick() {
        if (streaming) {
            send(frame());
        }
    }

    /** The reading as this scale sends it. */
    protected abstract byte[] frame();
}
