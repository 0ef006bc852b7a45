/*
 * Wraps one inference network and an in-memory list of unit-length feature vectors. detect runs
 * the network on a bitmap to get a feature vector and class candidates. The index methods fill the
 * list, from database pages or one vector at a time, and compareFeatureList scans it for the
 * highest cosine scores. Vectors are normalised once when added, so each comparison is a plain dot
 * product. getInstance returns null until init has run.
 */
package com.minevo.wmpos.ai;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.ai.mnn.MnnNetwork;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.model.FeatureIndexBean;
import com.minevo.wmpos.model.aibean.DetectModelResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * AI引擎：模型推理（特征提取、模型分类）和本地特征向量索引（添加、分页写入、删除、最近邻比对）
 */
public class AiEngineFactory {
    /**
     * volatile, so a thread calling getInstance sees the instance that init assigned on another
     * thread.
     */
    private static volatile AiEngineFactory instance;

    private final MnnNetwork network;

    /**
     * 向量索引：已学习的特征（归一化后）及其商品编号、特征ID
     */
    private final List<IndexEntry> index = new ArrayList<>();

    private AiEngineFactory(Context context, AiEngineType engineType) {
        // MNN is the only enum value, and it and default both build an MnnNetwork.
        switch (engineType) {
            case MNN:
            default:
                this.network = new MnnNetwork(context);
                break;
        }
    }

    /**
     * 初始化引擎，应用启动时调用一次
     */
    public static synchronized void init(Context context, AiEngineType engineType) {
        // The application context keeps the network from holding an Activity; the given context is
        // used only when that is null. Calling init again replaces the instance and its index.
        instance = new AiEngineFactory(context.getApplicationContext() != null ? context.getApplicationContext() : context, engineType);
        XLog.i("AI引擎初始化完成: %s", engineType);
    }

    public static AiEngineFactory getInstance() {
        return instance;
    }

    /**
     * 删除向量索引
     */
    public synchronized void deleteIndex() {
        index.clear();
    }

    /**
     * 分页写入特征：第1页重建索引，之后的页追加到索引
     *
     * @param features 本页特征
     * @param page     页码，从1开始
     */
    public synchronized void pagingWriteIndexFeature(List<PProductFeature> features, int page) {
        // Page 0 or a negative page also rebuilds the index. Pages must therefore arrive in order
        // from 1, and a page sent twice appends its entries twice.
        if (page <= 1) {
            index.clear();
        }
        if (features == null) {
            return;
        }
        for (PProductFeature feature : features) {
            // 逻辑删除的特征不进索引
            if (Boolean.TRUE.equals(feature.getDelete())) {
                continue;
            }
            // For example, "0.5,,1.5," parses to [0.5, 0, 1.5]. addEntry then normalises it and
            // silently drops it if the product number is empty.
            float[] vector = parseFeature(feature.getFeaturesString());
            if (vector == null) {
                XLog.w("特征格式错误，跳过: id=%s", feature.getId());
                continue;
            }
            addEntry(vector, feature.getProductNumber(), feature.getId());
        }
    }

    /**
     * 向索引添加一条特征
     *
     * @param feature       特征向量
     * @param productNumber 商品编号
     * @param featureId     特征ID（与数据库记录一致）
     */
    public synchronized void addFeature(float[] feature, String productNumber, String featureId) {
        addEntry(feature, productNumber, featureId);
    }

    /**
     * 识别：提取图片的特征向量并给出模型分类结果
     *
     * @param sessionId 会话ID，为空时生成
     * @param bitmap    要识别的图片
     * @param useGpu    是否使用GPU
     * @param selectTop 模型分类结果个数
     */
    public DetectModelResult detect(String sessionId, Bitmap bitmap, boolean useGpu, int selectTop) {
        DetectModelResult result = new DetectModelResult();
        // A random UUID with its dashes removed gives a 32-character hex id.
        result.setSessionId(TextUtils.isEmpty(sessionId) ? UUID.randomUUID().toString().replace("-", "") : sessionId);
        if (bitmap == null || bitmap.isRecycled()) {
            XLog.e("识别图片为空");
            result.setFailed(true);
            return result;
        }
        // Failures are reported through the result rather than thrown. If classify throws after
        // extractFeature succeeded, the result still carries the features.
        try {
            result.setFeatures(network.extractFeature(bitmap, useGpu));
            result.setModels(network.classify(bitmap, useGpu, selectTop));
            result.setFailed(false);
        } catch (Exception e) {
            XLog.e("识别失败", e);
            result.setFailed(true);
        }
        return result;
    }

