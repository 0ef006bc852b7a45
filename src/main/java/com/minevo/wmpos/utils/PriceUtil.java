/*
 * Turns stored prices and weights into shown and charged amounts with BigDecimal. Weights become a
 * sale-unit quantity through gram counts, and prices pass through a per-kilogram value when units
 * differ. Totals are rounded by the decimal places and remainder method kept in the application's
 * PosProjectSetting. createLocalDecimalPlacesConfigFromTemplate writes those two settings, and
 * every later total that goes through the private formatTotalPrice follows them.
 */
package com.minevo.wmpos.utils;

import com.ehe.etlasdk.PluType;
import com.google.gson.reflect.TypeToken;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO.SaleUnitEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 价格计算。净重以克为单位（按件商品为件数），单价按商品的销售单位计。
 * 总价的小数位数与余数处理方式取自项目设置：余数处理 0 四舍五入、1 直接舍去、2 直接进位
 */
public class PriceUtil {
    /** 一磅的克数 */
    private static final BigDecimal LB_GRAMS = new BigDecimal("453.59237");
    /** 一盎司的克数 */
    private static final BigDecimal OZ_GRAMS = new BigDecimal("28.349523125");
    /**
     * Grams per kilogram, and also the pivot unit when a price moves from one unit to another.
     */
    private static final BigDecimal KG_GRAMS = new BigDecimal(1000);
    /**
     * These two defaults apply when the setting or its fields are null, and they are the starting
     * values before a template is parsed.
     */
    private static final int DEFAULT_DECIMAL_PLACES = 2;
    private static final int DEFAULT_REMAINDER_METHOD = 0;

    /**
     * 总价 = 单价 × 按销售单位计的数量，按设置的小数位数与余数处理方式取整
     */
    public static String calculateTotalPrice(BigDecimal sellPrice, BigDecimal net, SaleUnitEnum saleUnit) {
        // A discount of 100 leaves the total unchanged.
        return calculateTotalPrice(sellPrice, net, saleUnit, 100);
    }

    /**
     * 打折后的总价：discount 为百分比，80 即八折
     */
    public static String calculateTotalPrice(BigDecimal sellPrice, BigDecimal net, SaleUnitEnum saleUnit, int discount) {
        // Missing inputs give a formatted zero, such as "0.00" under the default settings.
        if (sellPrice == null || net == null) {
            return formatTotalPrice(BigDecimal.ZERO).toPlainString();
        }
        // Example under the defaults: 12.00 per KG and a net of 1234 g give quantity 1.234000 and
        // a total of 14.808, rounded to "14.81". With discount 80 the total is 11.8464, giving
        // "11.85". Dividing by 100 always ends in finitely many digits, so this unscaled divide
        // cannot throw.
        BigDecimal total = sellPrice.multiply(quantity(net, saleUnit))
                .multiply(BigDecimal.valueOf(discount)).divide(BigDecimal.valueOf(100));
        return formatTotalPrice(total).toPlainString();
    }

