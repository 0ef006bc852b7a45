package com.minevo.wmpos.scale;

import android.content.Context;

/**
 * A scale as the weighing screen uses it; WeighingScaleFactory gives the one of the configured
 * scale mode.
 */
public interface WeighingScale {

    /**
     * Opens the scale; readings then go to the listener until close.
     */
    void initScale(Context context, WeightListener weightListener);

    void tare();

    void clearTare();

    void zero();

    /**
     * Sets a preset tare in grams; false when the scale cannot take one.
     */
    boolean digitalTare(int gram);

    void close();
}
