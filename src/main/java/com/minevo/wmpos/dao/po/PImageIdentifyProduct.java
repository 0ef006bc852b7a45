/*
 * A greenDAO entity for one candidate row, keyed by a caller-supplied String id. It has a required
 * ownerId and an indexed sessionId, so rows can be fetched by session. It carries no logic: each
 * setter stores its value unchecked, and the boxed numeric fields stay null until set.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * One candidate product of a recognition, ranked by orderNo within its session.
 */
@Entity
public class PImageIdentifyProduct {

    /**
     * A String key is not assigned by the database, so each row needs an id before insert, and
     * duplicates conflict.
     */
    @Id
    private String id;
    @NotNull
    private String ownerId;
    /**
     * Indexed so that queries filtering on sessionId do not scan the whole table.
     */
    @Index
    private String sessionId;
    private String productId;
    private String modelCode;
    /**
     * accuracy, orderNo and featureValue are boxed, so "not set" stays null instead of reading as
     * 0.
     */
    private Float accuracy;
    private Integer orderNo;
    private Float featureValue;

    public PImageIdentifyProduct(String id, String ownerId, String sessionId, String productId, String modelCode, Float accuracy, Integer orderNo, Float featureValue) {
        this.id = id;
        this.ownerId = ownerId;
        this.sessionId = sessionId;
        this.productId = productId;
        this.modelCode = modelCode;
        this.accuracy = accuracy;
        this.orderNo = orderNo;
        this.featureValue = featureValue;
    }

    public PImageIdentifyProduct() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public Float getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public Float getFeatureValue() {
        return this.featureValue;
    }

    public void setFeatureValue(Float featureValue) {
        this.featureValue = featureValue;
    }

}
