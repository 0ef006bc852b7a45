/*
 * Declares storage for store products. Lookups return StoreProductDTO, and writes take either
 * those DTOs or PProduct rows. Several lookups take a ShelvesStatusEnum filter, and a few calls
 * take paging values (pn and ps, or page and pageSize).
 */
package com.minevo.wmpos.dao.repository;

import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductLabel;
import com.minevo.wmpos.dao.po.PProductProperties;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.util.List;

/**
 * Products of the store kept on the scale, with their properties and labels.
 */
public interface IProductRepository {

    StoreProductDTO getById(String id);

    List<StoreProductDTO> searchForKeywords(String keywords, StoreProductDTO.ShelvesStatusEnum on);

    /**
     * The same search, with pn and ps added for paging, as in pagingQueryAllProductOnSale.
     */
    List<StoreProductDTO> searchForKeywords(String keywords, StoreProductDTO.ShelvesStatusEnum on, int pn, int ps);

    List<StoreProductDTO> getByProductId(List<String> ids, StoreProductDTO.ShelvesStatusEnum storeStatus);

    StoreProductDTO getByProductId(String productId, StoreProductDTO.ShelvesStatusEnum storeStatus);

    StoreProductDTO getByProductNumber(String productNumber, StoreProductDTO.ShelvesStatusEnum storeStatus);

    StoreProductDTO getByBarCode(String barCode);

    StoreProductDTO getByCode(String code);

    void updateSellPrice(UpdateStoreProductPriceDTO storeProductBean);

    void updateAndUploadedSellPrice(StoreProductDTO storeProductBean);

    void save(StoreProductDTO product);

    /**
     * PProduct-based reads and writes sit beside the DTO ones; this call matches a list of etNo
     * values.
     */
    List<PProduct> getProductByEtNos(List<Integer> productEtNos);

    void save(List<PProduct> product);

    void deleteProductPropertiesByProductId(PProductProperties pProductProperties);

    void deleteAllProductProperties();

    void deleteProductLabelByProductId(PProductLabel productLabel);

    List<PProduct> getAllNotUploadedProduct();

    List<StoreProductDTO> getAllNotUploadedStoreProduct();

    List<StoreProductDTO> queryStoreProduct(int page, int pageSize);

    void save(Iterable<StoreProductDTO> iterable);

    void updateUploadStatus(String id, String newId);

    void updateAllProductShelvesStatus();

    void updateShelfOffByProductId(String productNumber);

    void deleteAll();

    List<PProduct> queryAllProductOnSale();

    long queryAllProductOnSaleCount();

    /**
     * Finds the product by plu and returns an int; deleteProductImageUrl takes the same plu key.
     */
    int updateProductImageUrl(String plu, String imageUrl, boolean coverLocalImage);

    void deleteProductImageUrl(String plu);

    void updateUploadStatusByBarcode(String skuid);

    List<StoreProductDTO> searchForBarcode(String barcode, StoreProductDTO.ShelvesStatusEnum shelvesStatusEnum);

    void updatePriceAndUnit(List<PProduct> collect);

    List<PProduct> pagingQueryAllProductOnSale(int pn, int ps);

    /**
     * Returns at most ps products and takes the same unitNotConvertArray as
     * queryProductNeedConvertUnitCount. Pass identical lists to both calls so the count and the
     * fetched rows agree.
     */
    List<PProduct> queryProductNeedConvertUnitByPage(List<String> unitNotConvertArray, int ps);

    int queryProductNeedConvertUnitCount(List<String> unitNotConvertArray);

    long getProductCount();

    void deleteAllLocalImageUrl();
}
