/*
 * Immutable holder for one data-settings button: an id, the display name and an icon drawable
 * resource id.
 */
package com.minevo.wmpos.module.setting.bean;

/**
 * 数据设置中的一个功能按钮
 */
public class DataSystemFunction {
    private int id;
    private String name;
    private int icon;

    public DataSystemFunction(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
