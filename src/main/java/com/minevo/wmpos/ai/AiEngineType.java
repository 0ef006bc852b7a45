package com.minevo.wmpos.ai;

/**
 * AI引擎类型
 */
public enum AiEngineType {
    /**
     * MNN 推理引擎
     */
    MNN
}
