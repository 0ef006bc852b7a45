package com.lorrelin.weightlibrary.Connector;

/**
 * What a scale connection reports. Calls may come from a worker thread.
 */
public interface IinfoCallback {
    void onConnect(String info, boolean isConnect);

    void onDisconnect(String info, boolean isDisconnect);

    /** Net and tare weight in kg, e.g. "1.234"; isStable when the scale has settled. */
    void onGetWeight(String netWeight, String tareWeight, boolean isStable);
}
