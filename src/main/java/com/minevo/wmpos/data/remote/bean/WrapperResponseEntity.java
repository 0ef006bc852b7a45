/*
 * Generic envelope of every cloud answer; ServerResponseFunction and CloudJob.execute both read
 * isSuccessful to choose between passing data on and raising an error.
 */
package com.minevo.wmpos.data.remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务端接口的统一返回：code 为 0 表示成功，message 为说明，data 为内容，timestamp 为服务端时间（毫秒）。
 */
public class WrapperResponseEntity<T> implements Serializable {
    /**
     * The SerializedName keys pin the JSON names, so renaming a field does not change what Gson
     * reads or writes.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Returns a boxed Boolean that is never null; since code is a primitive that starts at 0, an
     * answer whose code was never set counts as successful.
     */
    public Boolean isSuccessful() {
        return code == 0;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
