/*
 * Draws scale labels and a daily sales report onto a bitmap 440 pixels wide, whose height follows
 * the label's height-to-width ratio, and then hands that bitmap to a subclass for output.
 * backstagePrint picks a price-tag template: a per-organisation tag when multiple tags are
 * enabled, otherwise the default. It parses the template's JSON list of components and draws them
 * in list order by type. It sets aside the last barcode component so that printContent can render
 * it, and calls printContentWithoutBarcode when there is none. printTodayRevenueData draws a fixed
 * report layout and, once its checks pass, ends with printContentWithoutBarcode.
 * generateTicketCode builds the barcode text from the product number or barcode, the net value,
 * the unit price and the total.
 */
package com.minevo.wmpos.scale;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.minevo.wmpos.BuildConfig;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.PropsBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.bean.TextStyleBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.BarCodeTextUtils;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.CustomAttributesUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.DrawTextUtils;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.PrintBitmapUtils;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply only the final output step through the two abstract methods; all template
 * parsing, text layout and QR drawing happen here on a 440-pixel-wide canvas before either
 * abstract method is called.
 */
public abstract class AbstractTicketPrinter implements TicketPrinter {
    /**
     * Set at the start of every backstagePrint call, before any check that can return early, so it
     * holds the product of the most recent call even when nothing was printed. It is
     * package-private, so other classes in this package can read it.
     */
    StoreProductDTO productDTO;


    /**
     * 创建打印秤销售报表
     *
     * @param reportStatistics
     */
    @Override
    public void printTodayRevenueData(ReportStatistics reportStatistics) {
        // The report always uses the default price tag, only for its size; no template JSON is
        // read here. With no default tag the user sees the empty-content toast and nothing is
        // drawn.
        PriceTag priceTag = PriceTagRepository.getInstance().getDefaultPriceTag();
        if (null == priceTag) {
            ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getResources().getString(R.string.Print_content_is_empty));
            return;
        }
        // Height and width are stored as strings; Integer.parseInt throws NumberFormatException
        // out of this method if either is not a plain integer.
        int labelHeight = Integer.parseInt(priceTag.getHeight());
        int labelWidth = Integer.parseInt(priceTag.getWidth());

        // Without this check a zero width would turn the height ratio into a double infinity, cast
        // to Integer.MAX_VALUE, and a zero height would request a zero-height bitmap;
        // Bitmap.createBitmap cannot build either.
        if (labelHeight == 0 || labelWidth == 0) {
            ToastShowUtils.showToastMsg("打印宽高不能为零！");
            return;
        }
        // The canvas width is fixed at 440 pixels and the height keeps the label's aspect ratio,
        // truncated by the int cast. For example, a label 40 wide and 30 high gives 30 / 40 * 440
        // = 330 pixels.
        int widthStandard = 440;
        int heightStandard = (int) (labelHeight * 1.0 / labelWidth * widthStandard);
        //内容位图
        Bitmap bitmap = Bitmap.createBitmap(widthStandard, heightStandard, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white before any text
        // is drawn on it.
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        String languge = Locale.getDefault().getLanguage();


        // One plain style (size 28, no bold, italic, underline or strike-through) is shared by
        // every line of the report.
        int fontSize = 28;
        TextStyleBean textStyleBean = new TextStyleBean();
        textStyleBean.setBold(false);
        textStyleBean.setFontSize(fontSize);
        textStyleBean.setItalic(false);
        textStyleBean.setLineThrough(false);
        textStyleBean.setUnderline(false);

        // Positions are canvas pixels as (left, top). The title sits at x 130, the rows step down
        // by 50 pixels from y 70, and the table uses three columns at x 20, 160 and 310 for label,
        // quantity/weight and amount.
        DrawTextUtils.drawText(canvas, "销售报表 今日", new PositionBean(130, 20), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, "打印日期：", new PositionBean(20, 70), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, DateUtil.getTodayTime(), new PositionBean(160, 70), widthStandard, textStyleBean);

        DrawTextUtils.drawText(canvas, "商品类别：", new PositionBean(20, 120), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, "数量/重量", new PositionBean(160, 120), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, "金额", new PositionBean(310, 120), widthStandard, textStyleBean);

        DrawTextUtils.drawText(canvas, "计重商品：", new PositionBean(20, 170), widthStandard, textStyleBean);
        // The weight total goes through PriceUtil.formatUnitGToKg, while the amounts use
        // String.format with two decimals; String.format follows the default locale, so the
        // decimal separator can be a comma in some locales.
        DrawTextUtils.drawText(canvas, PriceUtil.formatUnitGToKg(reportStatistics.getKgCount()), new PositionBean(160, 170), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, String.format("%.2f", reportStatistics.getKgTotalAmount()), new PositionBean(310, 170), widthStandard, textStyleBean);

        DrawTextUtils.drawText(canvas, "计件商品：", new PositionBean(20, 220), widthStandard, textStyleBean);
        // The piece count is printed as its plain string form, with no formatting.
        DrawTextUtils.drawText(canvas, reportStatistics.getPcsCount() + "", new PositionBean(160, 220), widthStandard, textStyleBean);
        DrawTextUtils.drawText(canvas, String.format("%.2f", reportStatistics.getPcsTotalAmount()), new PositionBean(310, 220), widthStandard, textStyleBean);


        // The report has no barcode, so it goes straight to the no-barcode output, with the
        // label's own width and height rather than the canvas size.
        printContentWithoutBarcode(bitmap, labelWidth, labelHeight);
    }

