/*
 * Holds one recognition pass: a session id, a ranked list of model matches, a feature vector and a
 * failure flag. getTop1 reads the head of the list, so the list must already be sorted best first
 * when it is set.
 */
package com.minevo.wmpos.model.aibean;

import java.util.List;

/**
 * 一次模型识别的结果：会话 id、按相似度从高到低的模型结果、图片的特征向量，以及是否识别失败
 */
public class DetectModelResult {
    private String sessionId;
    /**
     * Kept as given with no sorting, so the order the setter receives is the order getTop1 relies
     * on.
     */
    private List<ProductModel> models;
    private float[] features;
    private boolean failed;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<ProductModel> getModels() {
        return models;
    }

    public void setModels(List<ProductModel> models) {
        this.models = models;
    }

    public float[] getFeatures() {
        return features;
    }

    public void setFeatures(float[] features) {
        this.features = features;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * 相似度最高的结果，没有结果时为 null
     */
    public ProductModel getTop1() {
        // A null list and an empty list both give null, so callers need only one null check.
        if (models == null || models.isEmpty()) {
            return null;
        }
        return models.get(0);
    }
}
