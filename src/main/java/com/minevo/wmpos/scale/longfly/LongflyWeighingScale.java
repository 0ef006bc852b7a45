package com.minevo.wmpos.scale.longfly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;
import com.zensavik.Longfly_Scale;

/**
 * The LONGFLY L151910 scale board (scale mode 16), through com.zensavik's Longfly_Scale, which
 * opens its own port. Each frame it parses is announced with message 100; the reading is then
 * taken and passed on: overload (-2) and underload (-1) as states 1 and 2, other error states
 * dropped.
 */
public class LongflyWeighingScale implements WeighingScale {

    private static final int MSG_WEIGHT = 100;
    private static final int STATE_OK = 0;
    private static final int STATE_LESS = -1;
    private static final int STATE_OVER = -2;

    private Longfly_Scale scale;

    /**
     * Must run on a thread with a looper: Longfly_Scale makes its own handler there.
     */
    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        final int[] net = new int[1];
        final int[] tare = new int[1];
        final int[] stable = new int[1];
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what != MSG_WEIGHT || scale == null) {
                return false;
            }
            int state = scale.get_weights_longfly(net, tare, stable);
            if (state == STATE_OK) {
                weightListener.weight(net[0], tare[0], stable[0] == 1);
            } else if (state == STATE_OVER) {
                weightListener.weightWithMoreState(net[0], tare[0], 1);
            } else if (state == STATE_LESS) {
                weightListener.weightWithMoreState(net[0], tare[0], 2);
            }
            return true;
        });
        scale = new Longfly_Scale(context, handler);
    }

    @Override
    public void tare() {
        if (scale != null) {
            scale.Order_Tare();
        }
    }

    @Override
    public void clearTare() {
        if (scale != null) {
            scale.Order_Cancel_Tare();
        }
    }

    @Override
    public void zero() {
        if (scale != null) {
            scale.Order_Clear_Zero();
        }
    }

    @Override
    public boolean digitalTare(int gram) {
        return scale != null && scale.Order_DigitalTare(gram) == 0;
    }

    @Override
    public void close() {
        if (scale != null) {
            scale.stop();
            scale = null;
        }
    }
}
