/*
 * Holds a rectangle as four ints, a left and top corner plus a width and height, with plain
 * accessors that store values without checks.
 */
package com.minevo.wmpos.model;

/**
 * 称盘在相机画面中的位置
 */
public class ScaleSetting {
    /**
     * All four fields default to 0 until set.
     */
    private int left;
    private int top;
    private int width;
    private int height;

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
}
