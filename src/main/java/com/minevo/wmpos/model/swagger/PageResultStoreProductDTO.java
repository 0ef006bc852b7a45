/*
 * Wraps one page of StoreProductDTO records under the key records. Only the list is mapped, so a
 * null list means the reply had no records key.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 商品分页结果
 */
public class PageResultStoreProductDTO implements Serializable {
    @SerializedName("records")
    private List<StoreProductDTO> records;

    public List<StoreProductDTO> getRecords() {
        return records;
    }

    public void setRecords(List<StoreProductDTO> records) {
        this.records = records;
    }
}
