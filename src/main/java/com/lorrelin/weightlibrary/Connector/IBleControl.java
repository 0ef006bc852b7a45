package com.lorrelin.weightlibrary.Connector;

/**
 * A scale connection (serial port or Bluetooth) as the picker screens drive it. Results come back
 * through IinfoCallback.
 */
public interface IBleControl {
    void bleConnect();

    void bleDisconnect();

    /** Starts reading weights; each one reaches IinfoCallback.onGetWeight. */
    void getWeight();

    void stopWeight();

    void clearTare();

    void tare();

    void zero();

    /** Preset tare in grams, 0 to 999999. */
    void prefabTare(int num);
}
