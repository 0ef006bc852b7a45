package com.minevo.wmpos.digitlabel;

import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.util.List;

/**
 * 电子价签平台
 */
public interface DigitLabel {
    /**
     * 准备平台配置
     */
    void init();

    /**
     * 把商品的价格发到价签
     */
    void uploadProducts(List<StoreProductDTO> products);
}
