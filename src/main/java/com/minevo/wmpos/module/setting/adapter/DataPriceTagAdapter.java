/*
 * Shows price-tag templates in a RecyclerView list and renders a preview bitmap for each one. For
 * every row, convert builds the image with CreatePriceTagBitmap, then fills in the merchant code,
 * size, source label and default-state button, and registers child-click listeners on four views.
 * CreatePriceTagBitmap parses the template JSON into elements and draws each one with sample or
 * setting values on a 440-pixel-wide white canvas that keeps the label's aspect ratio. It then
 * scales the canvas to the label's width and height times 8. Barcodes are held back and drawn onto
 * the scaled bitmap; QR codes go onto the unscaled canvas through createQRCode.
 */
package com.minevo.wmpos.module.setting.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.minevo.common.utils.LanguageUtils;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.PropsBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.bean.TextStyleBean;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.CustomAttributesUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.DrawTextUtils;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.PrintBitmapUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds PriceTag rows to the R.layout.item_price_tag layout; the static bitmap builder can also be
 * called without an adapter instance.
 */
public class DataPriceTagAdapter extends BaseQuickAdapter<PriceTag, BaseViewHolder> {
    public DataPriceTagAdapter() {
        super(R.layout.item_price_tag);
    }

    /**
     * Read once, when the class is first loaded, from the application object. The POSNo,
     * StoreName, StoreAddress, StorePhone and ProductIngredients cases use this captured
     * reference, while the ProductName and WeightUnit cases read WMPOSApplication's field again on
     * every call.
     */
    static PosProjectSetting posProjectSetting = WMPOSApplication.getInstance().posProjectSetting;
    @Override
    protected void convert(BaseViewHolder helper, PriceTag item) {

        // The preview is rebuilt on every bind; the placeholder icon is shown only when no bitmap
        // comes back.
        Bitmap bitmap = CreatePriceTagBitmap(item);
        if(bitmap!=null){
            helper.setImageBitmap(R.id.iv_price_tag_bitmap,bitmap);
        }else{
            helper.setImageResource(R.id.iv_price_tag_bitmap,R.mipmap.icon_no_image);
        }
        // A null merchant code is shown as the literal "空" inside the formatted
        // R.string.price_tag_code text.
        helper.setText(R.id.tv_price_tag_code,String.format(WMPOSApplication.getInstance().getString(R.string.price_tag_code),item.getMerchantCode()==null?"空":item.getMerchantCode()));
        // Width and height are the template's stored strings, the same values that
        // CreatePriceTagBitmap parses as integers.
        helper.setText(R.id.tv_price_tag_size,String.format(WMPOSApplication.getInstance().getString(R.string.price_tag_size),item.getWidth(),item.getHeight()));
        // Sources 0 and 1 can be deleted but not updated, and get an empty source label. Source 2
        // is the reverse and gets a green template label. Any other value changes none of these
        // views, so a reused row keeps what its previous item set.
        switch (item.getDataFrom()){
            case 0:
            case 1:
                helper.setText(R.id.tv_price_tag_data_from,"");
                helper.setGone(R.id.tv_price_tag_update,true);
                helper.setVisible(R.id.tv_price_tag_delete,true);
                break;
            case 2:
                // Only widths "40" and "58" map to a template name; any other width under source 2
                // sets no source text.
                if(item.getWidth().equals("40")){
                    helper.setText(R.id.tv_price_tag_data_from,mContext.getString(R.string.template_1));
                }
                if(item.getWidth().equals("58")){
                    helper.setText(R.id.tv_price_tag_data_from,mContext.getString(R.string.template_2));
                }
                // setVisible(false) keeps the delete view's space in the layout, while setGone on
                // the update view removes it from the layout.
                helper.setVisible(R.id.tv_price_tag_delete,false);
                helper.setGone(R.id.tv_price_tag_update,false);
                helper.setTextColor(R.id.tv_price_tag_data_from,WMPOSApplication.getInstance().getColor(R.color.wm_green));
                break;
        }

        // getDefault() == 0 means the tag is not the default, so it gets the active green "set
        // default" button with white text. Any other value gets the greyed "current" look.
        helper.setBackgroundRes(R.id.tv_price_tag_default,item.getDefault()==0?R.drawable.rect_10_green_none:R.drawable.shape_click_not_allow);
        helper.setText(R.id.tv_price_tag_default,item.getDefault()==0?mContext.getString(R.string.set_default):mContext.getString(R.string.current_tag_price));
        helper.setTextColor(R.id.tv_price_tag_default,item.getDefault()==0? WMPOSApplication.getInstance().getColor(R.color.white):WMPOSApplication.getInstance().getColor(R.color.grey_text_default));
        // Registering child clicks lets BaseQuickAdapter's item-child click listener tell the
        // set-default, delete, preview-image and update taps apart by view id.
        helper.addOnClickListener(R.id.tv_price_tag_default);
        helper.addOnClickListener(R.id.tv_price_tag_delete);
        helper.addOnClickListener(R.id.iv_price_tag_bitmap);
        helper.addOnClickListener(R.id.tv_price_tag_update);
    }

