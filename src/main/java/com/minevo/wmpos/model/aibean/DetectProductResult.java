/*
 * Bundles one recognition run: the crop image, a start time, the model result and the candidate
 * products. From these it derives a session id, a text form of the features and a product's
 * position in the candidate list. getSessionId and getModelFeature read through modelResult and
 * return null when it is missing, while getProductIndex walks the products list in order.
 * DetectProduct is the nested entry type of that list.
 */
package com.minevo.wmpos.model.aibean;

import android.graphics.Bitmap;

import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.util.List;

/**
 * 一次识别的完整结果：识别用的裁剪图、开始时间、模型结果和匹配到的商品
 */
public class DetectProductResult {
    private Bitmap cropBitmap;
    private long startTime;
    private DetectModelResult modelResult;
    private List<DetectProduct> products;

    public Bitmap getCropBitmap() {
        return cropBitmap;
    }

    public void setCropBitmap(Bitmap cropBitmap) {
        this.cropBitmap = cropBitmap;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public DetectModelResult getModelResult() {
        return modelResult;
    }

    public void setModelResult(DetectModelResult modelResult) {
        this.modelResult = modelResult;
    }

    public List<DetectProduct> getProducts() {
        return products;
    }

    public void setProducts(List<DetectProduct> products) {
        this.products = products;
    }

    /**
     * 模型结果的会话 id，没有模型结果时为 null
     */
    public String getSessionId() {
        return modelResult == null ? null : modelResult.getSessionId();
    }

    /**
     * 图片的特征向量，写成逗号分隔的文字（学习时保存的形式），没有特征时为 null
     */
    public String getModelFeature() {
        // Only a missing result or a missing array gives null. An empty array falls through to the
        // loop and yields an empty string.
        if (modelResult == null || modelResult.getFeatures() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (float feature : modelResult.getFeatures()) {
            // A comma goes only between values, so the first value is written bare. For example,
            // features {0.5, 1.25} give "0.5,1.25".
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Uses Java's float-to-text form, so a whole value 2 becomes "2.0", and very small or
            // very large values appear in exponent form such as "1.0E-5".
            sb.append(feature);
        }
        return sb.toString();
    }

    /**
     * 商品在结果中的位置：按商品 id 或商品编号匹配，找不到时为 -1
     */
    public int getProductIndex(String productId, String productNumber) {
        // No list means no match.
        if (products == null) {
            return -1;
        }
        for (int i = 0; i < products.size(); i++) {
            // Entries without a product are skipped instead of throwing.
            StoreProductDTO product = products.get(i).getProduct();
            if (product == null) {
                continue;
            }
            // Either key alone is enough, and a null key is ignored, so passing only a number
            // matches on number alone. The first match wins, so with duplicates the lowest index
            // is returned.
            if ((productId != null && productId.equals(product.getId()))
                    || (productNumber != null && productNumber.equals(product.getProductNumber()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 一个候选商品：商品编号（productId）、相似度或预学习的特征分、模型编码和名称，以及查到的商品
     */
    public static class DetectProduct {
        private String productId;
        /**
         * Both scores are boxed Float, so an absent value stays null instead of 0.
         */
        private Float score;
        private Float featureValue;
        private String modelCode;
        private String modelName;
        /**
         * Null until a product is found; getProductIndex skips entries where it is null.
         */
        private StoreProductDTO product;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public Float getScore() {
            return score;
        }

        public void setScore(Float score) {
            this.score = score;
        }

        public Float getFeatureValue() {
            return featureValue;
        }

        public void setFeatureValue(Float featureValue) {
            this.featureValue = featureValue;
        }

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public StoreProductDTO getProduct() {
            return product;
        }

        public void setProduct(StoreProductDTO product) {
            this.product = product;
        }
    }
}
