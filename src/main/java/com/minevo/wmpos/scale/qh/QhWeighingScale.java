/*
 * Opens the QH scale on the configured port and baud rate at each initScale, after closing any
 * earlier one, and turns every weight update into a listener reading. The library gives weights as
 * kilogram strings, so grams converts them on the way in, and digitalTare turns grams back into a
 * kilogram string on the way out.
 */
package com.minevo.wmpos.scale.qh;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.scale.utils.ScalePorts;
import com.torlafen.QHJNIScale;
import com.torlafen.data.QHADCallback;
import com.torlafen.data.WeightV2;

import java.math.BigDecimal;

/**
 * The QH-R66B A/D board (scale mode 20), through com.torlafen's QHJNIScale on the port and baud
 * rate of the settings. Weights arrive in kg; overload and underload go out as states 1 and 2.
 */
public class QhWeighingScale implements WeighingScale {

    private QHJNIScale scale;

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        // ttyS4 and 9600 are the fallbacks handed to ScalePorts.
        String port = ScalePorts.portName(context, setting, "ttyS4");
        int baudrate = ScalePorts.baudrate(context, setting, 9600);
        XLog.d("启衡秤串口" + port + " 波特率" + baudrate);
        scale = QHJNIScale.Companion.getScale(port, baudrate);
        scale.setCallback(new QHADCallback() {
            @Override
            public void onWeightUpdate(WeightV2 weight, boolean isStable, boolean isTared, boolean isZero) {
                int tare = grams(weight.getTare());
                // A null flag counts as false. Overload is checked first, so a reading with both
                // flags goes out as state 1, and net is sent as 0 in either state.
                if (Boolean.TRUE.equals(weight.getIsOLFlag())) {
                    weightListener.weightWithMoreState(0, tare, 1);
                } else if (Boolean.TRUE.equals(weight.getIsULFlag())) {
                    weightListener.weightWithMoreState(0, tare, 2);
                } else {
                    // isTared and isZero are not passed on.
                    weightListener.weight(grams(weight.getWeight()), tare, isStable);
                }
            }

            @Override
            public void onCalibrationSwitchEvent() {
            }
        });
    }

    /**
     * Shifts the decimal point three places and truncates: "1.2345" gives 1234 and "-0.120" gives
     * -120; a null or unparsable string gives 0.
     */
    private static int grams(String kg) {
        try {
            return new BigDecimal(kg.trim()).movePointRight(3).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void tare() {
        if (scale != null) {
            scale.tare();
        }
    }

    @Override
    public void clearTare() {
        if (scale != null) {
            scale.clear();
        }
    }

    @Override
    public void zero() {
        if (scale != null) {
            scale.zero();
        }
    }

    @Override
    public boolean digitalTare(int gram) {
        // Grams go out as a plain kilogram string, so 250 becomes "0.250"; the result is false
        // when no scale is open or the library refuses the value.
        return scale != null && scale.preTareWeight(new BigDecimal(gram).movePointLeft(3).toPlainString());
    }

    @Override
    public void close() {
        if (scale != null) {
            scale.deleteScale();
            scale = null;
        }
    }
}
