package com.minevo.wmpos.scale;

/**
 * What a scale reports to the screen that opened it, from the driver's thread. Weights are in
 * grams.
 */
public interface WeightListener {

    /**
     * A reading: net and tare weight, and whether the scale has settled.
     */
    void weight(int net, int tare, boolean stable);

    /**
     * A reading from a scale that also reports its range state: 0 stable, 1 overload, 2 underload,
     * any other value unstable.
     */
    void weightWithMoreState(int net, int tare, int state);
}
