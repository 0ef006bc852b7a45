/*
 * Logs one sale after a recognition in each greenDAO row. The row stores the barcode and name
 * itself, beside productId, so a record can show them without a product lookup. The boxed score
 * and time fields may be null.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A product sold after a recognition: imagePath holds the top recognition code and scanScore its score.
 */
@Entity
public class PProductSearchRecord {

    @Id
    private String id;
    private String productId;
    private String barCode;
    private String name;
    private String imagePath;
    /**
     * A boxed Float, so it may be null; unbox it only after a null check.
     */
    private Float scanScore;
    /**
     * A boxed Long, so it may be null; ordering records by it only works if every writer uses the
     * same clock unit.
     */
    private Long createTime;

    public PProductSearchRecord(String id, String productId, String barCode, String name, String imagePath, Float scanScore, Long createTime) {
        this.id = id;
        this.productId = productId;
        this.barCode = barCode;
        this.name = name;
        this.imagePath = imagePath;
        this.scanScore = scanScore;
        this.createTime = createTime;
    }

    public PProductSearchRecord() {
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

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Float getScanScore() {
        return this.scanScore;
    }

    public void setScanScore(Float scanScore) {
        this.scanScore = scanScore;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
