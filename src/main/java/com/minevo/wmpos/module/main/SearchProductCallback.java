/*
 * Declares the two actions that the product search popup reports back: a tap selects a product,
 * and a long press locks it.
 */
package com.minevo.wmpos.module.main;

import com.minevo.wmpos.model.swagger.StoreProductDTO;

/**
 * 商品搜索弹窗的回调：点选商品、长按锁定商品
 */
public interface SearchProductCallback {

    void onSelect(StoreProductDTO product);

    void lockProduct(StoreProductDTO product);
}
