/*
 * Builds one JSON weighing record from the product the user confirmed and the candidates of its
 * detection, then posts it to the weighing-record address held in the preferences. Nothing is sent
 * when there is no project setting, the upload switch is off, the product is null or the address
 * is empty. The post is queued on the shared HTTP client, so the caller never waits. Its outcome
 * is only logged, and nothing is retried or reported back.
 */
package com.minevo.wmpos.upload.lemeng;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.retrofit.RetrofitClient;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.MyDateUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 乐檬称重记录上传：开启乐檬数据上传且已配置账套（上传地址由乐檬配置取得）时，把一次识别后用户确认的商品
 * 连同识别结果发到乐檬的称重记录地址
 */
public class LemengWeightingRecordUploadUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static LemengWeightingRecordUploadUtil instance;

    /**
     * Synchronized, so callers racing on first use still share one instance.
     */
    public static synchronized LemengWeightingRecordUploadUtil getInstance() {
        if (instance == null) {
            instance = new LemengWeightingRecordUploadUtil();
        }
        return instance;
    }

    public void uploadWeightingRecord(DetectProductResult detectResult, StoreProductDTO product) {
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        // A null detectResult does not stop the upload; it only leaves out sessionId and the
        // candidates.
        if (setting == null || !setting.isLemengDataUpload() || product == null) {
            return;
        }
        String url = PreferencesManager.getInstance().getLemengWeightingRecordUrl();
        // Covers both a null and an empty address.
        if (TextUtils.isEmpty(url)) {
            XLog.w("乐檬称重记录地址未配置");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("systemBookCode", PreferencesManager.getInstance().getLemengSystemBookCode());
        record.addProperty("branchNum", PreferencesManager.getInstance().getLemengBranchNum());
        record.addProperty("operatorName", PreferencesManager.getInstance().getLemengOperatorName());
        record.addProperty("posCode", PreferencesManager.getInstance().getPostCode());
        record.addProperty("productNumber", product.getProductNumber());
        record.addProperty("productName", product.getName());
        record.addProperty("barCode", product.getBarCode());
        // When the product has no sale unit the field is stored as a JSON null, not left out.
        record.addProperty("saleUnit", product.getSaleUnit() == null ? null : product.getSaleUnit().getCaption());
        record.addProperty("price", product.getSellPrice());
        record.addProperty("quantity", product.getNet());
        record.addProperty("amount", product.getTotalPrice());
        record.addProperty("time", MyDateUtils.getCurrentMsTime());
        // The array is always added, so a record without detection still carries "candidates": [].
        JsonArray candidates = new JsonArray();
        if (detectResult != null) {
            record.addProperty("sessionId", detectResult.getSessionId());
            if (detectResult.getProducts() != null) {
                for (DetectProductResult.DetectProduct item : detectResult.getProducts()) {
                    // Detected items without a product are skipped, so the array can hold fewer
                    // entries than getProducts().
                    if (item.getProduct() == null) {
                        continue;
                    }
                    JsonObject candidate = new JsonObject();
                    candidate.addProperty("productNumber", item.getProduct().getProductNumber());
                    candidate.addProperty("score", item.getScore());
                    candidates.add(candidate);
                }
            }
        }
        record.add("candidates", candidates);

        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, record.toString()))
                .build();
        // enqueue returns at once; the callbacks run later on the client's threads, not on the
        // caller's.
        RetrofitClient.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.e("乐檬称重记录上传失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any status, including 4xx and 5xx, is logged as a plain response and not treated
                // as a failure.
                XLog.i("乐檬称重记录上传:" + response.code());
                // Closing the unread response frees its connection for reuse.
                response.close();
            }
        });
    }
}
