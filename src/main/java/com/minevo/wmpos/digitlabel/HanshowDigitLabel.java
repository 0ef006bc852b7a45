package com.minevo.wmpos.digitlabel;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.HanShowProduct;
import com.minevo.wmpos.data.remote.bean.HanShowResponse;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HanShowRetrofitManger;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.swagger.HanshowConfigResponse;
import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 汉朔电子价签：门店的汉朔配置（客户编码、门店编码）从云端取，商品按批次发到汉朔平台
 */
public class HanshowDigitLabel implements DigitLabel {

    /**
     * 还没有汉朔配置时从云端取门店的配置
     */
    @Override
    public void init() {
        if (PreferencesManager.getInstance().getHanShowConfig() != null) {
            return;
        }
        String storeId = PreferencesManager.getInstance().getStoreId();
        if (StringUtils.isEmpty(storeId)) {
            XLog.w("没有门店，无法获取汉朔配置");
            return;
        }
        ApiService.getInstance().saveHanshowConfig(storeId)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<WrapperResponseEntity<HanshowConfigResponse>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<HanshowConfigResponse> response) {
                        if (response != null && response.isSuccessful() && response.getData() != null) {
                            PreferencesManager.getInstance().saveHanShowConfig(response.getData());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        XLog.e("获取汉朔配置失败:" + ex.message);
                    }
                });
    }

    @Override
    public void uploadProducts(List<StoreProductDTO> products) {
        HanshowConfigResponse config = PreferencesManager.getInstance().getHanShowConfig();
        if (config == null || products == null || products.isEmpty()) {
            XLog.w("没有汉朔配置或商品，不上传");
            return;
        }
        HanShowProduct.Product[] items = new HanShowProduct.Product[products.size()];
        for (int i = 0; i < products.size(); i++) {
            StoreProductDTO p = products.get(i);
            HanShowProduct.Product item = new HanShowProduct.Product(p.getProductNumber(), p.getName(), p.getSellPrice());
            if (p.getSaleUnit() != null) {
                item.setUnit(p.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? "份" : p.getSaleUnit().getCaption());
            }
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
        HanShowProduct body = new HanShowProduct(customerStoreCode, customerCode, String.valueOf(System.currentTimeMillis()), items);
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
