/*
 * Connects the Teraoka scale through the pelviza Device API and turns its readings into net-weight
 * callbacks. initScale first closes any scale it opened, then registers a data listener and opens
 * the scale on the port from the settings. The open flag it records gates close, which closes the
 * scale and removes the listener.
 */
package com.minevo.wmpos.scale.teraoka;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.scale.utils.ScalePorts;
import com.pelviza.common.ScaleData;
import com.pelviza.port.ConfigInfo;
import com.pelviza.port.ConfigInfoReader;
import com.pelviza.port.Device;

import java.math.BigDecimal;

/**
 * The Teraoka RM5800J scale (scale mode 14), through com.pelviza's Device. The scale type comes
 * from the pelviza configuration, the port from the settings. Readings carry the gross weight and
 * the tare in grams; overflow and underflow go out as states 1 and 2.
 */
public class TeraokaWeighingScale implements WeighingScale {

    private boolean open;

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        Device.setDeviceContext(context.getApplicationContext());
        ConfigInfo config = ConfigInfoReader.readConfigFromSdCard();
        // The SD-card config's port is the fallback when the setting is outside the port list.
        config.scalePortName = ScalePorts.portName(context, PreferencesManager.getInstance().getPosProjectSetting(), config.scalePortName);
        Device.setScaleDataListener(data -> {
            if (data == null) {
                return;
            }
            // Net is gross minus tare, truncated to whole grams; for example, gross 1234 and tare
            // "200" give 1034.
            int gross = data.getWeight().intValue();
            int tare = grams(data.tare_g);
            // Overflow is checked before underflow, and stability is reported only for normal
            // readings.
            if (data.overflowFg == 1) {
                weightListener.weightWithMoreState(gross - tare, tare, 1);
            } else if (data.underflowFg == 1) {
                weightListener.weightWithMoreState(gross - tare, tare, 2);
            } else {
                weightListener.weight(gross - tare, tare, data.stabilizeFg == 1);
            }
        });
        open = Device.openScale(0, config) != null;
        if (!open) {
            XLog.e("寺冈秤打开失败:" + Device.getScaleOpenStatus());
        }
    }

    /**
     * A null or unparsable tare counts as 0, since trim or BigDecimal then throws a
     * RuntimeException.
     */
    private static int grams(String text) {
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void tare() {
        Device.oneTouchTare();
    }

    @Override
    public void clearTare() {
        Device.presetTare(BigDecimal.ZERO);
    }

    @Override
    public void zero() {
        Device.zeroReset();
    }

    @Override
    public boolean digitalTare(int gram) {
        // Returns whatever Device reports for the preset.
        return Device.digitalTare(new BigDecimal(gram));
    }

    @Override
    public void close() {
        if (open) {
            Device.closeScale();
            Device.setScaleDataListener(null);
            open = false;
        }
    }
}
