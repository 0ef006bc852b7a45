package com.pelviza.module.Io;

/**
 * One digital I/O line: its index, mode (0 output, 1 input) and value, as text.
 */
public class AndroidDio {
    private String pin;
    private String mode;
    private String value;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
