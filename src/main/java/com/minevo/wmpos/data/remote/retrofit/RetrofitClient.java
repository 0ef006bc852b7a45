package com.minevo.wmpos.data.remote.retrofit;

import com.google.gson.GsonBuilder;
import com.minevo.wmpos.data.remote.retrofit.threadpool.RetrofitThreadPool;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the Retrofit clients share: the base URL setting of the cloud, one HTTP client whose calls
 * run on RetrofitThreadPool's executor, and Retrofit with Gson and RxJava 2.
 */
public class RetrofitClient {
    /** System property holding the cloud's base URL. */
    public static final String BASE_URL_PROPERTY = "wmpos.cloud.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8090/";

    private static OkHttpClient httpClient;

    private RetrofitClient() {
    }

    /** The cloud's base URL: the setting {@value #BASE_URL_PROPERTY}, default {@value #DEFAULT_BASE_URL}. */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .dispatcher(new Dispatcher(RetrofitThreadPool.getInstance().getExecutor()))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    /** Calls of the returned Retrofit go through the client's dispatcher (RxJava2 async adapter). */
    public static Retrofit create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }
}
