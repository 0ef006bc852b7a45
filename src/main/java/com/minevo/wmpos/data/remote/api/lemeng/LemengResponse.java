package com.minevo.wmpos.data.remote.api.lemeng;

/**
 * An answer of the Lemeng platform: isSuccess, code (0 on success), msg and data.
 */
public class LemengResponse<T> {
    private Boolean isSuccess;
    private int code;
    private String msg;
    private T data;

    public Boolean getIsSuccess() {
        return isSuccess != null && isSuccess;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
