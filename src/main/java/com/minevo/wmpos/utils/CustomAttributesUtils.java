package com.minevo.wmpos.utils;

import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;

import java.util.List;

/**
 * 商品自定义属性（配料、产地、保质期……）与门店编号
 */
public class CustomAttributesUtils {

    /**
     * 第一个名为 name 的属性的值；没有该属性或值为 null 时为 ""
     */
    public static String getCustomAttributes(List<ProductPropertyDTO> properties, String name) {
        if (properties == null || name == null) {
            return "";
        }
        for (ProductPropertyDTO property : properties) {
            if (property != null && name.equals(property.getPropertyName())) {
                return property.getPropertyValue() == null ? "" : property.getPropertyValue();
            }
        }
        return "";
    }

    /**
     * 门店编号；门店没有编号时为 ""
     */
    public static String getStoreCode(StoreDTO store) {
        return store == null || store.getCode() == null ? "" : store.getCode();
    }
}
