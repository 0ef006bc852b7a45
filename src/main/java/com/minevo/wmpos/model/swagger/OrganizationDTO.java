/*
 * Holds an organization's id, code and name as strings, Gson-mapped by keys equal to the field
 * names, with plain accessors.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 组织（门店）
 */
public class OrganizationDTO implements Serializable {
    /**
     * id and code are separate values, and nothing here ties one to the other.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
