package com.lorrelin.weightlibrary.Activity;

/**
 * A Bluetooth device found by discovery: its name and address.
 */
public class BTDevice {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
