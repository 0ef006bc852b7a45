/*
 * Holds one template item: a type string naming the field, a PositionBean for placement and a
 * ComponentBean for drawing.
 */
package com.minevo.wmpos.model.bean;

/**
 * 价签模板 JSON 数组中的一项：字段类型（如 ProductName、UnitPrice、ProductBarcode）、位置和组件
 */
public class TemplateContentBean {
    private String type;
    /**
     * Both nested objects stay null until set or parsed, so readers must check them.
     */
    private PositionBean position;
    private ComponentBean component;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public ComponentBean getComponent() {
        return component;
    }

    public void setComponent(ComponentBean component) {
        this.component = component;
    }
}
