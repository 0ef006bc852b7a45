/*
 * Both fields read 0 until something assigns them.
 */
package com.minevo.wmpos.base;

/**
 * 全局常量与启动时记下的屏幕尺寸（ScreenUtils.init 写入，单位像素）
 */
public class Constant {
    public static int screenWidth;
    public static int screenHeight;
}
