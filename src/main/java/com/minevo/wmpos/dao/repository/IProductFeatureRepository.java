/*
 * Declares storage for PProductFeature rows. Lookups take a row id or a product code, and
 * queryProductNumberIsNull reports progress through an OnProgressListener while it returns an int.
 */
package com.minevo.wmpos.dao.repository;

import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.view.dialog.OnProgressListener;

import java.util.List;

/**
 * Learned feature vectors of products.
 */
public interface IProductFeatureRepository {

    /**
     * Deprecated; addFeature takes the merchant id, product number, vector text and upload flag
     * and returns a String.
     */
    @Deprecated
    void add(PProductFeature bean);

    String addFeature(String merchantId, String productNo, String features, boolean uploaded);

    PProductFeature queryFeaturesById(String id);

    List<PProductFeature> queryFeatures();

    int queryProductNumberIsNull(OnProgressListener onProgressListener);

    long queryProductNumberIsNullCount();

    void queryProductNumberIsNotNull();

    void deleteAll();

    long queryCountByProductCode(String productCode);

    void deleteById(String id);

    void updateProductFeatureByProductId(String productId);

    void deleteProductFeatureByDelete();

    List<PProductFeature> getAllDeleted();

    List<PProductFeature> getAllNotUploaded();

    void saveProductVector(List<ProductPosVectorDTO> productPosVectors);
}
