package com.minevo.wmpos.scale.aclasscale;

import android.content.Context;

import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;

/**
 * The Aclas weighing module on a serial port (scale mode 10), through AclasScaleUtils. Clearing
 * the tare sets a preset tare of 0.
 */
public class AclasWeighingScale implements WeighingScale {

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        AclasScaleUtils.setWeightListener(weightListener);
        AclasScaleUtils.init(context);
    }

    @Override
    public void tare() {
        AclasScaleUtils.setTare();
    }

    @Override
    public void clearTare() {
        AclasScaleUtils.setPreTare(0);
    }

    @Override
    public void zero() {
        AclasScaleUtils.setZero();
    }

    @Override
    public boolean digitalTare(int gram) {
        AclasScaleUtils.setPreTare(gram);
        return true;
    }

    @Override
    public void close() {
        AclasScaleUtils.closeDevice();
    }
}
