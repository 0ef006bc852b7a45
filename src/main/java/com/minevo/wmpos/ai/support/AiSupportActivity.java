/*
 * Base activity that adds product recognition to the camera screen: it picks the clearest of
 * several captured frames, runs the AI engine on the crop, and turns the engine's feature vector
 * into a list of on-shelf products. Detection runs autoDetect, then doInnerDetect, then
 * searchProducts, then calcFeatureProductNumber, which queries the engine's vector index and
 * filters matches by threshold and by the project's detectCount rule. The index is rebuilt page by
 * page from the product feature table on a pool thread and is deleted when the activity is
 * destroyed. Results can be stored as local, not-yet-uploaded detection records.
 */
package com.minevo.wmpos.ai.support;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.ai.AiEngineFactory;
import com.minevo.wmpos.camera2.support.Camera2SupportActivity;
import com.minevo.wmpos.dao.repository.impl.DetectRecordRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ProductModelRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.dao.repository.impl.ProductSearchRecordRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.Box;
import com.minevo.wmpos.model.FeatureIndexBean;
import com.minevo.wmpos.model.aibean.DetectModelResult;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.aibean.ScaleBitmap;
import com.minevo.wmpos.model.swagger.ImageIdentifyProductDTO;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.OrganizationDTO;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.model.swagger.SaveImageIdentifyRequestDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.MyDateUtils;
import com.minevo.wmpos.utils.SaveBitmapUtils;
import com.minevo.wmpos.utils.StopWatch;
import com.minevo.wmpos.view.dialog.OnProgressListener;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * AI SDK活动辅助类
 */
public abstract class AiSupportActivity extends Camera2SupportActivity implements AiClient {

    /**
     * Map of product identify codes, loaded in onCreate and reloaded at the start of every
     * autoDetect call.
     */
    private Map<String, List<String>> aiIdentifyCodesMap = Maps.newHashMap();
    private List<String> productIdsToQuery = Lists.newArrayList();
    /**
     * Reused on every detection: searchProducts clears it and refills it, then hands this same
     * list to the result.
     */
    private List<DetectProductResult.DetectProduct> detectProducts = Lists.newArrayList();
    private List<ImageIdentifyProductDTO> productBeans = Lists.newArrayList();


    /**
     * The identify code map is loaded once here so it is filled before the first detection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aiIdentifyCodesMap = ProductModelRepository.getInstance().getProductIdentifyCodeMap();
    }

    @Override
    public DetectProductResult autoDetect() throws Exception {
        // Uses a null session id and 3 captured frames.
        return autoDetect(null, 3);
    }

    @Override
    public List<Box> handDetect(Bitmap bitmap) {
        // Manual box detection is not implemented here and yields null.
        return null;
    }

    /**
     * Synchronized, so two detections never share the reused fields at once; it fails early with
     * an exception if the camera is closed.
     */
    @Override
    public synchronized DetectProductResult autoDetect(String sessionId, int catchCount) throws Exception {
        if (!isCameraOpened()) {
            throw new Exception("相机未打开，识别失败，请检查");
        }


        aiIdentifyCodesMap = ProductModelRepository.getInstance().getProductIdentifyCodeMap();

        // 查询商品列表并识别
        StopWatch stopWatch = new StopWatch("autoDetect");
        DetectProductResult result;
        long startTime = System.currentTimeMillis();
        stopWatch.start(MessageFormat.format("开始捕捉{0}张图片，并获取最清晰的一张", catchCount));
        // Captures catchCount frames and keeps the sharpest one; a null result is rejected later
        // in doInnerDetect.
        ScaleBitmap scaleBitmap = getClearestScaleBitmap(catchCount, true);
        stopWatch.stop();
        try {
             // Errors are logged and rethrown unchanged so the caller still sees the original
             // exception.
             result = doInnerDetect(sessionId, startTime, scaleBitmap, stopWatch);
        } catch (Exception e) {
            XLog.e(e.toString());
            throw e;
        }

        XLog.i(stopWatch.prettyPrint());

        // Logging sits in its own try, so a missing model result or a serialization error cannot
        // fail a detection that has already succeeded.
        try {
            XLog.i("识别结果: sessionId=%s, %s", result.getModelResult().getSessionId(), JSON.toJSONString(result.getModelResult().getModels()));
        } catch (Exception e) {
            XLog.e(e);
        }

        return result;
    }

