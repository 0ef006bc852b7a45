package com.minevo.wmpos.scale.factory;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;
import com.minevo.wmpos.scale.aclasscale.AclasEDSWeighingScale;
import com.minevo.wmpos.scale.aclasscale.AclasWeighingScale;
import com.minevo.wmpos.scale.bizerba.BizerbaWeighingScale;
import com.minevo.wmpos.scale.etsa.EtsaWeighingScale;
import com.minevo.wmpos.scale.longfly.LongflyWeighingScale;
import com.minevo.wmpos.scale.qh.QhWeighingScale;
import com.minevo.wmpos.scale.teraoka.TeraokaWeighingScale;

/**
 * Gives the scale of the scale mode in the settings (R.array.scale_modes). One object is kept
 * and handed out until the mode changes; the one it replaces is closed. A mode whose driver is
 * not in the app gets a scale that reports nothing.
 */
public class WeighingScaleFactory {

    private static WeighingScale scale;
    private static int scaleMode = Integer.MIN_VALUE;

    public static synchronized WeighingScale getScale() {
        Integer mode = PreferencesManager.getInstance().getPosProjectSetting().getScaleMode();
        int currentMode = mode == null ? -1 : mode;
        if (scale == null || currentMode != scaleMode) {
            if (scale != null) {
                scale.close();
            }
            scale = createScale(currentMode);
            scaleMode = currentMode;
        }
        return scale;
    }

    private static WeighingScale createScale(int mode) {
        switch (mode) {
            case 0:
            case 3:
                return new AclasEDSWeighingScale();
            case 6:
                return new EtsaWeighingScale();
            case 10:
                return new AclasWeighingScale();
            case 13:
                return new BizerbaWeighingScale();
            case 14:
                return new TeraokaWeighingScale();
            case 16:
                return new LongflyWeighingScale();
            case 20:
                return new QhWeighingScale();
            default:
                return new NoScale(mode);
        }
    }

    /**
     * A scale mode without a driver: opens nothing, reports nothing, takes no preset tare.
     */
    private static class NoScale implements WeighingScale {
        private final int mode;

        NoScale(int mode) {
            this.mode = mode;
        }

        @Override
        public void initScale(Context context, WeightListener weightListener) {
            XLog.e("秤模式" + mode + "没有驱动");
        }

        @Override
        public void tare() {
        }

        @Override
        public void clearTare() {
        }

        @Override
        public void zero() {
        }

        @Override
        public boolean digitalTare(int gram) {
            return false;
        }

        @Override
        public void close() {
        }
    }
}
