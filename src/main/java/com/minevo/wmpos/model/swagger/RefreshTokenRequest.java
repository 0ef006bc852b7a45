/*
 * Request body holding a single refresh token, which Gson writes under the JSON key refreshToken.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 刷新令牌请求
 */
public class RefreshTokenRequest implements Serializable {
    @SerializedName("refreshToken")
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
