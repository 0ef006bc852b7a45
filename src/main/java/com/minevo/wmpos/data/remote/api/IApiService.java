/*
 * Declares the cloud API as a Retrofit interface, and ApiService builds it on the current base
 * URL. Every response comes wrapped in WrapperResponseEntity. Methods returning Observable run
 * when an RxJava subscriber subscribes. Methods returning Call let the caller run the request
 * itself, synchronously with execute or by enqueueing it. By Retrofit's rules, a @Query argument
 * that is null is left out of the URL, a List argument is sent as one parameter per element, and
 * @Path values are URL-encoded.
 */
package com.minevo.wmpos.data.remote.api;

import com.google.gson.JsonObject;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.data.remote.bean.PosProduct;
import com.minevo.wmpos.data.remote.bean.RequestProductMatch;
import com.minevo.wmpos.data.remote.bean.ResponseProductMatch;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.model.DayCollectDataBean;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.AiProductClearDTO;
import com.minevo.wmpos.model.swagger.AppVersionDTO;
import com.minevo.wmpos.model.swagger.HanshowConfigResponse;
import com.minevo.wmpos.model.swagger.LoginRequest;
import com.minevo.wmpos.model.swagger.LoginResponse;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.OssDTO;
import com.minevo.wmpos.model.swagger.PageResultStoreProductDTO;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorDisableDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorInsertDTO;
import com.minevo.wmpos.model.swagger.RefreshTokenRequest;
import com.minevo.wmpos.model.swagger.RefreshTokenResponse;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.UpdateProductDTO;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The cloud API (paths relative to the base URL; the README lists them).
 */
public interface IApiService {

    /**
     * This request is sent without a token whenever none is stored yet; the LoginResponse carries
     * the access token that the preferences keep for later requests.
     */
    @POST("api/auth/login")
    Observable<WrapperResponseEntity<LoginResponse>> login(@Body LoginRequest loginRequest);

    /**
     * Exchanges a refresh token for a new access token.
     */
    @POST("api/auth/refresh-token")
    Observable<WrapperResponseEntity<RefreshTokenResponse>> refreshToken(@Body RefreshTokenRequest request);

    /**
     * Returns the user behind the token that ApiService attaches to the request.
     */
    @GET("api/users/current")
    Observable<WrapperResponseEntity<LoginUser>> getLoginUser();

    /**
     * The store id is placed into the path.
     */
    @GET("api/stores/{id}")
    Observable<WrapperResponseEntity<StoreDTO>> getStoreById(@Path("id") String storeId);

    /**
     * The MAC address goes in the query string and is URL-encoded by Retrofit.
     */
    @GET("api/pos-machines/by-mac")
    Observable<WrapperResponseEntity<PosMachineDTO>> getByMacAddress(@Query("macAddress") String macAddress);

    /**
     * A POST with no body; the store id in the path is the only input.
     */
    @POST("api/stores/{storeId}/hanshow-config")
    Observable<WrapperResponseEntity<HanshowConfigResponse>> saveHanshowConfig(@Path("storeId") String storeId);

    /** The latest version of the app type when it is newer than versionCode, else no data. */
    @GET("api/app-versions/latest")
    Observable<WrapperResponseEntity<AppVersionDTO>> version(@Query("appType") String appType,
                                                            @Query("versionCode") String versionCode,
                                                            @Query("osVersion") String osVersion);

    /**
     * Takes only the app type, unlike version, which also sends the version code and OS version.
     */
    @GET("api/app-versions/remote-tool")
    Observable<WrapperResponseEntity<AppVersionDTO>> queryLatestRemoteTool(@Query("appType") String appType);

    /**
     * Lists the price-tag templates for the POS id given in the query.
     */
    @GET("api/price-tag-templates")
    Observable<WrapperResponseEntity<List<PriceTagTemplateDTO>>> queryTagTemplateListByPosId(@Query("posId") String posId);

