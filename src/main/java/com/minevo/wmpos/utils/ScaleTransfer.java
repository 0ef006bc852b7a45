/*
 * Receives each PLU pushed by the Wintec scale SDK and saves it as a local product keyed by its
 * PLU number. queryProductByPluCode decides whether an existing product is updated or a new one is
 * created. Barcode, name, keywords, price and shelf status are rewritten every time. Creation
 * defaults and the id are set only for new products, and then ProductRepository saves the result.
 */
package com.minevo.wmpos.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.model.bean.SaleUnitEnum;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.transfer.BaseTransfer;
import com.wintec.Plu;
import com.wintec.ScaleTrancefer;

import java.math.BigDecimal;

/**
 * 称控(Wintec)传秤：上位机下发的每个PLU保存为本地商品，PLU号为商品编号
 */
public class ScaleTransfer extends BaseTransfer implements ScaleTrancefer.OnPluListener {

    @Override
    public void onPlu(Plu plu) {
        // A PLU without a number or a name is logged and skipped, and nothing is saved.
        if (TextUtils.isEmpty(plu.pluNo) || TextUtils.isEmpty(plu.name)) {
            XLog.d("称控PLU无效: %s", plu.pluNo);
            return;
        }
        // 已存在的商品更新，保留ID和统计
        StoreProductDTO product = queryProductByPluCode(plu.pluNo);
        boolean isUpdate = product != null;
        if (!isUpdate) {
            product = new StoreProductDTO();
            product.setProductNumber(plu.pluNo);
        }
        // 条码未填充时，使用PLU号
        product.setBarCode(TextUtils.isEmpty(plu.barcode) ? plu.pluNo : plu.barcode);
        product.setName(plu.name.trim());
        product.setKeywords(GetKeyWordsUtils.getKeyWords(product.getName()));
        // This must stay before the new-product block, whose style check reads the product's sale
        // unit after this call.
        convertProductSellPrice(product, plu.price, toSaleUnit(plu.unit));
        product.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);
        if (!isUpdate) {
            product.setUploaded(false);
            product.setHot(false);
            product.setStatus(StoreProductDTO.StatusEnum.NORMAL);
            product.setStyle(product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? StoreProductDTO.StyleEnum.SINGLE : StoreProductDTO.StyleEnum.WEIGHT);
            product.setSoldCount(BigDecimal.ZERO);
            product.setId(genProductId(plu.pluNo));
        }
        ProductRepository.getInstance().save(product);
        XLog.d("称控PLU保存完成: %s", plu.pluNo);
    }

    /**
     * Maps the Wintec unit code; any code not listed becomes KG.
     */
    private SaleUnitEnum toSaleUnit(int unit) {
        switch (unit) {
            case Plu.UNIT_KG_COUNT:
                return SaleUnitEnum.KG_C;
            case Plu.UNIT_100G:
                return SaleUnitEnum.ONE_HUNDRED_G;
            case Plu.UNIT_PIECE:
                return SaleUnitEnum.UNIT;
            default:
                return SaleUnitEnum.KG;
        }
    }
}
