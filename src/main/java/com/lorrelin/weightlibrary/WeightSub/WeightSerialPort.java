/*
 * Drives a weighing device over a local serial port under /dev and leaves the reading and writing
 * to the base class's ReadWeight and sendCode. Connect opens the port on a pooled thread and
 * stores the port object and its two streams in fields. getWeight, the command methods and
 * bleDisconnect then share those fields. Before a reconnect, Connect calls Disconnect, which tears
 * down only when a port is already open. Unlike the Bluetooth variant, bleDisconnect reports its
 * result through onDisconnect.
 */
package com.lorrelin.weightlibrary.WeightSub;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.lorrelin.weightlibrary.Connector.BaseControlImpl;
import com.lorrelin.weightlibrary.Connector.IinfoCallback;
import com.lorrelin.weightlibrary.Connector.WeightData;
import com.lorrelin.weightlibrary.Util.ThreadPoolManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class WeightSerialPort extends BaseControlImpl {
    private final IinfoCallback mCallback;
    private final String mPort;
    private final int mBaudrate;

    private SerialPort serialPort;
    private InputStream inputStream;               //读取硬件数据
    private OutputStream outputStream;           //发送硬件数据

    public WeightSerialPort(IinfoCallback callback, WeightData data) {
        super(callback);
        this.mCallback = callback;
        this.mPort = data.getPort();
        this.mBaudrate = data.getBaudrate();
    }


    @Override
    public void bleConnect() {

        // Only null is rejected here; the name is later prefixed with /dev/, so a value such as
        // ttyS1 opens /dev/ttyS1.
        if (mPort == null) {
            mCallback.onConnect("请选择连接的串口", false);
        } else
            Connect(mPort, mBaudrate);
    }

    @Override
    public void bleDisconnect() {
        ReadWeight = false;
        try {
            if (serialPort != null) {
                serialPort.close();
                serialPort = null;
            }

            // The streams are closed after the port; if any close throws, the fields that follow
            // it keep their old values and failure is reported instead of success.
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            mCallback.onDisconnect("断开成功", true);
        } catch (Exception e) {
            mCallback.onDisconnect("断开失败", false);
            e.printStackTrace();
        }
    }

    @Override
    public void getWeight() {
        // Reading starts only after a successful connect has set the input stream.
        if (inputStream != null) {
            ReadWeight(inputStream);
        }
    }

    @Override
    public void stopWeight() {
        ReadWeight = false;
    }

    @Override
    public void clearTare() {
        sendCode(outputStream, "01 02 43 03 04");
    }

    @Override
    public void tare() {
        sendCode(outputStream, "01 02 54 03 04");
    }

    @Override
    public void zero() {
        sendCode(outputStream, "01 02 5A 03 04");
    }

    @Override
    public void prefabTare(int num) {

        // Same 0 to 999999 limit as the Bluetooth variant; out-of-range values are only logged.
        if (num >= 0 && num <= 999999) {
            String code = getPrefabTareCode(num);
            sendCode(outputStream, code);
            return;
        }

        Log.e("预制去皮输入不合法", num + "");

    }

    private void Connect(final String port, final int baudrate) {
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                // Reconnecting while a port is open therefore also fires onDisconnect before the
                // new onConnect.
                Disconnect();
                try {
                    File writeDat = new File("/dev/" + port);
                    serialPort = new SerialPort(writeDat, baudrate, 0);
                    inputStream = serialPort.getInputStream();
                    outputStream = serialPort.getOutputStream();
                    // onConnect with true is sent only after both streams have been obtained.
                    mCallback.onConnect("连接成功", true);
                } catch (Exception e) {
                    e.printStackTrace();
                    mCallback.onConnect("连接失败", false);
                }
            }
        });
    }

    private void Disconnect() {
        try {
            if (serialPort != null) {
                bleDisconnect();
                Thread.sleep(500);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