    @Override
    public void backstagePrint(StoreProductDTO productDTO, TicketCode ticketCode, String barcode, String productName, String postCode, String storeName) {
        this.productDTO = productDTO;
        PriceTag priceTag = null;
        String orgId;
        PosProjectSetting posProjectSetting = WMPOSApplication.getInstance().posProjectSetting;
        // With multiple tags enabled, the tag is looked up by the product's org id under price-tag
        // source 0 or 1. Any other source value leaves priceTag null, so the fallback below picks
        // the default tag.
        if (posProjectSetting.isMultipleTag()) {

            orgId = productDTO.getOrgId();
            if (posProjectSetting.getPriceTagSource() == 0) {
                priceTag = PriceTagRepository.getInstance().getByDataFromAndBarcode(0, orgId);
            } else if (posProjectSetting.getPriceTagSource() == 1) {
                priceTag = PriceTagRepository.getInstance().getByDataFromAndBarcode(1, orgId);
            }

            // The fallback also applies when a tag is found but has an empty template, so an
            // org-specific tag without template JSON never reaches the parsing step.
            if (null == priceTag || TextUtils.isEmpty(priceTag.getTemplateJson())) {
                //未查到对应的价签号，就走默认的
                XLog.d("未查到" + orgId + "价签号");
                priceTag = PriceTagRepository.getInstance().getDefaultPriceTag();
            }
            // Writes the whole chosen tag, serialised as JSON, to standard output on every
            // multi-tag print; the tag can be null here if the default is missing too.
            System.out.println("价签模板" + JSON.toJSONString(priceTag));
        } else {
            priceTag = PriceTagRepository.getInstance().getDefaultPriceTag();
        }
        // Both paths can end without a tag, when no default exists; the user then gets the
        // empty-content toast.
        if (null == priceTag) {
            ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getResources().getString(R.string.Print_content_is_empty));
            return;
        }
        // Same size rules as the report: non-numeric values throw NumberFormatException, and zero
        // in either dimension stops with a toast.
        int labelHeight = Integer.parseInt(priceTag.getHeight());
        int labelWidth = Integer.parseInt(priceTag.getWidth());

        if (labelHeight == 0 || labelWidth == 0) {
            ToastShowUtils.showToastMsg("打印宽高不能为零！");
            return;
        }


