/*
 * Builds and caches the Retrofit client for the cloud API, and rebuilds it whenever
 * RetrofitClient.getBaseUrl returns a different URL. The client starts from RetrofitClient's
 * OkHttp client and adds an interceptor that reads the stored login response on every request.
 * Because of that, a token saved or cleared after the client is built applies from the next
 * request on, with no rebuild.
 */
package com.minevo.wmpos.data.remote.api;

import com.minevo.wmpos.data.local.PreferencesApi;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.retrofit.RetrofitClient;
import com.minevo.wmpos.model.swagger.LoginResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The cloud client: a Retrofit {@link IApiService} on the base URL setting of
 * {@link RetrofitClient}. After login each request carries the stored access token.
 */
public class ApiService {
    private static IApiService instance;
    private static String instanceUrl;

    private ApiService() {
    }

    public static synchronized IApiService getInstance() {
        String url = RetrofitClient.getBaseUrl();
        // A changed setting takes effect on the next call.
        if (instance == null || !url.equals(instanceUrl)) {
            // newBuilder makes a copy with the shared client's settings, so the interceptor is
            // added only to this copy.
            OkHttpClient client = RetrofitClient.getHttpClient().newBuilder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = getAccessToken();
                        // With no token, for example before login, the request is sent unchanged.
                        if (token != null && !token.isEmpty()) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            instance = RetrofitClient.create(url, client).create(IApiService.class);
            instanceUrl = url;
        }
        return instance;
    }

    private static String getAccessToken() {
        PreferencesApi preferences = PreferencesManager.getInstance();
        // When PreferencesManager has no instance yet, requests carry no token.
        LoginResponse loginResponse = preferences == null ? null : preferences.getLoginResponse();
        return loginResponse == null ? null : loginResponse.getAccessToken();
    }
}
