package com.minevo.wmpos.scale.aclasscale;

import android.content.Context;

import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;

/**
 * The serial scale sending 'W' frames (scale modes 0 and 3), through AclasEDSScaleUtils. Its
 * frames carry no tare and it takes no preset tare; the tare key toggles, so clearing the tare
 * sends tare again.
 */
public class AclasEDSWeighingScale implements WeighingScale {

    private boolean open;

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        AclasEDSScaleUtils.init(weightListener);
        open = true;
    }

    @Override
    public void tare() {
        AclasEDSScaleUtils.setTare();
    }

    @Override
    public void clearTare() {
        AclasEDSScaleUtils.setTare();
    }

    @Override
    public void zero() {
        AclasEDSScaleUtils.setZero();
    }

    @Override
    public boolean digitalTare(int gram) {
        return false;
    }

    @Override
    public void close() {
        if (open) {
            AclasEDSScaleUtils.closePort();
            open = false;
        }
    }
}
