/*
 * One name/value pair describing a product; both parts are free-form strings, so a value like a
 * shelf life arrives as text rather than a number, and Gson maps them to the propertyName and
 * propertyValue keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 商品属性，如 产地、等级、保质期
 */
public class ProductPropertyDTO implements Serializable {
    @SerializedName("propertyName")
    private String propertyName;
    @SerializedName("propertyValue")
    private String propertyValue;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }
}
