/*
 * Holds one product record for a store's point-of-sale side: Gson reads and writes the fields that
 * carry @SerializedName, and the rest hold client-side state such as cart flags, label numbers and
 * a change-price discount. Everything is reached through plain getters and setters. Several
 * getters replace null with "" or BigDecimal.ZERO, so callers get a usable value even when the
 * JSON left a field out. Defaults are set by field initializers and by one instance initializer
 * block, and they hold for any instance built with the no-arg constructor. getAddProduct builds a
 * fresh instance that carries over a chosen subset of these values.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Product
 */
public class StoreProductDTO implements Serializable {
    /**
     * weight, count and balance are decimal amounts under fixed JSON keys. Of the three, only
     * balance has a getter that guards against null; getWeight and getCount can return null.
     */
    @SerializedName("weight")
    private BigDecimal weight = null;
    @SerializedName("count")
    private BigDecimal count = null;
    /**
     * Stays null when the JSON has no "balance" key; getBalance turns that into BigDecimal.ZERO,
     * so code that reads the field directly sees a different value from code that uses the getter.
     */
    @SerializedName("balance")
    private BigDecimal balance = null;

    /**
     * Gson uses this no-arg constructor when it is present, so the field initializers (productNum
     * = ZERO, discount = 100, totalPrice = "0", tare = 0) and the instance initializer block run
     * first, and any key missing from the JSON keeps those defaults.
     */
    public StoreProductDTO() {

    }

    @SerializedName("barCode")
    private String barCode = null;
    @SerializedName("createTime")
    private String createTime = null;
    @SerializedName("creatorId")
    private String creatorId = null;
    @SerializedName("creatorName")
    private String creatorName = null;
    @SerializedName("description")
    private String description = null;
    /**
     * The JSON key is spelled the same way as the field, so renaming the field alone does not
     * change the wire format; changing the annotation value does.
     */
    @SerializedName("extenalCode")
    private String extenalCode = null;
    @SerializedName("hot")
    private Boolean hot = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("imageUrl")
    private String imageUrl = null;
    /**
     * 标签二维码A
     */
    private String graphicNoA = null;

    /**
     * 标签二维码B
     */
    private String graphicNoB = null;

    /**
     * 标签二维码C
     */
    private String graphicNoC = null;
    /**
     * Holds the list reference as given to setLabels; getAddProduct passes this same reference to
     * the copy, so the two instances then share one list.
     */
    @SerializedName("labels")
    private List<ProductLabelDTO> labels = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("orderCount")
    private Integer orderCount = null;
    @SerializedName("orgId")
    private String orgId = null;
    @SerializedName("originalPrice")
    private BigDecimal originalPrice = null;
    @SerializedName("productNumber")
    private String productNumber = null;
    @SerializedName("traceCode")
    private String traceCode = null;
    /**
     * keywords is copied by getAddProduct and printed by toString, but no getter adds a fallback,
     * so it can be null.
     */
    @SerializedName("keywords")
    private String keywords = null;
    @SerializedName("sellPrice")
    private BigDecimal sellPrice = null;
    @SerializedName("soldCount")
    private BigDecimal soldCount = null;
    @SerializedName("exchangeScores")
    private BigDecimal exchangeScores = null;
    // 促销价格
    @SerializedName(value = "promotionPrice")
    private BigDecimal promotionPrice = null;
    //会员价格
    @SerializedName(value = "memberPrice")
    private BigDecimal memberPrice = null;
    /**
     * backCashRate is copied by getAddProduct; its accessors pass the value through unchanged.
     */
    @SerializedName(value = "backCashRate")
    private BigDecimal backCashRate = null;
    /**
     * Starts at ZERO rather than null, and getProductNum still guards against null, because
     * setProductNum(null) or JSON with an explicit null can clear it.
     */
    @Deprecated
    private BigDecimal productNum = BigDecimal.ZERO;

    /**
     * 称重是否已经添加到购物车了
     */
    private boolean weightGoodHasAdd = false;

    /**
     * 标识是否选中
     */
    private boolean isWeightSelect = false;

