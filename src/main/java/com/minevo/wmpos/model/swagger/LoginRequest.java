/*
 * Carries a username and a password for login, which Gson writes under the keys username and
 * password.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 登录请求
 */
public class LoginRequest implements Serializable {
    @SerializedName("username")
    private String username;
    /**
     * Kept as a plain String in memory and included whenever the object is serialized.
     */
    @SerializedName("password")
    private String password;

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
}
