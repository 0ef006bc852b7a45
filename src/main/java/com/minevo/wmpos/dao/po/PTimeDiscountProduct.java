/*
 * Holds one time-limited price in each greenDAO row, tied to a product by productId. The price and
 * both bounds are plain strings, so deciding whether a discount applies requires the reader to
 * parse them.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A time-limited price of a product.
 */
@Entity
public class PTimeDiscountProduct {

    @Id
    private String id;
    private String productId;
    /**
     * Kept as text, not a number, so no rounding happens on storage; parse it with a decimal type
     * before arithmetic to keep the exact price.
     */
    private String discountPrice;
    /**
     * The start and end bounds have no enforced format; comparing them as text only gives time
     * order if both are written in the same zero-padded form.
     */
    private String startTime;
    private String endTime;

    public PTimeDiscountProduct(String id, String productId, String discountPrice, String startTime, String endTime) {
        this.id = id;
        this.productId = productId;
        this.discountPrice = discountPrice;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PTimeDiscountProduct() {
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

    public String getDiscountPrice() {
        return this.discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
