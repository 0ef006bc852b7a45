/*
 * Holds the AI recognition parameters in one eagerly built instance that has only getters. The
 * values therefore stay at CPU inference, top 5 classes and a 0.70 pre-study score.
 */
package com.minevo.wmpos.ai.support;

/**
 * AI识别参数
 */
public class AiConfig {
    /**
     * Built during class initialisation, so getInstance needs no lock.
     */
    private static final AiConfig instance = new AiConfig();

    /**
     * 是否使用GPU推理
     */
    private boolean useGpu = false;
    /**
     * 模型分类结果取前几个
     */
    private int selectTop = 5;
    /**
     * 预学习分数：没有商品达到识别阈值时，不低于此分数的特征仍作为候选
     */
    private float preStudyScore = 0.70f;

    public static AiConfig getInstance() {
        return instance;
    }

    private AiConfig() {
    }

    public boolean isUseGpu() {
        return useGpu;
    }

    public int getSelectTop() {
        return selectTop;
    }

    public float getPreStudyScore() {
        return preStudyScore;
    }
}
