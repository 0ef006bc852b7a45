package com.minevo.wmpos.data.remote.retrofit;

import com.minevo.wmpos.data.remote.api.HanShowApiService;

/**
 * Makes the Hanshow client on the base URL of the setting {@value #BASE_URL_PROPERTY} (a system
 * property; the cloud's base URL when unset).
 */
public class HanShowRetrofitManger {
    public static final String BASE_URL_PROPERTY = "wmpos.hanshow.url";
    private static HanShowRetrofitManger instance;

    public static synchronized HanShowRetrofitManger getInstance() {
        if (instance == null) {
            instance = new HanShowRetrofitManger();
        }
        return instance;
    }

    public HanShowApiService createService() {
        String url = System.getProperty(BASE_URL_PROPERTY, RetrofitClient.getBaseUrl());
        return RetrofitClient.create(url, RetrofitClient.getHttpClient()).create(HanShowApiService.class);
    }
}
