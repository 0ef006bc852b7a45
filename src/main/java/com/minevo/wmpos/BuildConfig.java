package com.minevo.wmpos;

/**
 * 构建配置（Gradle 生成的同名类在此手写）。PriceTagType 为价签机型定制号，0 为通用版
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.minevo.wmpos";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final Integer PriceTagType = 0;
}
