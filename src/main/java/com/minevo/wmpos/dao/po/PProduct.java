/*
 * A greenDAO entity for one product, keyed by a caller-supplied String id. Almost every field is a
 * String, including those that look numeric, so the table stores them as text and any arithmetic,
 * comparison or numeric sort needs parsing by the caller. Four fields are primitive ints and three
 * are boxed Booleans. The ints can never be null: an unset one reads as 0, and greenDAO makes
 * primitive columns NOT NULL, as ReportStatisticsDao above shows for its int fields. Constructor
 * and setters store values as given with no validation, and no field is derived from another.
 */
package com.minevo.wmpos.dao.po;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A product of the store kept on the scale. Prices, counts and times are kept as text.
 */
@Entity
public class PProduct {

    /**
     * The String key is not generated here. Each product needs an id before insert, and a second
     * insert with the same id conflicts.
     */
    @Id
    private String id;
    private String auditMdmCodeStatus;
    private String backCashRate;
    private String balance;
    private String barCode;
    private String business;
    /**
     * costPrice and the other price fields are text. Compared as strings, "10" sorts before "9",
     * so they must be parsed (for example with BigDecimal) before any arithmetic, and parsing a
     * null or empty value throws.
     */
    private String costPrice;
    /**
     * createTime and updateTime are text. Their order in SQL is string order, which matches time
     * order only for fixed-width, year-first formats.
     */
    private String createTime;
    private String creatorId;
    private String creatorName;
    private String deliveryTimeStatement;
    private String description;
    private String exchangeScores;
    /**
     * hasSyncStockScope, hot and uploaded are boxed Booleans. Null is distinct from false, and
     * unboxing a null one throws NullPointerException.
     */
    private Boolean hasSyncStockScope;
    private Boolean hot;
    private String imageUrl;
    private String keywords;
    private String mdmApplyId;
    private String mdmCode;
    private String memberPrice;
    private String name;
    /**
     * orderCount, orderNumber and soldCount are text. Incrementing a count means parsing it,
     * adding, and writing the result back as a string.
     */
    private String orderCount;
    private String orderNumber;
    private String orgId;
    private String originalPrice;
    private String parentProductId;
    private String productNumber;
    private String promotionPrice;
    private String promotionTag;
    private String remark;
    private String saleUnit;
    /**
     * sellEndTime and sellStartTime are strings, and nothing here checks that the start comes
     * before the end.
     */
    private String sellEndTime;
    /**
     * sellPrice is text, like the other prices. A value such as "12.50" and one such as "12.5" are
     * different strings but the same amount, so compare them only after parsing.
     */
    private String sellPrice;
    private String sellStartTime;
    private String shelvesStatus;
    private String soldCount;
    private String status;
    private String storeId;
    private String storeProductName;
    private String style;
    private String unit;
    private String updateTime;
    private String updatorId;
    private String updatorName;
    private String vendorId;
    /**
     * weight is text here but a Double in PImageIdentifyRecord, so copying between the two needs
     * parsing or formatting.
     */
    private String weight;
    private String traceCode;
    private String menuName;
    /**
     * Because uploaded is nullable, a query for uploaded = 0 misses rows where it is NULL.
     */
    private Boolean uploaded;
    private String itemCode;
    /**
     * etNo is a primitive int, so an unset value and an explicit 0 look the same. AdditionalText's
     * own comment ties it to accNo, which is a Long, so a lookup widens this int to a long.
     */
    private int etNo;
    /**
     * The two permission fields are plain ints, not booleans. Nothing in this class limits their
     * values, so any convention such as 0 and 1 is kept only by callers.
     */
    private int permissionTempChangePrice;
    private int permissionPermanentChangePrice;
    /**
     * tare is an int that defaults to 0 when unset. The class applies no unit or range to it.
     */
    private int tare;

    /**
     * There are fifty-four positional parameters in field order, most of them Strings. Swapping
     * two compiles silently, so callers must match this order exactly.
     */
    public PProduct(String id, String auditMdmCodeStatus, String backCashRate, String balance, String barCode, String business, String costPrice, String createTime, String creatorId, String creatorName, String deliveryTimeStatement, String description, String exchangeScores, Boolean hasSyncStockScope, Boolean hot, String imageUrl, String keywords, String mdmApplyId, String mdmCode, String memberPrice, String name, String orderCount, String orderNumber, String orgId, String originalPrice, String parentProductId, String productNumber, String promotionPrice, String promotionTag, String remark, String saleUnit, String sellEndTime, String sellPrice, String sellStartTime, String shelvesStatus, String soldCount, String status, String storeId, String storeProductName, String style, String unit, String updateTime, String updatorId, String updatorName, String vendorId, String weight, String traceCode, String menuName, Boolean uploaded, String itemCode, int etNo, int permissionTempChangePrice, int permissionPermanentChangePrice, int tare) {
        this.id = id;
        this.auditMdmCodeStatus = auditMdmCodeStatus;
        this.backCashRate = backCashRate;
        this.balance = balance;
        this.barCode = barCode;
        this.business = business;
        this.costPrice = costPrice;
        this.createTime = createTime;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.deliveryTimeStatement = deliveryTimeStatement;
        this.description = description;
        this.exchangeScores = exchangeScores;
        this.hasSyncStockScope = hasSyncStockScope;
        this.hot = hot;
        this.imageUrl = imageUrl;
        this.keywords = keywords;
        this.mdmApplyId = mdmApplyId;
        this.mdmCode = mdmCode;
        this.memberPrice = memberPrice;
        this.name = name;
        this.orderCount = orderCount;
        this.orderNumber = orderNumber;
        this.orgId = orgId;
        this.originalPrice = originalPrice;
        this.parentProductId = parentProductId;
        this.productNumber = productNumber;
        this.promotionPrice = promotionPrice;
        this.promotionTag = promotionTag;
        this.remark = remark;
        this.saleUnit = saleUnit;
        this.sellEndTime = sellEndTime;
        this.sellPrice = sellPrice;
        this.sellStartTime = sellStartTime;
        this.shelvesStatus = shelvesStatus;
        this.soldCount = soldCount;
        this.status = status;
        this.storeId = storeId;
        this.storeProductName = storeProductName;
        this.style = style;
        this.unit = unit;
        this.updateTime = updateTime;
        this.updatorId = updatorId;
        this.updatorName = updatorName;
        this.vendorId = vendorId;
        this.weight = weight;
        this.traceCode = traceCode;
        this.menuName = menuName;
        this.uploaded = uploaded;
        this.itemCode = itemCode;
        this.etNo = etNo;
        this.permissionTempChangePrice = permissionTempChangePrice;
        this.permissionPermanentChangePrice = permissionPermanentChangePrice;
        this.tare = tare;
    }

