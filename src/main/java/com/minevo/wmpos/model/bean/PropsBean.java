/*
 * Holds the display properties of one template component as Gson-mapped fields. Most JSON keys
 * match the field names, while the two QR code fields use the SerializedName keys QRCodeStaticText
 * and QRCodeDynamicValue. Every field has a plain getter and setter with no checks.
 */
package com.minevo.wmpos.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 组件属性：字段名及是否显示、文字样式、字号、条码/二维码的宽高、二维码的静态文字和动态取值
 */
public class PropsBean {
    private String fieldName;
    private boolean showFieldName;
    private TextStyleBean textStyle;
    /**
     * A size kept apart from the fontSize inside TextStyleBean; this class does not choose between
     * the two.
     */
    private int fontSize;
    /**
     * Width and height default to 0 and are not checked against each other.
     */
    private int width;
    private int height;
    /**
     * Gson reads and writes this field under the key QRCodeStaticText, so renaming the Java field
     * does not change the JSON.
     */
    @SerializedName("QRCodeStaticText")
    private String qrCodeStaticText;
    @SerializedName("QRCodeDynamicValue")
    private int qrCodeDynamicValue;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public boolean getShowFieldName() {
        return showFieldName;
    }

    public void setShowFieldName(boolean showFieldName) {
        this.showFieldName = showFieldName;
    }

    public TextStyleBean getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(TextStyleBean textStyle) {
        this.textStyle = textStyle;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getQRCodeStaticText() {
        return qrCodeStaticText;
    }

    public void setQRCodeStaticText(String qrCodeStaticText) {
        this.qrCodeStaticText = qrCodeStaticText;
    }

    public int getQRCodeDynamicValue() {
        return qrCodeDynamicValue;
    }

    public void setQRCodeDynamicValue(int qrCodeDynamicValue) {
        this.qrCodeDynamicValue = qrCodeDynamicValue;
    }
}
