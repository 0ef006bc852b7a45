/*
 * Builds the digit strings printed as barcodes on price labels and tickets from a product code,
 * quantity, unit price and total. Most entry points strip decimal points from the amounts, then
 * either fill fixed-width fields (prefix plus product code in seven characters, then
 * five-character blocks) or place configured columns by their order index, and finally append one
 * check digit. Layout comes from BarCodeOptions or custom column lists read through
 * PreferencesManager, from project settings on the WMPOSApplication singleton, or from rules
 * hard-coded in the method itself. Each check digit is a weighted digit sum, with weights 1/3 or
 * 3/1, taken modulo 10.
 */
package com.minevo.wmpos.utils;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.scale.TicketPrinter;
import com.minevo.wmpos.socket.data.CustomBarcodeByTransfer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Has only static methods and no fields. Settings are read from the application and preference
 * singletons on every call, so a label follows whatever configuration is current when it is
 * printed.
 */
public class BarCodeTextUtils {

    /**
     * 新版条码打印
     * 根据条码来源选择条码规则，按销售单位选择前缀并换算数量后生成条码。
     *
     * @param productCode 商品代码
     * @param normalCount 销售数量
     * @param sellPrice   商品售价
     * @param normalTotal 应收价款
     * @param saleUnit    销售单位
     * @return 条码，参数为空时返回null，失败返回""
     */
    public static String getBarCodeNew(String productCode, String normalCount, String sellPrice, String normalTotal, StoreProductDTO.SaleUnitEnum saleUnit) {
        // saleUnit.name() runs before any input check, so saleUnit must be non-null even when the
        // method would otherwise return null.
        XLog.i("开始打印价签:" + "productCode=" + productCode + "  normalCount=" + normalCount + "  sellPrice = " + sellPrice + "  normalTotal=" + normalTotal + "  saleUnit=" + saleUnit.name());
        //去小数点,根据相对应条码元素，按原有方式生成序列
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(normalCount) || TextUtils.isEmpty(normalTotal)) {
            // Null means the caller gave no data. An empty string is returned further down when
            // the barcode configuration is missing or building the code fails.
            return null;
        }
        // Removing the point keeps every digit, so "1.250" becomes "1250" and "12.50" becomes
        // "1250". The implied scale therefore depends on how many decimals the caller formatted.
        String newNormalCount = normalCount.replace(".", "");
        String newAllPrice = normalTotal.replace(".", "");
        // sellPrice is not among the empty checks above and must be non-null, because replace is
        // called on it directly.
        String newSingleCount = sellPrice.replace(".", "");
        // Source 0 reads options saved by the app, 1 prefers custom column lists and falls back to
        // transferred options, and 2 reads locally stored options.
        int barcodeSource = WMPOSApplication.getInstance().posProjectSetting.getBarcodeSource();
        BarCodeOptions barCodeOptions = null;
        if (barcodeSource == 0) {
            barCodeOptions = PreferencesManager.getInstance().getBarCodeOptions();
            if (barCodeOptions == null) return "";
        } else if (barcodeSource == 1) {
            List<CustomBarcodeByTransfer> unitList = PreferencesManager.getInstance().getCustomUnitBarCodeOptions();
            List<CustomBarcodeByTransfer> weightList = PreferencesManager.getInstance().getCustomWeightBarCodeOptions();
            // Either list being non-empty picks the custom path. It returns before the sale-unit
            // switch below, so its count is only decimal-stripped, with no countCodeType scaling
            // and no prefix choice.
            if (unitList.size() != 0 || weightList.size() != 0) {
                return getCustomBarcode(unitList, weightList, productCode, newNormalCount, newSingleCount, newAllPrice, saleUnit, normalCount);
            } else {
                // Reached only when both custom lists are empty. Both lists must be non-null for
                // the size checks above.
                barCodeOptions = PreferencesManager.getInstance().getBarCodeOptionsByTransfer();
                if (barCodeOptions == null) {
                    // The user is told by a toast, and the empty result tells the caller that no
                    // label code was built.
                    ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.not_send_barcode));
                    return "";
                }
            }
        } else if (barcodeSource == 2) {
            barCodeOptions = PreferencesManager.getInstance().getBarCodeOptionsWithLocal();
            if (barCodeOptions == null) {
                return "";
            }
        }

        // These five settings fully decide the layout in getLengthCode: total length, field order,
        // the prefix per unit kind, the check-digit method and the scaling of counted items.
        int codeLength = barCodeOptions.getCodeLength();
        String codeType = barCodeOptions.getCodeType();
        String prefixValue = "";//前缀
        String prefixValueUnit = barCodeOptions.getPrefixValueUnit();//单位前缀
        String prefixValueWeight = barCodeOptions.getPrefixValueWeight();//重量前缀
        String digitCalcType = barCodeOptions.getDigitCalcType();//校验码方式
        String countCodeType = barCodeOptions.getCountCodeType();//个的倍数
        //根据选择单位，配置合适规则
        switch (saleUnit) {
            case G:
            case FIFITY_G:
            case KG:
            case JIN:
            case FIVE_HUNDRED_G:
                prefixValue = prefixValueWeight;
                break;
            case KG_C:
            case G_C:
                prefixValue = prefixValueWeight;
                break;
            case UNIT:
                // The count type sets how many scaled digits a counted quantity gets. TYPE_00001
                // keeps the integer part, and the others pass the raw count with a factor of 10 to
                // 10000 to BigDecimalUtils.forMultiply. An unlisted type leaves the
                // decimal-stripped count as it is.
                switch (countCodeType) {
                    case "TYPE_00001":
                        // BigDecimal.intValue drops the fraction toward zero, so "2.7" yields "2"
                        // and "3.0" yields "3", not the "30" that plain decimal stripping would
                        // give.
                        newNormalCount = String.valueOf(new BigDecimal(normalCount).intValue());
                        break;
                    case "TYPE_00010":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 10);
                        break;
                    case "TYPE_00100":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 100);
                        break;
                    case "TYPE_01000":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 1000);
                        break;
                    case "TYPE_10000":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 10000);
                        break;
                }
                // The unit prefix is applied after the count has been rescaled, whatever count
                // type matched.
                prefixValue = prefixValueUnit;
                break;
            default:
                // A unit not listed gets no prefix, so the product code alone fills the seven
                // leading characters in getLengthCode.
                prefixValue = "";
                break;
        }
        // Any exception from getLengthCode, such as a bad substring on odd settings, is logged and
        // turned into the empty result below.
        try {
            return getLengthCode(codeLength, prefixValue, codeType, digitCalcType, productCode, newNormalCount, newSingleCount, newAllPrice);
        } catch (Exception e) {
            XLog.e(e.toString());
        }

        // Reached only after a logged exception.
        return "";
    }

    //BZ定制28位条码
    public static String getBarCodeForBZ(String productCode, String normalCount, String sellPrice, String normalTotal, StoreProductDTO.SaleUnitEnum saleUnit) {
        // The BZ layout always uses prefix "7" for every sale unit, so the product code gets six
        // of the seven leading characters.
        String prefixValue = "";//前缀
        String prefixValueUnit = "7";//单位前缀
        XLog.i("开始打印BZ定制28位价签:" + "productCode=" + productCode + "  normalCount=" + normalCount + "  sellPrice = " + sellPrice + "  normalTotal=" + normalTotal + "  saleUnit=" + saleUnit.name());
        //去小数点,根据相对应条码元素，按原有方式生成序列
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(normalCount) || TextUtils.isEmpty(normalTotal)) {
            // Same input rules as getBarCodeNew: null for an empty code, count or total, and
            // sellPrice must be non-null.
            return null;
        }
        String newNormalCount = normalCount.replace(".", "");
        String newAllPrice = normalTotal.replace(".", "");
        String newSingleCount = sellPrice.replace(".", "");

        //根据选择单位，配置合适规则
        prefixValue = prefixValueUnit;
        // Only counted items lose their fraction, by truncation. Other units keep the
        // decimal-stripped digits, so "1.25" stays "125".
        if (saleUnit == StoreProductDTO.SaleUnitEnum.UNIT) {
            newNormalCount = String.valueOf(new BigDecimal(normalCount).intValue());
        }
        try {
            // The length is fixed at 28 and the check digit is always the 3/1-weighted one from
            // checkCode1.
            return getLengthCodeForBZ(28, prefixValue, productCode, newNormalCount, newSingleCount, newAllPrice);
        } catch (Exception e) {
            XLog.e(e.toString());
        }

        // Reached only when getLengthCodeForBZ threw and the exception was logged.
        return "";
    }


    //HD专用条码
    public static String getBarCodeForHD(Integer etNo, String normalCount, StoreProductDTO.SaleUnitEnum saleUnit) {
        //21位条码，失败返回null
        if (Objects.isNull(etNo) || TextUtils.isEmpty(normalCount)) {
            return null;
        }
        // The 21-character HD code is the sales-control text, a five-character quantity, then one
        // check digit.
        StringBuilder stringBuilder = new StringBuilder();
        //销售控制码在附码中
        String sale_control = AdditionalTextRepository.getInstance().getByAccNo(etNo).getContent20();
        // Without a control code no barcode can be built, so null is returned after logging.
        if (StringUtils.isEmpty(sale_control)) {
            XLog.e("销售控制码不存在！");
            return null;
        }
        stringBuilder.append(sale_control);
        String normalCountStr = "";
        //数量位数不够，前面补0，不超过5位取结尾5位
        normalCountStr = normalCount.replace(".", "");
        if (saleUnit == StoreProductDTO.SaleUnitEnum.UNIT) {
            // Counted items use only the integer part, so "2.0" becomes "2", not "20".
            normalCountStr = String.valueOf(new BigDecimal(normalCount).intValue());
        }
        // Longer values keep their last five characters ("1234567" gives "34567"). Shorter ones
        // are left-padded with zeros ("125" gives "00125").
        if (normalCountStr.length() > 5) {
            stringBuilder.append(normalCountStr.substring(normalCountStr.length() - 5));
        } else {
            if (normalCountStr.length() < 5) {
                for (int i = 0; i < 5 - normalCountStr.length(); i++) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(normalCountStr);
            } else {
                stringBuilder.append(normalCountStr);
            }
        }
        // checkCode1 only succeeds when the body is exactly 20 characters. The control text must
        // therefore be 15 characters long, or the result is an empty string.
        return BarCodeTextUtils.checkCode1(stringBuilder.toString(), 21);
    }

    /**
     * @param unitList          自定义条码集合 单位 截取拼接
     * @param weightList        自定义条码集合 重量 截取拼接
     * @param productCode       商品条码
     * @param newNormalCountPre 数量
     * @param newSingleCountPre 单价
     * @param newAllPricePre    总价
     */
    private static String getCustomBarcode(List<CustomBarcodeByTransfer> unitList, List<CustomBarcodeByTransfer> weightList,
                                           String productCode, String newNormalCountPre,String newSingleCountPre,String newAllPricePre,
                                           StoreProductDTO.SaleUnitEnum saleUnit,String normalCount){
        // The working copies start as the decimal-stripped quantity, unit price and total from
        // getBarCodeNew. The count copy can be shortened in place while columns are processed.
        String newNormalCount = newNormalCountPre;
        String newSingleCount = newSingleCountPre;
        String newAllPrice = newAllPricePre;
        String barcode = "";
        // Counted items use the unit column list, and every other sale unit uses the weight list.
        // Each list element describes one column: its type, its width or value in colValue, its
        // position in orderNum, and for amounts the number of trailing decimal digits to drop in
        // offsetBits.
        if (saleUnit == StoreProductDTO.SaleUnitEnum.UNIT) {
            // One slot per column, indexed by orderNum. Every orderNum must lie between 0 and size
            // minus 1, and a later column with the same orderNum overwrites the earlier one.
            String[] split = new String[unitList.size()];
            for (CustomBarcodeByTransfer unit : unitList) {
                switch (unit.getColType()) {
                    case "col-plu": // 商品Code
                        // interceptDigit fits the code to colValue characters. With width "5",
                        // "1234567" becomes "34567" and "123" becomes "00123".
                        split[unit.getOrderNum()] = interceptDigit(productCode, unit.getColValue());
                        break;
                    case "col-singlePrice": // 单价
                        split[unit.getOrderNum()] = interceptDigit(newSingleCount, unit.getColValue());
                        break;
                    case "col-countAndWeightCode": // 数量
                        String digits1 = unit.getColValue();//条码数字位数
                        String deviation1 = unit.getOffsetBits();//小数点位数
                        // Dropping offsetBits trailing digits lowers the precision: count "1250"
                        // with offset "1" becomes "125", and width "5" then gives "00125". The
                        // guard skips the cut when the offset exceeds the length. newNormalCount
                        // itself is reassigned here.
                        if (newNormalCount.length() - Integer.parseInt(deviation1) >= 0) {
                            newNormalCount = newNormalCount.substring(0,newNormalCount.length() - Integer.parseInt(deviation1));
                        }
                        split[unit.getOrderNum()] = interceptDigit(newNormalCount, digits1);
                        break;
                    case "col-allPrice": // 总价
                        String digits = unit.getColValue();//条码数字位数
                        String deviation = unit.getOffsetBits();//小数点位数
                        // Same cut for the total, without a length guard, so offsetBits must not
                        // exceed the length of the stripped total. Total "12.50" becomes "1250",
                        // and offset "2" gives "12".
                        String newAllPrice1 = newAllPrice.substring(0, newAllPrice.length() - Integer.parseInt(deviation));
                        split[unit.getOrderNum()] = interceptDigit(newAllPrice1, digits);
                        break;
                    case "col-prefix": // 前缀码
                        // A prefix column is copied as configured, with no padding or cutting.
                        split[unit.getOrderNum()] = unit.getColValue();
                        break;
                    case "col-digitCalcType": // 校验位
                        String colValue = unit.getColValue();//校验位算法（EAN13,CODE128）
                        StringBuilder stringBuilder = new StringBuilder();
                        // The check digit covers only the slots already filled when this column is
                        // reached in list order, joined in orderNum order. Columns that come after
                        // it in the list are left out of the sum.
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            if (s != null) {
                                stringBuilder.append(s);
                            }
                        }
                        String correctStrOne = stringBuilder.toString();
                        // An empty algorithm name leaves this slot null.
                        if (!colValue.equals("")) {
                            if (colValue.equals("CODE128")) {
                                // Passing length plus one always satisfies the length test inside
                                // checkCode1 and checkCode2. For "1234" CODE128 gives "12342" and
                                // EAN13 gives "12348".
                                correctStrOne = checkCode1(correctStrOne, correctStrOne.length() + 1);
                            } else if (colValue.equals("EAN13")) {
                                correctStrOne = checkCode2(correctStrOne, correctStrOne.length() + 1);
                            } else {
                                correctStrOne = "";
                            }
                            int length = correctStrOne.length();
                            // Only the appended digit is kept, and it goes into this column's own
                            // slot.
                            correctStrOne = correctStrOne.substring(length - 1);
                            split[unit.getOrderNum()] = correctStrOne;
                        }
                        break;
                }
            }
            // The barcode is the slots joined in orderNum order, whatever order the list itself
            // had.
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : split) {
                stringBuilder.append(s);
            }
            barcode = stringBuilder.toString();
        } else {
            // Mirrors the unit branch for the weight column list.
            String[] split = new String[weightList.size()];
            String colValue;
            for (CustomBarcodeByTransfer weight : weightList) {
                switch (weight.getColType()) {
                    case "col-plu": // 商品Code
                        split[weight.getOrderNum()] = interceptDigit(productCode, weight.getColValue());
                        break;
                    case "col-singlePrice": // 单价
                        split[weight.getOrderNum()] = interceptDigit(newSingleCount, weight.getColValue());
                        break;
                    case "col-countAndWeightCode": // 数量
                        String digits1 = weight.getColValue();//条码数字位数
                        String deviation1 = weight.getOffsetBits();//小数点位数
                        // Unlike the unit branch, the count cut has no length guard, so offsetBits
                        // must not exceed the length of the stripped count. Each weight count
                        // column cuts from the original value rather than from an earlier result.
                        String newNormalCount1 = newNormalCount.substring(0, newNormalCount.length() - Integer.parseInt(deviation1));
                        split[weight.getOrderNum()] = interceptDigit(newNormalCount1, digits1);
                        break;
                    case "col-allPrice": // 总价
                        String digits = weight.getColValue();//条码数字位数
                        String deviation = weight.getOffsetBits();//小数点位数
                        String newAllPrice1 = newAllPrice.substring(0, newAllPrice.length() - Integer.parseInt(deviation));
                        split[weight.getOrderNum()] = interceptDigit(newAllPrice1, digits);
                        break;
                    case "col-prefix": // 前缀码
                        split[weight.getOrderNum()] = weight.getColValue();
                        break;
                    case "col-digitCalcType": // 校验位
                        // colValue is declared outside the loop but is assigned here before each
                        // use.
                        colValue = weight.getColValue();//校验位算法（EAN13,CODE128）

                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            String s = split[i];
                            if (s != null) {
                                stringBuilder.append(s);
                            }
                        }
                        String correctStrOne = stringBuilder.toString();
                        if (!colValue.equals("")) {
                            if (colValue.equals("CODE128")) {
                                correctStrOne = checkCode1(correctStrOne, correctStrOne.length() + 1);
                            } else if (colValue.equals("EAN13")) {
                                correctStrOne = checkCode2(correctStrOne, correctStrOne.length() + 1);
                            } else {
                                correctStrOne = "";
                            }

                            int length = correctStrOne.length();
                            correctStrOne = correctStrOne.substring(length - 1);
                            split[weight.getOrderNum()] = correctStrOne;
                        }
                        break;
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : split) {
                stringBuilder.append(s);
            }
            barcode = stringBuilder.toString();
        }
        return barcode;
    }

    // 截位拼接方法
    public static String interceptDigit(String number, String tempStr) {
        // tempStr is the field width as decimal text and must parse as an integer. An empty width
        // produces an empty field.
        if (!tempStr.equals("")) {
            StringBuilder stringBuilder = new StringBuilder();
            // Too-long input keeps its rightmost characters: "987654" with width "4" gives "7654".
            if (number.length() > Integer.parseInt(tempStr)) {
                stringBuilder.append(number.substring(number.length() - Integer.parseInt(tempStr)));
            } else {
                // Too-short input gets zeros on the left: "42" with width "4" gives "0042". Input
                // of exactly the width is returned as is.
                if (number.length() < Integer.parseInt(tempStr)) {
                    for (int i = 0; i < Integer.parseInt(tempStr) - number.length(); i++) {
                        stringBuilder.append("0");
                    }
                    stringBuilder.append(number);
                } else {
                    stringBuilder.append(number);
                }
            }
            return stringBuilder.toString();
        } else {
            return "";
        }
    }

    //转换位数
    public static String deviation(String number, String tempStr) {
        // tempStr is a decimal exponent. "2" passes the number with a factor of 100 to
        // BigDecimalUtils.forMultiply, while "0" or an empty string returns the number unchanged.
        if (!tempStr.equals("")) {
            int num = Integer.parseInt(tempStr);
            if (num != 0) {
                number = BigDecimalUtils.forMultiply(number, (int) Math.pow(10, num));
            }
        }
        return number;
    }

    /**
     * @param codeLength     :条码长度
     * @param prefixValue    :条码前缀
     * @param codeType       :计价类型
     * @param digitCalcType  :校验位类型
     * @param productCode    :商品代码
     * @param newNormalCount :销售数量
     * @param newSingleCount ：商品售价
     * @param newAllPrice    :应收价款
     * @return String
     * @throws Exception :Exception
     */
    public static String getLengthCode(int codeLength, String prefixValue, String codeType, String digitCalcType, String productCode, String newNormalCount, String newSingleCount, String newAllPrice) throws Exception {
        // The result is the prefix plus product code in seven characters, then one or two
        // five-character amount fields chosen by codeType, an optional timestamp, and a check
        // digit that brings it to codeLength.
        StringBuilder builder = new StringBuilder();
        int frontLength = prefixValue.length();//单位位数长度
        builder.append(prefixValue);//拼接计价单位
        // 截取商品代码
        int productLength = productCode.length();//商品条码长度 7-条码前缀、 单位长度（正常是补几位0）
        // Prefix and product code together take seven characters. Prefix "2" leaves six for the
        // code, and prefix "" leaves all seven.
        int proLength = 7 - frontLength;
        if (productLength > proLength) {
            // With RulePluOffset 1, a long code keeps its rightmost digits ("12345678" with six
            // slots gives "345678"). Any other value keeps the leftmost digits ("123456").
            if (WMPOSApplication.getInstance().posProjectSetting.getRulePluOffset() == 1) {
                //截取最后
                builder.append(productCode.substring(productCode.length() - proLength));
            } else {
                //截取前几位
                builder.append(productCode.substring(0, proLength));
            }
        } else {
            // Short codes are left-padded: "123" with six slots becomes "000123".
            if (productCode.length() < proLength) {
                for (int i = 0; i < proLength - productCode.length(); i++) {
                    builder.append("0");
                }
                builder.append(productCode);
            } else {
                builder.append(productCode);
            }
        }
        //拼接金额
        String countStr = "";//数字拼接部分
        //13位条码
        if (codeLength == 13) {
            String code3Type = codeType;
            switch (code3Type) {
                case "WEIGHT_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "PRICE_CODE":
                    countStr = newAllPrice;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
            }
            // EnCode returns null unless exactly 12 characters were built. An unmatched codeType
            // leaves only the seven leading characters, so the result is null.
            String correctStrOne = EnCode(builder.toString());
            return correctStrOne;
        } else if (codeLength == 18) {
            //18位条码
            String code3Type = codeType;
            // The 18-character layout is 7 + 5 + 5 = 17 characters plus one check digit. Each case
            // only decides which amount goes first: count, unit price or total.
            switch (code3Type) {
                case "WEIGHT_UNIT_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    // The second field is built the same way, from the unit price, for example
                    // "3.99" becomes "399" and then "00399".
                    countStr = newSingleCount;
                    //数量位数不够，前面补0，不超过5位 取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "UNIT_PRICE_WEIGHT_CODE":
                    countStr = newSingleCount;
                    //数量位数不够，前面补0，不超过5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "ALL_PRICE_WEIGHT_CODE":
                    countStr = newAllPrice;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "WEIGHT_ALL_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位  取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newAllPrice;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
            }
            // The check method comes from the options. Any name other than CODE128 or EAN13 falls
            // through to the empty result at the end.
            if (digitCalcType.equals("CODE128")) {
                String correctStr = checkCode1(builder.toString(), codeLength);
                return correctStr;
            } else if (digitCalcType.equals("EAN13")) {
                String correctStr = checkCode2(builder.toString(), codeLength);
                return correctStr;
            }
        } else if (codeLength == 28) {
            //28位条码，末尾附加日期时间
            String code3Type = codeType;
            // Same field pairs as the 18-character layout. The timestamp appended after them must
            // make the body exactly 27 characters, so ten characters after the first 17, or the
            // check routine returns an empty string.
            switch (code3Type) {
                case "WEIGHT_UNIT_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newSingleCount;
                    //数量位数不够，前面补0，不超过5位 取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "UNIT_PRICE_WEIGHT_CODE":
                    countStr = newSingleCount;
                    //数量位数不够，前面补0，不超过5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "ALL_PRICE_WEIGHT_CODE":
                    countStr = newAllPrice;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "WEIGHT_ALL_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，不超过5位  取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newAllPrice;
                    //数量位数不够，前面补0，不超过5位取结尾5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(countStr.length() - 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
            }
            // The current time is part of the code, so two labels for the same item and amount
            // print different barcodes.
            builder.append(DateUtil.getTodayDateMMddHHmmss());
            if (digitCalcType.equals("CODE128")) {
                String correctStr = checkCode1(builder.toString(), codeLength);
                return correctStr;
            } else if (digitCalcType.equals("EAN13")) {
                String correctStr = checkCode2(builder.toString(), codeLength);
                return correctStr;
            }
        }
        // Reached for any codeLength other than 13, 18 or 28, or for an unrecognised check method.
        return "";
    }


    /**
     * The BZ variant of getLengthCode with a fixed field order: prefix and product code in seven
     * characters, the count in five, the total in five, the current timestamp, then a check digit
     * from checkCode1. With length 28, the timestamp must add ten characters to the 17 for
     * checkCode1 to succeed.
     */
    public static String getLengthCodeForBZ(int codeLength, String prefixValue, String productCode, String newNormalCount, String newSingleCount, String newAllPrice) throws Exception {
        StringBuilder builder = new StringBuilder();
        int frontLength = prefixValue.length();//单位位数长度
        builder.append(prefixValue);//拼接计价单位
        // 截取商品代码
        int productLength = productCode.length();//商品条码长度 7-条码前缀、 单位长度（正常是补几位0）
        // The caller passes prefix "7", so six characters remain for the product code.
        // RulePluOffset picks the right or left end of a long code, as in getLengthCode.
        int proLength = 7 - frontLength;
        if (productLength > proLength) {
            if (WMPOSApplication.getInstance().posProjectSetting.getRulePluOffset() == 1) {
                //截取最后
                builder.append(productCode.substring(productCode.length() - proLength));
            } else {
                //截取前几位
                builder.append(productCode.substring(0, proLength));
            }
        } else {
            if (productCode.length() < proLength) {
                for (int i = 0; i < proLength - productCode.length(); i++) {
                    builder.append("0");
                }
                builder.append(productCode);
            } else {
                builder.append(productCode);
            }
        }
        //拼接金额
        String countStr = "";//数字拼接部分

        // The count keeps its last five digits or is zero-padded: "1250" becomes "01250".
        countStr = newNormalCount;
        //数量位数不够，前面补0，不超过5位取结尾5位
        if (countStr.length() > 5) {
            countStr = countStr.substring(countStr.length() - 5);
        } else {
            if (countStr.length() < 5) {
                while (countStr.length() < 5) {
                    countStr = "0" + countStr;
                }
            }
        }
        builder.append(countStr);
        // The total follows the same rule: "12345678" becomes "45678".
        countStr = newAllPrice;
        //数量位数不够，前面补0，不超过5位 取结尾5位
        if (countStr.length() > 5) {
            countStr = countStr.substring(countStr.length() - 5);
        } else {
            if (countStr.length() < 5) {
                while (countStr.length() < 5) {
                    countStr = "0" + countStr;
                }
            }
        }
        builder.append(countStr);
        builder.append(DateUtil.getTodayDateMMddHHmmss());
        // Any body length other than codeLength minus 1 gives an empty string rather than an
        // exception.
        String correctStr = checkCode1(builder.toString(), codeLength);
        return correctStr;
    }

    //计算EAN13编码方式的校验值
    public static String checkCode2(String str, int code) {
        // The weights follow EAN-13: digits at even indexes count once and digits at odd indexes
        // count three times. "123456789012" sums 26 + 3 × 22 = 92, so the check digit is 8.
        String correctStr = "";
        // code is the full target length including the check digit. Any other body length returns
        // an empty string.
        if (str.length() == code - 1) {
            int j = 0;
            int k = 0;
            for (int i = 0; i < str.length(); i += 2) {
                j += str.charAt(i) - '0';
            }
            for (int i = 1; i < str.length(); i += 2) {
                k += str.charAt(i) - '0';
            }
            // The outer % 10 turns a remainder of 0 into a check digit of 0 instead of 10.
            correctStr = str + (10 - (j * 1 + k * 3) % 10) % 10;
        }
        return correctStr;
    }

    // 计算code128编码方式校验值
    public static String checkCode1(String str, int code) {
        // Same scheme as checkCode2 with the weights swapped: even indexes count three times and
        // odd indexes once. "1234" gives 3 × (1 + 3) + (2 + 4) = 18, so the check digit is 2 and
        // the result is "12342".
        String correctStr = "";
        // A body length other than code minus 1 yields an empty string, which callers pass on as a
        // failed barcode.
        if (str.length() == code - 1) {
            int j = 0;
            int k = 0;
            for (int i = 0; i < str.length(); i += 2) {
                j += str.charAt(i) - '0';
            }
            for (int i = 1; i < str.length(); i += 2) {
                k += str.charAt(i) - '0';
            }
            // Every character is treated as a digit by subtracting '0'. Non-digit characters still
            // change the sum and give no error.
            correctStr = str + (10 - (j * 3 + k * 1) % 10) % 10;
        }
        return correctStr;
    }

    // EAN13
    public static String EnCode(String str) {
        // Fixed-length form of checkCode2: exactly 12 characters in, 13 out, with the same 1/3
        // weights.
        int j = 0, k = 0;
        // Unlike checkCode1 and checkCode2, a wrong length returns null here, not an empty string.
        if (str.length() != 12)
            return null;
        for (int i = 0; i < str.length(); i += 2) {
            j += str.charAt(i) - '0';
        }
        for (int i = 1; i < str.length(); i += 2) {
            k += str.charAt(i) - '0';
        }
        // For "200123401250" the sums are 14 and 6, so 14 + 18 = 32 and the check digit is 8,
        // giving "2001234012508".
        return str + (10 - (j * 1 + k * 3) % 10) % 10;
    }

    // 17位补校验位
    private static String EnCode25(String str) {
        // Fixed-length form of checkCode1: exactly 17 characters in, 18 out, with 3/1 weights.
        // Other lengths return null.
        int j = 0, k = 0;
        if (str.length() != 17)
            return null;
        for (int i = 0; i < str.length(); i += 2) {
            j += str.charAt(i) - '0';
        }
        for (int i = 1; i < str.length(); i += 2) {
            k += str.charAt(i) - '0';
        }
        return str + (10 - (j * 3 + k * 1) % 10) % 10;
    }

    // 末位追加校验位
    public static String EnCodeSKYL(String orignalString) {
        // Accepts a body of any length and appends the single digit from createLastOne.
        return orignalString + createLastOne(orignalString);
    }

    /**
     * Keeps a running sum modulo 10 in which odd indexes are weighted by 3 and even indexes by 1,
     * the same weighting as checkCode2. For "1234": 1, then 1 + 6 = 7, then 10 → 0, then 0 + 12 →
     * 2. The result is 10 - 2 = 8.
     */
    private static int createLastOne(String srcString) {
        int jiou = 0;
        int jiouzhi = 0;
        int ouzhi = 0;
        String jiouStr = null;
        int len = srcString.length();
        int k = 0;
        for (; k < len; k++) {
            if (k % 2 != 0) {
                jiouzhi = (srcString.charAt(k) - '0') * 3;// 奇数位乘以3
                ouzhi = 0;
            } else {
                ouzhi = srcString.charAt(k) - '0';// 偶数位直接相加
                jiouzhi = 0;
            }
            // Taking modulo 10 at every step keeps the sum between 0 and 9 regardless of input
            // length.
            jiou = (jiou + jiouzhi + ouzhi) % 10;
            // Also writes the final character to standard output. This does not affect the result.
            if (k == len - 1) {// 打印最后一位
                char end = srcString.charAt(k);
                System.out.println(end);
            }
        }
        // A sum of 0 gives check digit 0. Otherwise the digit is 10 minus the sum.
        if (jiou > 0) {
            jiouStr = 10 - jiou + "";
        } else {
            jiouStr = jiou + "";
        }
        return Integer.valueOf(jiouStr).intValue();
    }

    /**
     * @param productCode 商品代码，4-6位时加前缀
     * @param normalTotal 总价
     * @description: 格式 xx(前缀)+productCode(商品代码)+normalTotal(总价) + EnCode(校验位) = 13位码
     */
    public static String getBarCode(String productCode, String normalTotal) {
        StringBuilder stringBuilder;
        int priceNum;
        // Only the point is removed, so "12.50" gives "1250".
        String str1 = normalTotal.replace(".", "");
        // The prefix is chosen by code length so that prefix, code and price always make 12
        // characters: 2 + 4 + 6, 2 + 5 + 5 or 2 + 6 + 4.
        if (productCode.length() == 4) {
            stringBuilder = new StringBuilder("22");
            priceNum = 6;
        } else if (productCode.length() == 5) {
            stringBuilder = new StringBuilder("23");
            priceNum = 5;
        } else if (productCode.length() == 6) {
            stringBuilder = new StringBuilder("24");
            priceNum = 4;
        } else {
            // For any other code length there is no prefix and no price field, so EnCode only
            // succeeds when the product code itself is 12 characters.
            stringBuilder = new StringBuilder("");
            priceNum = 0;
        }
        stringBuilder.append(productCode);
        // A long price keeps its leading digits, unlike getLengthCode. Code "1234" with total
        // "12.50" builds "22" + "1234" + "001250" = "221234001250", whose check digit is 8.
        if (str1.length() > priceNum) {
            stringBuilder.append(str1.substring(0, priceNum));
        } else if (str1.length() < priceNum) {
            for (int i = 0; i < (priceNum) - str1.length(); i++) {
                stringBuilder.append("0");
            }
            stringBuilder.append(str1);
        } else {
            stringBuilder.append(str1);
        }
        XLog.i(stringBuilder.toString());
        String str = stringBuilder.toString();//组成新的strNormalCount
        // An empty body returns null. Otherwise EnCode also returns null when the length is not
        // 12.
        if (str.length() != 0) {
            return EnCode(str);
        } else {
            return null;
        }
    }

    /**
     * 获取26位标签信息：2位前缀"20"，5位plu码，5位总价，5位数量，8位日期，1位校验位
     *
     * @param storeProductDTO:商品
     * @param posProjectSetting:规则
     * @return TicketPrinter.TicketCode: 生成的标签
     */
    public static TicketPrinter.TicketCode get26LengthCode(StoreProductDTO storeProductDTO, PosProjectSetting posProjectSetting) {
        // Builds a 26-character ticket code: prefix "20" in 2 characters, product code in 5, total
        // price in 5, quantity in 5, a date in 8, and one check digit from EnCode26.
        String productCode = "";
        //0-使用plu码 其他-使用商品条码
        if (posProjectSetting.getBarCodeRule() == 0) {
            productCode = storeProductDTO.getProductNumber();
            XLog.i("plu:" + productCode);
        } else {
            try {
                // Parsing as an int drops leading zeros, so "000123" becomes "123". A barcode that
                // is not a number or does not fit in an int is used as it stands.
                productCode = "" + Integer.parseInt(storeProductDTO.getBarCode());
            } catch (Exception e) {
                XLog.e(e.toString());
                productCode = storeProductDTO.getBarCode();
            }
            XLog.i("barcode:" + productCode);

        }
        // 数量
        String number = PriceUtil.autoFormatWeightUnit(storeProductDTO).toString();
        number = number.replace(".", "");
        String realPrice = storeProductDTO.getTotalPrice();
        String price = realPrice.replace(".", ""); //价格
        String sValidDate = CustomAttributesUtils.getCustomAttributes(storeProductDTO.getProductProperties(), "保质期");
        int days = 0;
        // Shelf life in days is the leading whole number of the "保质期" custom attribute, such as 30
        // in "30天". A value without a leading number throws NumberFormatException out of this method.
        if (!StringUtils.isEmpty(sValidDate)) {
            days = Integer.parseInt(sValidDate.trim().replaceFirst("(?s)^(\\d+).*$", "$1"));
        }
        // The date text is the date days after today, as formatted by DateUtil, with "23"
        // appended. Only its first eight characters are used below.
        String date = DateUtil.getTodayDate14Add(days) + "23";//保质期
        //2位前缀
        String strCheckRule = "0,2";
        String[] str20 = strCheckRule.split(",");
        if (str20.length != 2) {
            return null;
        }
        int intCheckStart = Integer.parseInt(str20[0]);
        int intCheckEnd = Integer.parseInt(str20[1]);
        if (intCheckStart >= intCheckEnd) {
            return null;
        }
        //5位plu码
        String strPluRule = "2,7";
        String[] str25 = strPluRule.split(",");
        if (str25.length != 2) {
            return null;
        }
        int intPluStart = Integer.parseInt(str25[0]);
        int intPluEnd = Integer.parseInt(str25[1]);
        if (intPluStart >= intPluEnd) {
            return null;
        }
        //5位总价
        String strNumberRule = "7,12";
        String[] str5 = strNumberRule.split(",");
        if (str5.length != 2) {
            return null;
        }
        int intNumberStart = Integer.parseInt(str5[0]);
        int intNumberEnd = Integer.parseInt(str5[1]);
        if (intNumberStart >= intNumberEnd) {
            return null;
        }
        //5位数量
        String strPriceRule = "12,17";
        String[] str10 = strPriceRule.split(",");
        if (str10.length != 2) {
            return null;
        }
        int intPriceStart = Integer.parseInt(str10[0]);
        int intPriceEnd = Integer.parseInt(str10[1]);
        if (intPriceStart >= intPriceEnd) {
            return null;
        }
        //8位日期
        String strDateRule = "17,25";
        String[] str20s = strDateRule.split(",");
        if (str20s.length != 2) {
            return null;
        }
        int intDateStart = Integer.parseInt(str20s[0]);
        int intDateEnd = Integer.parseInt(str20s[1]);
        if (intDateStart >= intDateEnd) {
            return null;
        }

        //1位校验位
        String strDayRule = "25,26";
        String[] str26 = strDayRule.split(",");
        if (str26.length != 2) {
            return null;
        }
        int intDayStart = Integer.parseInt(str26[0]);
        int intDayEnd = Integer.parseInt(str26[1]);
        if (intDayStart >= intDayEnd) {
            return null;
        }
        // The ranges run back to back from 0 to 25, so the built body is 25 characters and
        // EnCode26 adds the 26th.
        StringBuilder builder = new StringBuilder();
        int count = intCheckEnd - intCheckStart;
        // Width 2 equals the length of "20", so the prefix is appended whole.
        if ("20".length() > count) {
            builder.append("20".substring(0, count)); //截取前缀
        } else {
            if ("20".length() < count) {
                builder.append("20");
                for (int i = 0; i < count - "20".length(); i++) {
                    builder.append("0");
                }
            } else {
                builder.append("20");
            }
        }
        count = intPluEnd - intPluStart;
        // Long product codes keep their first five characters here, not the last: "1234567" gives
        // "12345", and "123" gives "00123".
        if (productCode.length() > count) {
            builder.append(productCode.substring(0, count)); //截取plu码
        } else {
            if (productCode.length() < count) {
                for (int i = 0; i < count - productCode.length(); i++) {
                    builder.append("0");
                }
                builder.append(productCode);
            } else {
                builder.append(productCode);
            }
        }

        count = intNumberEnd - intNumberStart;
        // Price "1234.50" is stripped to "123450" and keeps its first five digits, "12345". Short
        // prices are zero-padded on the left.
        if (price.length() > count) {
            builder.append(price.substring(0, count)); //截取价格 前几位
        } else {
            if (price.length() < count) {
                for (int i = 0; i < count - price.length(); i++) {
                    builder.append("0");
                }
                builder.append(price);
            } else {
                builder.append(price);
            }
        }
        count = intPriceEnd - intPriceStart;
        // The quantity follows the same rule: over five digits keeps the leading five, fewer
        // digits get left zeros.
        if (number.length() > count) {
            builder.append(number.substring(0, count)); //截取数量 前几位
        } else {
            if (number.length() < count) {
                for (int i = 0; i < count - number.length(); i++) {
                    builder.append("0");
                }
                builder.append(number);
            } else {
                builder.append(number);
            }
        }
        count = intDateEnd - intDateStart;
        // Only the leading eight characters of the date text fit in its field.
        if (date.length() > count) {
            builder.append(date.substring(0, count)); //截取日期 前几位
        } else {
            if (date.length() < count) {
                for (int i = 0; i < (intPriceEnd - intPriceStart) - date.length(); i++) {
                    builder.append("0");
                }
                builder.append(date);
            } else {
                builder.append(date);
            }
        }
        String plucode = new String(builder);
        // The prefix always makes the body non-empty, so EnCode26 always runs. It returns null
        // when the body is not exactly 25 characters.
        if (plucode.length() > 0) {
            plucode = EnCode26(plucode);
        } else {
            plucode = "";
        }
        // The ticket code pairs the unformatted total price with the built barcode, which can be
        // null.
        return new TicketPrinter.TicketCode(realPrice, plucode);
    }

    /**
     * Same 26-character layout as the overload above, but always uses the product barcode as
     * given, with no project-setting lookup and no removal of leading zeros.
     */
    public static TicketPrinter.TicketCode get26LengthCode(StoreProductDTO storeProductDTO) {
        String productCode = storeProductDTO.getBarCode(); //商品条码
        // 数量
        String number = PriceUtil.autoFormatWeightUnit(storeProductDTO).toString();
        number = number.replace(".", "");
        String realPrice = storeProductDTO.getTotalPrice();
        String price = realPrice.replace(".", ""); //价格
        String sValidDate = CustomAttributesUtils.getCustomAttributes(storeProductDTO.getProductProperties(), "保质期");
        int days = 0;
        // As in the other overload, the shelf life must start with a digit or parsing throws.
        if (!StringUtils.isEmpty(sValidDate)) {
            days = Integer.parseInt(sValidDate.trim().replaceFirst("(?s)^(\\d+).*$", "$1"));
        }
        String date = DateUtil.getTodayDate14Add(days) + "23";//保质期
        //2位前缀
        String strCheckRule = "0,2";
        String[] str20 = strCheckRule.split(",");
        if (str20.length != 2) {
            return null;
        }
        int intCheckStart = Integer.parseInt(str20[0]);
        int intCheckEnd = Integer.parseInt(str20[1]);
        if (intCheckStart >= intCheckEnd) {
            return null;
        }
        //5位plu码
        String strPluRule = "2,7";
        String[] str25 = strPluRule.split(",");
        if (str25.length != 2) {
            return null;
        }
        int intPluStart = Integer.parseInt(str25[0]);
        int intPluEnd = Integer.parseInt(str25[1]);
        if (intPluStart >= intPluEnd) {
            return null;
        }
        //5位总价
        String strNumberRule = "7,12";
        String[] str5 = strNumberRule.split(",");
        if (str5.length != 2) {
            return null;
        }
        int intNumberStart = Integer.parseInt(str5[0]);
        int intNumberEnd = Integer.parseInt(str5[1]);
        if (intNumberStart >= intNumberEnd) {
            return null;
        }
        //5位数量
        String strPriceRule = "12,17";
        String[] str10 = strPriceRule.split(",");
        if (str10.length != 2) {
            return null;
        }
        int intPriceStart = Integer.parseInt(str10[0]);
        int intPriceEnd = Integer.parseInt(str10[1]);
        if (intPriceStart >= intPriceEnd) {
            return null;
        }
        //8位日期
        String strDateRule = "17,25";
        String[] str20s = strDateRule.split(",");
        if (str20s.length != 2) {
            return null;
        }
        int intDateStart = Integer.parseInt(str20s[0]);
        int intDateEnd = Integer.parseInt(str20s[1]);
        if (intDateStart >= intDateEnd) {
            return null;
        }

        //1位校验位
        String strDayRule = "25,26";
        String[] str26 = strDayRule.split(",");
        if (str26.length != 2) {
            return null;
        }
        int intDayStart = Integer.parseInt(str26[0]);
        int intDayEnd = Integer.parseInt(str26[1]);
        if (intDayStart >= intDayEnd) {
            return null;
        }
        // Field assembly from here on matches the other overload exactly: "20", code, price,
        // quantity, date, then the EnCode26 check digit.
        StringBuilder builder = new StringBuilder();
        int count = intCheckEnd - intCheckStart;
        if ("20".length() > count) {
            builder.append("20".substring(0, count)); //截取前缀
        } else {
            if ("20".length() < count) {
                builder.append("20");
                for (int i = 0; i < count - "20".length(); i++) {
                    builder.append("0");
                }
            } else {
                builder.append("20");
            }
        }
        count = intPluEnd - intPluStart;
        if (productCode.length() > count) {
            builder.append(productCode.substring(0, count)); //截取plu码
        } else {
            if (productCode.length() < count) {
                for (int i = 0; i < count - productCode.length(); i++) {
                    builder.append("0");
                }
                builder.append(productCode);
            } else {
                builder.append(productCode);
            }
        }

        count = intNumberEnd - intNumberStart;
        if (price.length() > count) {
            builder.append(price.substring(0, count)); //截取价格 前几位
        } else {
            if (price.length() < count) {
                for (int i = 0; i < count - price.length(); i++) {
                    builder.append("0");
                }
                builder.append(price);
            } else {
                builder.append(price);
            }
        }
        count = intPriceEnd - intPriceStart;
        if (number.length() > count) {
            builder.append(number.substring(0, count)); //截取数量 前几位
        } else {
            if (number.length() < count) {
                for (int i = 0; i < count - number.length(); i++) {
                    builder.append("0");
                }
                builder.append(number);
            } else {
                builder.append(number);
            }
        }
        count = intDateEnd - intDateStart;
        if (date.length() > count) {
            builder.append(date.substring(0, count)); //截取日期 前几位
        } else {
            if (date.length() < count) {
                for (int i = 0; i < (intPriceEnd - intPriceStart) - date.length(); i++) {
                    builder.append("0");
                }
                builder.append(date);
            } else {
                builder.append(date);
            }
        }
        String plucode = new String(builder);
        if (plucode.length() > 0) {
            plucode = EnCode26(plucode);
        } else {
            plucode = "";
        }
        return new TicketPrinter.TicketCode(realPrice, plucode);
    }

    /**
     * Check digit for the 26-character ticket code: 25 characters in, with 3/1 weights as in
     * checkCode1.
     */
    private static String EnCode26(String str) {
        int j = 0, k = 0;
        // Any other length returns null, which ends up as the barcode in the ticket code.
        if (str.length() != 25) {
            return null;
        }
        for (int i = 0; i < str.length(); i += 2) {
            j += str.charAt(i) - '0';
        }
        for (int i = 1; i < str.length(); i += 2) {
            k += str.charAt(i) - '0';
        }

        // For a body whose even-index digits sum to 40 and odd-index digits to 33, the total is
        // 153 and the check digit is 7.
        return str + (10 - (j * 3 + k * 1) % 10) % 10;
    }

    /**
     * Dmall定制的条码格式
     * 重量单位换算为克后生成条码（kg乘以1000，斤乘以500）。
     *
     * @param productCode 商品代码
     * @param normalCount 销售数量
     * @param sellPrice   商品售价
     * @param normalTotal 应收价款
     * @param saleUnit    销售单位
     * @return 条码，参数为空时返回null，失败返回""
     */
    public static String getBarCodeDmall(String productCode, String normalCount, String sellPrice, String normalTotal, StoreProductDTO.SaleUnitEnum saleUnit) {
        // Same input rules as getBarCodeNew. Options always come from getBarCodeOptions here, with
        // no barcode-source setting and no try/catch around building the code.
        XLog.i("开始打印价签:" + "productCode=" + productCode + "  normalCount=" + normalCount + "  sellPrice = " + sellPrice + "  normalTotal=" + normalTotal + "  saleUnit=" + saleUnit.name());
        //去小数点,根据相对应条码元素，按原有方式生成序列
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(normalCount) || TextUtils.isEmpty(normalTotal)) {
            return null;
        }
        String newNormalCount = normalCount.replace(".", "");
        String newAllPrice = normalTotal.replace(".", "");
        String newSingleCount = sellPrice.replace(".", "");

        // Missing options give an empty string, while empty inputs above give null.
        BarCodeOptions barCodeOptions = PreferencesManager.getInstance().getBarCodeOptions();
        if (barCodeOptions == null) return "";
        int codeLength = barCodeOptions.getCodeLength();
        String codeType = barCodeOptions.getCodeType();
        String prefixValue = "";//前缀
        String prefixValueUnit = barCodeOptions.getPrefixValueUnit();//单位前缀
        String prefixValueWeight = barCodeOptions.getPrefixValueWeight();//重量前缀
        String digitCalcType = barCodeOptions.getDigitCalcType();//校验码方式
        String countCodeType = barCodeOptions.getCountCodeType();//个的倍数
        //根据选择单位，配置合适规则
        switch (saleUnit) {
            case G:
                prefixValue = prefixValueWeight;
                break;
            // KG and KG_C counts are passed to BigDecimalUtils.forMultiply with a factor of 1000,
            // and JIN and FIVE_HUNDRED_G counts with a factor of 500. G and G_C keep the
            // decimal-stripped count.
            case KG:
                prefixValue = prefixValueWeight;
                newNormalCount = BigDecimalUtils.forMultiply(normalCount, 1000);
                break;
            case JIN:
                prefixValue = prefixValueWeight;
                newNormalCount = BigDecimalUtils.forMultiply(normalCount, 500);
                break;
            case FIVE_HUNDRED_G:
                prefixValue = prefixValueWeight;
                newNormalCount = BigDecimalUtils.forMultiply(normalCount, 500);
                break;
            case KG_C:
                prefixValue = prefixValueWeight;
                newNormalCount = BigDecimalUtils.forMultiply(normalCount, 1000);
                break;
            case G_C:
                prefixValue = prefixValueWeight;
                break;
            // Counted items are scaled by countCodeType exactly as in getBarCodeNew and then take
            // the unit prefix.
            case UNIT:
                switch (countCodeType) {
                    case "TYPE_00001":
                        newNormalCount = String.valueOf(new BigDecimal(normalCount).intValue());
                        break;
                    case "TYPE_00010":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 10);
                        break;
                    case "TYPE_00100":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 100);
                        break;
                    case "TYPE_01000":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 1000);
                        break;
                    case "TYPE_10000":
                        newNormalCount = BigDecimalUtils.forMultiply(normalCount, 10000);
                        break;
                }
                prefixValue = prefixValueUnit;
                break;
            default:
                prefixValue = "";
                break;
        }

        // Runtime exceptions from the builder propagate to the caller instead of becoming an empty
        // string.
        return getLengthCodeDmall(codeLength, prefixValue, codeType, digitCalcType, productCode, newNormalCount, newSingleCount, newAllPrice);
    }

    /**
     * @param codeLength     :条码长度
     * @param prefixValue    :条码前缀
     * @param codeType       :计价类型
     * @param digitCalcType  :校验位类型
     * @param productCode    :商品代码
     * @param newNormalCount :销售数量
     * @param newSingleCount ：商品售价
     * @param newAllPrice    :应收价款
     * @return String
     */
    public static String getLengthCodeDmall(int codeLength, String prefixValue, String codeType, String digitCalcType, String productCode, String newNormalCount, String newSingleCount, String newAllPrice) {
        // Same layout rules as getLengthCode for 13 and 18 characters, except that over-long
        // fields keep their leading digits. There is no 28-character branch.
        StringBuilder builder = new StringBuilder();
        int frontLength = prefixValue.length();//单位位数长度
        builder.append(prefixValue);//拼接计价单位
        // 截取商品代码
        int productLength = productCode.length();//商品条码长度 7-条码前缀、 单位长度（正常是补几位0）
        // Prefix plus product code span 7 characters, as in getLengthCode. Long product codes always keep
        // their leading digits, whatever RulePluOffset says.
        int proLength = 7 - frontLength;
        if (productLength > proLength) {
            //截取商品代码前几位
            builder.append(productCode.substring(0, proLength));

        } else {
            if (productCode.length() < proLength) {
                for (int i = 0; i < proLength - productCode.length(); i++) {
                    builder.append("0");
                }
                builder.append(productCode);
            } else {
                builder.append(productCode);
            }
        }

        //拼接金额
        String countStr = "";//数字拼接部分
        //13位条码
        if (codeLength == 13) {
            // The 13-character form is 7 + 5 characters plus the EnCode check digit. If the body
            // is not 12 characters, EnCode returns null.
            String code3Type = codeType;
            switch (code3Type) {
                case "WEIGHT_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "PRICE_CODE":
                    countStr = newAllPrice;
                    //位数不够，前面补0，超过5位取前6位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 6);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
            }
            // The check digit always uses the 1/3 weighting and ignores digitCalcType.
            String correctStrOne = EnCode(builder.toString());
            return correctStrOne;
        } else if (codeLength == 18) {
            //18位条码
            String code3Type = codeType;
            // The 18-character form combines two five-character fields in the order codeType
            // gives, then adds a check digit chosen by digitCalcType.
            switch (code3Type) {
                case "WEIGHT_UNIT_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    // The unit price keeps its leading five digits, so "1299.00", stripped to
                    // "129900", gives "12990".
                    countStr = newSingleCount;
                    //位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "UNIT_PRICE_WEIGHT_CODE":
                    countStr = newSingleCount;
                    //位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "ALL_PRICE_WEIGHT_CODE":
                    countStr = newAllPrice;
                    //位数不够，前面补0，超过5位取前6位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 6);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
                case "WEIGHT_ALL_PRICE_CODE":
                    countStr = newNormalCount;
                    //数量位数不够，前面补0，超过5位取前5位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 5);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    countStr = newAllPrice;
                    //位数不够，前面补0，超过5位取前6位
                    if (countStr.length() > 5) {
                        countStr = countStr.substring(0, 6);
                    } else {
                        if (countStr.length() < 5) {
                            while (countStr.length() < 5) {
                                countStr = "0" + countStr;
                            }
                        }
                    }
                    builder.append(countStr);
                    break;
            }
            // Only CODE128 and EAN13 produce a code. Any other method, or a body that is not 17
            // characters, gives an empty string.
            if (digitCalcType.equals("CODE128")) {
                String correctStr = checkCode1(builder.toString(), codeLength);
                return correctStr;
            } else if (digitCalcType.equals("EAN13")) {
                String correctStr = checkCode2(builder.toString(), codeLength);
                return correctStr;
            }
        }
        // Also reached for any codeLength other than 13 or 18.
        return "";
    }

}
