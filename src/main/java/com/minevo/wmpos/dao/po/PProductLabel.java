/*
 * Keeps one product link per greenDAO row, holding only the row id and the product id. The
 * generated DAO rebuilds rows through the all-args constructor, and the empty one serves callers
 * using setters.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A label of a product, kept by product id.
 */
@Entity
public class PProductLabel {

    @Id
    private String id;
    private String productId;

    public PProductLabel(String id, String productId) {
        this.id = id;
        this.productId = productId;
    }

    public PProductLabel() {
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

}