    // 改价时的折扣
    private int discount = 100;


    //top标签序号
    private Integer topNo;

    //et标签序号
    private int etNo;

    //图片加载时间


    private String ImageLoadTime;

    //上下架状态
    private ShelvesStatusEnum shelvesStatus;
    //上架时间
    private Date sellStartTime;
    //下架时间
    private Date sellEndTime;
    //摘要
    private String remark;

    //促销标签集合
    private String promotionTag;

    // 所属的vendorId
    private Long vendorId;
    // 上传采购单返回的订单号
    private String orderNumber;
    // 商品物品编码
    private String mdmCode;

    private Long mdmApplyId;
    private BigDecimal net;

    private Boolean hasSyncStockScope;

    private String itemCode;

    private String deliveryTimeStatement;

    private BigDecimal costPrice;

    /**
     * Holds one of UNAUDITED, AUDITED or REJECTED, or null until set; no default is assigned.
     */
    private EnumAuditProductMdmCodeStatus auditMdmCodeStatus;

    //商品名称
    private String storeProductName;
    //门店Id
    private Long storeId;
    //ECWM商品DTO的Id
    private Long parentProductId;
    /**
     * uploaded and choose start false in every new instance, including the ones returned by
     * getAddProduct, because that method does not copy them.
     */
    private boolean uploaded = false;
    private boolean choose = false;
    //总价格
    private String totalPrice = "0";
    /***
     * 商品状态
     */
    public enum StatusEnum implements Serializable {
        /**
         * Held in the status field, which getAddProduct copies. With Gson's default enum handling
         * the JSON carries the constant name, such as "NORMAL".
         */
        NORMAL,
        DELETED
    }

    /**
     * 商品上下架枚举
     * 已下架, 已上架, 已删除
     */
    public enum ShelvesStatusEnum implements Serializable {
        OFF,
        ON,
        DELETED
    }

    /**
     * Held in the style field under the JSON key "style"; getAddProduct copies it to the new
     * instance.
     */
    public enum StyleEnum implements Serializable {
        SINGLE,
        SPEC_PARENT,
        SPEC_CHILD,
        MEALS,
        MIXTURE,
        WEIGHT

    }

    /**
     * 计量信息：千克,千克,斤,克,克,500克,份,磅,50g
     */
    public enum SaleUnitEnum implements Serializable {
        /**
         * With Gson's default enum handling the constant name (for example "KG") goes into JSON,
         * while the caption is reachable only through getCaption; KG.getCaption() returns "kg".
         */
        KG("kg"), KG_C("千克"), JIN("斤"), G_C("克"), G("g"), FIVE_HUNDRED_G("500g"), UNIT("份"), LB("lb"),FIFITY_G("50g");

        /**
         * Each constant passes its display text here once, when the enum class is initialised.
         */
        SaleUnitEnum(String caption) {
            this.caption = caption;
        }

        public String getCaption() {
            return caption;
        }

        /**
         * Set only by the enum constructor; nothing in this type changes it afterwards.
         */
        private String caption;
    }

    /**
     * 审核状态
     */
    public enum EnumAuditProductMdmCodeStatus {
        //未审核，审核通过，审核拒绝
        UNAUDITED, AUDITED, REJECTED
    }

    /**
     * Has the same constant names as ShelvesStatusEnum but is a separate type; moving a value
     * between the two needs a conversion by name, such as ShelvesStatusEnum.valueOf(x.name()).
     */
    public enum EnumProductStatus {
        ON, OFF, DELETED
    }

    /**
     * The graphicNo accessors pass values through with no null fallback, unlike getTraceCode or
     * getItemCode.
     */
    public String getGraphicNoA() {
        return graphicNoA;
    }

    public void setGraphicNoA(String graphicNoA) {
        this.graphicNoA = graphicNoA;
    }

    public String getGraphicNoB() {
        return graphicNoB;
    }

    public void setGraphicNoB(String graphicNoB) {
        this.graphicNoB = graphicNoB;
    }

    public String getGraphicNoC() {
        return graphicNoC;
    }

