/*
 * A greenDAO entity with one row per record, keyed by a caller-supplied String id, with sessionId
 * indexed like the candidate rows in PImageIdentifyProduct. Every field is a String or a boxed
 * type, so every column accepts NULL, and an unset field reads back as null rather than 0 or
 * false. Times are held as text, so comparing or sorting them depends on the format the writer
 * chose. The class has no behaviour: flags such as hit, hitFirst and upload change only through
 * their setters, and nothing keeps related fields consistent with one another.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * A recognition record: what the camera suggested, what was sold and whether it was uploaded.
 */
@Entity
public class PImageIdentifyRecord {

    /**
     * The key is a String and is never generated here. Inserting two records with the same id
     * conflicts on the primary key.
     */
    @Id
    private String id;
    @Index
    private String sessionId;
    /**
     * Boxed Float, so an accuracy that was never set is null, and unboxing it into a float throws
     * NullPointerException.
     */
    private Float accuracy;
    private String modelCode;
    private String posId;
    private String posNo;
    private String productId;
    private String storeId;
    private String storeCode;
    private String storeName;
    /**
     * The Boolean fields have three states: null is distinct from false, and unboxing a null one
     * into a boolean throws NullPointerException.
     */
    private Boolean hit;
    private Boolean hitFirst;
    /**
     * price, weight and total are binary doubles, so sums can carry error; for example, 0.1 + 0.2
     * gives 0.30000000000000004. Any rounding for display or totals is left to callers.
     */
    private Double price;
    private String productCode;
    private String productName;
    private Double weight;
    private Double total;
    private String saleUnit;
    /**
     * The time fields are text. SQL ordering on them is by string, which matches time order only
     * for fixed-width, year-first formats.
     */
    private String priceTagPrintTime;
    private String weightingStartTime;
    /**
     * A boxed Float, unlike the text time fields around it, so arithmetic on it needs no parsing
     * but does need a null check.
     */
    private Float weightingTimeInSeconds;
    private Integer topNo;
    private String recommendTime;
    private String weighImageUrl;
    private String aiType;
    /**
     * weighX, weighY, weighWidth and weighHeight are four independent boxed Integers. Any of them
     * may be null on its own, so code that uses them together must check each one.
     */
    private Integer weighX;
    private Integer weighY;
    private Integer weighWidth;
    private Integer weighHeight;
    private Float featureValue;
    private String creatorId;
    private String creatorName;
    /**
     * Because upload is nullable, a query for upload = 0 does not match rows where it is NULL,
     * since NULL never equals 0 in SQL.
     */
    private Boolean upload;

    /**
     * There are thirty-three positional parameters in field order, with many Strings and Integers
     * next to each other. Swapping two of the same type compiles without error.
     */
    public PImageIdentifyRecord(String id, String sessionId, Float accuracy, String modelCode, String posId, String posNo, String productId, String storeId, String storeCode, String storeName, Boolean hit, Boolean hitFirst, Double price, String productCode, String productName, Double weight, Double total, String saleUnit, String priceTagPrintTime, String weightingStartTime, Float weightingTimeInSeconds, Integer topNo, String recommendTime, String weighImageUrl, String aiType, Integer weighX, Integer weighY, Integer weighWidth, Integer weighHeight, Float featureValue, String creatorId, String creatorName, Boolean upload) {
        this.id = id;
        this.sessionId = sessionId;
        this.accuracy = accuracy;
        this.modelCode = modelCode;
        this.posId = posId;
        this.posNo = posNo;
        this.productId = productId;
        this.storeId = storeId;
        this.storeCode = storeCode;
        this.storeName = storeName;
        this.hit = hit;
        this.hitFirst = hitFirst;
        this.price = price;
        this.productCode = productCode;
        this.productName = productName;
        this.weight = weight;
        this.total = total;
        this.saleUnit = saleUnit;
        this.priceTagPrintTime = priceTagPrintTime;
        this.weightingStartTime = weightingStartTime;
        this.weightingTimeInSeconds = weightingTimeInSeconds;
        this.topNo = topNo;
        this.recommendTime = recommendTime;
        this.weighImageUrl = weighImageUrl;
        this.aiType = aiType;
        this.weighX = weighX;
        this.weighY = weighY;
        this.weighWidth = weighWidth;
        this.weighHeight = weighHeight;
        this.featureValue = featureValue;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.upload = upload;
    }

    /**
     * The no-arg constructor leaves every field null; callers fill them through the setters.
     */
    public PImageIdentifyRecord() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Float getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getPosId() {
        return this.posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosNo() {
        return this.posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return this.storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Boolean getHit() {
        return this.hit;
    }

    public void setHit(Boolean hit) {
        this.hit = hit;
    }

    public Boolean getHitFirst() {
        return this.hitFirst;
    }

    public void setHitFirst(Boolean hitFirst) {
        this.hitFirst = hitFirst;
    }

    public Double getPrice() {
        return this.price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Double getWeight() {
        return this.weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getTotal() {
        return this.total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getSaleUnit() {
        return this.saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getPriceTagPrintTime() {
        return this.priceTagPrintTime;
    }

    public void setPriceTagPrintTime(String priceTagPrintTime) {
        this.priceTagPrintTime = priceTagPrintTime;
    }

    public String getWeightingStartTime() {
        return this.weightingStartTime;
    }

    public void setWeightingStartTime(String weightingStartTime) {
        this.weightingStartTime = weightingStartTime;
    }

    public Float getWeightingTimeInSeconds() {
        return this.weightingTimeInSeconds;
    }

    public void setWeightingTimeInSeconds(Float weightingTimeInSeconds) {
        this.weightingTimeInSeconds = weightingTimeInSeconds;
    }

    public Integer getTopNo() {
        return this.topNo;
    }

    public void setTopNo(Integer topNo) {
        this.topNo = topNo;
    }

    public String getRecommendTime() {
        return this.recommendTime;
    }

    public void setRecommendTime(String recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getWeighImageUrl() {
        return this.weighImageUrl;
    }

    public void setWeighImageUrl(String weighImageUrl) {
        this.weighImageUrl = weighImageUrl;
    }

    public String getAiType() {
        return this.aiType;
    }

    public void setAiType(String aiType) {
        this.aiType = aiType;
    }

    public Integer getWeighX() {
        return this.weighX;
    }

    public void setWeighX(Integer weighX) {
        this.weighX = weighX;
    }

    public Integer getWeighY() {
        return this.weighY;
    }

    public void setWeighY(Integer weighY) {
        this.weighY = weighY;
    }

    public Integer getWeighWidth() {
        return this.weighWidth;
    }

    public void setWeighWidth(Integer weighWidth) {
        this.weighWidth = weighWidth;
    }

    public Integer getWeighHeight() {
        return this.weighHeight;
    }

    public void setWeighHeight(Integer weighHeight) {
        this.weighHeight = weighHeight;
    }

    public Float getFeatureValue() {
        return this.featureValue;
    }

    public void setFeatureValue(Float featureValue) {
        this.featureValue = featureValue;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * This returns the boxed value, so writing if (record.getUpload()) throws when upload was
     * never set.
     */
    public Boolean getUpload() {
        return this.upload;
    }

    public void setUpload(Boolean upload) {
        this.upload = upload;
    }

}
