/*
 * Turns store products into one Hanshow batch and sends it without waiting: the platform codes
 * come from the saved Hanshow config, each product becomes one entry in the same order, and the
 * reply or error is only logged. uploadProducts returns before the request ends, so callers learn
 * nothing about its outcome.
 */
package com.minevo.wmpos.digitlabel;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.HanShowProduct;
import com.minevo.wmpos.data.remote.bean.HanShowResponse;
import com.minevo.wmpos.data.remote.retrofit.HanShowRetrofitManger;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.swagger.HanshowConfigResponse;
import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 汉朔电子价签：按门店的汉朔配置（客户编码、门店编码）把商品按批次发到汉朔平台
 */
public class HanshowDigitLabel implements DigitLabel {

    /**
     * 汉朔配置在登录时从云端取得（LoginPresenter.saveHanShowConfig）；没有时提示
     */
    @Override
    public void init() {
        if (PreferencesManager.getInstance().getHanShowConfig() == null) {
            XLog.w("没有汉朔配置，请重新登录以获取门店的电子价签配置");
        }
    }

    @Override
    public void uploadProducts(List<StoreProductDTO> products) {
        HanshowConfigResponse config = PreferencesManager.getInstance().getHanShowConfig();
        // Without a config there are no customer and store codes for the request, so nothing is
        // sent.
        if (config == null || products == null || products.isEmpty()) {
            XLog.w("没有汉朔配置或商品，不上传");
            return;
        }
        HanShowProduct.Product[] items = new HanShowProduct.Product[products.size()];
        for (int i = 0; i < products.size(); i++) {
            StoreProductDTO p = products.get(i);
            HanShowProduct.Product item = new HanShowProduct.Product(p.getProductNumber(), p.getName(), p.getSellPrice());
            if (p.getSaleUnit() != null) {
                // The UNIT sale unit is shown as 份, any other unit shows its enum caption, and a
                // null unit leaves the field null.
                item.setUnit(p.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? "份" : p.getSaleUnit().getCaption());
            }
            // The barcode is only a fallback: a property named 产地 replaces it below, and when
            // several such properties exist the last one wins; the same holds for 等级.
            item.setPlaceOfOrigin(p.getBarCode());
            if (p.getProductProperties() != null) {
                for (ProductPropertyDTO property : p.getProductProperties()) {
                    if ("产地".equals(property.getPropertyName())) {
                        item.setPlaceOfOrigin(property.getPropertyValue());
                    } else if ("等级".equals(property.getPropertyName())) {
                        item.setGrade(property.getPropertyValue());
                    }
                }
            }
            items[i] = item;
        }
        String customerCode = config.getCustomerCode();
        String customerStoreCode = config.getCustomerStoreCode();
        // The batch number is the current time in milliseconds, written as decimal text.
        HanShowProduct body = new HanShowProduct(customerStoreCode, customerCode, String.valueOf(System.currentTimeMillis()), items);
        // HttpResponseFunc maps a failure to an ApiException before it reaches the subscriber;
        // with no observeOn the callbacks do not run on the main thread, and they touch only the
        // log.
        HanShowRetrofitManger.getInstance().createService().uploadProducts(customerCode, customerStoreCode, body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<HanShowResponse>() {
                    @Override
                    public void onNext(HanShowResponse data) {
                        XLog.i("汉朔上传:" + data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        XLog.e("汉朔上传失败:" + ex.message);
                    }
                });
    }
}
