/*
 * Describes how one template item is drawn: a type code whose meaning depends on the item, a
 * rotation, a nested PropsBean and a date format string.
 */
package com.minevo.wmpos.model.bean;

/**
 * 模板项的组件：组件类型（总价项里表示总价格式，条码项里表示条码类型）、旋转角度、属性和日期格式
 */
public class ComponentBean {
    private int type;
    /**
     * An int with no range check; it stays 0 when unset or absent from the JSON.
     */
    private int rotate;
    /**
     * Null until set, so readers of props must check it first.
     */
    private PropsBean props;
    private String dateFormat;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public PropsBean getProps() {
        return props;
    }

    public void setProps(PropsBean props) {
        this.props = props;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
