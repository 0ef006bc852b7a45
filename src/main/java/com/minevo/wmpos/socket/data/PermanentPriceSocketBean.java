/*
 * Data holder that SocketMessageHandler maps from JSON with Gson, acting on it only when command
 * is 1 and sellPrice is present.
 */
package com.minevo.wmpos.socket.data;

import java.math.BigDecimal;

/**
 * 长期改价广播：商品编号、每千克价格（计件商品为单价）
 */
public class PermanentPriceSocketBean {
    private int command;
    private String productNumber;
    /**
     * Held as a BigDecimal, so the price keeps the decimal digits it was sent with.
     */
    private BigDecimal sellPrice;
    private boolean unitProduct;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public boolean isUnitProduct() {
        return unitProduct;
    }

    public void setUnitProduct(boolean unitProduct) {
        this.unitProduct = unitProduct;
    }
}
