/*
 * Carries one number, productCount, for the day's collection statistics; it is 0 until set.
 */
package com.minevo.wmpos.model;

/**
 * 当天采集统计（getDayCollectData 接口返回）
 */
public class DayCollectDataBean {
    private int productCount;

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
