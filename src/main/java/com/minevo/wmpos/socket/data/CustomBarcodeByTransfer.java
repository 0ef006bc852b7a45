/*
 * Plain data holder for one barcode segment, with bean-style accessors. Three values are kept as
 * strings, and orderNum is an int that stays 0 when never set.
 */
package com.minevo.wmpos.socket.data;

/**
 * 上位机下发的自定义条码的一段：类型、位数或取值、小数位偏移和所在位置
 */
public class CustomBarcodeByTransfer {
    private String colType;
    private String colValue;
    private String offsetBits;
    private int orderNum;

    public String getColType() {
        return colType;
    }

    public void setColType(String colType) {
        this.colType = colType;
    }

    public String getColValue() {
        return colValue;
    }

    public void setColValue(String colValue) {
        this.colValue = colValue;
    }

    public String getOffsetBits() {
        return offsetBits;
    }

    public void setOffsetBits(String offsetBits) {
        this.offsetBits = offsetBits;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
