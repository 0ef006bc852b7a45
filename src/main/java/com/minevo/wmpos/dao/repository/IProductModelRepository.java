/*
 * Declares storage for PProductModel rows, keyed two ways. getProductModelByProductId and
 * getProductModelsByCode both return lists, so one product can hold many codes and one code can
 * point to many products.
 */
package com.minevo.wmpos.dao.repository;

import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.model.swagger.ProductIdentifyCodeDTO;

import java.util.List;
import java.util.Map;

/**
 * Identify codes of products and the index from code to products.
 */
public interface IProductModelRepository {

    void saveProductIdentifyCodeList(List<ProductIdentifyCodeDTO> productIdentifyCodeDTOList);

    List<PProductModel> saveProductModels(List<PProductModel> productModels);

    void saveProductIdentifyCode(String code, String productId);

    void deleteIdentifyCodeByProductId(String productId);

    List<PProductModel> deleteIdentifyCode(String productId, String identifyCode);

    /**
     * Each code maps to a list of product ids, matching the many-to-many link that the lookups
     * allow.
     */
    Map<String, List<String>> getProductIdentifyCodeMap();

    List<ProductIdentifyCodeDTO> getProductIdentifyCodeList();

    List<PProductModel> getProductModelByProductId(String productId);

    PProductModel getProductModelByCode(String identifyCode);

    List<PProductModel> getProductModelsByCode(String identifyCode);

    void saveSyncModel(String productId, String identifyCode);

    void deleteAll();
}
