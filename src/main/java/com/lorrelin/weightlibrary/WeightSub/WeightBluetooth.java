/*
 * Drives a weighing device over a Bluetooth RFCOMM link and leaves the reading and writing to the
 * base class's ReadWeight and sendCode. bleConnect passes the configured address to Connect.
 * Connect runs on a pooled thread: it closes any old link, opens a new socket and reports the
 * result through the callback. The socket field is the state every other method shares: getWeight
 * reads from it, and the tare, zero and preset-tare commands write to it through send.
 * bleDisconnect clears ReadWeight and mRecvData and closes the socket, but it raises no callback.
 */
package com.lorrelin.weightlibrary.WeightSub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.lorrelin.weightlibrary.Connector.BaseControlImpl;
import com.lorrelin.weightlibrary.Connector.IinfoCallback;
import com.lorrelin.weightlibrary.Connector.WeightData;
import com.lorrelin.weightlibrary.Util.ThreadPoolManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.UUID;

public class WeightBluetooth extends BaseControlImpl {

    private final IinfoCallback mCallback;
    private final String address;
    /**
     * The standard Serial Port Profile UUID, used by the first, service-record based connection
     * attempt.
     */
    private final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private BluetoothSocket socket;

    public WeightBluetooth(IinfoCallback callback, WeightData data) {
        super(callback);
        this.mCallback = callback;
        this.address = data.getAddress();
    }

    @Override
    public void bleConnect() {
        // A null or empty address is rejected before any thread starts, and the failure goes
        // straight to onConnect.
        if (address != null && !"".equals(address)) {
            Connect(address);
        } else mCallback.onConnect("请先选择需连接的蓝牙", false);
    }

    @Override
    public void bleDisconnect() {
        ReadWeight = false;
        mRecvData = null;
        try {
            if (socket != null) {
                socket.close();
                // Nulling the field turns send into a no-op until the next successful connect.
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWeight() {
        try {
            ReadWeight(socket.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopWeight() {
        ReadWeight = false;
    }

    @Override
    public void clearTare() {
        send("01 02 43 03 04");
    }

    @Override
    public void tare() {
        send("01 02 54 03 04");
    }

    @Override
    public void zero() {
        send("01 02 5A 03 04");
    }

    @Override
    public void prefabTare(int num) {
        // Accepts 0 through 999999 inclusive; a value such as -1 or 1000000 is only logged and
        // nothing is sent.
        if (num >= 0 && num <= 999999) {
            String code = getPrefabTareCode(num);
            send(code);
            return;
        }

        Log.e("预制去皮输入不合法", num + "");
    }

    private void send(String code) {
        // Commands issued before a connection, or after a disconnect, are dropped without notice.
        if (socket == null) return;
        try {
            sendCode(socket.getOutputStream(), code);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void Connect(final String address) {
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {

                try {
                    // Any earlier socket is closed and the 500 ms pause passes before the new
                    // attempt; if the sleep is interrupted, this is only logged and the connect
                    // goes ahead.
                    bleDisconnect();
                    Thread.sleep(500);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Discovery is cancelled because a running scan slows down RFCOMM connection
                // setup.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }

                BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
                boolean isErr = false;
                try {
                    socket = device.createRfcommSocketToServiceRecord(uuid);
                    if (!socket.isConnected()) {
                        socket.connect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isErr = true;
                    // The half-open socket is closed so the fallback attempt starts from a fresh
                    // one.
                    try {
                        if (socket != null) socket.close();
                    } catch (IOException ignored) {
                    }
                }
                if (isErr) {

                    // fall back to the hidden createRfcommSocket(int) on channel 1
                    try {

                        Method m = device.getClass().getMethod("createRfcommSocket", int.class);
                        socket = (BluetoothSocket) m.invoke(device, 1);
                        socket.connect();
                        isErr = false;

                    } catch (Exception e) {
                        e.printStackTrace();
                        mCallback.onConnect("连接失败", false);
                        // A failure of the first attempt is never reported on its own; only a
                        // failure of this fallback reaches onConnect with false.
                        isErr = true;
                    }

                }
                // Success is reported only here; on failure the callback has already been told in
                // the fallback's catch block, so this branch only releases the socket.
                if (!isErr) {
                    mCallback.onConnect("连接成功！", true);
                } else {
                    try {
                        if (socket != null) {
                            socket.close();
                            socket = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
