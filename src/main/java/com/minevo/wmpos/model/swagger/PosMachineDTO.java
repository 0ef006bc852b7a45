/*
 * Holds a machine's id, code, MAC address and trial end time, Gson-mapped by explicit keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 机头
 */
public class PosMachineDTO implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("macAddress")
    private String macAddress;
    /** 试用到期时间（毫秒），不在试用期为 0 */
    @SerializedName("trialExpiredDate")
    private long trialExpiredDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * A primitive long, so a reply without the key reads as 0, the same value as not being in
     * trial, and the two cases cannot be told apart.
     */
    public long getTrialExpiredDate() {
        return trialExpiredDate;
    }

    public void setTrialExpiredDate(long trialExpiredDate) {
        this.trialExpiredDate = trialExpiredDate;
    }
}
