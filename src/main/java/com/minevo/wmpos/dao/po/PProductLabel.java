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
    private String labelId;
    private String name;

    public PProductLabel(String id, String productId, String labelId, String name) {
        this.id = id;
        this.productId = productId;
        this.labelId = labelId;
        this.name = name;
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

    public String getLabelId() {
        return this.labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
