/*
 * Request body for saving one recognition record: the weighing session, the POS and store where it
 * happened, who created it, weighing start and duration, a recommend time, the weighed image URL,
 * the AI type and an upload flag. Gson maps each field to its @SerializedName key. Every field is
 * a String except the BigDecimal duration and the boolean flag, so times and ids go out exactly as
 * the caller formats them.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 识别记录
 */
public class SaveImageIdentifyRequestDTO implements Serializable {
    @SerializedName("sessionId")
    private String sessionId;
    /**
     * The POS is sent both as id and as number; they are independent fields and neither is derived
     * from the other here.
     */
    @SerializedName("posId")
    private String posId;
    @SerializedName("posNo")
    private String posNo;
    /**
     * The store is sent three ways, as id, code and name, each set separately by the caller.
     */
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("storeCode")
    private String storeCode;
    @SerializedName("storeName")
    private String storeName;
    @SerializedName("creatorId")
    private String creatorId;
    @SerializedName("creatorName")
    private String creatorName;
    /**
     * A plain String, so Gson does not parse or reformat it; its format is whatever the caller
     * writes.
     */
    @SerializedName("weightingStartTime")
    private String weightingStartTime;
    /**
     * BigDecimal, so Gson writes the exact decimal without float rounding, e.g. 2.35 stays 2.35;
     * it stays null until set.
     */
    @SerializedName("weightingTimeInSeconds")
    private BigDecimal weightingTimeInSeconds;
    @SerializedName("recommendTime")
    private String recommendTime;
    @SerializedName("weighImageUrl")
    private String weighImageUrl;
    @SerializedName("aiType")
    private String aiType;
    /**
     * A primitive, so it is always serialized and cannot be null; it is false unless
     * setUpload(true) is called.
     */
    @SerializedName("upload")
    private boolean upload;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getWeightingStartTime() {
        return weightingStartTime;
    }

    public void setWeightingStartTime(String weightingStartTime) {
        this.weightingStartTime = weightingStartTime;
    }

    public BigDecimal getWeightingTimeInSeconds() {
        return weightingTimeInSeconds;
    }

    public void setWeightingTimeInSeconds(BigDecimal weightingTimeInSeconds) {
        this.weightingTimeInSeconds = weightingTimeInSeconds;
    }

    public String getRecommendTime() {
        return recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getWeighImageUrl() {
        return weighImageUrl;
    }

    public void setWeighImageUrl(String weighImageUrl) {
        this.weighImageUrl = weighImageUrl;
    }

    public String getAiType() {
        return aiType;
    }

    public void setAiType(String aiType) {
        this.aiType = aiType;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }
}
