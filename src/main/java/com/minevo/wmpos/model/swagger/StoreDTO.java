/*
 * A store as the server identifies it, by id and by code; Gson maps both strings to the id and
 * code keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 门店
 */
public class StoreDTO implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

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
}
