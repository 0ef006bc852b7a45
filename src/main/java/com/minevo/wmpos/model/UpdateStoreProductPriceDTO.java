/*
 * Carries a product key, a sale price and a product name for a lasting price change, each stored
 * as a String.
 */
package com.minevo.wmpos.model;

/**
 * 长期改价：商品主键、售价和名称
 */
public class UpdateStoreProductPriceDTO {
    private String id;
    /**
     * The price is kept as text, not a number, so no numeric check or parsing happens in this
     * class.
     */
    private String sellPrice;
    private String storeProductName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getStoreProductName() {
        return storeProductName;
    }

    public void setStoreProductName(String storeProductName) {
        this.storeProductName = storeProductName;
    }
}
