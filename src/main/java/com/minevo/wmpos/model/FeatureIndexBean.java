/*
 * Mutable result of one feature comparison, read through its getters. Until the setters run, index
 * and score are 0 and productId is null, so a fresh object carries no match data.
 */
package com.minevo.wmpos.model;

/**
 * 特征比对结果：索引位置、商品编号和相似度。索引小于 0 表示不是真实的匹配。
 */
public class FeatureIndexBean {
    private int index;
    private String productId;
    private float score;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