    public void setGraphicNoC(String graphicNoC) {
        this.graphicNoC = graphicNoC;
    }

    @Override
    public String toString() {
        // Builds a one-line dump by string concatenation: null fields print as null, and string
        // fields are wrapped in single quotes. For example, a null barCode shows as barCode='null'
        // and a weight of 1.5 shows as weight=1.5. The lists print through their own toString. The
        // text reads the raw fields, not the getters, so a null balance prints as null even though
        // getBalance would return 0.
        return "StoreProductDTO{" +
                "weight=" + weight +
                ", count=" + count +
                ", balance=" + balance +
                ", barCode='" + barCode + '\'' +
                ", createTime='" + createTime + '\'' +
                ", creatorId='" + creatorId + '\'' +
                ", creatorName='" + creatorName + '\'' +
                ", description='" + description + '\'' +
                ", extenalCode='" + extenalCode + '\'' +
                ", hot=" + hot +
                ", id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", graphicNoA='" + graphicNoA + '\'' +
                ", graphicNoB='" + graphicNoB + '\'' +
                ", graphicNoC='" + graphicNoC + '\'' +
                ", labels=" + labels +
                ", name='" + name + '\'' +
                ", orderCount=" + orderCount +
                ", orgId='" + orgId + '\'' +
                ", originalPrice=" + originalPrice +
                ", productNumber='" + productNumber + '\'' +
                ", traceCode='" + traceCode + '\'' +
                ", keywords='" + keywords + '\'' +
                ", sellPrice=" + sellPrice +
                ", soldCount=" + soldCount +
                ", exchangeScores=" + exchangeScores +
                ", promotionPrice=" + promotionPrice +
                ", memberPrice=" + memberPrice +
                ", backCashRate=" + backCashRate +
                ", productNum=" + productNum +
                ", weightGoodHasAdd=" + weightGoodHasAdd +
                ", isWeightSelect=" + isWeightSelect +
                ", topNo=" + topNo +
                ", ImageLoadTime='" + ImageLoadTime + '\'' +
                ", etNo=" + etNo +
                ", shelvesStatus=" + shelvesStatus +
                ", sellStartTime=" + sellStartTime +
                ", sellEndTime=" + sellEndTime +
                ", remark='" + remark + '\'' +
                ", promotionTag='" + promotionTag + '\'' +
                ", vendorId=" + vendorId +
                ", orderNumber='" + orderNumber + '\'' +
                ", mdmCode='" + mdmCode + '\'' +
                ", mdmApplyId=" + mdmApplyId +
                ", hasSyncStockScope=" + hasSyncStockScope +
                ", itemCode='" + itemCode + '\'' +
                ", deliveryTimeStatement='" + deliveryTimeStatement + '\'' +
                ", costPrice=" + costPrice +
                ", auditMdmCodeStatus=" + auditMdmCodeStatus +
                ", storeProductName='" + storeProductName + '\'' +
                ", storeId=" + storeId +
                ", parentProductId=" + parentProductId +
                ", uploaded=" + uploaded +
                ", choose=" + choose +
                ", totalPrice='" + totalPrice + '\'' +
                ", status=" + status +
                ", saleUnit=" + saleUnit +
                ", style=" + style +
                ", unit='" + unit + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updatorId='" + updatorId + '\'' +
                ", updatorName='" + updatorName + '\'' +
                ", productProperties=" + productProperties +
                ", menuName='" + menuName + '\'' +
                '}';
    }

    /**
     * Starts at 0 rather than null, so getTare returns 0 until a setter or JSON value changes it.
     */
    private Integer tare = 0;

    public Integer getTare() {
        return tare;
    }

    public void setTare(Integer tare) {
        this.tare = tare;
    }

    /**
     * Has no default, so getOriginalTotal returns null until it is set.
     */
    private BigDecimal originalTotal;


    public BigDecimal getOriginalTotal() {
        return originalTotal;
    }


    public void setOriginalTotal(BigDecimal originalTotal) {
        this.originalTotal = originalTotal;
    }

