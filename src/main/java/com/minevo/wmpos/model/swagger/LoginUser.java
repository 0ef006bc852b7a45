/*
 * Holds the logged-in user: an id, a username, a password and the working organization as a nested
 * OrganizationDTO, all Gson-mapped by explicit keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 登录用户。password 只在本地保存，用于脱机登录。
 */
public class LoginUser implements Serializable {
    @SerializedName("creatorId")
    private String creatorId;
    @SerializedName("username")
    private String username;
    /**
     * Carries a SerializedName like the other fields, so Gson also writes it whenever an instance
     * is serialized to JSON.
     */
    @SerializedName("password")
    private String password;
    /**
     * A nested object that Gson maps in place; it is null when the reply has no workingOrg key.
     */
    @SerializedName("workingOrg")
    private OrganizationDTO workingOrg;

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public OrganizationDTO getWorkingOrg() {
        return workingOrg;
    }

    public void setWorkingOrg(OrganizationDTO workingOrg) {
        this.workingOrg = workingOrg;
    }
}