    /**
     * 与索引中的特征比对，按相似度从高到低返回最近的特征
     *
     * @param feature 特征向量
     * @param size    返回个数
     */
    public synchronized List<FeatureIndexBean> compareFeatureList(float[] feature, int size) {
        List<FeatureIndexBean> result = new ArrayList<>();
        // Normalising the query makes each score a cosine similarity between -1 and 1.
        float[] query = normalize(feature);
        if (query == null || size <= 0) {
            return result;
        }
        for (int i = 0; i < index.size(); i++) {
            IndexEntry entry = index.get(i);
            // 维度不同的特征不可比
            if (entry.vector.length != query.length) {
                continue;
            }
            // For example, query (0.6, 0.8) against entry (1, 0) scores 0.6.
            float score = 0;
            for (int j = 0; j < query.length; j++) {
                score += query[j] * entry.vector[j];
            }
            // 插入排序，只保留前 size 个
            int pos = result.size();
            while (pos > 0 && result.get(pos - 1).getScore() < score) {
                pos--;
            }
            // A candidate whose slot falls beyond the kept top entries is dropped without building
            // a bean.
            if (pos >= size) {
                continue;
            }
            FeatureIndexBean bean = new FeatureIndexBean();
            // This is the position in the list, so it changes after deleteIndex or a page-1
            // rebuild.
            bean.setIndex(i);
            bean.setProductId(entry.productNumber);
            bean.setScore(score);
            result.add(pos, bean);
            if (result.size() > size) {
                result.remove(result.size() - 1);
            }
        }
        return result;
    }

    /**
     * Both callers are synchronized, so the list is only changed under the instance lock.
     */
    private void addEntry(float[] feature, String productNumber, String featureId) {
        float[] vector = normalize(feature);
        if (vector == null || TextUtils.isEmpty(productNumber)) {
            return;
        }
        index.add(new IndexEntry(vector, productNumber, featureId));
    }

    /**
     * 单位化，余弦相似度即内积；空向量或零向量返回 null
     */
    private static float[] normalize(float[] feature) {
        if (feature == null || feature.length == 0) {
            return null;
        }
        double sum = 0;
        for (float v : feature) {
            // v * v is computed in float and then widened, so very large components can reach
            // infinity before summing.
            sum += v * v;
        }
        // Any NaN component makes the sum NaN and rejects the whole vector. For example, (3, 4)
        // gives sum 25, norm 5 and result (0.6, 0.8).
        if (sum <= 0 || Double.isNaN(sum)) {
            return null;
        }
        float norm = (float) Math.sqrt(sum);
        float[] vector = new float[feature.length];
        for (int i = 0; i < feature.length; i++) {
            vector[i] = feature[i] / norm;
        }
        return vector;
    }

    /**
     * 解析逗号分隔的特征字符串，末尾逗号和空项（记为0）允许，其它非数字返回 null
     */
    private static float[] parseFeature(String featuresString) {
        if (TextUtils.isEmpty(featuresString)) {
            return null;
        }
        // split drops trailing empty strings, so a trailing comma adds no dimension. Inner blanks
        // stay as 0. A string of only commas yields a zero-length vector, which normalize later
        // rejects.
        String[] parts = featuresString.split(",");
        float[] vector = new float[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i].trim();
                if (!part.isEmpty()) {
                    vector[i] = Float.parseFloat(part);
                }
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return vector;
    }

    private static class IndexEntry {
        final float[] vector;
        final String productNumber;
        final String featureId;

        IndexEntry(float[] vector, String productNumber, String featureId) {
            this.vector = vector;
            this.productNumber = productNumber;
            this.featureId = featureId;
        }
    }
}
