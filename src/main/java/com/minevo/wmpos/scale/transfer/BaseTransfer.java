/*
 * Helpers that turn scale data into local store products: finding an existing product by code,
 * setting a product's sale unit and prices from a scale price and unit, and deriving a numeric
 * product id. The price helper reads the project setting held by the application instance, and the
 * id helper reads the company code from preferences, so both rely on that shared state being
 * loaded first.
 */
package com.minevo.wmpos.scale.transfer;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.bean.SaleUnitEnum;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.PriceUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BaseTransfer {
    protected StoreProductDTO queryProductByPluCode(String plu) {
        return ProductRepository.getInstance().getByCode(plu);
    }

    /**
     * Weight units (KG, KG_C and ONE_HUNDRED_G) pass their price through autoFormatPriceUnit and
     * take the displayed unit from the project setting's sale unit: 0 gives KG, 1 gives
     * FIVE_HUNDRED_G, and any other value gives LB. UNIT and every other unit keep the unformatted
     * price; UNIT stays UNIT and the rest become KG. A null unit makes the switch throw
     * NullPointerException.
     */
    protected void convertProductSellPrice(StoreProductDTO product, int originPrice, SaleUnitEnum productSaleUnit) {
        switch (productSaleUnit) {
            case KG_C:
            case KG: {
                BigDecimal convertPrice = PriceUtil.autoFormatPriceUnit(WMPOSApplication.getInstance().posProjectSetting, BigDecimalUtils.forMate(originPrice));
                if (WMPOSApplication.getInstance().posProjectSetting.getSaleUnit() == 0) {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
                } else if (WMPOSApplication.getInstance().posProjectSetting.getSaleUnit() == 1) {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G);
                } else {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.LB);
                }
                product.setOriginalPrice(convertPrice);
                product.setSellPrice(convertPrice);
                return;
            }
            case ONE_HUNDRED_G: {
                // A per-100 g price is multiplied by 10 before formatting, because a kilogram
                // holds ten 100 g steps; for example, an originPrice of 250 is passed on as 2500.
                BigDecimal convertPrice = PriceUtil.autoFormatPriceUnit(WMPOSApplication.getInstance().posProjectSetting, BigDecimalUtils.forMate(originPrice * 10));
                if (WMPOSApplication.getInstance().posProjectSetting.getSaleUnit() == 0) {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
                } else if (WMPOSApplication.getInstance().posProjectSetting.getSaleUnit() == 1) {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G);
                } else {
                    product.setSaleUnit(StoreProductDTO.SaleUnitEnum.LB);
                }
                product.setOriginalPrice(convertPrice);
                product.setSellPrice(convertPrice);
                return;
            }
            case UNIT: {
                product.setSaleUnit(StoreProductDTO.SaleUnitEnum.UNIT);
                product.setOriginalPrice(BigDecimalUtils.forMate(originPrice));
                product.setSellPrice(BigDecimalUtils.forMate(originPrice));
                return;
            }
            default:
                product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
                product.setOriginalPrice(BigDecimalUtils.forMate(originPrice));
                product.setSellPrice(BigDecimalUtils.forMate(originPrice));
        }
    }

    /**
     * Hashes the company code, an underscore and originCode with MD5, keeps the low 64 bits of the
     * digest as a long, takes its absolute value and returns it in decimal, so the same company
     * and code always give the same id.
     */
    protected String genProductId(String originCode) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update((PreferencesManager.getInstance().getCompanyCode() + "_" + originCode).getBytes());
            return Long.valueOf(Math.abs(new BigInteger(1, md.digest()).longValue())).toString();
        } catch (NoSuchAlgorithmException exp) {
            throw new RuntimeException(exp);
        }
    }
}
