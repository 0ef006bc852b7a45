/*
 * Holds one learned feature vector per row for greenDAO: the generated DAO rebuilds rows through
 * the all-args constructor, while the empty constructor lets callers fill a new row through
 * setters before insert. Every field is a boxed type, so any column may come back null and must be
 * checked before use.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A learned feature vector of a product (comma-separated floats). Rows are soft-deleted through
 * delete; uploaded tells whether the server holds it, vectorId is the server's id.
 */
@Entity
public class PProductFeature {

    /**
     * The primary key is a String, which greenDAO does not auto-number, so the caller must set it
     * before insert.
     */
    @Id
    private String id;
    private String productId;
    private String productNumber;
    /**
     * Stored as text, not as numbers; nothing here checks its format or length, so readers must
     * parse it before use.
     */
    private String featuresString;
    private String vectorId;
    private Long createTime;
    /**
     * Soft-delete flag; as a Boolean it may be null, so code testing it must not unbox it
     * directly.
     */
    private Boolean delete;
    private Boolean uploaded;

    public PProductFeature(String id, String productId, String productNumber, String featuresString, String vectorId, Long createTime, Boolean delete, Boolean uploaded) {
        this.id = id;
        this.productId = productId;
        this.productNumber = productNumber;
        this.featuresString = featuresString;
        this.vectorId = vectorId;
        this.createTime = createTime;
        this.delete = delete;
        this.uploaded = uploaded;
    }

    public PProductFeature() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getFeaturesString() {
        return this.featuresString;
    }

    public void setFeaturesString(String featuresString) {
        this.featuresString = featuresString;
    }

    public String getVectorId() {
        return this.vectorId;
    }

    public void setVectorId(String vectorId) {
        this.vectorId = vectorId;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Boolean getDelete() {
        return this.delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public Boolean getUploaded() {
        return this.uploaded;
    }

    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

}
