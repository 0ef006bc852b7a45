/*
 * Holds an item's left and top offsets as ints, with a no-argument constructor and one that sets
 * both.
 */
package com.minevo.wmpos.model.bean;

/**
 * 模板项在 440 像素宽画布上的左上角位置
 */
public class PositionBean {
    private int left;
    private int top;

    public PositionBean() {
    }

    /**
     * Left comes first, then top: new PositionBean(20, 5) sets left 20 and top 5.
     */
    public PositionBean(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