    /**
     * Sends the match request as the JSON body.
     */
    @POST("api/products/match")
    Observable<WrapperResponseEntity<ResponseProductMatch>> productMatch(@Body RequestProductMatch requestProductMatch);

    /**
     * Answers with a plain string inside the wrapper.
     */
    @POST("api/products/update")
    Observable<WrapperResponseEntity<String>> updateProduct(@Body UpdateProductDTO updateProductDTO);

    /** Store products with one of the shelves statuses (comma separated) changed after lastAccessTime (ms). */
    @GET("api/store-products/changes")
    Call<WrapperResponseEntity<PageResultStoreProductDTO>> queryStoreProductChange(@Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize,
                                                                                 @Query("storeId") String storeId,
                                                                                 @Query("shelvesStatusIn") String shelvesStatusIn,
                                                                                 @Query("lastAccessTime") Long lastAccessTime);

    /**
     * Each id in idIn becomes its own idIn query parameter, and a null list sends none.
     */
    @GET("api/store-products")
    Observable<WrapperResponseEntity<PageResultStoreProductDTO>> getStoreProductById(@Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize,
                                                                                   @Query("storeId") String storeId,
                                                                                   @Query("idIn") List<String> idIn);

    /** Products changed after updateTimeBigger ("yyyy-MM-dd HH:mm:ss"; empty for all). */
    @GET("api/yp/products")
    Observable<WrapperResponseEntity<List<PosProduct>>> ypGetProductList(@Query("storeCode") String storeCode,
                                                                         @Query("updateTimeBigger") String updateTimeBigger);

    /**
     * Multipart upload with a single part; the caller builds the part, including its form name and
     * file body.
     */
    @Multipart
    @POST("api/attachments")
    Call<WrapperResponseEntity<OssDTO>> uploadAttachment(@Part MultipartBody.Part file);

    /**
     * Posts the application DTO as JSON and answers with a string.
     */
    @POST("api/ai-products")
    Observable<WrapperResponseEntity<String>> saveAiProduct(@Body AiProductApplyDTO aiProductApplyDTO);

    /**
     * Posts the clear DTO as JSON and answers with a string.
     */
    @POST("api/ai-products/clear")
    Observable<WrapperResponseEntity<String>> clearAiProduct(@Body AiProductClearDTO aiProductClearDTO);

    /**
     * A GET with no parameters; the token added by ApiService is its only input.
     */
    @GET("api/ai-products/day-collect")
    Observable<WrapperResponseEntity<DayCollectDataBean>> getDayCollectData();

    /** Returns the new vector's id. */
    @POST("api/product-pos-vectors")
    Call<WrapperResponseEntity<String>> syncCreateVector(@Body ProductPosVectorInsertDTO dto);

    /**
     * Returns a Call, like syncCreateVector, so vector changes can be run synchronously.
     */
    @POST("api/product-pos-vectors/disable")
    Call<WrapperResponseEntity<String>> disableVector(@Body ProductPosVectorDisableDTO dto);

    /** The store's barcode options (GetOptionsJob). */
    @GET("api/stores/{storeId}/barcode-options")
    Call<WrapperResponseEntity<BarCodeOptions>> getBarCodeOptions(@Path("storeId") String storeId);

    /** Keeps this POS's settings in the cloud (SyncOptionJob). */
    @POST("api/pos-machines/{posId}/settings")
    Call<WrapperResponseEntity<String>> syncPosSetting(@Path("posId") String posId, @Body PosProjectSetting setting);

    /** The configuration kept for this POS: "scaleSetting" and "cameraCropPoints" (DownloadPosConfigJob). */
    @GET("api/pos-machines/{posId}/config")
    Call<WrapperResponseEntity<JsonObject>> getPosConfig(@Path("posId") String posId);

    /** Saves a product made or changed on the scale; returns its id in the cloud (UploadProductJob). */
    @POST("api/store-products")
    Call<WrapperResponseEntity<String>> uploadStoreProduct(@Body StoreProductDTO product);
}
