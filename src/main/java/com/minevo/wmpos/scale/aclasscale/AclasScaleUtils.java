/*
 * Reads weight from a scale through the AclasScale driver on a serial device and exposes zero,
 * tare and pre-tare commands. init picks the device path, closes any earlier device, opens a new
 * one with a listener, starts continuous reading and asks for the tare value. The listener keeps
 * the last tare it is told as text and converts each kilogram reading to grams before passing
 * weight, tare and stability to the WeightListener given through setWeightListener, which must be
 * set before readings arrive. The command methods act on the shared static scale and do nothing,
 * or only log, when it is null.
 */
package com.minevo.wmpos.scale.aclasscale;

import aclasdriver.AclasScale;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.scale.WeightListener;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * 顶尖秤的工具
 */
public class AclasScaleUtils {

    public static final String TAG = "AclasScaleUtils:%s";

    private static AclasScale scale;
    /**
     * Last tare reported by OnReadTare, as the text of a float; it is scaled by 1000 together with
     * a kg weight, and reset to "0" on each init.
     */
    private static String tare = "0";
    private static Context context;
    private static WeightListener weightListener;
    private static String m_strDeviceId = "";

    public static void init(Context context) {

        AclasScale.AclasScaleListener scaleListener = new AclasScale.AclasScaleListener() {

            @Override
            public void OnDataReceive(AclasScale.St_Data st_data) {
                // Status -1 clears the last reading and reports zero weight and zero tare as
                // stable.
                if (st_data.m_iStatus == -1) {
                    m_Data = null;
                    weightListener.weight(0, 0, true);
                } else {
                    m_Data = st_data;
                    // Any nonzero status counts as stable, 0 as unstable.
                    boolean status = m_Data.m_iStatus == 0 ? false : true;
                    //单位为kg时转换成g
                    if (m_Data.m_strUnit.equals("kg")) {
                        // Going through the float's decimal text keeps binary rounding out: 1.25f
                        // becomes "1.25", times 1000 is 1250; intValue drops any fraction, so
                        // 0.0005 kg gives 0.
                        BigDecimal weightBigDec = new BigDecimal(m_Data.m_fWeight + "");
                        BigDecimal weightMul = weightBigDec.multiply(new BigDecimal("1000"));
                        BigDecimal tareBigDec = (new BigDecimal(tare)).multiply(new BigDecimal("1000"));
                        weightListener.weight(weightMul.intValue(), tareBigDec.intValue(), status);
                    }

                }
            }

            @Override
            public void OnReadTare(float value, boolean status) {
                try {
                    // Stored as text so the data listener can build a BigDecimal from it; the
                    // status flag is not used.
                    tare = value + "";
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnError(int nErr) {
                switch (nErr) {
                    case -4:
                        XLog.i(TAG, "串口断开！");
                        break;
                    case -2:
                        XLog.i(TAG, "没有数据！");
                        break;
                    case -3:
                        XLog.i(TAG, "数据流错误！");
                        break;
                    case -1:
                        XLog.i(TAG, "固件需要更新");
                        break;
                }
            }

        };
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        String[] serialPorts = context.getResources().getStringArray(R.array.scale_ports);
        String serialPort;
        int scalePortPosition = posProjectSetting.getScalePortPosition();
        //如果配上了配置文件的serialPort
        if (scalePortPosition <= serialPorts.length - 1 && scalePortPosition >= 0) {
            serialPort = "/dev/" + serialPorts[scalePortPosition];
        } else {
            //默认使用3号
            serialPort = "/dev/ttyS3";
        }
        XLog.d("顶尖串口号" + serialPort);
        // Clearing the tare here means readings that arrive before OnReadTare report a tare of 0.
        AclasScaleUtils.tare = "0";
        int connectFlag = 0;
        // Closing first stops reading on, and releases, a device left open by an earlier init.
        closeDevice();
        File file = new File(serialPort);
        try {
            scale = new AclasScale(file, connectFlag, scaleListener);
            scale.bLogFlag = false;//Close log
            scale.open();
            // Reading starts before the tare request and the device id query; an IOException
            // anywhere in this sequence is only logged.
            AclasScaleUtils.startRead();
            AclasScaleUtils.getTareValue();
            m_strDeviceId = scale.GetId();
        } catch (IOException e) {
            e.printStackTrace();
            XLog.i(TAG, e);
        }

    }


    public static void setWeightListener(WeightListener weightListener) {
        AclasScaleUtils.weightListener = weightListener;
    }

    private static AclasScale.St_Data m_Data;


    public static void setZero() {
        if (scale != null) {
            scale.SetZero();
        }
    }

    public static void setTare() {
        if (scale != null) {
            scale.SetTare();
        } else {
            XLog.d(TAG, "scaler null");
        }
    }

    public static void getTareValue() {
        if (scale != null) {
            scale.getTareValue();
        } else {
            XLog.d(TAG, "scaler null");
        }
    }

    public static void setPreTare(int iVal) {
        if (scale != null) {
            scale.setPreTare(iVal);
        }
    }

    public static void startRead() {
        if (scale != null) {
            scale.StartRead();
        }
    }

    public static void stopRead() {
        if (scale != null) {
            scale.StopRead();
        }
    }


    public static void closeDevice() {
        if (scale != null) {
            scale.StopRead();
            scale.close();
            scale = null;
        }

    }
}