    /**
     * These fields are declared without values; the instance initializer block below gives both of
     * them 1.
     */
    private Integer permissionTempChangePrice;
    private Integer permissionPermanentChangePrice;

    public Integer getPermissionTempChangePrice() {
        return permissionTempChangePrice;
    }

    public void setPermissionTempChangePrice(Integer permissionTempChangePrice) {
        this.permissionTempChangePrice = permissionTempChangePrice;
    }

    {
        // Runs on every construction before the constructor body, so both permission fields start
        // at 1 even though their declarations have no initializer; getAddProduct does not copy
        // them, so a copy also gets 1.
        permissionTempChangePrice = 1;
        permissionPermanentChangePrice = 1;
    }


    public Integer getPermissionPermanentChangePrice() {
        return permissionPermanentChangePrice;
    }

    public void setPermissionPermanentChangePrice(Integer permissionPermanentChangePrice) {
        this.permissionPermanentChangePrice = permissionPermanentChangePrice;
    }

    public Date getSellStartTime() {
        return sellStartTime;
    }

    public void setSellStartTime(Date sellStartTime) {
        this.sellStartTime = sellStartTime;
    }

    public Date getSellEndTime() {
        return sellEndTime;
    }

    public void setSellEndTime(Date sellEndTime) {
        this.sellEndTime = sellEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getMdmCode() {
        return mdmCode;
    }

    public void setMdmCode(String mdmCode) {
        this.mdmCode = mdmCode;
    }

    public Long getMdmApplyId() {
        return mdmApplyId;
    }

    /**
     * net has no default; getAddProduct copies it, and toString does not print it.
     */
    public BigDecimal getNet() {
        return net;
    }

    public void setNet(BigDecimal net) {
        this.net = net;
    }

    public void setMdmApplyId(Long mdmApplyId) {
        this.mdmApplyId = mdmApplyId;
    }

    public Boolean getHasSyncStockScope() {
        return hasSyncStockScope;
    }

    public void setHasSyncStockScope(Boolean hasSyncStockScope) {
        this.hasSyncStockScope = hasSyncStockScope;
    }

    public String getDeliveryTimeStatement() {
        return deliveryTimeStatement;
    }

    public void setDeliveryTimeStatement(String deliveryTimeStatement) {
        this.deliveryTimeStatement = deliveryTimeStatement;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Starts at 100 in every new instance, and getAddProduct does not copy it, so a copy always
     * begins at 100 whatever the source held.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public EnumAuditProductMdmCodeStatus getAuditMdmCodeStatus() {
        return auditMdmCodeStatus;
    }

    public void setAuditMdmCodeStatus(EnumAuditProductMdmCodeStatus auditMdmCodeStatus) {
        this.auditMdmCodeStatus = auditMdmCodeStatus;
    }


    public String getStoreProductName() {
        return storeProductName;
    }

    public void setStoreProductName(String storeProductName) {
        this.storeProductName = storeProductName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(Long parentProductId) {
        this.parentProductId = parentProductId;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }


    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getEtNo() {
        return etNo;
    }

    public void setEtNo(int etNo) {
        this.etNo = etNo;
    }

    public String getImageLoadTime() {
        return ImageLoadTime;
    }

    public void setImageLoadTime(String imageLoadTime) {
        // The field name begins with a capital letter, so it differs from the parameter name and
        // needs no this. qualifier.
        ImageLoadTime = imageLoadTime;
    }

    /**
     * 商品追溯码
     */
    public String getTraceCode() {
        // Returns "" in place of null, so callers can concatenate or compare it without a null
        // check; the field itself can still hold null.
        return traceCode == null ? "" : traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public Integer getTopNo() {
        return topNo;
    }

    public void setTopNo(Integer topNo) {
        this.topNo = topNo;
    }

    public boolean isWeightSelect() {
        return isWeightSelect;
    }

    /**
     * Writes the field isWeightSelect; the accessor pair is named isWeightSelect/setWeightSelect,
     * while Gson works on the field name.
     */
    public void setWeightSelect(boolean select) {
        isWeightSelect = select;
    }

    public BigDecimal getBackCashRate() {
        return backCashRate;
    }

    public void setBackCashRate(BigDecimal backCashRate) {
        this.backCashRate = backCashRate;
    }

    public String getItemCode() {
        // Like getTraceCode, this hides a null field behind "" without changing the stored value.
        return itemCode == null ? "" : itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * 复制部分字段到新的商品对象
     */
    public StoreProductDTO getAddProduct() {
        // The new instance comes from the no-arg constructor, so fields not set below keep their
        // defaults: discount 100, productNum ZERO, tare 0, permissions 1, flags false. Values are
        // copied from the raw fields, not the getters, so a null balance or sellPrice stays null
        // in the copy, and the copy's getters still report ZERO.
        StoreProductDTO storeProductDTO = new StoreProductDTO();
        storeProductDTO.setBackCashRate(backCashRate);
        storeProductDTO.setBalance(balance);
        storeProductDTO.setBarCode(barCode);
        storeProductDTO.setCount(count);
        storeProductDTO.setDescription(description);
        storeProductDTO.setExchangeScores(exchangeScores);
        storeProductDTO.setExtenalCode(extenalCode);
        storeProductDTO.setHot(hot);
        storeProductDTO.setId(id);
        storeProductDTO.setImageUrl(imageUrl);
        // Passes the list reference, not a new list, so adding to or removing from the labels of
        // either instance changes what both instances see.
        storeProductDTO.setLabels(labels);
        storeProductDTO.setMemberPrice(memberPrice);
        storeProductDTO.setMenuName(menuName);
        storeProductDTO.setName(name);
        storeProductDTO.setOrderCount(orderCount);
        storeProductDTO.setOrgId(orgId);
        storeProductDTO.setKeywords(keywords);
        storeProductDTO.setOriginalPrice(originalPrice);
        storeProductDTO.setProductNumber(productNumber);
        // Like labels, productProperties is shared by reference between the source and the copy.
        storeProductDTO.setProductProperties(productProperties);
        storeProductDTO.setPromotionPrice(promotionPrice);
        storeProductDTO.setSoldCount(soldCount);
        storeProductDTO.setSaleUnit(saleUnit);
        storeProductDTO.setSellPrice(sellPrice);
        storeProductDTO.setStatus(status);
        storeProductDTO.setStyle(style);
        storeProductDTO.setUnit(unit);
        storeProductDTO.setWeight(weight);
        storeProductDTO.setTopNo(topNo);
        storeProductDTO.setNet(net);
        // Fields not copied above include createTime, creatorId, traceCode, itemCode, costPrice,
        // the graphicNo codes and shelvesStatus; they are null or default in the result.
        return storeProductDTO;
    }

    //菜单名称
    private String menuName = null;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * 库存余量
     *
     * @return
     */
    public BigDecimal getBalance() {
        // A missing stock balance reads as zero. For example, when the JSON has no "balance" key,
        // getBalance().compareTo(BigDecimal.ONE) gives -1 rather than throwing.
        return balance == null ? BigDecimal.ZERO : balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * 商品条码
     *
     * @return
     */
    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * 创建时间
     *
     * @return
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 创建人ID
     *
     * @return
     */
    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * 创建人名称
     *
     * @return
     */
    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * 商品描述
     *
     * @return
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 外部编码
     *
     * @return
     */
    public String getExtenalCode() {
        return extenalCode;
    }

    public void setExtenalCode(String extenalCode) {
        this.extenalCode = extenalCode;
    }

    /**
     * 是否热销商品
     *
     * @return
     */
    public Boolean getHot() {
        return hot;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }

    /**
     * 商品ID
     *
     * @return
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 图片地址
     *
     * @return
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * 搜索关键字
     *
     * @return
     */
    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * 商品标签
     *
     * @return
     */
    public List<ProductLabelDTO> getLabels() {
        return labels;
    }

    public void setLabels(List<ProductLabelDTO> labels) {
        this.labels = labels;
    }

    /**
     * 商品名称
     *
     * @return
     */
    public String getName() {
        // Returns "" for a missing name, so display or search code that calls methods on the
        // result does not need a null check.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 订单数量
     *
     * @return
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * 组织架构ID
     *
     * @return
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * 原价
     *
     * @return
     */
    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * 货号
     *
     * @return
     */
    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * 零售价
     *
     * @return
     */
    public BigDecimal getSellPrice() {
        // A missing sellPrice reads as zero, so price sums built from this getter treat an
        // unpriced product as free rather than failing.
        return sellPrice == null ? BigDecimal.ZERO : sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * 销售数量
     *
     * @return
     */
    public BigDecimal getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(BigDecimal soldCount) {
        this.soldCount = soldCount;
    }

    /**
     * 兑换积分
     *
     * @return
     */
    public BigDecimal getExchangeScores() {
        return exchangeScores;
    }

    public void setExchangeScores(BigDecimal exchangeScores) {
        this.exchangeScores = exchangeScores;
    }

    /**
     * Get status
     *
     * @return status
     **/
    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    /**
     * Get style
     *
     * @return style
     **/
    public StyleEnum getStyle() {
        return style;
    }

    public void setStyle(StyleEnum style) {
        this.style = style;
    }

    /**
     * Get saleUnit
     *
     * @return saleUnit
     **/
    public SaleUnitEnum getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(SaleUnitEnum saleUnit) {
        this.saleUnit = saleUnit;
    }

    /**
     * Get shelvesStatus
     *
     * @return shelvesStatus
     **/
    public ShelvesStatusEnum getShelvesStatus() {
        return shelvesStatus;
    }

    public void setShelvesStatus(ShelvesStatusEnum shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    /**
     * 计量单位,如：个/份
     *
     * @return
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Get updateTime
     *
     * @return updateTime
     **/
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Get updatorId
     *
     * @return updatorId
     **/
    public String getUpdatorId() {
        return updatorId;
    }

    public void setUpdatorId(String updatorId) {
        this.updatorId = updatorId;
    }

    /**
     * Get updatorName
     *
     * @return updatorName
     **/
    public String getUpdatorName() {
        return updatorName;
    }

    public void setUpdatorName(String updatorName) {
        this.updatorName = updatorName;
    }

    /**
     * These fields are declared after the methods that use them; Java allows that, and
     * getAddProduct and toString both read them directly.
     */
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("saleUnit")
    private SaleUnitEnum saleUnit = null;
    @SerializedName("style")
    private StyleEnum style = null;
    @SerializedName("unit")
    private String unit = null;
    @SerializedName("updateTime")
    private String updateTime = null;
    @SerializedName("updatorId")
    private String updatorId = null;
    @SerializedName("updatorName")
    private String updatorName = null;

    /**
     * Get productProperties
     *
     * @return productProperties
     **/
    public List<ProductPropertyDTO> getProductProperties() {
        return productProperties;
    }

    public void setProductProperties(List<ProductPropertyDTO> productProperties) {
        this.productProperties = productProperties;
    }

    /**
     * Like labels, this list is kept by reference from setProductProperties, with no copy made.
     */
    @SerializedName("productProperties")
    private List<ProductPropertyDTO> productProperties = null;

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }


    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    @Deprecated
    public BigDecimal getProductNum() {
        // The field starts at ZERO, but this check still covers a later setProductNum(null) or a
        // JSON null, so callers always get a number.
        return productNum == null ? BigDecimal.ZERO : productNum;
    }

    @Deprecated
    public void setProductNum(BigDecimal productNum) {
        this.productNum = productNum;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public BigDecimal getCount() {
        return count;
    }

    public void setCount(BigDecimal count) {
        this.count = count;
    }

    /**
     * Starts false in every new instance and is not copied by getAddProduct, so a copied product
     * always reads false here until it is set.
     */
    public boolean isWeightGoodHasAdd() {
        return weightGoodHasAdd;
    }

    public void setWeightGoodHasAdd(boolean weightGoodHasAdd) {
        this.weightGoodHasAdd = weightGoodHasAdd;
    }
}
