package com.minevo.wmpos.data.remote.api.lemeng;

import com.minevo.wmpos.data.remote.retrofit.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Lemeng platform API, on the base URL of the setting {@value #BASE_URL_PROPERTY} (a system
 * property; the cloud's base URL when unset).
 */
public interface LemengApiService {
    String BASE_URL_PROPERTY = "wmpos.lemeng.url";

    /** The URL that weighing records of this system book are uploaded to. */
    @GET("lemeng/weighting-record-url")
    Observable<LemengResponse<String>> getWeightingRecordUrl(@Query("systemBookCode") String systemBookCode);

    static LemengApiService getInstance() {
        String url = System.getProperty(BASE_URL_PROPERTY, RetrofitClient.getBaseUrl());
        return RetrofitClient.create(url, RetrofitClient.getHttpClient()).create(LemengApiService.class);
    }
}
