/*
 * Holds one model match as a code, a name and a score, with plain accessors.
 */
package com.minevo.wmpos.model.aibean;

/**
 * 识别模型的一个结果：模型编码、名称和相似度
 */
public class ProductModel {
    private String code;
    private String name;
    /**
     * Boxed Float, so a missing score is null. DetectModelResult.getTop1 takes the first list
     * entry and does not compare these scores.
     */
    private Float score;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
