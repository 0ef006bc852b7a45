package com.minevo.wmpos.ai.support;

import android.graphics.Bitmap;

import com.minevo.wmpos.model.Box;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.view.dialog.OnProgressListener;

import java.util.List;

/**
 * AI识别客户端
 */
public interface AiClient {

    /**
     * 自动识别称盘上的商品
     */
    DetectProductResult autoDetect() throws Exception;

    /**
     * 自动识别称盘上的商品
     *
     * @param sessionId  识别会话ID，为空时由引擎生成
     * @param catchCount 捕捉的图片张数，取最清晰的一张
     */
    DetectProductResult autoDetect(String sessionId, int catchCount) throws Exception;

    /**
     * 手动框选识别
     */
    List<Box> handDetect(Bitmap bitmap);

    /**
     * 从数据库分页读取特征写入向量索引
     */
    void pagingWriteIndexFeature(OnProgressListener onProgressListener);

    /**
     * 不再推荐该商品
     */
    void setNoRecommend(String productId, String productNumber);
}
