/*
 * Holds the token pair from a login reply, each token with its own lifetime, mapped by Gson
 * through explicit keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 登录返回的令牌
 */
public class LoginResponse implements Serializable {
    @SerializedName("accessToken")
    private String accessToken;
    /**
     * A separate token with its own lifetime in refreshExpiresIn, so the two expiries are tracked
     * independently.
     */
    @SerializedName("refreshToken")
    private String refreshToken;
    /**
     * Both lifetimes are boxed Integer and stay null when missing; the class gives no unit, so
     * check the server contract before turning them into times.
     */
    @SerializedName("expiresIn")
    private Integer expiresIn;
    @SerializedName("refreshExpiresIn")
    private Integer refreshExpiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public Integer getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public void setRefreshExpiresIn(Integer refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }
}
