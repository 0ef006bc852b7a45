/*
 * Plain bean for one row of recognition results. score is a boxed Float that stays null until set,
 * so unboxing it to float before then throws NullPointerException. choose starts false, so a new
 * row begins unselected.
 */
package com.minevo.wmpos.model;

/**
 * 识别结果列表的一项：模型编码、名称、相似度、配图和是否选中
 */
public class ProductData {
    private String code;
    private String name;
    private Float score;
    private String image;
    private boolean choose;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
