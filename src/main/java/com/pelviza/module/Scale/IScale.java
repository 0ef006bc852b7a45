package com.pelviza.module.Scale;

import com.pelviza.common.ScaleData;
import com.pelviza.common.ScaleSpanData;

import java.math.BigDecimal;

/**
 * A weighing scale (AD board) driver. Commands return 0 on success, -1 when the scale did not
 * answer, and the scale's own error code otherwise. Weights are in grams.
 */
public interface IScale {
    void setSerialPortParams(String port, int baud, int dataBits, int stopBits, int parity);

    /** Logical name of the port ("CP210"): when the system finds it, it wins over the path. */
    void setPortName(String portName);

    void open();

    void close();

    boolean getDeviceEnabled();

    /** Starts reading from the scale. */
    int startScale();

    int stopScale();

    /** Whether the driver reopens the port by itself when the scale stops sending. */
    void setReopenFlag(boolean reopenFlag);

    int setRestartCallback(Runnable callbackRestart);

    void setDeviceEventListener(IDeviceEventListener listener);

    void setScalePortInfoUpdating(IScalePortInfo scalePortInfo);

    /** The latest reading, a copy. */
    ScaleData getScaleData();

    int zeroReset();

    /** Zero at start-up, which also clears the re-zeroed total. */
    int initZeroReset();

    int zeroAdjust();

    int oneTouchTare();

    int digitalTare(BigDecimal tare);

    int presetTare(BigDecimal tare);

    int switchWeightUnit();

    int switchScale(int scaleID);

    BigDecimal getAccumulatedRezeroWgt();

    int setNormalMode();

    int setInternalCountMode();

    int setNormalAndInternalMode();

    int checkSumVerifyAD(String checkSum);

    int writeCheckSumToAD(String checkSum);

    int readAdVersion();

    int calibrateSPAN1();

    int calibrateSPAN2();

    int calibrateWithGravity();

    int correctGravity(int gravity);

    int send_g(BigDecimal gravity);

    int setSpanData(int fullRange, int calibrateValue, int secondRange, int e2, int e1);

    ScaleSpanData getSpanData(boolean force);

    int getSpanSwFg();

    boolean isGpioSpanSwitch();

    BigDecimal getE1();

    BigDecimal getE2();

    BigDecimal getFirstRange();

    BigDecimal getSecondRange();

    BigDecimal getFullRange();

    BigDecimal getTareRange();

    byte[] getSPECData();

    boolean setSPECData(byte[] data);

    byte[] getDefaultSPEC();
}