    /**
     * 由总价反算单价，保留两位小数四舍五入；数量不为正时为 0.00
     */
    public static BigDecimal calculateUnitPrice(BigDecimal total, BigDecimal net, SaleUnitEnum saleUnit) {
        // The quantity is taken before the null check because quantity() already maps a null net
        // to zero, and the signum test then catches it.
        BigDecimal quantity = quantity(net, saleUnit);
        if (total == null || quantity.signum() <= 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        // Example: a total of 14.81 over 1234 g sold per KG is 14.81 / 1.234, giving 12.00. For
        // UNIT, 10.00 over 3 pieces gives 3.33.
        return total.divide(quantity, 2, RoundingMode.HALF_UP);
    }

    /**
     * 按 decimalPlaces 位小数和余数处理方式 method（0 四舍五入、1 直接舍去、2 直接进位）取整，
     * 例如 23.58 保留 1 位：四舍五入 23.6，舍去 23.5，进位 23.6
     */
    public static BigDecimal formatTotalPrice(BigDecimal total, int decimalPlaces, int method) {
        RoundingMode mode;
        // Any method other than 1 or 2 falls back to half-up. DOWN cuts toward zero and UP moves
        // away from zero, so -23.58 at one place becomes -23.5 or -23.6.
        switch (method) {
            case 1:
                mode = RoundingMode.DOWN;
                break;
            case 2:
                mode = RoundingMode.UP;
                break;
            case 0:
            default:
                mode = RoundingMode.HALF_UP;
                break;
        }
        return total.setScale(decimalPlaces, mode);
    }

    private static BigDecimal formatTotalPrice(BigDecimal total) {
        // The setting is read on every call, so a change to the project settings takes effect on
        // the next total. A null setting or a null field uses the defaults.
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        Integer places = setting == null ? null : setting.getNumberDecimalPlaces();
        Integer method = setting == null ? null : setting.getRemainderProcessingMethod();
        return formatTotalPrice(total, places == null ? DEFAULT_DECIMAL_PLACES : places,
                method == null ? DEFAULT_REMAINDER_METHOD : method);
    }

    /**
     * 单价保留两位小数四舍五入
     */
    public static BigDecimal formatSellPrice(BigDecimal sellPrice) {
        return sellPrice == null ? BigDecimal.ZERO.setScale(2) : sellPrice.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 商品单价换算为每千克单价的文本（两位小数），按件商品原样
     */
    public static String formatSellPriceToKgSellPrice(StoreProductDTO product) {
        BigDecimal sellPrice = product.getSellPrice() == null ? BigDecimal.ZERO : product.getSellPrice();
        BigDecimal unitGrams = unitGrams(product.getSaleUnit());
        // Example: 6.00 per JIN gives 6.00 × 1000 / 500 = 12.00, and 5.00 per LB gives 5000 /
        // 453.59237, about 11.02. Units without a gram count, such as UNIT, keep the price as it
        // is.
        BigDecimal perKg = unitGrams == null ? sellPrice : sellPrice.multiply(KG_GRAMS).divide(unitGrams, 6, RoundingMode.HALF_UP);
        return perKg.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 净重换算为销售单位的数量：千克、斤、磅等保留三位小数（多余位数舍去），克为整数，按件商品原样
     */
    public static BigDecimal autoFormatWeightUnit(StoreProductDTO product) {
        BigDecimal net = product.getNet() == null ? BigDecimal.ZERO : product.getNet();
        SaleUnitEnum saleUnit = product.getSaleUnit();
        // A product without a sale unit is treated like a counted one and keeps its raw net.
        if (saleUnit == null || saleUnit == SaleUnitEnum.UNIT) {
            return net;
        }
        if (saleUnit == SaleUnitEnum.G || saleUnit == SaleUnitEnum.G_C) {
            return net.setScale(0, RoundingMode.DOWN);
        }
        // Example: 1234 g gives 1.234 per KG, 2.468 per JIN and 2.720 per LB; the result is cut,
        // not rounded.
        return net.divide(unitGrams(saleUnit), 3, RoundingMode.DOWN);
    }

    /**
     * 克数显示为千克，保留三位小数，例如 1234 得 "1.234"
     */
    public static String formatUnitGToKg(int grams) {
        // The int becomes the unscaled value at scale 3, so 50 gives "0.050".
        return BigDecimal.valueOf(grams, 3).toPlainString();
    }

    /**
     * 上位机（电子秤软件）传来的单价换算为本机销售单位的单价。上位机单价的单位由设置 superSaleUnit
     * 决定，本机单位由 saleUnit 决定：0 千克、1 500 克、2 磅。保留两位小数四舍五入，
     * 例如上位机 12.00 元/千克、本机 500 克时得 6.00
     */
    public static BigDecimal autoFormatPriceUnit(PosProjectSetting setting, BigDecimal price) {
        // Example with pounds upstream and kilograms here: 5.00 gives 5000 / 453.59237 = 11.023113
        // per kilogram, then 11.02. Codes other than 1 and 2 are read as kilograms.
        BigDecimal perKg = price.multiply(KG_GRAMS).divide(settingUnitGrams(setting.getSuperSaleUnit()), 6, RoundingMode.HALF_UP);
        return perKg.multiply(settingUnitGrams(setting.getSaleUnit())).divide(KG_GRAMS, 2, RoundingMode.HALF_UP);
    }

    /**
     * 顶尖秤 PLU 的单价（分）按其计价单位换算到本机：按件商品为 UNIT，原价与售价取 PLU 单价；
     * 称重商品先换算为每千克单价，再换算为设置的销售单位（千克、500 克或磅）的单价
     */
    public static void autoFormatPriceUnitAclas(PosProjectSetting setting, StoreProductDTO product, PluType pluType) {
        BigDecimal price = BigDecimalUtils.forMate(pluType.unitPrice);
        // Counted PLUs skip all unit conversion and ignore the local sale-unit setting.
        if (pluType.unit == com.ehe.etlasdk.PluUnit.E_UNIT_PCS) {
            product.setSaleUnit(SaleUnitEnum.UNIT);
            product.setOriginalPrice(price);
            product.setSellPrice(price);
            return;
        }
        BigDecimal unitGrams;
        // A null unit is mapped to kilograms first because switching on a null enum throws. Units
        // that are not listed also fall to kilograms.
        switch (pluType.unit == null ? com.ehe.etlasdk.PluUnit.E_UNIT_KG : pluType.unit) {
            case E_UNIT_G:
                unitGrams = BigDecimal.ONE;
                break;
            case E_UNIT_10G:
                unitGrams = BigDecimal.TEN;
                break;
            case E_UNIT_50G:
                unitGrams = new BigDecimal(50);
                break;
            case E_UNIT_100G:
                unitGrams = new BigDecimal(100);
                break;
            case E_UNIT_500G:
                unitGrams = new BigDecimal(500);
                break;
            case E_UNIT_LB:
                unitGrams = LB_GRAMS;
                break;
            case E_UNIT_OZ:
                unitGrams = OZ_GRAMS;
                break;
            case E_UNIT_KG:
            default:
                unitGrams = KG_GRAMS;
                break;
        }
        // Example: a converted PLU price of 2.50 per 100 g gives 25.000000 per kilogram. With
        // local setting 1 that becomes 25 × 500 / 1000 = 12.50 per 500 g.
        BigDecimal perKg = price.multiply(KG_GRAMS).divide(unitGrams, 6, RoundingMode.HALF_UP);
        BigDecimal converted = perKg.multiply(settingUnitGrams(setting.getSaleUnit())).divide(KG_GRAMS, 2, RoundingMode.HALF_UP);
        // The sale unit written here follows the 0 and 1 codes of the conversion above; any other
        // value is stored as LB.
        if (setting.getSaleUnit() == 0) {
            product.setSaleUnit(SaleUnitEnum.KG);
        } else if (setting.getSaleUnit() == 1) {
            product.setSaleUnit(SaleUnitEnum.FIVE_HUNDRED_G);
        } else {
            product.setSaleUnit(SaleUnitEnum.LB);
        }
        // Original and sell price both get the converted value, so the two start out equal.
        product.setOriginalPrice(converted);
        product.setSellPrice(converted);
    }

    /**
     * 按价签模板的总价项生成总价小数位数与余数处理方式，写入当前项目设置：
     * 总价格式 0、2、3 为 1 位小数直接舍去，1 为 2 位小数直接舍去，4 为 2 位小数四舍五入；
     * 没有模板、没有总价项或解析失败时为 2 位小数四舍五入
     */
    public static void createLocalDecimalPlacesConfigFromTemplate(PriceTagTemplateDTO template) {
        int places = DEFAULT_DECIMAL_PLACES;
        int method = DEFAULT_REMAINDER_METHOD;
        // A null or empty template JSON skips parsing, and the defaults are written below.
        if (template != null && template.getTemplateJson() != null && !template.getTemplateJson().isEmpty()) {
            try {
                // The anonymous TypeToken subclass captures List<TemplateContentBean>, which Gson
                // needs in order to build the element beans.
                List<TemplateContentBean> beans = GsonJsonMapper.getInstance().fromJson(template.getTemplateJson(),
                        new TypeToken<List<TemplateContentBean>>() {
                        }.getType());
                if (beans != null) {
                    for (TemplateContentBean bean : beans) {
                        // Only the first TotalPrice item that has a component is used. The break
                        // after the switch ends the loop even when its type is outside 0 to 4, and
                        // in that case the defaults stay.
                        if ("TotalPrice".equals(bean.getType()) && bean.getComponent() != null) {
                            switch (bean.getComponent().getType()) {
                                case 0:
                                case 2:
                                case 3:
                                    places = 1;
                                    method = 1;
                                    break;
                                case 1:
                                    places = 2;
                                    method = 1;
                                    break;
                                case 4:
                                    places = 2;
                                    method = 0;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                    }
                }
            } catch (RuntimeException e) {
                // Gson reports malformed JSON with runtime exceptions. The defaults set at the top
                // are kept and are still written below.
                com.elvishew.xlog.XLog.e("价签模板解析失败：" + e);
            }
        }
        // This always runs, so each call overwrites the places and method set before it.
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        setting.setNumberDecimalPlaces(places);
        setting.setRemainderProcessingMethod(method);
    }

    /**
     * 按销售单位计的数量：净重（克）除以单位克数，按件与未知单位为 net 本身
     */
    private static BigDecimal quantity(BigDecimal net, SaleUnitEnum saleUnit) {
        // Example: 250 g sold per LB gives 250 / 453.59237 = 0.551156 at scale 6.
        BigDecimal unitGrams = unitGrams(saleUnit);
        if (net == null) {
            return BigDecimal.ZERO;
        }
        return unitGrams == null ? net : net.divide(unitGrams, 6, RoundingMode.HALF_UP);
    }

    /**
     * 销售单位的克数，按件为 null
     */
    private static BigDecimal unitGrams(SaleUnitEnum saleUnit) {
        // Null, UNIT and any unit not listed return null, which callers read as counted, with no
        // conversion.
        if (saleUnit == null) {
            return null;
        }
        switch (saleUnit) {
            case KG:
            case KG_C:
                return KG_GRAMS;
            case JIN:
            case FIVE_HUNDRED_G:
                // JIN and FIVE_HUNDRED_G share the 500 g size.
                return new BigDecimal(500);
            case G:
            case G_C:
                return BigDecimal.ONE;
            case LB:
                return LB_GRAMS;
            case FIFITY_G:
                return new BigDecimal(50);
            case UNIT:
            default:
                return null;
        }
    }

    /**
     * 设置里的计价单位（0 千克、1 500 克、2 磅）的克数
     */
    private static BigDecimal settingUnitGrams(int unit) {
        switch (unit) {
            case 1:
                return new BigDecimal(500);
            case 2:
                return LB_GRAMS;
            case 0:
            default:
                return KG_GRAMS;
        }
    }
}
