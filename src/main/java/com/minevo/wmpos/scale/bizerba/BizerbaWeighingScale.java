package com.minevo.wmpos.scale.bizerba;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.fendator.APITest;
import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;

/**
 * The 碧彩 scale on USB (scale mode 13, scale type 17), through com.fendator's APITest library,
 * read every 100 ms. The library reads {net, tare, stable} in grams and takes tare and zero; its
 * tare on an empty platter clears the tare, and it has no command to preset one.
 */
public class BizerbaWeighingScale implements WeighingScale {

    private static final int READ_INTERVAL_MS = 100;

    private volatile Thread reader;

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        APITest api = APITest.getInstance();
        api.Scale_init(0);
        int result = api.Scale_open();
        if (result != 0) {
            XLog.e("碧彩秤打开失败:" + result);
            return;
        }
        Thread thread = new Thread(() -> {
            int[] values = new int[3];
            while (reader == Thread.currentThread()) {
                if (api.Scale_read(values) == 0) {
                    weightListener.weight(values[0], values[1], values[2] == 1);
                }
                try {
                    Thread.sleep(READ_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "BizerbaScale");
        thread.setDaemon(true);
        reader = thread;
        thread.start();
    }

    @Override
    public void tare() {
        if (reader != null) {
            APITest.getInstance().Scale_settare();
        }
    }

    @Override
    public void clearTare() {
        tare();
    }

    @Override
    public void zero() {
        if (reader != null) {
            APITest.getInstance().Scale_zeroscale();
        }
    }

    @Override
    public boolean digitalTare(int gram) {
        return false;
    }

    @Override
    public void close() {
        Thread thread = reader;
        if (thread != null) {
            reader = null;
            thread.interrupt();
            APITest.getInstance().Scale_close();
        }
    }
}
