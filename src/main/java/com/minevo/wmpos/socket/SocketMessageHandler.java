/*
 * Parses one JSON object sent by another scale and routes it. A "command" key makes it a price
 * message; otherwise a "type" key makes it a feature message, and anything else is dropped. Any
 * Exception, from bad JSON to database errors, is caught and logged in handle rather than thrown
 * to the UDP and TCP threads that call it. Both paths look up the local product by number and skip
 * messages for products this scale lacks.
 */
package com.minevo.wmpos.socket;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.ai.AiEngineFactory;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.dao.support.DbManager;
import com.minevo.wmpos.dao.support.IdWorker;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.socket.data.PermanentPriceSocketBean;
import com.minevo.wmpos.socket.data.SocketBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 处理其它秤发来的消息（UDP 和 TCP 相同）：
 * 类型 3 的 SocketBean 是对方学习的特征，存入特征库并加入识别索引；
 * 命令 1 的 PermanentPriceSocketBean 是长期改价（每千克价格，计件商品为单价），开启"接收改价"时按本机商品的单位换算后保存。
 */
public class SocketMessageHandler {
    private static final Gson GSON = new Gson();

    private SocketMessageHandler() {
    }

    public static void handle(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            // Valid JSON that is not an object throws here and ends in the catch below.
            JsonObject json = JsonParser.parseString(message).getAsJsonObject();
            // A message carrying both keys is treated only as a price message.
            if (json.has("command")) {
                PermanentPriceSocketBean bean = GSON.fromJson(json, PermanentPriceSocketBean.class);
                if (bean.getCommand() == 1) {
                    savePermanentPrice(bean);
                }
            } else if (json.has("type")) {
                SocketBean bean = GSON.fromJson(json, SocketBean.class);
                // Other types, such as 2, are ignored.
                if (bean.getType() == 3) {
                    learnFeature(bean);
                }
            }
        } catch (Exception e) {
            XLog.e("处理秤间消息失败: " + message, e);
        }
    }

    /**
     * 本机的同编号商品（上架的优先，其次下架的）
     */
    private static StoreProductDTO findProduct(String productNumber) {
        // The off-shelf lookup runs only when no on-shelf product is found.
        StoreProductDTO product = ProductRepository.getInstance().getByProductNumber(productNumber, StoreProductDTO.ShelvesStatusEnum.ON);
        if (product == null) {
            product = ProductRepository.getInstance().getByProductNumber(productNumber, StoreProductDTO.ShelvesStatusEnum.OFF);
        }
        return product;
    }

    private static void learnFeature(SocketBean bean) {
        if (TextUtils.isEmpty(bean.getFeature()) || TextUtils.isEmpty(bean.getProductCode())) {
            return;
        }
        StoreProductDTO product = findProduct(bean.getProductCode());
        if (product == null) {
            XLog.i("收到特征，本机没有商品: %s", bean.getProductCode());
            return;
        }
        // 与 ProductFeatureRepository.addFeature 相同的记录；发送方已上传过这条特征的向量，本机不再上传
        PProductFeature productFeature = new PProductFeature();
        productFeature.setUploaded(true);
        productFeature.setDelete(false);
        productFeature.setFeaturesString(bean.getFeature());
        productFeature.setProductId(product.getId());
        productFeature.setProductNumber(bean.getProductCode());
        productFeature.setCreateTime(System.currentTimeMillis());
        // Each received feature gets a fresh id, so the same feature sent twice is stored twice.
        productFeature.setId(IdWorker.getIdStr());
        DbManager.getDaoSession().getPProductFeatureDao().insertOrReplace(productFeature);
        String id = productFeature.getId();
        // Without an engine instance the feature is only stored, not indexed.
        if (AiEngineFactory.getInstance() != null) {
            AiEngineFactory.getInstance().addFeature(toFloatArray(bean.getFeature()), bean.getProductCode(), id);
        }
        XLog.i("收到特征并已学习: %s", bean.getProductCode());
    }

    private static void savePermanentPrice(PermanentPriceSocketBean bean) {
        // When receiving is turned off, or the message has no price, nothing changes.
        if (!WMPOSApplication.getInstance().posProjectSetting.isReceivePrice() || bean.getSellPrice() == null) {
            return;
        }
        StoreProductDTO product = findProduct(bean.getProductNumber());
        if (product == null) {
            XLog.i("收到改价，本机没有商品: %s", bean.getProductNumber());
            return;
        }
        // 发送的是每千克价格：500g、斤除以 2，克除以 1000，50g 除以 20；计件商品就是单价
        BigDecimal price = bean.getSellPrice();
        StoreProductDTO.SaleUnitEnum unit = product.getSaleUnit();
        // For example, 30.00 per kilogram becomes 15.00 for jin or 500 g, 0.03 for grams and 1.50
        // for 50 g; other units keep the price as sent.
        if (unit == StoreProductDTO.SaleUnitEnum.JIN || unit == StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G) {
            price = divide(price, 2);
        } else if (unit == StoreProductDTO.SaleUnitEnum.G || unit == StoreProductDTO.SaleUnitEnum.G_C) {
            price = divide(price, 1000);
        } else if (unit == StoreProductDTO.SaleUnitEnum.FIFITY_G) {
            price = divide(price, 20);
        }
        UpdateStoreProductPriceDTO priceDTO = new UpdateStoreProductPriceDTO();
        priceDTO.setId(product.getId());
        priceDTO.setSellPrice(price.toPlainString());
        ProductRepository.getInstance().updateSellPrice(priceDTO);
        XLog.i("收到改价并已保存: %s %s", bean.getProductNumber(), priceDTO.getSellPrice());
    }

    private static BigDecimal divide(BigDecimal price, int divisor) {
        // Divides to six decimals, rounding half up, then strips trailing zeros but keeps at least
        // two places. For example, 12.34 / 1000 gives 0.01234 and 30 / 2 gives 15.00.
        BigDecimal result = price.divide(new BigDecimal(divisor), 6, RoundingMode.HALF_UP).stripTrailingZeros();
        return result.scale() < 2 ? result.setScale(2) : result;
    }

    /**
     * 逗号分隔的特征字符串，空项记为 0
     */
    private static float[] toFloatArray(String feature) {
        // split drops trailing empty items, so "1,,2," gives [1, 0, 2]; a non-numeric item throws
        // NumberFormatException, which handle logs.
        String[] parts = feature.split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            values[i] = part.isEmpty() ? 0 : Float.parseFloat(part);
        }
        return values;
    }
}