    /**
     * The no-arg constructor leaves every String and Boolean null and the four int fields at 0.
     */
    public PProduct() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditMdmCodeStatus() {
        return this.auditMdmCodeStatus;
    }

    public void setAuditMdmCodeStatus(String auditMdmCodeStatus) {
        this.auditMdmCodeStatus = auditMdmCodeStatus;
    }

    public String getBackCashRate() {
        return this.backCashRate;
    }

    public void setBackCashRate(String backCashRate) {
        this.backCashRate = backCashRate;
    }

    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBusiness() {
        return this.business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorId() {
        return this.creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getDeliveryTimeStatement() {
        return this.deliveryTimeStatement;
    }

    public void setDeliveryTimeStatement(String deliveryTimeStatement) {
        this.deliveryTimeStatement = deliveryTimeStatement;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExchangeScores() {
        return this.exchangeScores;
    }

    public void setExchangeScores(String exchangeScores) {
        this.exchangeScores = exchangeScores;
    }

    public Boolean getHasSyncStockScope() {
        return this.hasSyncStockScope;
    }

    public void setHasSyncStockScope(Boolean hasSyncStockScope) {
        this.hasSyncStockScope = hasSyncStockScope;
    }

    public Boolean getHot() {
        return this.hot;
    }

    public void setHot(Boolean hot) {
        this.hot = hot;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeywords() {
        return this.keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMdmApplyId() {
        return this.mdmApplyId;
    }

    public void setMdmApplyId(String mdmApplyId) {
        this.mdmApplyId = mdmApplyId;
    }

    public String getMdmCode() {
        return this.mdmCode;
    }

    public void setMdmCode(String mdmCode) {
        this.mdmCode = mdmCode;
    }

    /**
     * memberPrice is returned as stored text, so callers parse it before comparing it with
     * sellPrice or promotionPrice.
     */
    public String getMemberPrice() {
        return this.memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderCount() {
        return this.orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getParentProductId() {
        return this.parentProductId;
    }

    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getPromotionPrice() {
        return this.promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPromotionTag() {
        return this.promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSaleUnit() {
        return this.saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSellEndTime() {
        return this.sellEndTime;
    }

    public void setSellEndTime(String sellEndTime) {
        this.sellEndTime = sellEndTime;
    }

    public String getSellPrice() {
        return this.sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSellStartTime() {
        return this.sellStartTime;
    }

    public void setSellStartTime(String sellStartTime) {
        this.sellStartTime = sellStartTime;
    }

    public String getShelvesStatus() {
        return this.shelvesStatus;
    }

    public void setShelvesStatus(String shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    public String getSoldCount() {
        return this.soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreProductName() {
        return this.storeProductName;
    }

    public void setStoreProductName(String storeProductName) {
        this.storeProductName = storeProductName;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdatorId() {
        return this.updatorId;
    }

    public void setUpdatorId(String updatorId) {
        this.updatorId = updatorId;
    }

    public String getUpdatorName() {
        return this.updatorName;
    }

    public void setUpdatorName(String updatorName) {
        this.updatorName = updatorName;
    }

    public String getVendorId() {
        return this.vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * This returns the raw text, which may be null or empty; it is not a number.
     */
    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTraceCode() {
        return this.traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getMenuName() {
        return this.menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public Boolean getUploaded() {
        return this.uploaded;
    }

    /**
     * Accepts null as well as true and false, so "never set" can be stored again after a value was
     * given.
     */
    public void setUploaded(Boolean uploaded) {
        this.uploaded = uploaded;
    }

    public String getItemCode() {
        return this.itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Returns 0 both when etNo was never set and when it was set to 0.
     */
    public int getEtNo() {
        return this.etNo;
    }

    public void setEtNo(int etNo) {
        this.etNo = etNo;
    }

    public int getPermissionTempChangePrice() {
        return this.permissionTempChangePrice;
    }

    /**
     * Stores any int without checking it.
     */
    public void setPermissionTempChangePrice(int permissionTempChangePrice) {
        this.permissionTempChangePrice = permissionTempChangePrice;
    }

    public int getPermissionPermanentChangePrice() {
        return this.permissionPermanentChangePrice;
    }

    public void setPermissionPermanentChangePrice(int permissionPermanentChangePrice) {
        this.permissionPermanentChangePrice = permissionPermanentChangePrice;
    }

    /**
     * Returns 0 for a product whose tare was never set.
     */
    public int getTare() {
        return this.tare;
    }

    /**
     * Accepts any int, including negatives, without checking.
     */
    public void setTare(int tare) {
        this.tare = tare;
    }

}
