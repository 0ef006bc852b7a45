/*
 * Carries one key press as an int code and a String value, with plain accessors; keyCode defaults
 * to 0 and keyValue to null.
 */
package com.minevo.wmpos.model.event;

/**
 * 自定义键盘按键：键码和键值
 */
public class KeyBordEvent {
    private int keyCode;
    private String keyValue;

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