        // The template is a JSON array of components, each with a type, a position and a component
        // holding props and text style; Gson builds the typed list through the TypeToken.
        String templateStr = priceTag.getTemplateJson();
        List<TemplateContentBean> templateContentBeans = (List<TemplateContentBean>) GsonJsonMapper.getInstance().fromJson(templateStr, new TypeToken<List<TemplateContentBean>>() {
        }.getType());
        // A null or empty list, for example from an empty template string or the JSON text "[]",
        // shows a toast, logs and prints nothing.
        if (CollectionUtils.isEmpty(templateContentBeans)) {
            ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getResources().getString(R.string.Print_content_is_empty));
            XLog.i("打印内容为空");
            return;
        }


        // The canvas is scaled exactly as in the report: width 440 and height = labelHeight /
        // labelWidth * 440, truncated.
        int widthStandard = 440;
        int heightStandard = (int) (labelHeight * 1.0 / labelWidth * widthStandard);
        //内容位图
        Bitmap bitmap = Bitmap.createBitmap(widthStandard, heightStandard, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        // Holds the barcode component until the loop ends; if a template has more than one
        // ProductBarcode entry, the last one wins because each overwrites the previous.
        TemplateContentBean codeTemplateBean = null;
        String languge = Locale.getDefault().getLanguage();
        //遍历模板数据
        int et_no = productDTO.getEtNo();
        AdditionalText additionalText = AdditionalTextRepository.getInstance().getByAccNo(et_no);

        // Components are drawn in list order, so where two overlap on the canvas the later entry
        // paints over the earlier one.
        for (int i = 0; i < templateContentBeans.size(); i++) {
            TemplateContentBean templateContentBean = templateContentBeans.get(i);
            PositionBean positionBean = templateContentBean.getPosition();
            ComponentBean componentBean = templateContentBean.getComponent();
            // Each entry must carry a position, a component, props and a text style; the loop
            // reads them without null checks, so a missing one throws NullPointerException and
            // aborts the whole print.
            PropsBean propsBean = componentBean.getProps();

            boolean showFieldName = propsBean.getShowFieldName();
            String fieldName = propsBean.getFieldName();
            TextStyleBean textStyleBean = propsBean.getTextStyle();

            int fontSize = textStyleBean.getFontSize();
            // A switch on a String throws NullPointerException when the type is null; unknown
            // types fall through to default and draw nothing.
            String type = templateContentBean.getType();
            switch (type){
                // Throughout the switch, when showFieldName is true, fieldName is prefixed
                // directly to the value with no separator. For example, field name "门店:" and store
                // "A" print "门店:A". The store name here comes from posProjectSetting.
                case "StoreName":
                    if (showFieldName) {
                        DrawTextUtils.drawText(canvas, fieldName + posProjectSetting.getStoreName(), positionBean, widthStandard, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, posProjectSetting.getStoreName(), positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "ProductName":
                    // A project setting decides whether the product name is centred horizontally
                    // or drawn left-aligned at the template position; the prefix rule is the same
                    // in both branches.
                    if(WMPOSApplication.getInstance().posProjectSetting.isProductNameCenterAlignment()){
                        if (showFieldName) {
                            DrawTextUtils.drawTextHorizontallyCentered(canvas, fieldName + productName, positionBean, widthStandard, textStyleBean);
                        } else {
                            DrawTextUtils.drawTextHorizontallyCentered(canvas, productName, positionBean, widthStandard, textStyleBean);
                        }

                    }else{
                        if (showFieldName) {
                            DrawTextUtils.drawText(canvas, fieldName + productName, positionBean, widthStandard, textStyleBean);
                        } else {
                            DrawTextUtils.drawText(canvas, productName, positionBean, widthStandard, textStyleBean);
                        }
                    }
                    break;
                // Prints the product number from the product record.
                case "ProductCode":
                    if (showFieldName) {
                        DrawTextUtils.drawText(canvas, fieldName + productDTO.getProductNumber(), positionBean, widthStandard, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, productDTO.getProductNumber(), positionBean, widthStandard, textStyleBean);
                    }
                    break;
                // A null or empty scale number is normalised to "", so the label shows only the
                // field name, or nothing, instead of the text "null".
                case "POSNo":
                    String scaleNumber = "";
                    if (TextUtils.isEmpty(posProjectSetting.getScaleNumber())) {
                        scaleNumber = "";
                    } else {
                        scaleNumber = posProjectSetting.getScaleNumber();
                    }
                    if (showFieldName) {
                        DrawTextUtils.drawText(canvas, fieldName + scaleNumber, positionBean, widthStandard, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, scaleNumber, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                // Ingredients are read from the product's custom attribute "配料". In printer mode 1
                // the text width is limited to 432 minus the left offset, for example 432 - 40 =
                // 392 pixels when left is 40; otherwise the full 440-pixel width is passed.
                case "ProductIngredients":
                    String packageName = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "配料");
                    if (1 == posProjectSetting.getPrinterMode()) {
                        if (showFieldName) {
                            DrawTextUtils.drawText(canvas, fieldName + packageName, positionBean, 432 - positionBean.getLeft(), textStyleBean);
                        } else {
                            DrawTextUtils.drawText(canvas, packageName, positionBean, 432 - positionBean.getLeft(), textStyleBean);
                        }
                    } else {
                        if (showFieldName) {
                            DrawTextUtils.drawText(canvas, fieldName + packageName, positionBean, widthStandard, textStyleBean);
                        } else {
                            DrawTextUtils.drawText(canvas, packageName, positionBean, widthStandard, textStyleBean);
                        }
                    }
                    break;
                // The weight text is whatever PriceUtil.autoFormatWeightUnit returns for the
                // product, with the usual field-name prefix.
                case "Weight":
                    String net;
                    // weighUnit is declared inside the Weight case, but a switch shares one scope,
                    // so the WeightUnit case below reuses this variable and assigns it on every
                    // path before reading it.
                    String weighUnit = "";

                    if (BuildConfig.PriceTagType.intValue() == 21) {
                        net = PriceUtil.autoFormatWeightUnit(productDTO).toString();
                        if (showFieldName) {
                            weighUnit = fieldName + net;
                        } else {
                            weighUnit = net;
                        }
                        DrawTextUtils.drawText(canvas, weighUnit, positionBean, widthStandard, textStyleBean);
                    } else {
                        net = PriceUtil.autoFormatWeightUnit(productDTO).toString();
                        if (showFieldName) {
                            weighUnit = fieldName + net;
                        } else {
                            weighUnit = net;
                        }
                        DrawTextUtils.drawText(canvas, weighUnit, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "WeightUnit":
                    // Sales by UNIT print "份" when the default locale language is "zh" and "PCS"
                    // otherwise; every other sale unit prints the configured label net text.
                    if (productDTO.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.UNIT)) {
                        if (languge.equals("zh")) {
                            weighUnit = "份";
                        } else {
                            weighUnit = "PCS";
                        }
                    } else {
                        weighUnit = WMPOSApplication.getInstance().posProjectSetting.getLabelNetText();
                    }
                    if (showFieldName) {
                        weighUnit = fieldName + weighUnit;
                    }
                    DrawTextUtils.drawText(canvas, weighUnit, positionBean, widthStandard, textStyleBean);
                    break;
                // The barcode component is not drawn here; it is kept for printContent after the
                // loop, so the subclass renders it on top of all text components.
                case "ProductBarcode":
                    codeTemplateBean = templateContentBean;
                    break;
                case "UnitPrice":
                    // Prints the sell price as its toString form, with no extra rounding or
                    // currency text.
                    String sellPrice = productDTO.getSellPrice().toString();
                    if (showFieldName) {
                        sellPrice = fieldName + sellPrice;
                    }
                    DrawTextUtils.drawText(canvas, sellPrice, positionBean, widthStandard, textStyleBean);
                    break;
                case "Unit":
                    // The caption of the sale unit is printed as-is in Chinese locales. In other
                    // locales a caption of exactly "份" becomes "PCS", and otherwise "kg", "千克" and
                    // "500g" inside it are replaced by the label net text. For example, with net
                    // text "lb", "500g" becomes "lb".
                    String unit = productDTO.getSaleUnit().getCaption();
                    if (!languge.equals("zh")) {
                        String currencyText = posProjectSetting.getCurrencyText();
                        String labelNetText = posProjectSetting.getLabelNetText();
                        if (unit.equals("份")) {
                            unit = unit.replace("份", "PCS");

                        } else {
                            unit = unit.replace("kg", labelNetText).replace("千克", labelNetText).replace("500g", labelNetText);
                        }
                    }
                    if (showFieldName) {
                        unit = fieldName + unit;
                    }
                    DrawTextUtils.drawText(canvas, unit, positionBean, widthStandard, textStyleBean);
                    break;
                case "TotalPrice":
                    // The total price is already a string on the product and is printed unchanged.
                    String totalPrice = productDTO.getTotalPrice();
                    if (showFieldName) {
                        totalPrice = fieldName + totalPrice;
                    }
                    DrawTextUtils.drawText(canvas, totalPrice, positionBean, widthStandard, textStyleBean);
                    break;
                case "TotalOriPrice":
                    // The original total is printed only when it is present and strictly greater
                    // than the total price. compareTo ignores scale, so 12.50 against "10.00"
                    // prints 12.50, while 10.0 against "10.00" prints nothing. A non-numeric total
                    // price makes new BigDecimal throw NumberFormatException.
                    if (productDTO.getOriginalTotal() != null) {
                        if (productDTO.getOriginalTotal().compareTo(new BigDecimal(productDTO.getTotalPrice())) > 0) {
                            String totalOriPrice = productDTO.getOriginalTotal().toString();
                            if (showFieldName) {
                                totalOriPrice = fieldName + totalOriPrice;
                            }
                            DrawTextUtils.drawText(canvas, totalOriPrice, positionBean, widthStandard, textStyleBean);
                        }
                    }

                    break;
                case "StoreCode":
                    String storeCode = "";
                    // The store code is drawn only when a store is saved in preferences; otherwise
                    // this component leaves the canvas blank.
                    if (PreferencesManager.getInstance().getStore() != null) {
                        storeCode = CustomAttributesUtils.getStoreCode(PreferencesManager.getInstance().getStore());
                        if (showFieldName) {
                            storeCode = fieldName + storeCode;
                        }
                        DrawTextUtils.drawText(canvas, storeCode, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "SupplierName":
                    // Supplier name, supplier address, production date, shelf life, storage
                    // method, origin and grade all come from the product's custom attributes,
                    // looked up by their Chinese attribute names and printed as raw text.
                    String supplierName = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "供应商名称");
                    if (showFieldName) {
                        supplierName = fieldName + supplierName;
                    }
                    DrawTextUtils.drawText(canvas, supplierName, positionBean, widthStandard, textStyleBean);
                    break;
                case "SupplierAddress":
                    String supplierAddress = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "供应商地址");
                    if (showFieldName) {
                        supplierAddress = fieldName + supplierAddress;
                    }
                    DrawTextUtils.drawText(canvas, supplierAddress, positionBean, widthStandard, textStyleBean);
                    break;
                case "StorePhone":
                    if (showFieldName) {
                        // Phone, user name and store address come from project settings and
                        // preferences, not from the product.
                        DrawTextUtils.drawText(canvas, fieldName + posProjectSetting.getStoreContactNumber(), positionBean, widthStandard, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, posProjectSetting.getStoreContactNumber(), positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "UserName":
                    String userName = PreferencesManager.getInstance().getUserName();
                    if (showFieldName) {
                        userName = fieldName + userName;
                    }
                    DrawTextUtils.drawText(canvas, userName, positionBean, widthStandard, textStyleBean);
                    break;
                case "StoreAddress":
                    if (showFieldName) {
                        DrawTextUtils.drawText(canvas, fieldName + posProjectSetting.getStoreAddress(), positionBean, widthStandard, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, posProjectSetting.getStoreAddress(), positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "ProductionDate":
                    String productionDate = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "生产日期");
                    if (showFieldName) {
                        productionDate = fieldName + productionDate;
                    }
                    DrawTextUtils.drawText(canvas, productionDate, positionBean, widthStandard, textStyleBean);
                    break;
                case "ShelfLifeDays":
                    String shelfLifeDays = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "保质期");
                    if (showFieldName) {
                        shelfLifeDays = fieldName + shelfLifeDays;
                    }
                    DrawTextUtils.drawText(canvas, shelfLifeDays, positionBean, widthStandard, textStyleBean);
                    break;
                case "Refrigeration":
                    String refrigeration = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "储存方式");
                    if (showFieldName) {
                        refrigeration = fieldName + refrigeration;
                    }
                    DrawTextUtils.drawText(canvas, refrigeration, positionBean, widthStandard, textStyleBean);
                    break;
                case "ProductOrigin":
                    String productOrigin = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "产地");
                    if (showFieldName) {
                        productOrigin = fieldName + productOrigin;
                    }
                    DrawTextUtils.drawText(canvas, productOrigin, positionBean, widthStandard, textStyleBean);
                    break;
                case "ProductGrade":
                    String productGrade = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "等级");
                    if (showFieldName) {
                        productGrade = fieldName + productGrade;
                    }
                    DrawTextUtils.drawText(canvas, productGrade, positionBean, widthStandard, textStyleBean);
                    break;
                // Trace code and item code are read straight from the product record and printed
                // with the usual prefix rule.
                case "TraceCode":
                    String traceCode = productDTO.getTraceCode();
                    if (showFieldName) {
                        traceCode = fieldName + traceCode;
                    }
                    DrawTextUtils.drawText(canvas, traceCode, positionBean, widthStandard, textStyleBean);
                    break;
                case "itemCode":
                    String itemCode = productDTO.getItemCode();
                    if (showFieldName) {
                        itemCode = fieldName + itemCode;
                    }
                    DrawTextUtils.drawText(canvas, itemCode, positionBean, widthStandard, textStyleBean);
                    break;
                // The QR code is drawn onto the canvas immediately, unlike the barcode; it gets
                // the label width and height so that createQRCode can scale template sizes to
                // canvas pixels.
                case "QRCode":
                    createQRCode(canvas,productDTO,templateContentBean,labelWidth,labelHeight);
                    break;
                case "ShelfLifeDate":
                    String dateFormat = componentBean.getDateFormat();
                    // The leading whole number of the shelf-life attribute, such as 30 in "30天",
                    // is passed as the offset to getWeighingDate. Empty text or text without a
                    // leading number leaves it at 0, which prints the same date as a
                    // "WeighingDate" entry.
                    String shelfLifeDate = CustomAttributesUtils.getCustomAttributes(productDTO.getProductProperties(), "保质期");
                    int num = 0;
                    if (!StringUtils.isEmpty(shelfLifeDate)) {
                        try {
                            // The trimmed text must start with digits: "(?s)" lets the pattern
                            // swallow any following text, including newlines, and keep only the
                            // leading number. When there are no leading digits the pattern does
                            // not match, the text comes back unchanged, parseInt throws, and the
                            // catch leaves num at 0. A run of digits too large for an int does the
                            // same.
                            num = Integer.parseInt(shelfLifeDate.trim().replaceFirst("(?s)^(\\d+).*$", "$1"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    shelfLifeDate = DateUtil.getWeighingDate(dateFormat, num);
                    if (showFieldName) {
                        shelfLifeDate = fieldName + shelfLifeDate;
                    }
                    DrawTextUtils.drawText(canvas, shelfLifeDate, positionBean, widthStandard, textStyleBean);
                    break;
                case "WeighingDate":
                    String dateFormat2 = componentBean.getDateFormat();
                    // The weighing date is the template-formatted date with an offset of 0.
                    String weighingDate = DateUtil.getWeighingDate(dateFormat2, 0);
                    if (showFieldName) {
                        weighingDate = fieldName + weighingDate;
                    }
                    DrawTextUtils.drawText(canvas, weighingDate, positionBean, widthStandard, textStyleBean);
                    break;
                case "CustomText":
                    // Custom text prints the field name itself as its content and ignores
                    // showFieldName.
                    String customText = fieldName;
                    DrawTextUtils.drawText(canvas, customText, positionBean, widthStandard, textStyleBean);
                    break;
                // Paragraph1 to Paragraph20 each print the matching content1 to content20 of the
                // additional text found by etNo, with the usual field-name prefix; with no
                // additional text record they draw nothing.
                case "Paragraph1":
                    if (additionalText != null) {
                        String content1 = additionalText.getContent1();
                        if (showFieldName) {
                            content1 = fieldName + content1;
                        }
                        DrawTextUtils.drawText(canvas, content1, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph2":
                    if (additionalText != null) {
                        String content2 = additionalText.getContent2();
                        if (showFieldName) {
                            content2 = fieldName + content2;
                        }
                        DrawTextUtils.drawText(canvas, content2, positionBean, widthStandard, textStyleBean);
                    }


                    break;
                case "Paragraph3":
                    if (additionalText != null) {

                        String content3 = additionalText.getContent3();
                        if (showFieldName) {
                            content3 = fieldName + content3;
                        }
                        DrawTextUtils.drawText(canvas, content3, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "Paragraph4":
                    if (additionalText != null) {

                        String content4 = additionalText.getContent4();
                        if (showFieldName) {
                            content4 = fieldName + content4;
                        }
                        DrawTextUtils.drawText(canvas, content4, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "Paragraph5":
                    if (additionalText != null) {
                        String content5 = additionalText.getContent5();
                        if (showFieldName) {
                            content5 = fieldName + content5;
                        }
                        DrawTextUtils.drawText(canvas, content5, positionBean, widthStandard, textStyleBean);

                    }

                    break;
                case "Paragraph6":
                    if (additionalText != null) {

                        String content6 = additionalText.getContent6();
                        if (showFieldName) {
                            content6 = fieldName + content6;
                        }
                        DrawTextUtils.drawText(canvas, content6, positionBean, widthStandard, textStyleBean);

                    }

                    break;
                case "Paragraph7":
                    if (additionalText != null) {

                        String content7 = additionalText.getContent7();
                        if (showFieldName) {
                            content7 = fieldName + content7;
                        }
                        DrawTextUtils.drawText(canvas, content7, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "Paragraph8":
                    if (additionalText != null) {

                        String content8 = additionalText.getContent8();
                        if (showFieldName) {
                            content8 = fieldName + content8;
                        }
                        DrawTextUtils.drawText(canvas, content8, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "Paragraph9":
                    if (additionalText != null) {

                        String content9 = additionalText.getContent9();
                        if (showFieldName) {
                            content9 = fieldName + content9;
                        }
                        DrawTextUtils.drawText(canvas, content9, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                // Paragraph10 to Paragraph20 follow the same rule as the earlier paragraphs, one
                // content field per type name.
                case "Paragraph10":
                    if (additionalText != null) {
                        String content10 = additionalText.getContent10();
                        if (showFieldName) {
                            content10 = fieldName + content10;
                        }
                        DrawTextUtils.drawText(canvas, content10, positionBean, widthStandard, textStyleBean);

                    }

                    break;
                case "Paragraph11":
                    if (additionalText != null) {
                        String content11 = additionalText.getContent11();
                        if (showFieldName) {
                            content11 = fieldName + content11;
                        }
                        DrawTextUtils.drawText(canvas, content11, positionBean, widthStandard, textStyleBean);

                    }

                    break;
                case "Paragraph12":
                    if (additionalText != null) {
                        String content12 = additionalText.getContent12();
                        if (showFieldName) {
                            content12 = fieldName + content12;
                        }
                        DrawTextUtils.drawText(canvas, content12, positionBean, widthStandard, textStyleBean);

                    }
                    break;
                case "Paragraph13":
                    if (additionalText != null) {
                        String content13 = additionalText.getContent13();
                        if (showFieldName) {
                            content13 = fieldName + content13;
                        }
                        DrawTextUtils.drawText(canvas, content13, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph14":
                    if (additionalText != null) {
                        String content14 = additionalText.getContent14();
                        if (showFieldName) {
                            content14 = fieldName + content14;
                        }
                        DrawTextUtils.drawText(canvas, content14, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph15":
                    if (additionalText != null) {
                        String content15 = additionalText.getContent15();
                        if (showFieldName) {
                            content15 = fieldName + content15;
                        }
                        DrawTextUtils.drawText(canvas, content15, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph16":
                    if (additionalText != null) {

                        String content16 = additionalText.getContent16();
                        if (showFieldName) {
                            content16 = fieldName + content16;
                        }
                        DrawTextUtils.drawText(canvas, content16, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph17":
                    if (additionalText != null) {

                        String content17 = additionalText.getContent17();
                        if (showFieldName) {
                            content17 = fieldName + content17;
                        }
                        DrawTextUtils.drawText(canvas, content17, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph18":
                    if (additionalText != null) {

                        String content18 = additionalText.getContent18();
                        if (showFieldName) {
                            content18 = fieldName + content18;
                        }
                        DrawTextUtils.drawText(canvas, content18, positionBean, widthStandard, textStyleBean);
                    }

                    break;
                case "Paragraph19":
                    if (additionalText != null) {

                        String content19 = additionalText.getContent19();
                        if (showFieldName) {
                            content19 = fieldName + content19;
                        }
                        DrawTextUtils.drawText(canvas, content19, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                case "Paragraph20":
                    if (additionalText != null) {

                        String content20 = additionalText.getContent20();
                        if (showFieldName) {
                            content20 = fieldName + content20;
                        }
                        DrawTextUtils.drawText(canvas, content20, positionBean, widthStandard, textStyleBean);
                    }
                    break;
                // Types without a case here, including any the template editor may add later, are
                // skipped silently instead of failing the print.
                default:
                    break;
            }
        }


        // The barcode passed in by the caller is handed over unchanged together with the saved
        // barcode component. Templates without a barcode entry go to the no-barcode output, so the
        // barcode text is not used in that case.
        if (codeTemplateBean != null) {
            printContent(barcode, codeTemplateBean, bitmap, labelWidth, labelHeight);
        } else {
            printContentWithoutBarcode(bitmap, labelWidth, labelHeight);
        }
    }


    /**
     * 绘制商品Logo图标
     *
     * @param canvas
     * @param templateContentBean
     * @param labelWidth          标签宽
     * @param labelHeight         标签高
     */
    private void createLogo(Canvas canvas, TemplateContentBean templateContentBean, int labelWidth, int labelHeight) {
        // Draws only when the entry has a position, a component and props; a missing part skips
        // the logo without any error.
        if (null != templateContentBean && null != templateContentBean.getPosition() && null != templateContentBean.getComponent() && null != templateContentBean.getComponent().getProps()) {
            int left = templateContentBean.getPosition().getLeft();
            int top = templateContentBean.getPosition().getTop();
            int width = templateContentBean.getComponent().getProps().getWidth();
            int height = templateContentBean.getComponent().getProps().getHeight();
            if (width > 0 && height > 0) {
                // Template sizes are converted to canvas pixels by 440 / (labelWidth * 8), rounded
                // half-up to two decimals and then multiplied. For a label 40 wide, 440 / 320 =
                // 1.375, which rounds to 1.38, so a width of 100 gives 138 pixels. The height uses
                // the canvas height the same way and adds 2 pixels: for a label 40 by 30 the
                // canvas is 330 high, 330 / 240 rounds to 1.38, and a height of 100 gives 140.
                int targetWidth = new BigDecimal(440).divide(new BigDecimal(labelWidth * 8), 2, BigDecimal.ROUND_HALF_UP).
                        multiply(new BigDecimal(width)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int targetHeight = new BigDecimal((int) (labelHeight * 1.0 / labelWidth * 440)).divide(new BigDecimal(labelHeight * 8), 2, BigDecimal.ROUND_HALF_UP).
                        multiply(new BigDecimal(height)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + 2;

                //创建目标位图
                Bitmap targetBitmap = BitmapFactory.decodeResource(WMPOSApplication.getInstance().getResources(), R.drawable.icon_qingmei);
                // decodeResource returns null when the resource cannot be decoded, and then
                // nothing is drawn. The null source rectangle draws the whole image stretched into
                // the target rectangle, and the decoded bitmap is recycled right after drawing
                // because nothing keeps it.
                if (null != targetBitmap) {
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    canvas.drawBitmap(targetBitmap, null, new RectF(left, top, left + targetWidth, top + targetHeight), mPaint);
                    if (!targetBitmap.isRecycled()) {
                        targetBitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * Here width and height are the label size, used only for scaling; width1 and height1 are the
     * QR size from the template props.
     */
    private void createQRCode(Canvas canvas, StoreProductDTO productDTO, TemplateContentBean templateContentBean, int width, int height) {
        if (null != templateContentBean && null != templateContentBean.getPosition() && null != templateContentBean.getComponent() && null != templateContentBean.getComponent().getProps()) {
            int left = templateContentBean.getPosition().getLeft();
            int top = templateContentBean.getPosition().getTop();
            int width1 = templateContentBean.getComponent().getProps().getWidth();
            int height1 = templateContentBean.getComponent().getProps().getHeight();
            if (width1 > 0 && height1 > 0) {
                String qrText = "";
                qrText = templateContentBean.getComponent().getProps().getQRCodeStaticText();
                // The QR text is the static text followed by one dynamic value chosen by qrType: 0
                // the product number, 1 the name, 2 the barcode, 3 the trace code. Any other value
                // keeps only the static text.
                int qrType = templateContentBean.getComponent().getProps().getQRCodeDynamicValue();
                // 动态部分为空时只保留静态文本
                if (qrType == 1) {
                    if (!TextUtils.isEmpty(productDTO.getName())) {
                        qrText = qrText + productDTO.getName();
                    }
                } else if (qrType == 0) {
                    if (!TextUtils.isEmpty(productDTO.getProductNumber())) {
                        qrText = qrText + productDTO.getProductNumber();
                    }
                } else if (qrType == 2) {
                    if (!TextUtils.isEmpty(productDTO.getBarCode())) {
                        qrText = qrText + productDTO.getBarCode();
                    }
                } else if (qrType == 3) {
                    if (!TextUtils.isEmpty(productDTO.getTraceCode())) {
                        qrText = qrText + productDTO.getTraceCode();
                    }
                }
                // When both the static and the dynamic parts are empty, no QR code is drawn.
                if (TextUtils.isEmpty(qrText)) {
                    return;
                }
                Bitmap bitmapQr = null;
                // The pixel size uses the same scaling as the logo. For a label 40 by 30 and a
                // template size of 100 by 100, the width is 1.38 * 100 = 138 and the height is
                // 1.38 * 100 + 2 = 140. The font size and rotation from the component are passed
                // through to the QR builder.
                bitmapQr = CodeUtils.createQrCode(qrText,
                        new BigDecimal(440).divide(new BigDecimal(width * 8), 2, BigDecimal.ROUND_HALF_UP).
                                multiply(new BigDecimal(width1)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(),
                        new BigDecimal((int) (height * 1.0 / width * 440)).divide(new BigDecimal(height * 8), 2, BigDecimal.ROUND_HALF_UP).
                                multiply(new BigDecimal(height1)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + 2,
                        templateContentBean.getComponent().getProps().getFontSize(), templateContentBean.getComponent().getRotate(), 1);
                if (null != bitmapQr) {
                    // The QR bitmap is placed at the template's left and top without scaling, then
                    // recycled because only the canvas keeps the drawn pixels.
                    PrintBitmapUtils.drawImage(canvas, bitmapQr, left, top);
                    if (!bitmapQr.isRecycled()) {
                        bitmapQr.recycle();
                    }
                }
            }
        }
    }

    @Override
    public TicketCode generateTicketCode(StoreProductDTO productDTO, PosProjectSetting projectSetting) {
        // Overwrites the caller's barcode rule with the application-wide one, so the passed
        // setting object is changed as a side effect and its own rule value is never used.
        projectSetting.setBarCodeRule(WMPOSApplication.getInstance().posProjectSetting.getBarCodeRule());


        StringBuilder sb = new StringBuilder();
        // Rule 0 starts the code with the product number; any other rule uses the product barcode
        // instead.
        if (projectSetting.getBarCodeRule() == 0) {
            sb.append(productDTO.getProductNumber());
        } else {
            // Under transmit agreement 3 the product's own barcode is cut to its first five
            // characters, and the product object keeps the cut value after this call. For example,
            // "1234567" becomes "12345".
            if (WMPOSApplication.getInstance().posProjectSetting.getTransmitAgreement() == 3) {

                if (productDTO.getBarCode().length() >5) {
                    productDTO.setBarCode(productDTO.getBarCode().substring(0, 5));
                }
            }

            String barcode = null;
            try {
                // Parsing as an int drops leading zeros, so "00123" becomes "123". Text that is
                // not numeric, or too large for an int, keeps its original form through the catch.
                barcode = Integer.parseInt(productDTO.getBarCode()) + "";
            } catch (Exception e) {
                XLog.e(e.toString());
                barcode = productDTO.getBarCode();
            }
            XLog.i("barcode:"+barcode);

            sb.append(barcode);
        }

        // For UNIT sales the net value is passed unchanged. For every other sale unit it is
        // divided by 1000 to three decimals, rounding down. For example, 1234.5 gives "1.234" and
        // 999 gives "0.999". The total goes at two decimals whatever the settings print, so its
        // field is always in fen.
        String barCode = BarCodeTextUtils.getBarCodeNew(sb.toString(),
                productDTO.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT?productDTO.getNet().toString():
                        productDTO.getNet().divide(new BigDecimal(1000), 3, RoundingMode.FLOOR).toString(),
                PriceUtil.formatSellPriceToKgSellPrice(productDTO),
                new BigDecimal(productDTO.getTotalPrice()).setScale(2, RoundingMode.FLOOR).toString(),
                productDTO.getSaleUnit());
        // The ticket pairs the product's total price string, unchanged, with the generated barcode
        // text.
        TicketCode ticketCode = new TicketCode(productDTO.getTotalPrice(), barCode);

        return ticketCode;
    }

    /**
     * Receives the barcode text, the barcode component with its position and props, the fully
     * drawn 440-pixel-wide bitmap and the label size in template units; the implementation is
     * responsible for rendering the barcode and sending the result to the printer.
     */
    protected abstract void printContent(String barcode, TemplateContentBean codeTemplateBean, Bitmap bitmap, int labelWidth, int labeHeight);

    /**
     * Receives the fully drawn bitmap and the label size; it is used for the sales report and for
     * templates that have no barcode component.
     */
    protected abstract void printContentWithoutBarcode(Bitmap bitmap, int lableWidth, int labelHeight);


}