    /**
     * Renders a template as a bitmap sized width*8 by height*8 from the tag's own width and height
     * strings. For a 40x30 tag, the canvas is 440x330 and the result is 320x240. Both dimensions
     * go through Integer.parseInt or Integer.valueOf, so non-numeric values throw here. Element
     * types the switch does not list are ignored.
     */
    public static Bitmap CreatePriceTagBitmap(PriceTag priceTag){
        String mBitmapJsonString = priceTag.getTemplateJson();
        List<TemplateContentBean> mLabelBeanList = new ArrayList<>();
        try {
            Type listType = new TypeToken<List<TemplateContentBean>>() {
            }.getType();
            // If parsing throws, the list stays the empty ArrayList created above, so the loop
            // draws nothing and a blank white label is still returned.
            mLabelBeanList = GsonJsonMapper.getInstance().fromJson(mBitmapJsonString, listType);
        } catch (Exception e) {
            XLog.e("尝试转化模板JSON为实体对象时出错！", e);
        }
        // Logging only: an empty template does not stop the method, and the canvas is still
        // created and scaled.
        if (CollectionUtils.isEmpty(mLabelBeanList)) {
            XLog.d("价签是一张空模板");
        }
        int defaultPriceTagWidth =  440;// 预览画布宽度
        // Keeps the label's aspect ratio at a fixed width of 440. Example: width 58 and height 40
        // give (40/58)*440 = 303.4, truncated to 303.
        int defaultPriceTagHeight = (int)((double) Integer.parseInt(priceTag.getHeight())  / (Integer.parseInt(priceTag.getWidth())) * defaultPriceTagWidth);
        Bitmap bitmapTemp = Bitmap.createBitmap(defaultPriceTagWidth, defaultPriceTagHeight, Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(bitmapTemp);
        // Fills the canvas with white before any element is drawn; text and the QR code are
        // painted over this background.
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        // Sample product name, picked by whether the system language includes Chinese. It is
        // reused as the QR code's product name below.
        String productNameText = LanguageUtils.isSystemContainsZh() ? "苹果" : "Apple";//商品名称
        String shelfLifeText = "10";//保质期天数
        // Holds the barcode element, which is drawn only after scaling. If the template has more
        // than one ProductBarcode element, the last one in the list wins.
        TemplateContentBean barCodeTemplate = null;
        // Positions are used as given on the 440-wide canvas, so element coordinates are in
        // preview-canvas pixels. The fourth drawText argument is the width that drawText gets for
        // that element.
        for (int i = 0; i < mLabelBeanList.size(); i++) {
            TemplateContentBean bean = mLabelBeanList.get(i);
            // 位置
            PositionBean posBean = bean.getPosition();
            // 组件
            ComponentBean comBean = bean.getComponent();
            // 属性值
            PropsBean propsBean = comBean.getProps();
            // 是否显示字段名
            boolean isShowFieldName = propsBean.getShowFieldName();
            // 字段名
            String fldName = propsBean.getFieldName();
            // 字段字体样式
            TextStyleBean textStyleBean = propsBean.getTextStyle();
            // String switch, so the type names are matched with case; "itemCode" starts lowercase,
            // unlike the other keys.
            switch (bean.getType()) {
                // 商品名
                case "ProductName":
                    // Only the product name can be centred horizontally, controlled by the live
                    // application setting. Every other text element uses plain drawText at its
                    // position.
                    boolean isProductNameCenterAlignment = WMPOSApplication.getInstance().posProjectSetting.isProductNameCenterAlignment();
                    if (isProductNameCenterAlignment) {
                        DrawTextUtils.drawTextHorizontallyCentered(canvas, isShowFieldName ? fldName + productNameText : productNameText, posBean, defaultPriceTagWidth, textStyleBean);
                    } else {
                        DrawTextUtils.drawText(canvas, isShowFieldName ? fldName + productNameText : productNameText, posBean, defaultPriceTagWidth, textStyleBean);
                    }
                    break;
                // POS机编号
                case "POSNo":
                    // An empty scale number from the settings is drawn as an empty string, or as
                    // just the field name when field names are shown.
                    String scaleNumber = "";
                    if (!TextUtils.isEmpty(posProjectSetting.getScaleNumber())) {
                        scaleNumber = posProjectSetting.getScaleNumber();
                    }
                    if (isShowFieldName) {
                        scaleNumber = fldName + scaleNumber;
                    }
                    DrawTextUtils.drawText(canvas, scaleNumber, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 用户名
                case "UserName":
                    String userName = PreferencesManager.getInstance().getUserName();
                    if (isShowFieldName) {
                        userName = fldName + userName;
                    }
                    DrawTextUtils.drawText(canvas, userName, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 商品编号

                case "ProductCode":
                    // Most of the cases below follow one pattern: a fixed sample value, prefixed
                    // with the field name when showFieldName is set, drawn within the full
                    // 440-pixel width.
                    String productCode = "00001";
                    if (isShowFieldName) {
                        productCode = fldName + productCode;
                    }

                    DrawTextUtils.drawText(canvas, productCode, posBean, defaultPriceTagWidth, textStyleBean);
                    break;

                case "itemCode":
                    String itemCode = "111";
                    if (isShowFieldName) {
                        // Prepends the field name to the literal, which has the same result as
                        // prefixing itemCode.
                        itemCode = fldName + "111";
                    }
                    DrawTextUtils.drawText(canvas, itemCode, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 重量
                case "Weight":
                    String weight = "3.21";
                    if (isShowFieldName) {
                        weight = fldName + weight;
                    }
                    DrawTextUtils.drawText(canvas, weight, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 重量单位
                case "WeightUnit":
                    // The unit text comes from the live project setting rather than from a sample
                    // value.
                    String weightUnit = WMPOSApplication.getInstance().posProjectSetting.getLabelNetText();
                    if (isShowFieldName) {
                        weightUnit = fldName + weightUnit;
                    }
                    DrawTextUtils.drawText(canvas, weightUnit, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 商品单位
                case "Unit":
                    String unit = "kg";
                    if (isShowFieldName) {
                        unit = fldName + unit;
                    }
                    DrawTextUtils.drawText(canvas, unit, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 单价
                case "UnitPrice":
                    String unitPrice = "15.88";
                    if (isShowFieldName) {
                        unitPrice = fldName + unitPrice;
                    }
                    DrawTextUtils.drawText(canvas, unitPrice, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 总价
                case "TotalPrice":
                    String totalPrice = "50.97";
                    if (isShowFieldName) {
                        totalPrice = fldName + totalPrice;
                    }
                    DrawTextUtils.drawText(canvas, totalPrice, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 总原价
                case "TotalOriPrice":
                    String totalOriPrice = "61.20";
                    if (isShowFieldName) {
                        totalOriPrice = fldName + totalOriPrice;
                    }
                    DrawTextUtils.drawText(canvas, totalOriPrice, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 商品等级
                case "ProductGrade":
                    String productGrade = "1";
                    if (isShowFieldName) {
                        productGrade = fldName + productGrade;
                    }
                    DrawTextUtils.drawText(canvas, productGrade, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 商品原产地
                case "ProductOrigin":
                    String productOrigin = "上海闵行";
                    if (isShowFieldName) {
                        productOrigin = fldName + "上海闵行";
                    }
                    DrawTextUtils.drawText(canvas, productOrigin, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 追溯码
                case "TraceCode":
                    String traceCode = "321";
                    if (isShowFieldName) {
                        traceCode = fldName + traceCode;
                    }
                    DrawTextUtils.drawText(canvas, traceCode, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 保质期天数
                case "ShelfLifeDays":
                    String days = "10";
                    if (isShowFieldName) {
                        days = fldName + days;
                    }
                    DrawTextUtils.drawText(canvas, days, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 生产日期
                case "ProductionDate":
                    String productionDate = "2022-01-07";
                    if (isShowFieldName) {
                        productionDate = fldName + productionDate;

                    }
                    DrawTextUtils.drawText(canvas, productionDate, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 称重日期
                case "WeighingDate":
                    // Gets the weighing date in the element's own date format with an offset of 0.
                    // ShelfLifeDate below makes the same call with the shelf life added.
                    String weighingDate = DateUtil.getWeighingDate(comBean.getDateFormat(), 0);
                    if (isShowFieldName) {
                        weighingDate = fldName + weighingDate;
                    }
                    DrawTextUtils.drawText(canvas, weighingDate, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 过期日期
                case "ShelfLifeDate":
                    // shelfLifeText is "10", so this passes an offset of 10 to the same helper
                    // that WeighingDate calls with 0. An empty value would fall back to 0.
                    String expirationDate = DateUtil.getWeighingDate(comBean.getDateFormat(), StringUtils.isEmpty(shelfLifeText) ? 0 : Integer.parseInt(shelfLifeText));
                    if (isShowFieldName) {
                        expirationDate = fldName + expirationDate;
                    }
                    DrawTextUtils.drawText(canvas, expirationDate, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本1
                case "Paragraph1":
                    String text1 = "附加文本1";
                    if (isShowFieldName) {
                        text1 = fldName + text1;
                    }
                    DrawTextUtils.drawText(canvas, text1, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本2
                case "Paragraph2":
                    String text2 = "附加文本2";
                    if (isShowFieldName) {
                        text2 = fldName + text2;
                    }
                    DrawTextUtils.drawText(canvas, text2, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本3
                case "Paragraph3":
                    String text3 = "附加文本3";
                    if (isShowFieldName) {
                        text3 = fldName + text3;
                    }
                    DrawTextUtils.drawText(canvas, text3, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本4
                case "Paragraph4":
                    String text4 = "附加文本4";
                    if (isShowFieldName) {
                        text4 = fldName + text4;
                    }
                    DrawTextUtils.drawText(canvas, text4, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本5
                case "Paragraph5":
                    String text5 = "附加文本5";
                    if (isShowFieldName) {
                        text5 = fldName + text5;
                    }
                    DrawTextUtils.drawText(canvas, text5, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本6
                case "Paragraph6":
                    String text6 = "附加文本6";
                    if (isShowFieldName) {
                        text6 = fldName + text6;
                    }
                    DrawTextUtils.drawText(canvas, text6, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本7
                case "Paragraph7":
                    String text7 = "附加文本7";
                    if (isShowFieldName) {
                        text7 = fldName + text7;
                    }
                    DrawTextUtils.drawText(canvas, text7, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本8
                case "Paragraph8":
                    String text8 = "附加文本8";
                    if (isShowFieldName) {
                        text8 = fldName + text8;
                    }
                    DrawTextUtils.drawText(canvas, text8, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本9
                case "Paragraph9":
                    String text9 = "附加文本9";
                    if (isShowFieldName) {
                        text9 = fldName + text9;
                    }
                    DrawTextUtils.drawText(canvas, text9, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本10
                case "Paragraph10":
                    String text10 = "附加文本10";
                    if (isShowFieldName) {
                        text10 = fldName + text10;
                    }
                    DrawTextUtils.drawText(canvas, text10, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本11
                case "Paragraph11":
                    String text11 = "附加文本11";
                    if (isShowFieldName) {
                        text11 = fldName + text11;
                    }
                    DrawTextUtils.drawText(canvas, text11, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本12
                case "Paragraph12":
                    String text12 = "附加文本12";
                    if (isShowFieldName) {
                        text12 = fldName + text12;
                    }
                    DrawTextUtils.drawText(canvas, text12, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本13
                case "Paragraph13":
                    String text13 = "附加文本13";
                    if (isShowFieldName) {
                        text13 = fldName + text13;
                    }
                    DrawTextUtils.drawText(canvas, text13, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本14
                case "Paragraph14":
                    String text14 = "附加文本14";
                    if (isShowFieldName) {
                        text14 = fldName + text14;
                    }
                    DrawTextUtils.drawText(canvas, text14, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本15
                case "Paragraph15":
                    String text15 = "附加文本15";
                    if (isShowFieldName) {
                        text15 = fldName + text15;
                    }
                    DrawTextUtils.drawText(canvas, text15, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本16
                case "Paragraph16":
                    String text16 = "附加文本16";
                    if (isShowFieldName) {
                        text16 = fldName + text16;
                    }
                    DrawTextUtils.drawText(canvas, text16, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本17
                case "Paragraph17":
                    String text17 = "附加文本17";
                    if (isShowFieldName) {
                        text17 = fldName + text17;
                    }
                    DrawTextUtils.drawText(canvas, text17, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本18
                case "Paragraph18":
                    String text18 = "附加文本18";
                    if (isShowFieldName) {
                        text18 = fldName + text18;
                    }
                    DrawTextUtils.drawText(canvas, text18, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本19
                case "Paragraph19":
                    String text19 = "附加文本19";
                    if (isShowFieldName) {
                        text19 = fldName + text19;
                    }
                    DrawTextUtils.drawText(canvas, text19, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                //附加文本20
                case "Paragraph20":
                    String text20 = "附加文本20";
                    if (isShowFieldName) {
                        text20 = fldName + text20;
                    }
                    DrawTextUtils.drawText(canvas, text20, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 商品配料
                case "ProductIngredients":
                    String productIngredients = "配料";
                    // Printer mode 1 limits the ingredients text to what is left of a 432-pixel
                    // width after the element's left offset. Example: left 32 gives 400 instead of
                    // 440. Any other mode passes the full 440.
                    int printerMode = posProjectSetting.getPrinterMode();
                    if (1 == printerMode) {//一体标打印
                        if (isShowFieldName) {
                            productIngredients = fldName + productIngredients;
                        }
                        DrawTextUtils.drawText(canvas, productIngredients, posBean, 432 - posBean.getLeft(), textStyleBean);
                    } else {
                        if (isShowFieldName) {
                            productIngredients = fldName + productIngredients;
                        }
                        DrawTextUtils.drawText(canvas, productIngredients, posBean, 440, textStyleBean);
                    }
                    break;
                case "CustomText":

                    // Custom text draws the configured field name itself as its content, whatever
                    // showFieldName says, always with width 440.
                    DrawTextUtils.drawText(canvas, fldName, posBean, 440, textStyleBean);

                    break;
                // 门店编号
                case "StoreCode":
                    // The store code is drawn only when a store is saved in preferences; otherwise
                    // the element is skipped.
                    if (PreferencesManager.getInstance().getStore() != null) {
                        String storeCode = CustomAttributesUtils.getStoreCode(PreferencesManager.getInstance().getStore());
                        if (isShowFieldName) {
                            storeCode = fldName + storeCode;
                        }
                        DrawTextUtils.drawText(canvas, storeCode, posBean, defaultPriceTagWidth, textStyleBean);
                    }
                    break;
                // 门店名称
                case "StoreName":
                    // Store name, address and phone come from the project setting captured when
                    // the class loaded, not from sample text.
                    String storeName = posProjectSetting.getStoreName();
                    if (isShowFieldName) {
                        storeName = fldName + storeName;
                    }
                    DrawTextUtils.drawText(canvas, storeName, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 门店地址
                case "StoreAddress":
                    String storeAddress = posProjectSetting.getStoreAddress();
                    if (isShowFieldName) {
                        storeAddress = fldName + storeAddress;
                    }
                    DrawTextUtils.drawText(canvas, storeAddress, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 门店电话
                case "StorePhone":
                    String phone = posProjectSetting.getStoreContactNumber();
                    if (isShowFieldName) {
                        phone = fldName + phone;
                    }
                    DrawTextUtils.drawText(canvas, phone, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 供应商名称
                case "SupplierName":
                    String supplierName = "示例供应商";
                    if (isShowFieldName) {
                        supplierName = fldName + supplierName;
                    }
                    DrawTextUtils.drawText(canvas, supplierName, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 供应商地址
                case "SupplierAddress":
                    String supplierAddress = "供应商地址";
                    if (isShowFieldName) {
                        supplierAddress = fldName + supplierAddress;
                    }
                    DrawTextUtils.drawText(canvas, supplierAddress, posBean, defaultPriceTagWidth, textStyleBean);
                    break;
                // 条形码
                case "ProductBarcode":
                    // 条形码在缩放后单独绘制
                    barCodeTemplate = bean;
                    break;
                // 二维码
                case "QRCode":
                    // 示例商品数据
                    StoreProductDTO storeProduct = new StoreProductDTO();
                    // Sample product data for the QR preview; which of these fields goes into the
                    // code depends on the element's QRCodeDynamicValue.
                    storeProduct.setProductNumber("00001");
                    storeProduct.setName(productNameText);
                    storeProduct.setBarCode("123321");
                    storeProduct.setTraceCode("321");
                    // Passes the label's own width and height (not the 440 canvas size), so
                    // createQRCode can work out the ratio between the canvas and the print size
                    // itself.
                    createQRCode(canvas, storeProduct, bean, Integer.valueOf(priceTag.getWidth()), Integer.valueOf(priceTag.getHeight()));

                    break;
                // 冷藏
                case "Refrigeration":
                    // Same pattern as the sample text cases: the fixed word, prefixed by the field
                    // name when it is shown, drawn within 440 pixels.
                    String refriger = "冷藏";
                    if (isShowFieldName) {
                        refriger = fldName + refriger;
                    }
                    DrawTextUtils.drawText(canvas, refriger, posBean, defaultPriceTagWidth, textStyleBean);

                    break;
            }
        }
        // With no barcode element, the canvas is only scaled to the print size, 8 pixels per label
        // unit (40 becomes 320).
        if (barCodeTemplate == null) {
            return PrintBitmapUtils.zoomImage(bitmapTemp, Integer.valueOf(priceTag.getWidth()) * 8, Integer.valueOf(priceTag.getHeight()) * 8);
        } else {
            // 想要打印的实际宽度
            double printWidthDouble = (double)(Integer.valueOf(priceTag.getWidth()) * 8);
            // 想要打印的高度
            double printHeightDouble = (double)(Integer.valueOf(priceTag.getHeight()) * 8);
            // The barcode is drawn onto the scaled bitmap, so its bars are not resampled by
            // zoomImage; its size and position are converted from canvas units to print units.
            ComponentBean comBeanTemp = barCodeTemplate.getComponent();
            Bitmap newImageBitmap = PrintBitmapUtils.zoomImage(bitmapTemp, printWidthDouble, printHeightDouble);
            try {
                BigDecimal printWidthBigDecimal = new BigDecimal(newImageBitmap.getWidth());
                BigDecimal bitmapWidthBigDecimal = new BigDecimal(bitmapTemp.getWidth());
                // Ratio of print width to canvas width, rounded HALF_UP to 2 decimals. Example:
                // 320/440 = 0.727 becomes 0.73, so a template width of 200 gives a bar width of
                // 146.
                BigDecimal widthScaleBigDecimal = printWidthBigDecimal.divide(bitmapWidthBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
                // 目标宽度
                int barWidth = widthScaleBigDecimal.multiply(new BigDecimal(comBeanTemp.getProps().getWidth())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

                BigDecimal printHeightBigDecimal = new BigDecimal(newImageBitmap.getHeight());
                BigDecimal bitmapHeightBigDecimal = new BigDecimal(bitmapTemp.getHeight());
                // Same rounding for height: a 40x30 tag gives 240/330 = 0.727, which becomes 0.73.
                BigDecimal heightScaleBigDecimal = printHeightBigDecimal.divide(bitmapHeightBigDecimal, 2, BigDecimal.ROUND_HALF_UP);
                // 目标高度
                int barHeight = heightScaleBigDecimal.multiply(new BigDecimal(comBeanTemp.getProps().getHeight())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                // The barcode is made 2 pixels taller than the scaled height, and its top is moved
                // up 1 pixel below.
                barHeight = barHeight + 2;
                // The barcode always encodes this fixed sample string; font size, rotation and
                // component type come from the barcode element.
                Bitmap bitmapQrcodTemp = CodeUtils.createBarCode("2210608001080", barWidth, barHeight, comBeanTemp.getProps().getTextStyle().getFontSize(), comBeanTemp.getRotate(), comBeanTemp.getType());

                Canvas newImageBitmapCanvas = new Canvas(newImageBitmap);
                // Left and top are scaled with the same two-decimal ratios, so the barcode stays
                // in line with the scaled text around it.
                int barCodeLeft = widthScaleBigDecimal.multiply(new BigDecimal(barCodeTemplate.getPosition().getLeft())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                int barCodeTop = heightScaleBigDecimal.multiply(new BigDecimal(barCodeTemplate.getPosition().getTop())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                barCodeTop = barCodeTop - 1;
                PrintBitmapUtils.drawImage(newImageBitmapCanvas, bitmapQrcodTemp, barCodeLeft, barCodeTop);

            } catch (Exception e) {
                // If anything in sizing or drawing the barcode throws, the error is logged and the
                // scaled bitmap is returned without a barcode.
                XLog.e(e.toString());
            }
            return newImageBitmap;
        }
    }
    /**
     * Draws a QR code for one element straight onto the 440-wide preview canvas. dislabelWidth and
     * dislabelHeight are the label size in its own units, used both to rebuild the canvas height
     * and to work out the print size (units times 8). Missing position, component or props, a
     * non-positive size, or empty content all make it return without drawing.
     */
    private static void createQRCode(Canvas canvas, StoreProductDTO storeProductBO, TemplateContentBean bean, int dislabelWidth, int dislabelHeight){
        if (bean == null || bean.getPosition() == null || bean.getComponent() == null || bean.getComponent().getProps() == null) {//无打印数据或无位置信息或无组件信息或无组件属性值
            return;
        }
        int defaultPriceTagWidth =  440;// 预览画布宽度
        // Repeats the caller's canvas-height formula, so that the height ratio below matches the
        // canvas actually being drawn on.
        int defaultPriceTagHeight = (int)((double) dislabelHeight  / dislabelWidth * defaultPriceTagWidth);
        // Print direction is fixed at 1 for every QR code drawn here.
        int printDirection = 1;
        // Position is used without scaling because the target canvas is the unscaled preview.
        int codeLeft = bean.getPosition().getLeft();//开始位置
        int codeTop = bean.getPosition().getTop();

        int barCodeWidth = bean.getComponent().getProps().getWidth();//获得目标宽度
        int codeHeight = bean.getComponent().getProps().getHeight();
        // A zero or negative size in either dimension skips the element, which leaves no blank
        // area behind it.
        if (barCodeWidth <= 0 || codeHeight <= 0) {//如果有一个宽或高小于或等于0就直接跳过
            return;
        }
        // Content is the static text followed by one dynamic field: 0 for product number, 1 for
        // name, 2 for barcode, 3 for trace code. Any other value, or an empty field, leaves only
        // the static text.
        String content = bean.getComponent().getProps().getQRCodeStaticText();//静态字段
        switch (bean.getComponent().getProps().getQRCodeDynamicValue()) {
            case 0:
                if (!TextUtils.isEmpty(storeProductBO.getProductNumber())) {
                    content = content + storeProductBO.getProductNumber();
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(storeProductBO.getName())) {
                    content = content + storeProductBO.getName();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(storeProductBO.getBarCode())) {
                    content = content + storeProductBO.getBarCode();
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(storeProductBO.getTraceCode())) {
                    content = content + storeProductBO.getTraceCode();
                }
                break;
        }
        // With no content at all, nothing is generated or drawn for this element.
        if (!TextUtils.isEmpty(content)) {
            BigDecimal finalWidthBigDecimal = new BigDecimal(defaultPriceTagWidth);
            BigDecimal printWidthBigDecimal = new BigDecimal(dislabelWidth * 8);
            // Converts the props width from print units to canvas pixels. For a 40-wide tag,
            // 440/320 = 1.375 rounds HALF_UP to 1.38, so a width of 100 becomes 138.
            BigDecimal comDecimal = finalWidthBigDecimal.divide(printWidthBigDecimal, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(barCodeWidth)).setScale(0, BigDecimal.ROUND_HALF_UP);
            int finalWidth = comDecimal.intValue();//目标宽度

            BigDecimal finalHeightBigDecimal = new BigDecimal((int)defaultPriceTagHeight);
            BigDecimal printHeightBigDecimal = new BigDecimal(dislabelHeight * 8);
            // Height uses the rebuilt canvas height over the print height. For a 40x30 tag that is
            // 330/240 = 1.375, which becomes 1.38.
            BigDecimal heightDecimal = finalHeightBigDecimal.divide(printHeightBigDecimal, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(codeHeight)).setScale(0, BigDecimal.ROUND_HALF_UP);
            int finalHeight = heightDecimal.intValue();//目标高度
            // The QR bitmap is made 2 pixels taller than the scaled height, matching the extra
            // height given to the barcode.
            finalHeight =  finalHeight + 2;
            // Font size and rotation come from the element. createQrCode may return null, which
            // the check below handles by drawing nothing.
            Bitmap barCodeBitmap = CodeUtils.createQrCode(content, finalWidth, finalHeight, bean.getComponent().getProps().getFontSize(), bean.getComponent().getRotate(), printDirection);
            if (null != barCodeBitmap) {
                PrintBitmapUtils.drawImage(canvas, barCodeBitmap, codeLeft, codeTop);
                // Drawing has already copied the pixels onto the canvas, so the temporary bitmap
                // is recycled to free its memory straight away.
                if (!barCodeBitmap.isRecycled()) {
                    barCodeBitmap.recycle();
                }
            }
        }
    }
}
