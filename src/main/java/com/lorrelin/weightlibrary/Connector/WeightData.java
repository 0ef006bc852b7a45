package com.lorrelin.weightlibrary.Connector;

/**
 * Where a scale is reached: a Bluetooth address, or a serial port name (e.g. "ttyS1") and baud
 * rate.
 */
public class WeightData {
    private String address;
    private String port;
    private int baudrate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }
}
