/*
 * Opens the ETSA port on each initScale, after closing any earlier one, and turns every parameter
 * callback into a listener reading. Tare, zero and preset tare go to the open port and do nothing
 * while none is open.
 */
package com.minevo.wmpos.scale.etsa;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.scale.WeighingScale;
import com.minevo.wmpos.scale.WeightListener;

import ehe.etsa.ETSAParam;
import ehe.etsa.serialport.OnSerialPortCallBackListener;
import ehe.etsa.serialport.USBCDC.SerialPortUtil;

/**
 * The ETSA load cell on USB-CDC (scale mode 6, scale type 8), through ehe.etsa's SerialPortUtil.
 * Weights arrive in grams; overload goes out as state 1. Clearing the tare presets a tare of 0.
 */
public class EtsaWeighingScale implements WeighingScale {

    /**
     * Null before initScale and after close; every command checks it.
     */
    private SerialPortUtil serialPort;

    @Override
    public void initScale(Context context, WeightListener weightListener) {
        close();
        serialPort = new SerialPortUtil(new ETSAParam(), context);
        serialPort.openSerialPort(new OnSerialPortCallBackListener() {
            @Override
            public void onOpenSuccess(int result) {
                // The open result is only logged; serialPort stays set whatever it is.
                XLog.d("ETSA秤打开结果" + result);
            }

            @Override
            public void onParamCallBack(ETSAParam etsaParam) {
                if (etsaParam == null) {
                    return;
                }
                // Overload takes precedence over the stable flag: the reading goes out as state 1,
                // with net and tare as reported.
                if (etsaParam.isOverload()) {
                    weightListener.weightWithMoreState(etsaParam.getNetWeight(), etsaParam.getTareWeight(), 1);
                } else {
                    weightListener.weight(etsaParam.getNetWeight(), etsaParam.getTareWeight(), etsaParam.isStable());
                }
            }
        });
    }

    @Override
    public void tare() {
        if (serialPort != null) {
            serialPort.Tare();
        }
    }

    @Override
    public void clearTare() {
        if (serialPort != null) {
            // Clearing presets a tare of 0 instead of sending a separate clear command.
            serialPort.setTare(0);
        }
    }

    @Override
    public void zero() {
        if (serialPort != null) {
            serialPort.setZero();
        }
    }

    @Override
    public boolean digitalTare(int gram) {
        // False when no port is open or when setTare reports failure.
        return serialPort != null && serialPort.setTare(gram);
    }

    @Override
    public void close() {
        if (serialPort != null) {
            serialPort.closeSerialPort();
            serialPort = null;
        }
    }
}
