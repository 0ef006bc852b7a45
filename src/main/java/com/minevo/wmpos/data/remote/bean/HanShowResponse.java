/*
 * Holds the code and message of one platform reply; toString puts both on one line, and that line
 * is what the upload log prints.
 */
package com.minevo.wmpos.data.remote.bean;

/**
 * 汉硕电子价签平台的返回，调用方只把它写进日志
 */
public class HanShowResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "HanShowResponse{code=" + code + ", message='" + message + "'}";
    }
}
