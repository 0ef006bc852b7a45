package com.pelviza.module.Scale;

/**
 * Told when the scale has stopped sending and the driver keeps reconnecting.
 */
public interface IDeviceEventListener {
    void onScaleReconnecting();
}
