package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A custom attribute of a product (name and value), kept by product id.
 */
@Entity
public class PProductProperties {

    @Id
    private String id;
    private String productId;
    private String name;
    private String value;

    public PProductProperties(String id, String productId, String name, String value) {
        this.id = id;
        this.productId = productId;
        this.name = name;
        this.value = value;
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

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
