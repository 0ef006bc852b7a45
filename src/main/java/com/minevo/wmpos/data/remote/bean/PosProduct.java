/*
 * Plain holder of one product from the product sync answer, with getters and setters and no
 * checks, so every field is null until set.
 */
package com.minevo.wmpos.data.remote.bean;

import com.minevo.wmpos.model.swagger.StoreProductDTO;
import java.math.BigDecimal;

/**
 * 商品同步接口返回的商品
 */
public class PosProduct {
    private String name;
    private String mnemonicCode;
    private String pluLevel;
    /**
     * BigDecimal keeps the price exact; no scale or rounding is applied here.
     */
    private BigDecimal sellPrice;
    private String unit;
    /**
     * Style and shelves status reuse the StoreProductDTO enums, so their values can be compared
     * with or copied to the store product model without any mapping.
     */
    private StoreProductDTO.StyleEnum style;
    private StoreProductDTO.ShelvesStatusEnum shelvesStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public String getPluLevel() {
        return pluLevel;
    }

    public void setPluLevel(String pluLevel) {
        this.pluLevel = pluLevel;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public StoreProductDTO.StyleEnum getStyle() {
        return style;
    }

    public void setStyle(StoreProductDTO.StyleEnum style) {
        this.style = style;
    }

    public StoreProductDTO.ShelvesStatusEnum getShelvesStatus() {
        return shelvesStatus;
    }

    public void setShelvesStatus(StoreProductDTO.ShelvesStatusEnum shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }
}
