/*
 * Maps a product to one identify code and a picture in each greenDAO row. Rows are looked up both
 * by product and by code, and IProductModelRepository returns lists for both lookups, so several
 * rows may share a productId or an identifyCode.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Binds a product to a recognition identify code (the model code) and its picture.
 */
@Entity
public class PProductModel {

    @Id
    private String id;
    private String productId;
    /**
     * Lookup key for recognition results; the repository can return more than one row for the same
     * code.
     */
    private String identifyCode;
    private String image;

    public PProductModel(String id, String productId, String identifyCode, String image) {
        this.id = id;
        this.productId = productId;
        this.identifyCode = identifyCode;
        this.image = image;
    }

    public PProductModel() {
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

    public String getIdentifyCode() {
        return this.identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
