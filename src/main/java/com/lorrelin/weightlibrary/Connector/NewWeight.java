/*
 * Hands out one shared factory that turns a connection-type constant into a scale connection,
 * which callers then drive only through IBleControl. The context argument is not passed on to
 * either connection.
 */
package com.lorrelin.weightlibrary.Connector;

import android.content.Context;

import com.lorrelin.weightlibrary.WeightSub.WeightBluetooth;
import com.lorrelin.weightlibrary.WeightSub.WeightSerialPort;

/**
 * Builds the scale connection for a connection type: 105 Bluetooth, 106 serial port.
 */
public class NewWeight {
    public static final int TYPE_BLUETOOTH = 105;
    public static final int TYPE_SERIAL_PORT = 106;

    private static NewWeight instance;

    /**
     * Created lazily. The method is synchronized, so concurrent first calls still get one
     * instance.
     */
    public static synchronized NewWeight getInstance() {
        if (instance == null) {
            instance = new NewWeight();
        }
        return instance;
    }

    /** Returns null for an unknown type. */
    public IBleControl NewControl(int type, Context context, IinfoCallback callback, WeightData data) {
        // Any other value, such as 0 or 107, falls to default; callers must handle the null.
        switch (type) {
            case TYPE_BLUETOOTH:
                return new WeightBluetooth(callback, data);
            case TYPE_SERIAL_PORT:
                return new WeightSerialPort(callback, data);
            default:
                return null;
        }
    }
}
