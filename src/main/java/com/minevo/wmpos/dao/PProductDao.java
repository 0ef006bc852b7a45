/*
 * Maps PProduct objects to rows of the SQLite table PPRODUCT and back, keyed by a String id, as a
 * greenDAO AbstractDao subclass. The Properties class gives each of the 54 fields an ordinal from
 * 0 to 53 and a column name. createTable lays out the columns in that same order. Each bindValues
 * overload writes a field to statement parameter ordinal + 1, and each readEntity overload reads
 * it from cursor column offset + ordinal. So the column list, the binding order and the cursor
 * order are one shared layout: a field added, removed or moved in one place must be changed
 * identically in all of them.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT".
*/
public class PProductDao extends AbstractDao<PProduct, String> {

    /**
     * Table name as written, without quotes; createTable and dropTable put the same name in double
     * quotes, so a rename has to change all three strings together.
     */
    public static final String TABLENAME = "PPRODUCT";

    /**
     * Properties of entity PProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property created with the primary-key flag set to true. Its ordinal 0 is why
         * readKey reads column offset + 0 and why the id is bound to parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Most properties are typed String and stored as TEXT, including price, count, rate and
         * time fields. SQLite therefore compares and sorts them as text, not numbers: "10" sorts
         * before "9" in a query built on these properties.
         */
        public final static Property AuditMdmCodeStatus = new Property(1, String.class, "auditMdmCodeStatus", false, "AUDIT_MDM_CODE_STATUS");
        public final static Property BackCashRate = new Property(2, String.class, "backCashRate", false, "BACK_CASH_RATE");
        public final static Property Balance = new Property(3, String.class, "balance", false, "BALANCE");
        public final static Property BarCode = new Property(4, String.class, "barCode", false, "BAR_CODE");
        public final static Property Business = new Property(5, String.class, "business", false, "BUSINESS");
        public final static Property CostPrice = new Property(6, String.class, "costPrice", false, "COST_PRICE");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreatorId = new Property(8, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property CreatorName = new Property(9, String.class, "creatorName", false, "CREATOR_NAME");
        public final static Property DeliveryTimeStatement = new Property(10, String.class, "deliveryTimeStatement", false, "DELIVERY_TIME_STATEMENT");
        public final static Property Description = new Property(11, String.class, "description", false, "DESCRIPTION");
        public final static Property ExchangeScores = new Property(12, String.class, "exchangeScores", false, "EXCHANGE_SCORES");
        /**
         * Boolean-typed properties such as this one are stored in INTEGER columns as 1 or 0. They
         * may also be NULL, because the wrapper type Boolean can be null and the column has no NOT
         * NULL constraint.
         */
        public final static Property HasSyncStockScope = new Property(13, Boolean.class, "hasSyncStockScope", false, "HAS_SYNC_STOCK_SCOPE");
        public final static Property Hot = new Property(14, Boolean.class, "hot", false, "HOT");
        public final static Property ImageUrl = new Property(15, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Keywords = new Property(16, String.class, "keywords", false, "KEYWORDS");
        public final static Property MdmApplyId = new Property(17, String.class, "mdmApplyId", false, "MDM_APPLY_ID");
        public final static Property MdmCode = new Property(18, String.class, "mdmCode", false, "MDM_CODE");
        public final static Property MemberPrice = new Property(19, String.class, "memberPrice", false, "MEMBER_PRICE");
        public final static Property Name = new Property(20, String.class, "name", false, "NAME");
        public final static Property OrderCount = new Property(21, String.class, "orderCount", false, "ORDER_COUNT");
        public final static Property OrderNumber = new Property(22, String.class, "orderNumber", false, "ORDER_NUMBER");
        public final static Property OrgId = new Property(23, String.class, "orgId", false, "ORG_ID");
        public final static Property OriginalPrice = new Property(24, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property ParentProductId = new Property(25, String.class, "parentProductId", false, "PARENT_PRODUCT_ID");
        public final static Property ProductNumber = new Property(26, String.class, "productNumber", false, "PRODUCT_NUMBER");
        public final static Property PromotionPrice = new Property(27, String.class, "promotionPrice", false, "PROMOTION_PRICE");
        public final static Property PromotionTag = new Property(28, String.class, "promotionTag", false, "PROMOTION_TAG");
        public final static Property Remark = new Property(29, String.class, "remark", false, "REMARK");
        public final static Property SaleUnit = new Property(30, String.class, "saleUnit", false, "SALE_UNIT");
        public final static Property SellEndTime = new Property(31, String.class, "sellEndTime", false, "SELL_END_TIME");
        public final static Property SellPrice = new Property(32, String.class, "sellPrice", false, "SELL_PRICE");
        public final static Property SellStartTime = new Property(33, String.class, "sellStartTime", false, "SELL_START_TIME");
        public final static Property ShelvesStatus = new Property(34, String.class, "shelvesStatus", false, "SHELVES_STATUS");
        public final static Property SoldCount = new Property(35, String.class, "soldCount", false, "SOLD_COUNT");
        public final static Property Status = new Property(36, String.class, "status", false, "STATUS");
        public final static Property StoreId = new Property(37, String.class, "storeId", false, "STORE_ID");
        public final static Property StoreProductName = new Property(38, String.class, "storeProductName", false, "STORE_PRODUCT_NAME");
        public final static Property Style = new Property(39, String.class, "style", false, "STYLE");
        public final static Property Unit = new Property(40, String.class, "unit", false, "UNIT");
        public final static Property UpdateTime = new Property(41, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdatorId = new Property(42, String.class, "updatorId", false, "UPDATOR_ID");
        public final static Property UpdatorName = new Property(43, String.class, "updatorName", false, "UPDATOR_NAME");
        public final static Property VendorId = new Property(44, String.class, "vendorId", false, "VENDOR_ID");
        public final static Property Weight = new Property(45, String.class, "weight", false, "WEIGHT");
        public final static Property TraceCode = new Property(46, String.class, "traceCode", false, "TRACE_CODE");
        public final static Property MenuName = new Property(47, String.class, "menuName", false, "MENU_NAME");
        public final static Property Uploaded = new Property(48, Boolean.class, "uploaded", false, "UPLOADED");
        public final static Property ItemCode = new Property(49, String.class, "itemCode", false, "ITEM_CODE");
        /**
         * The last four properties use the primitive int type and map to INTEGER NOT NULL columns.
         * They can never hold null, so the code always writes and reads them without any null
         * check.
         */
        public final static Property EtNo = new Property(50, int.class, "etNo", false, "ET_NO");
        public final static Property PermissionTempChangePrice = new Property(51, int.class, "permissionTempChangePrice", false, "PERMISSION_TEMP_CHANGE_PRICE");
        public final static Property PermissionPermanentChangePrice = new Property(52, int.class, "permissionPermanentChangePrice", false, "PERMISSION_PERMANENT_CHANGE_PRICE");
        /**
         * The highest ordinal, 53. As a worked example of the shared layout, tare sits in column
         * position 53, is bound to parameter 54, and is read from cursor column offset + 53.
         */
        public final static Property Tare = new Property(53, int.class, "tare", false, "TARE");
    }


    /**
     * Builds the DAO from table configuration alone, with no DaoSession passed to the base class.
     */
    public PProductDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also passes the owning DaoSession to the base class,
     * which is how DAOs created through a session are wired up.
     */
    public PProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts "CREATE TABLE IF NOT EXISTS "PPRODUCT"" and does
        // nothing if the table is already there. With false, creating an existing table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, and the trailing comments give
        // each ordinal. ID is TEXT PRIMARY KEY NOT NULL, the four int fields are INTEGER NOT NULL,
        // and every other column is nullable TEXT or INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"AUDIT_MDM_CODE_STATUS\" TEXT," + // 1: auditMdmCodeStatus
                "\"BACK_CASH_RATE\" TEXT," + // 2: backCashRate
                "\"BALANCE\" TEXT," + // 3: balance
                "\"BAR_CODE\" TEXT," + // 4: barCode
                "\"BUSINESS\" TEXT," + // 5: business
                "\"COST_PRICE\" TEXT," + // 6: costPrice
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"CREATOR_ID\" TEXT," + // 8: creatorId
                "\"CREATOR_NAME\" TEXT," + // 9: creatorName
                "\"DELIVERY_TIME_STATEMENT\" TEXT," + // 10: deliveryTimeStatement
                "\"DESCRIPTION\" TEXT," + // 11: description
                "\"EXCHANGE_SCORES\" TEXT," + // 12: exchangeScores
                "\"HAS_SYNC_STOCK_SCOPE\" INTEGER," + // 13: hasSyncStockScope
                "\"HOT\" INTEGER," + // 14: hot
                "\"IMAGE_URL\" TEXT," + // 15: imageUrl
                "\"KEYWORDS\" TEXT," + // 16: keywords
                "\"MDM_APPLY_ID\" TEXT," + // 17: mdmApplyId
                "\"MDM_CODE\" TEXT," + // 18: mdmCode
                "\"MEMBER_PRICE\" TEXT," + // 19: memberPrice
                "\"NAME\" TEXT," + // 20: name
                "\"ORDER_COUNT\" TEXT," + // 21: orderCount
                "\"ORDER_NUMBER\" TEXT," + // 22: orderNumber
                "\"ORG_ID\" TEXT," + // 23: orgId
                "\"ORIGINAL_PRICE\" TEXT," + // 24: originalPrice
                "\"PARENT_PRODUCT_ID\" TEXT," + // 25: parentProductId
                "\"PRODUCT_NUMBER\" TEXT," + // 26: productNumber
                "\"PROMOTION_PRICE\" TEXT," + // 27: promotionPrice
                "\"PROMOTION_TAG\" TEXT," + // 28: promotionTag
                "\"REMARK\" TEXT," + // 29: remark
                "\"SALE_UNIT\" TEXT," + // 30: saleUnit
                "\"SELL_END_TIME\" TEXT," + // 31: sellEndTime
                "\"SELL_PRICE\" TEXT," + // 32: sellPrice
                "\"SELL_START_TIME\" TEXT," + // 33: sellStartTime
                "\"SHELVES_STATUS\" TEXT," + // 34: shelvesStatus
                "\"SOLD_COUNT\" TEXT," + // 35: soldCount
                "\"STATUS\" TEXT," + // 36: status
                "\"STORE_ID\" TEXT," + // 37: storeId
                "\"STORE_PRODUCT_NAME\" TEXT," + // 38: storeProductName
                "\"STYLE\" TEXT," + // 39: style
                "\"UNIT\" TEXT," + // 40: unit
                "\"UPDATE_TIME\" TEXT," + // 41: updateTime
                "\"UPDATOR_ID\" TEXT," + // 42: updatorId
                "\"UPDATOR_NAME\" TEXT," + // 43: updatorName
                "\"VENDOR_ID\" TEXT," + // 44: vendorId
                "\"WEIGHT\" TEXT," + // 45: weight
                "\"TRACE_CODE\" TEXT," + // 46: traceCode
                "\"MENU_NAME\" TEXT," + // 47: menuName
                "\"UPLOADED\" INTEGER," + // 48: uploaded
                "\"ITEM_CODE\" TEXT," + // 49: itemCode
                "\"ET_NO\" INTEGER NOT NULL ," + // 50: etNo
                "\"PERMISSION_TEMP_CHANGE_PRICE\" INTEGER NOT NULL ," + // 51: permissionTempChangePrice
                "\"PERMISSION_PERMANENT_CHANGE_PRICE\" INTEGER NOT NULL ," + // 52: permissionPermanentChangePrice
                "\"TARE\" INTEGER NOT NULL );"); // 53: tare
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op. With false, SQLite reports an
        // error when the table does not exist. Dropping removes every stored row along with the
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO DatabaseStatement used to insert or update one product. Parameter numbers
     * are 1-based, so each field goes to its Properties ordinal + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PProduct entity) {
        // The statement object can be reused across rows, so old values are cleared first. Without
        // this, a field that is null in this entity would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which means NULL, and the NOT NULL primary key in
        // createTable then makes SQLite reject the row. This method never creates an id itself.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        // Every nullable String field follows this pattern: bind the text when present, otherwise
        // skip it so the cleared parameter stays NULL. An empty string is not null and is stored
        // as an empty TEXT value.
        String auditMdmCodeStatus = entity.getAuditMdmCodeStatus();
        if (auditMdmCodeStatus != null) {
            stmt.bindString(2, auditMdmCodeStatus);
        }
 
        String backCashRate = entity.getBackCashRate();
        if (backCashRate != null) {
            stmt.bindString(3, backCashRate);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(4, balance);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(5, barCode);
        }
 
        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(6, business);
        }
 
        String costPrice = entity.getCostPrice();
        if (costPrice != null) {
            stmt.bindString(7, costPrice);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(9, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(10, creatorName);
        }
 
        String deliveryTimeStatement = entity.getDeliveryTimeStatement();
        if (deliveryTimeStatement != null) {
            stmt.bindString(11, deliveryTimeStatement);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
 
        String exchangeScores = entity.getExchangeScores();
        if (exchangeScores != null) {
            stmt.bindString(13, exchangeScores);
        }
 
        // A Boolean is written as 1L for true and 0L for false. A null Boolean is skipped, so the
        // column stores NULL, which reads back as null rather than false.
        Boolean hasSyncStockScope = entity.getHasSyncStockScope();
        if (hasSyncStockScope != null) {
            stmt.bindLong(14, hasSyncStockScope ? 1L: 0L);
        }
 
        Boolean hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(15, hot ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(16, imageUrl);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(17, keywords);
        }
 
        String mdmApplyId = entity.getMdmApplyId();
        if (mdmApplyId != null) {
            stmt.bindString(18, mdmApplyId);
        }
 
        String mdmCode = entity.getMdmCode();
        if (mdmCode != null) {
            stmt.bindString(19, mdmCode);
        }
 
        String memberPrice = entity.getMemberPrice();
        if (memberPrice != null) {
            stmt.bindString(20, memberPrice);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String orderCount = entity.getOrderCount();
        if (orderCount != null) {
            stmt.bindString(22, orderCount);
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(23, orderNumber);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(24, orgId);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(25, originalPrice);
        }
 
        String parentProductId = entity.getParentProductId();
        if (parentProductId != null) {
            stmt.bindString(26, parentProductId);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(27, productNumber);
        }
 
        String promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindString(28, promotionPrice);
        }
 
        String promotionTag = entity.getPromotionTag();
        if (promotionTag != null) {
            stmt.bindString(29, promotionTag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(30, remark);
        }
 
        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(31, saleUnit);
        }
 
        String sellEndTime = entity.getSellEndTime();
        if (sellEndTime != null) {
            stmt.bindString(32, sellEndTime);
        }
 
        // sellPrice is stored exactly as the text the entity holds; nothing here parses or formats
        // it as a number.
        String sellPrice = entity.getSellPrice();
        if (sellPrice != null) {
            stmt.bindString(33, sellPrice);
        }
 
        String sellStartTime = entity.getSellStartTime();
        if (sellStartTime != null) {
            stmt.bindString(34, sellStartTime);
        }
 
        String shelvesStatus = entity.getShelvesStatus();
        if (shelvesStatus != null) {
            stmt.bindString(35, shelvesStatus);
        }
 
        String soldCount = entity.getSoldCount();
        if (soldCount != null) {
            stmt.bindString(36, soldCount);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(37, status);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(38, storeId);
        }
 
        String storeProductName = entity.getStoreProductName();
        if (storeProductName != null) {
            stmt.bindString(39, storeProductName);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(40, style);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(41, unit);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(42, updateTime);
        }
 
        String updatorId = entity.getUpdatorId();
        if (updatorId != null) {
            stmt.bindString(43, updatorId);
        }
 
        String updatorName = entity.getUpdatorName();
        if (updatorName != null) {
            stmt.bindString(44, updatorName);
        }
 
        String vendorId = entity.getVendorId();
        if (vendorId != null) {
            stmt.bindString(45, vendorId);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(46, weight);
        }
 
        String traceCode = entity.getTraceCode();
        if (traceCode != null) {
            stmt.bindString(47, traceCode);
        }
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(48, menuName);
        }
 
        // uploaded follows the same three-state Boolean rule as hot: true becomes 1, false becomes
        // 0, and null becomes NULL.
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(49, uploaded ? 1L: 0L);
        }
 
        // itemCode, ordinal 49 bound to parameter 50, is the last nullable field; everything after
        // it is a primitive int.
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(50, itemCode);
        }
        // The primitive ints are bound unconditionally, because an int cannot be null and their
        // columns are NOT NULL. The value is widened to long for bindLong, so nothing is lost.
        stmt.bindLong(51, entity.getEtNo());
        stmt.bindLong(52, entity.getPermissionTempChangePrice());
        stmt.bindLong(53, entity.getPermissionPermanentChangePrice());
        // Parameter 54 is the highest index and matches the 54 columns of createTable. The
        // statement this is bound to must have exactly that many placeholders, in the same order.
        stmt.bindLong(54, entity.getTare());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement type,
     * which greenDAO can use directly. The two bodies must stay identical field by field, or rows
     * would be written differently depending on which path is taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PProduct entity) {
        // Clears earlier bindings for the same reason as the other overload, so skipped null
        // fields end up NULL rather than stale.
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves the primary key NULL, and SQLite's NOT NULL
        // constraint makes the insert fail.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String auditMdmCodeStatus = entity.getAuditMdmCodeStatus();
        if (auditMdmCodeStatus != null) {
            stmt.bindString(2, auditMdmCodeStatus);
        }
 
        String backCashRate = entity.getBackCashRate();
        if (backCashRate != null) {
            stmt.bindString(3, backCashRate);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(4, balance);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(5, barCode);
        }
 
        String business = entity.getBusiness();
        if (business != null) {
            stmt.bindString(6, business);
        }
 
        String costPrice = entity.getCostPrice();
        if (costPrice != null) {
            stmt.bindString(7, costPrice);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(9, creatorId);
        }
 
        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(10, creatorName);
        }
 
        String deliveryTimeStatement = entity.getDeliveryTimeStatement();
        if (deliveryTimeStatement != null) {
            stmt.bindString(11, deliveryTimeStatement);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
 
        String exchangeScores = entity.getExchangeScores();
        if (exchangeScores != null) {
            stmt.bindString(13, exchangeScores);
        }
 
        // Booleans become 1 or 0 here too; null skips the bind so the INTEGER column holds NULL.
        Boolean hasSyncStockScope = entity.getHasSyncStockScope();
        if (hasSyncStockScope != null) {
            stmt.bindLong(14, hasSyncStockScope ? 1L: 0L);
        }
 
        Boolean hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(15, hot ? 1L: 0L);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(16, imageUrl);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(17, keywords);
        }
 
        String mdmApplyId = entity.getMdmApplyId();
        if (mdmApplyId != null) {
            stmt.bindString(18, mdmApplyId);
        }
 
        String mdmCode = entity.getMdmCode();
        if (mdmCode != null) {
            stmt.bindString(19, mdmCode);
        }
 
        String memberPrice = entity.getMemberPrice();
        if (memberPrice != null) {
            stmt.bindString(20, memberPrice);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String orderCount = entity.getOrderCount();
        if (orderCount != null) {
            stmt.bindString(22, orderCount);
        }
 
        String orderNumber = entity.getOrderNumber();
        if (orderNumber != null) {
            stmt.bindString(23, orderNumber);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(24, orgId);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(25, originalPrice);
        }
 
        String parentProductId = entity.getParentProductId();
        if (parentProductId != null) {
            stmt.bindString(26, parentProductId);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(27, productNumber);
        }
 
        String promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindString(28, promotionPrice);
        }
 
        String promotionTag = entity.getPromotionTag();
        if (promotionTag != null) {
            stmt.bindString(29, promotionTag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(30, remark);
        }
 
        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(31, saleUnit);
        }
 
        String sellEndTime = entity.getSellEndTime();
        if (sellEndTime != null) {
            stmt.bindString(32, sellEndTime);
        }
 
        String sellPrice = entity.getSellPrice();
        if (sellPrice != null) {
            stmt.bindString(33, sellPrice);
        }
 
        String sellStartTime = entity.getSellStartTime();
        if (sellStartTime != null) {
            stmt.bindString(34, sellStartTime);
        }
 
        String shelvesStatus = entity.getShelvesStatus();
        if (shelvesStatus != null) {
            stmt.bindString(35, shelvesStatus);
        }
 
        String soldCount = entity.getSoldCount();
        if (soldCount != null) {
            stmt.bindString(36, soldCount);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(37, status);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(38, storeId);
        }
 
        String storeProductName = entity.getStoreProductName();
        if (storeProductName != null) {
            stmt.bindString(39, storeProductName);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(40, style);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(41, unit);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(42, updateTime);
        }
 
        String updatorId = entity.getUpdatorId();
        if (updatorId != null) {
            stmt.bindString(43, updatorId);
        }
 
        String updatorName = entity.getUpdatorName();
        if (updatorName != null) {
            stmt.bindString(44, updatorName);
        }
 
        String vendorId = entity.getVendorId();
        if (vendorId != null) {
            stmt.bindString(45, vendorId);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(46, weight);
        }
 
        String traceCode = entity.getTraceCode();
        if (traceCode != null) {
            stmt.bindString(47, traceCode);
        }
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(48, menuName);
        }
 
        // uploaded uses the same null-preserving 1/0 encoding as the other two Boolean fields.
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(49, uploaded ? 1L: 0L);
        }
 
        String itemCode = entity.getItemCode();
        if (itemCode != null) {
            stmt.bindString(50, itemCode);
        }
        // The four int fields are always bound here as well, at parameters 51 to 54.
        stmt.bindLong(51, entity.getEtNo());
        stmt.bindLong(52, entity.getPermissionTempChangePrice());
        stmt.bindLong(53, entity.getPermissionPermanentChangePrice());
        // tare is written to the last parameter, 54, which corresponds to column ordinal 53.
        stmt.bindLong(54, entity.getTare());
    }

    /**
     * Reads only the primary key from a result row. offset is the cursor index where this entity's
     * columns begin, so the id is at offset + 0.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL id column yields null instead of a string. When offset is 0, the id is read from
        // cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new PProduct from one cursor row by passing all 54 values to the constructor, in
     * ordinal order. The constructor's parameter order must therefore match the Properties list.
     * The offset lets the columns start later in a wider row; with offset 4, the id comes from
     * column 4 and tare from column 57.
     */
    @Override
    public PProduct readEntity(Cursor cursor, int offset) {
        // String columns turn NULL into null. Boolean columns are read with getShort, and any
        // nonzero value gives true: a stored 1, or any other nonzero number, reads as true, while
        // 0 reads as false. The last four int columns are read with getInt and no null check,
        // relying on their NOT NULL constraint.
        PProduct entity = new PProduct(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // auditMdmCodeStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // backCashRate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // balance
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // barCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // business
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // costPrice
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // creatorId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // creatorName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deliveryTimeStatement
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // description
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // exchangeScores
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // hasSyncStockScope
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // hot
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // imageUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // keywords
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mdmApplyId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // mdmCode
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // memberPrice
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // orderCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // orderNumber
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // orgId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // originalPrice
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // parentProductId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // productNumber
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // promotionPrice
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // promotionTag
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // remark
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // saleUnit
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // sellEndTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // sellPrice
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // sellStartTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // shelvesStatus
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // soldCount
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // status
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // storeId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // storeProductName
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // style
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // unit
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // updateTime
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // updatorId
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // updatorName
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // vendorId
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // weight
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // traceCode
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // menuName
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // uploaded
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // itemCode
            cursor.getInt(offset + 50), // etNo
            cursor.getInt(offset + 51), // permissionTempChangePrice
            cursor.getInt(offset + 52), // permissionPermanentChangePrice
            cursor.getInt(offset + 53) // tare
        );
        // The returned entity holds only what the row contained; nothing is validated or defaulted
        // beyond the null and nonzero rules above.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing PProduct with the values in one cursor row, instead of
     * making a new object. Columns are read with the same offset layout and the same conversions
     * as the constructor-based overload.
     */
    @Override
    public void readEntity(Cursor cursor, PProduct entity, int offset) {
        // The id is replaced too, so after this call the object holds whatever key is in the row,
        // even if it differed before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuditMdmCodeStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBackCashRate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBalance(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBarCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBusiness(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCostPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatorId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreatorName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeliveryTimeStatement(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExchangeScores(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Same three-way Boolean decoding as in the other readEntity: NULL gives null, 0 gives
        // false, and any other number gives true.
        entity.setHasSyncStockScope(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setHot(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setImageUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKeywords(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMdmApplyId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMdmCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMemberPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrderCount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOrderNumber(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOrgId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOriginalPrice(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setParentProductId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProductNumber(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPromotionPrice(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPromotionTag(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRemark(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSaleUnit(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSellEndTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSellPrice(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSellStartTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setShelvesStatus(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSoldCount(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStatus(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setStoreId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setStoreProductName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStyle(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUnit(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setUpdateTime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUpdatorId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUpdatorName(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setVendorId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setWeight(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTraceCode(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setMenuName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUploaded(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setItemCode(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // The int setters receive getInt values directly; offset + 50 to offset + 53 cover etNo
        // through tare.
        entity.setEtNo(cursor.getInt(offset + 50));
        entity.setPermissionTempChangePrice(cursor.getInt(offset + 51));
        entity.setPermissionPermanentChangePrice(cursor.getInt(offset + 52));
        // Any field that was set on the object before this call is replaced by the row's value,
        // since every one of the 54 setters is called.
        entity.setTare(cursor.getInt(offset + 53));
     }
    
    /**
     * After an insert, greenDAO asks for the key to store for this entity. Because the key is the
     * caller-supplied text id and not SQLite's numeric rowid, rowId is ignored and the existing id
     * is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(PProduct entity, long rowId) {
        // If the id was null, the insert would already have failed on the NOT NULL primary key, so
        // this never assigns a key.
        return entity.getId();
    }
    
    /**
     * Returns the primary key of an entity, or null when given no entity at all.
     */
    @Override
    public String getKey(PProduct entity) {
        // The null check here makes getKey(null) return null. This method also returns null for an
        // entity whose id is null, so callers cannot tell those two cases apart.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already holds a non-null id. Unlike getKey, it calls getId
     * without checking the entity, so passing null throws a NullPointerException.
     */
    @Override
    public boolean hasKey(PProduct entity) {
        // Only null counts as having no key; an empty string is reported as a key.
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that PProduct instances can be changed in place. This
     * matches the setter-based readEntity overload above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
