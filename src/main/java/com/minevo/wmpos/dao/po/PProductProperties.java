/*
 * Stores one name and value attribute of a product in each greenDAO row. Each row carries a single
 * propertyName, so a product with several attributes owns several rows that share its productId.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A custom attribute of a product (such as its ingredients or supplier), kept by product id.
 */
@Entity
public class PProductProperties {

    @Id
    private String id;
    private String productId;
    /**
     * Free text; nothing here keeps names unique per product, so the same propertyName can appear
     * twice for one productId.
     */
    private String propertyName;
    /**
     * Kept as text whatever the attribute's kind, so numeric values must be parsed by the reader.
     */
    private String propertyValue;

    public PProductProperties(String id, String productId, String propertyName, String propertyValue) {
        this.id = id;
        this.productId = productId;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
    }

    public PProductProperties() {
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

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyValue() {
        return this.propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

}