    /**
     * Dropping the in-memory vector index here means it must be rebuilt through
     * pagingWriteIndexFeature before matching can find anything.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AiEngineFactory.getInstance().deleteIndex();
    }

    /**
     * Rebuilds the engine's vector index from the product feature table on a pool thread and
     * reports progress from 0 to 100 through the listener.
     */
    @Override
    public void pagingWriteIndexFeature(OnProgressListener onProgressListener) {
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                onProgressListener.setProgress(0);

                // 0. 删除数据 productFeature 表里逻辑删除的记录
                ProductFeatureRepository.getInstance().deleteProductFeatureByDelete();
                onProgressListener.setProgress(10);
                // 1. 查询数据库 productFeature 里所有的记录总数
                long total = ProductFeatureRepository.getInstance().getProductFeatureCount();
                int page = 1;
                int totalSize = 0;
                // 分页查询数据库 productFeature 里的记录
                List all = null;
                while (true) {
                    System.currentTimeMillis();
                    // Pages are fetched 1000 rows at a time, with the page number starting at 1.
                    all = ProductFeatureRepository.getInstance().pagingQueryProductFeature(page, 1000);
                    totalSize += all.size();
                    // 如果第一页没有数据，则需要及时清理索引
                    if (all.size() == 0 && page == 1) {
                        AiEngineFactory.getInstance().deleteIndex();
                        AiEngineFactory.getInstance().pagingWriteIndexFeature(all, page);
                        break;
                    }
                    if (CollectionUtils.isNotEmpty(all)) {
                        XLog.i("向量个数：" + all.size());
                        // 向量索引添加特征
                        AiEngineFactory.getInstance().pagingWriteIndexFeature(all, page);
                    }
                    page++;
                    // A short page is the last one. If the table holds exactly 1000 rows, page 2
                    // comes back empty, nothing is written, and the loop ends here.
                    if (all.size() < 1000) {
                        break;
                    }
                    // 清理本页数据
                    all.clear();

                    // 最大到100
                    int percent = 10 + (int) (((float) totalSize / total) * 90);
                    // The first 10% covers the cleanup step, and the table scan is scaled into the
                    // remaining 90. For total 2500, page 1 gives 10 + (int)(1000/2500*90) = 46 and
                    // page 2 gives 82; page 3 has 500 rows, so the loop ends and progress jumps to
                    // 100.
                    onProgressListener.setProgress(percent);
                }
                XLog.i("总向量个数：" + total);
                SaveBitmapUtils.deleteImageFile();
                onProgressListener.setProgress(100);
            }
        });
    }



    /**
     * 添加特征
     *
     * @param featureValue  特征值
     * @param productNumber 商品编号
     * @param productId     商品ID
     */
    public void addFeature(String featureValue, String productNumber, String productId) {
        // Parses the comma-separated string into floats and adds it to the engine index under the
        // product number and id.
        AiEngineFactory.getInstance().addFeature(getFloatArray(featureValue), productNumber, productId);
    }

    /**
     * Works on the crop of the chosen frame, runs the model, then resolves products; the stop
     * watch splits its timing into a model stage and a product lookup stage.
     */
    private synchronized DetectProductResult doInnerDetect(String sessionId, long startTime, ScaleBitmap scaleBitmap, StopWatch stopWatch) throws Exception {
        AiConfig aiConfig = AiConfig.getInstance();
        DetectProductResult detectResult = new DetectProductResult();
        if (scaleBitmap == null) {
            XLog.e("相机异常");
            throw new NullPointerException("相机异常");
        }
        // The second crop is preferred when present; otherwise the first crop is used.
        detectResult.setCropBitmap(scaleBitmap.getCropAgain() == null ? scaleBitmap.getCrop() : scaleBitmap.getCropAgain());
        // 设置识别开始时间
        detectResult.setStartTime(startTime);
        stopWatch.start("开始识别模型");
        // 用剪切后的图片
        DetectModelResult modelResult = AiEngineFactory.getInstance().detect(sessionId, detectResult.getCropBitmap(), aiConfig.isUseGpu(), aiConfig.getSelectTop());
        // A failed model result aborts the detection, so searchProducts never sees it.
        if (modelResult.isFailed()) {
            throw new Exception("识别错误，没有识别结果");
        }
        detectResult.setModelResult(modelResult);
        stopWatch.stop();

        stopWatch.start("查询商品");
        searchProducts(modelResult, detectResult);
        stopWatch.stop();
        return detectResult;
    }

    /**
     * Nulls out each old entry before clearing so the previous objects hold no references, then
     * fills the shared list with the top matches that resolve to products.
     */
    private void searchProducts(DetectModelResult modelResult,  DetectProductResult detectResult) {
        productIdsToQuery.clear();
        // 清空对象数据， 易于GC
        for (DetectProductResult.DetectProduct detectProduct : detectProducts) {
            detectProduct.setProduct(null);
            detectProduct.setModelCode(null);
            detectProduct.setScore(null);
            detectProduct.setFeatureValue(null);
            detectProduct.setProductId(null);
            detectProduct.setModelName(null);
        }
        detectProducts.clear();

        // 向量
        List<DetectProductResult.DetectProduct> allProducts = calcFeatureProductNumber(modelResult.getFeatures(), 6, false);

        if (detectProducts != null) {
            // 去掉没有的商品
            Iterator<DetectProductResult.DetectProduct> iterator = allProducts.iterator();
            while (iterator.hasNext()) {
                DetectProductResult.DetectProduct detectProduct = iterator.next();
                // The matched id is looked up as a product number among products with status ON;
                // matches with no on-shelf product are dropped.
                StoreProductDTO product = ProductRepository.getInstance().getByProductNumber(detectProduct.getProductId(), StoreProductDTO.ShelvesStatusEnum.ON);
                if (product != null) {
                    detectProduct.setProduct(product);
                } else {
                    iterator.remove();
                }
            }

            detectProducts.addAll(allProducts);
        }
        detectResult.setProducts(detectProducts);
    }

    /**
     * 移除重复数据
     *
     * @param list
     */
    public void removeDuplicateWithOrder(List<DetectProductResult.DetectProduct> list) {
        // Keeps the first element for each product id in the original order and rewrites the list
        // in place. For ids A, B, A, C the list becomes A, B, C.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (DetectProductResult.DetectProduct element : list) {
            if (set.add(element.getProductId())) {
                newList.add(element);
            }
        }

        XLog.d("原来数据个数：%d,去重后的个数：%d", list.size(), newList.size());
        list.clear();
        list.addAll(newList);
        System.out.println( " remove duplicate " + list.size());
    }

    /**
     * Compares the feature vector with the index and keeps at most one entry per product id.
     * Entries with a negative index or a score below the detect threshold are skipped, and the
     * rest are filtered by the detectCount rule.
     */
    private List<DetectProductResult.DetectProduct> calcFeatureProductNumber(float[] floats, int size, boolean isAttr) {
        AiConfig aiConfig = AiConfig.getInstance();
        // 记录productId 防止重复
        List<String> productIds = new ArrayList<>();
        List<DetectProductResult.DetectProduct> result = new ArrayList<>();
        // 全部的匹配结果
        List<FeatureIndexBean> modelResult0 = AiEngineFactory.getInstance().compareFeatureList(floats, size);
        if (modelResult0 == null || modelResult0.size() <= 0) {
            return result;
        }
        XLog.i("modelResult0:" + GsonJsonMapper.getInstance().toJson(modelResult0));
        // 最大相似度
        float maxScore = 0;
        // 计算最大值
        int detectCount = WMPOSApplication.getInstance().posProjectSetting.getDetectCount();
        if (detectCount != 0) {
            for (FeatureIndexBean aiResultBean : modelResult0) {
                if (maxScore < aiResultBean.getScore()) {
                    maxScore = aiResultBean.getScore();
                }
            }
        }
        for (FeatureIndexBean modelResultBean : modelResult0) {
            int modelIndex = modelResultBean.getIndex();
            String modelProductId = modelResultBean.getProductId();
            float score = modelResultBean.getScore();

            if (modelIndex < 0) {
                continue;
            }

            DetectProductResult.DetectProduct detectProduct = new DetectProductResult.DetectProduct();

            if (score < WMPOSApplication.getInstance().posProjectSetting.getDetectThreshold()) {
                continue;
            }

            // 排除掉重复的
            if (productIds.contains(modelProductId)) {
                continue;
            }
            productIds.add(modelProductId);
            detectProduct.setScore(score);
            detectProduct.setProductId(modelProductId);
            // 根据不同识别规则处理
            switch (WMPOSApplication.getInstance().posProjectSetting.getDetectCount()) {
                case 0:
                    result.add(detectProduct);
                    break;
                // Keeps matches within 0.03 of the best score. With a best of 0.95, a score of
                // 0.93 is kept and 0.90 is dropped.
                case 1:
                    // 与最大相似度相差不超过0.03
                    if (Math.abs(maxScore - score) <= 0.03F) {
                        result.add(detectProduct);
                    }
                    break;
                // The cap depends on how high the best score is: at 0.96 or more only the first
                // accepted match is kept, at 0.88 or more up to 2, at 0.80 or more up to 3, and
                // below that all accepted matches.
                case 2:
                    if (maxScore >= 0.96) {
                        // 只添加最大的那个
                        if (result.size() == 0) {
                            result.add(detectProduct);
                        }
                    } else if (maxScore >= 0.88) {
                        if (result.size() >= 2) {
                            continue;
                        }
                        // 需要2个
                        result.add(detectProduct);
                    } else if (maxScore >= 0.80) {
                        if (result.size() >= 3) {
                            continue;
                        }
                        result.add(detectProduct);
                    } else {
                        result.add(detectProduct);
                    }
                    break;
                // Any other detectCount value adds nothing, so the main pass returns an empty
                // list.
                default:
                    break;
            }

        }

        // 预学习
        if (PreferencesManager.getInstance().getIsPreLearn() && result.size() == 0) {
            // 清空已记录的productId，用于去重
            productIds.clear();
            // 预学习分数
            float preStudyScore = aiConfig.getPreStudyScore();
            for (FeatureIndexBean modelResultBean : modelResult0) {
                // 索引小于0时结束
                if (modelResultBean.getIndex() < 0) {
                    // Unlike the main pass, which skips negative indexes, this stops at the first
                    // one, so later entries are ignored.
                    break;
                }
                String modelProductId = modelResultBean.getProductId();
                float score = modelResultBean.getScore();
                // 不低于预学习分数
                if (score >= preStudyScore) {
                    // 排除掉重复的
                    if (productIds.contains(modelProductId)) {
                        continue;
                    }
                    productIds.add(modelProductId);
                    DetectProductResult.DetectProduct detectProduct = new DetectProductResult.DetectProduct();
                    detectProduct.setProductId(modelProductId);
                    // The score is stored through setFeatureValue, and setScore is not called for
                    // these entries.
                    detectProduct.setFeatureValue(modelResultBean.getScore());
                    result.add(detectProduct);
                }
            }
        }
        productIds.clear();
        return result;
    }

    /**
     * 保存识别记录
     */
    public void saveDetectRecord(DetectProductResult result) {
        // Runs on a pool thread. Outside test mode the crop is written to storage and a local
        // record is saved; in test mode the crop bitmap is recycled instead.
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap cropBitmap = result.getCropBitmap();

                // 保存识别记录
                if (!WMPOSApplication.isTest) {
                    long startTime = result.getStartTime();
                    // 存储到磁盘，等待上传
                    String imgUrl = SaveBitmapUtils.savePhotoToSDCard(cropBitmap);
                    saveNoChooseImageIdentify(startTime, imgUrl, result);
                } else {
                    // !!!!切记：回收图片内存
                    cropBitmap.recycle();
                }
            }
        });
    }

    /**
     * On a pool thread, in order: updates the product number's feature rows, deletes the product's
     * search records, then deletes its identify codes.
     */
    @Override
    public void setNoRecommend(String productId, String productNumber) {
        ThreadPoolManagerUtils.getInstance().execute(() -> {
            // 更新该商品编号的向量
            ProductFeatureRepository.getInstance().updateProductFeatureByProductNumber(productNumber);
            // 删除该商品的搜索记录
            ProductSearchRecordRepository.getInstance().deleteAllByProductId(productId);
            // 删除 identifyCode
            ProductModelRepository.getInstance().deleteIdentifyCodeByProductId(productId);
        });
    }

    /**
     * 保存在本地
     */
    public void saveNoChooseImageIdentify(long startTime, String imgUrl, DetectProductResult modelResult) {
        SaveImageIdentifyRequestDTO imageIdentifyRequestDTO = new SaveImageIdentifyRequestDTO();
        imageIdentifyRequestDTO.setWeightingStartTime(MyDateUtils.getCurrentMsTime(startTime));
        // Elapsed seconds since the start of detection. For 1534 ms this is 1534 / 1000 = 1.534
        // before forMate formats it.
        imageIdentifyRequestDTO.setWeightingTimeInSeconds(BigDecimalUtils.forMate(new BigDecimal(System.currentTimeMillis() - startTime).divide(new BigDecimal(1000))));
        imageIdentifyRequestDTO.setRecommendTime(MyDateUtils.getCurrentMsTime());

        PosMachineDTO pos = PreferencesManager.getInstance().getPos();
        if (pos == null) {
            return;
        }
        imageIdentifyRequestDTO.setPosNo(pos.getCode());
        imageIdentifyRequestDTO.setPosId(pos.getId());

        LoginUser user = PreferencesManager.getInstance().getUser();
        // User and store fields are optional: a missing user or working organization leaves them
        // unset but still saves the record.
        if (user != null) {
            imageIdentifyRequestDTO.setCreatorId(user.getCreatorId());
            imageIdentifyRequestDTO.setCreatorName(user.getUsername());
            OrganizationDTO organizationDTO = user.getWorkingOrg();
            if (organizationDTO != null) {
                imageIdentifyRequestDTO.setStoreId(organizationDTO.getId());
                imageIdentifyRequestDTO.setStoreCode(organizationDTO.getCode());
                imageIdentifyRequestDTO.setStoreName(organizationDTO.getName());
            }
        }

        imageIdentifyRequestDTO.setSessionId(modelResult.getSessionId());
        imageIdentifyRequestDTO.setUpload(false);
        // The image URL and AI type are set only when the image was saved to a non-empty path.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageIdentifyRequestDTO.setWeighImageUrl(imgUrl);
            imageIdentifyRequestDTO.setAiType("WINMORE");
        }
        DetectRecordRepository.getInstance().add(imageIdentifyRequestDTO);
    }

    /**
     * Turns a comma-separated feature string into floats. For "0.1,0.2," the trailing comma is
     * removed, giving [0.1, 0.2].
     */
    private float[] getFloatArray(String featureValue) {
        float[] featureArray;
        // 去掉末尾的逗号
        if (featureValue.endsWith(",")) {
            featureValue = featureValue.substring(0, featureValue.length() - 1);
        }
        String[] features = featureValue.split(",");
        featureArray = new float[features.length];
        for (int i = 0; i < features.length; i++) {
            String feature = features[i];
            // An empty field such as the middle one in "0.1,,0.3" leaves the default 0 at that
            // index; a non-numeric field makes Float.valueOf throw NumberFormatException.
            if (!StringUtils.isEmpty(feature)) {
                featureArray[i] = Float.valueOf(feature);
            }
        }
        return featureArray;
    }


}
