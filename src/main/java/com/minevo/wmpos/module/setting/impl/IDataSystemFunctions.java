package com.minevo.wmpos.module.setting.impl;

/**
 * 数据设置的功能
 */
public interface IDataSystemFunctions {
    /**
     * 下载学习数据
     */
    void downloadLearningData();

    /**
     * 清空学习数据
     */
    void deleteLearningData();

    /**
     * 导出学习数据
     */
    void exportLearningData();

    /**
     * 导入学习数据
     */
    void importLearningData();

    /**
     * 清空商品数据
     */
    void deleteProductData();

    /**
     * 自动配图
     */
    void autoMatchThumbnail();

    /**
     * 下载云端预览图
     */
    void downloadCloudThumbnail();

    /**
     * 识别率统计
     */
    void showDetectRateStatistic();

    /**
     * 初始化商品
     */
    void initialProduct();
}
