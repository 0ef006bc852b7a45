/*
 * Declares the one call to the Hanshow label service: product data is posted with the customer and
 * store codes in the path. Subscribing to the returned RxJava Observable runs the request.
 */
package com.minevo.wmpos.data.remote.api;

import com.minevo.wmpos.data.remote.bean.HanShowProduct;
import com.minevo.wmpos.data.remote.bean.HanShowResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The Hanshow electronic shelf label API.
 */
public interface HanShowApiService {
    @POST("hanshow/{customerCode}/{customerStoreCode}/products")
    Observable<HanShowResponse> uploadProducts(@Path("customerCode") String customerCode,
                                               @Path("customerStoreCode") String customerStoreCode,
                                               @Body HanShowProduct body);
}
