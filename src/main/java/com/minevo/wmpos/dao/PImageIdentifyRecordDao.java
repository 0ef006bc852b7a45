/*
 * Maps PImageIdentifyRecord objects to and from the PIMAGE_IDENTIFY_RECORD SQLite table through
 * greenDAO's AbstractDao, keyed by a text id. createTable and dropTable manage the schema. The
 * greenDAO base class then calls bindValues to write an entity's 33 fields into a compiled insert
 * or update statement, and readKey or readEntity to turn a cursor row back into an object. Four
 * places share one column order and must agree: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indices (ordinal plus one) and the cursor offsets (offset plus ordinal).
 * Only the id column is NOT NULL; a null field is written and read back as SQL NULL.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PImageIdentifyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String, so each record's key comes from the entity's own id rather than from
 * SQLite's numeric rowid; see updateKeyAfterInsert.
 */
public class PImageIdentifyRecordDao extends AbstractDao<PImageIdentifyRecord, String> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PIMAGE_IDENTIFY_RECORD";

    /**
     * Column metadata used to build queries, for example a condition on SessionId. Each Property's
     * first argument is its column ordinal, which equals its position in createTable, its cursor
     * offset in readEntity and one less than its bind index in bindValues. Id is the only one
     * flagged as primary key. The Java type picks the cursor getter: Boolean columns hold INTEGER
     * 1 or 0, while Float and Double columns hold REAL.
     */
    public static class Properties {
        /**
         * id
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * session_id
         */
        public final static Property SessionId = new Property(1, String.class, "sessionId", false, "SESSION_ID");
        /**
         * accuracy
         */
        public final static Property Accuracy = new Property(2, Float.class, "accuracy", false, "ACCURACY");
        /**
         * model_code
         */
        public final static Property ModelCode = new Property(3, String.class, "modelCode", false, "MODEL_CODE");
        /**
         * pos_id
         */
        public final static Property PosId = new Property(4, String.class, "posId", false, "POS_ID");
        /**
         * pos_no
         */
        public final static Property PosNo = new Property(5, String.class, "posNo", false, "POS_NO");
        /**
         * product_id
         */
        public final static Property ProductId = new Property(6, String.class, "productId", false, "PRODUCT_ID");
        /**
         * store_id
         */
        public final static Property StoreId = new Property(7, String.class, "storeId", false, "STORE_ID");
        /**
         * store_code
         */
        public final static Property StoreCode = new Property(8, String.class, "storeCode", false, "STORE_CODE");
        /**
         * store_name
         */
        public final static Property StoreName = new Property(9, String.class, "storeName", false, "STORE_NAME");
        /**
         * hit
         */
        public final static Property Hit = new Property(10, Boolean.class, "hit", false, "HIT");
        /**
         * hit_first
         */
        public final static Property HitFirst = new Property(11, Boolean.class, "hitFirst", false, "HIT_FIRST");
        /**
         * price
         */
        public final static Property Price = new Property(12, Double.class, "price", false, "PRICE");
        /**
         * product_code
         */
        public final static Property ProductCode = new Property(13, String.class, "productCode", false, "PRODUCT_CODE");
        /**
         * product_name
         */
        public final static Property ProductName = new Property(14, String.class, "productName", false, "PRODUCT_NAME");
        /**
         * weight
         */
        public final static Property Weight = new Property(15, Double.class, "weight", false, "WEIGHT");
        /**
         * total
         */
        public final static Property Total = new Property(16, Double.class, "total", false, "TOTAL");
        /**
         * sale_unit
         */
        public final static Property SaleUnit = new Property(17, String.class, "saleUnit", false, "SALE_UNIT");
        /**
         * price_tag_print_time
         */
        public final static Property PriceTagPrintTime = new Property(18, String.class, "priceTagPrintTime", false, "PRICE_TAG_PRINT_TIME");
        /**
         * weighting_start_time
         */
        public final static Property WeightingStartTime = new Property(19, String.class, "weightingStartTime", false, "WEIGHTING_START_TIME");
        /**
         * weighting_time_in_seconds
         */
        public final static Property WeightingTimeInSeconds = new Property(20, Float.class, "weightingTimeInSeconds", false, "WEIGHTING_TIME_IN_SECONDS");
        /**
         * top_no
         */
        public final static Property TopNo = new Property(21, Integer.class, "topNo", false, "TOP_NO");
        /**
         * recommend_time
         */
        public final static Property RecommendTime = new Property(22, String.class, "recommendTime", false, "RECOMMEND_TIME");
        /**
         * weigh_image_url
         */
        public final static Property WeighImageUrl = new Property(23, String.class, "weighImageUrl", false, "WEIGH_IMAGE_URL");
        /**
         * ai_type
         */
        public final static Property AiType = new Property(24, String.class, "aiType", false, "AI_TYPE");
        /**
         * weigh_x
         */
        public final static Property WeighX = new Property(25, Integer.class, "weighX", false, "WEIGH_X");
        /**
         * weigh_y
         */
        public final static Property WeighY = new Property(26, Integer.class, "weighY", false, "WEIGH_Y");
        /**
         * weigh_width
         */
        public final static Property WeighWidth = new Property(27, Integer.class, "weighWidth", false, "WEIGH_WIDTH");
        /**
         * weigh_height
         */
        public final static Property WeighHeight = new Property(28, Integer.class, "weighHeight", false, "WEIGH_HEIGHT");
        /**
         * feature_value
         */
        public final static Property FeatureValue = new Property(29, Float.class, "featureValue", false, "FEATURE_VALUE");
        /**
         * creator_id
         */
        public final static Property CreatorId = new Property(30, String.class, "creatorId", false, "CREATOR_ID");
        /**
         * creator_name
         */
        public final static Property CreatorName = new Property(31, String.class, "creatorName", false, "CREATOR_NAME");
        /**
         * 是否上传
         */
        public final static Property Upload = new Property(32, Boolean.class, "upload", false, "UPLOAD");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public PImageIdentifyRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to the given DaoSession, which is handed to the greenDAO base class
     * along with the config.
     */
    public PImageIdentifyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same prefix goes on both the table and the index
        // statement, so running this against an existing schema changes nothing instead of
        // failing. When it is false, a second call throws from execSQL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals. ID is TEXT PRIMARY KEY NOT NULL, so
        // inserting an entity with a null id leaves parameter 1 unbound and fails the NOT NULL
        // constraint. Booleans use INTEGER and Float or Double fields use REAL, because SQLite has
        // no separate boolean or single-precision type.
        db.execSQL("CREATE TABLE " + constraint + "\"PIMAGE_IDENTIFY_RECORD\" ("
                + "\"ID\" TEXT PRIMARY KEY NOT NULL ,"
                + "\"SESSION_ID\" TEXT,"
                + "\"ACCURACY\" REAL,"
                + "\"MODEL_CODE\" TEXT,"
                + "\"POS_ID\" TEXT,"
                + "\"POS_NO\" TEXT,"
                + "\"PRODUCT_ID\" TEXT,"
                + "\"STORE_ID\" TEXT,"
                + "\"STORE_CODE\" TEXT,"
                + "\"STORE_NAME\" TEXT,"
                + "\"HIT\" INTEGER,"
                + "\"HIT_FIRST\" INTEGER,"
                + "\"PRICE\" REAL,"
                + "\"PRODUCT_CODE\" TEXT,"
                + "\"PRODUCT_NAME\" TEXT,"
                + "\"WEIGHT\" REAL,"
                + "\"TOTAL\" REAL,"
                + "\"SALE_UNIT\" TEXT,"
                + "\"PRICE_TAG_PRINT_TIME\" TEXT,"
                + "\"WEIGHTING_START_TIME\" TEXT,"
                + "\"WEIGHTING_TIME_IN_SECONDS\" REAL,"
                + "\"TOP_NO\" INTEGER,"
                + "\"RECOMMEND_TIME\" TEXT,"
                + "\"WEIGH_IMAGE_URL\" TEXT,"
                + "\"AI_TYPE\" TEXT,"
                + "\"WEIGH_X\" INTEGER,"
                + "\"WEIGH_Y\" INTEGER,"
                + "\"WEIGH_WIDTH\" INTEGER,"
                + "\"WEIGH_HEIGHT\" INTEGER,"
                + "\"FEATURE_VALUE\" REAL,"
                + "\"CREATOR_ID\" TEXT,"
                + "\"CREATOR_NAME\" TEXT,"
                + "\"UPLOAD\" INTEGER);");
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_PIMAGE_IDENTIFY_RECORD_SESSION_ID ON \"PIMAGE_IDENTIFY_RECORD\" (\"SESSION_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The SESSION_ID index needs no separate drop, because SQLite removes a table's indices
        // together with the table. When ifExists is false, dropping a missing table throws from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIMAGE_IDENTIFY_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity into a compiled insert or update statement through greenDAO's
     * DatabaseStatement wrapper. Parameter n holds Property ordinal n-1: for example, sessionId
     * (ordinal 1) goes to parameter 2 and upload (ordinal 32) goes to parameter 33. A field whose
     * getter returns null is simply not bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PImageIdentifyRecord entity) {
        // Compiled statements are reused across entities, so the previous entity's values must be
        // cleared first. Without this, a null field would keep the last bound value instead of
        // becoming NULL, since cleared parameters bind as NULL.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // A null id is left unbound here and reaches the NOT NULL primary key as NULL, so the
            // write fails.
            stmt.bindString(1, id);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            // sessionId is the indexed column. A row stored with NULL here never matches an
            // equality lookup on SESSION_ID, because NULL equals nothing in SQL.
            stmt.bindString(2, sessionId);
        }

        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            // The Float is widened to double for binding. For example, 0.95f is stored as
            // 0.949999988079071…, and readEntity's getFloat narrows it back to 0.95f.
            stmt.bindDouble(3, accuracy);
        }

        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(4, modelCode);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(5, posId);
        }

        String posNo = entity.getPosNo();
        if (posNo != null) {
            stmt.bindString(6, posNo);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(7, productId);
        }

        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(8, storeId);
        }

        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(9, storeCode);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(10, storeName);
        }

        Boolean hit = entity.getHit();
        if (hit != null) {
            // Booleans are stored as 1 or 0 in an INTEGER column; readEntity treats any non-zero
            // value as true.
            stmt.bindLong(11, hit ? 1L : 0L);
        }

        Boolean hitFirst = entity.getHitFirst();
        if (hitFirst != null) {
            stmt.bindLong(12, hitFirst ? 1L : 0L);
        }

        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(13, price);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(14, productCode);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(15, productName);
        }

        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(16, weight);
        }

        Double total = entity.getTotal();
        if (total != null) {
            stmt.bindDouble(17, total);
        }

        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(18, saleUnit);
        }

        String priceTagPrintTime = entity.getPriceTagPrintTime();
        if (priceTagPrintTime != null) {
            stmt.bindString(19, priceTagPrintTime);
        }

        String weightingStartTime = entity.getWeightingStartTime();
        if (weightingStartTime != null) {
            stmt.bindString(20, weightingStartTime);
        }

        Float weightingTimeInSeconds = entity.getWeightingTimeInSeconds();
        if (weightingTimeInSeconds != null) {
            stmt.bindDouble(21, weightingTimeInSeconds);
        }

        Integer topNo = entity.getTopNo();
        if (topNo != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(22, topNo);
        }

        String recommendTime = entity.getRecommendTime();
        if (recommendTime != null) {
            stmt.bindString(23, recommendTime);
        }

        String weighImageUrl = entity.getWeighImageUrl();
        if (weighImageUrl != null) {
            stmt.bindString(24, weighImageUrl);
        }

        String aiType = entity.getAiType();
        if (aiType != null) {
            stmt.bindString(25, aiType);
        }

        Integer weighX = entity.getWeighX();
        if (weighX != null) {
            // The four weigh geometry values go to parameters 26 through 29 in the order x, y,
            // width, height, matching ordinals 25 to 28.
            stmt.bindLong(26, weighX);
        }

        Integer weighY = entity.getWeighY();
        if (weighY != null) {
            stmt.bindLong(27, weighY);
        }

        Integer weighWidth = entity.getWeighWidth();
        if (weighWidth != null) {
            stmt.bindLong(28, weighWidth);
        }

        Integer weighHeight = entity.getWeighHeight();
        if (weighHeight != null) {
            stmt.bindLong(29, weighHeight);
        }

        Float featureValue = entity.getFeatureValue();
        if (featureValue != null) {
            // Widened to double in the same way as accuracy, so it reads back as the same float.
            stmt.bindDouble(30, featureValue);
        }

        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(31, creatorId);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(32, creatorName);
        }

        Boolean upload = entity.getUpload();
        if (upload != null) {
            // A null upload is stored as NULL, not 0. A query for rows not yet uploaded therefore
            // has to match both UPLOAD = 0 and UPLOAD IS NULL.
            stmt.bindLong(33, upload ? 1L : 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but bound directly on Android's
     * SQLiteStatement. The two bodies must change together, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PImageIdentifyRecord entity) {
        // Cleared first for the same reason as in the other overload: it keeps a reused statement
        // from carrying over the previous entity's values.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(2, sessionId);
        }

        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(3, accuracy);
        }

        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(4, modelCode);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(5, posId);
        }

        String posNo = entity.getPosNo();
        if (posNo != null) {
            stmt.bindString(6, posNo);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(7, productId);
        }

        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(8, storeId);
        }

        String storeCode = entity.getStoreCode();
        if (storeCode != null) {
            stmt.bindString(9, storeCode);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(10, storeName);
        }

        Boolean hit = entity.getHit();
        if (hit != null) {
            stmt.bindLong(11, hit ? 1L : 0L);
        }

        Boolean hitFirst = entity.getHitFirst();
        if (hitFirst != null) {
            stmt.bindLong(12, hitFirst ? 1L : 0L);
        }

        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(13, price);
        }

        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(14, productCode);
        }

        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(15, productName);
        }

        Double weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(16, weight);
        }

        Double total = entity.getTotal();
        if (total != null) {
            stmt.bindDouble(17, total);
        }

        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(18, saleUnit);
        }

        String priceTagPrintTime = entity.getPriceTagPrintTime();
        if (priceTagPrintTime != null) {
            stmt.bindString(19, priceTagPrintTime);
        }

        String weightingStartTime = entity.getWeightingStartTime();
        if (weightingStartTime != null) {
            stmt.bindString(20, weightingStartTime);
        }

        Float weightingTimeInSeconds = entity.getWeightingTimeInSeconds();
        if (weightingTimeInSeconds != null) {
            stmt.bindDouble(21, weightingTimeInSeconds);
        }

        Integer topNo = entity.getTopNo();
        if (topNo != null) {
            stmt.bindLong(22, topNo);
        }

        String recommendTime = entity.getRecommendTime();
        if (recommendTime != null) {
            stmt.bindString(23, recommendTime);
        }

        String weighImageUrl = entity.getWeighImageUrl();
        if (weighImageUrl != null) {
            stmt.bindString(24, weighImageUrl);
        }

        String aiType = entity.getAiType();
        if (aiType != null) {
            stmt.bindString(25, aiType);
        }

        Integer weighX = entity.getWeighX();
        if (weighX != null) {
            stmt.bindLong(26, weighX);
        }

        Integer weighY = entity.getWeighY();
        if (weighY != null) {
            stmt.bindLong(27, weighY);
        }

        Integer weighWidth = entity.getWeighWidth();
        if (weighWidth != null) {
            stmt.bindLong(28, weighWidth);
        }

        Integer weighHeight = entity.getWeighHeight();
        if (weighHeight != null) {
            stmt.bindLong(29, weighHeight);
        }

        Float featureValue = entity.getFeatureValue();
        if (featureValue != null) {
            stmt.bindDouble(30, featureValue);
        }

        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(31, creatorId);
        }

        String creatorName = entity.getCreatorName();
        if (creatorName != null) {
            stmt.bindString(32, creatorName);
        }

        Boolean upload = entity.getUpload();
        if (upload != null) {
            stmt.bindLong(33, upload ? 1L : 0L);
        }
    }

    /**
     * Reads the primary key from the first of this entity's columns. offset is where those columns
     * start in the cursor row, 0 for a plain query on this table and larger when other columns
     * come first.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL id comes back as null rather than an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PImageIdentifyRecord readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, passing the 33 columns to the constructor in ordinal
        // order. Each getter is guarded by isNull, so NULL columns become null fields instead of
        // the 0 or 0.0 the primitive getters would return. Booleans are read as getShort(...) !=
        // 0, so a stored 1 yields true, 0 yields false, and NULL yields null.
        PImageIdentifyRecord entity = new PImageIdentifyRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sessionId
                cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // accuracy
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // posId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // posNo
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // storeId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // storeCode
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // storeName
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // hit
                cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // hitFirst
                cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // price
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // productCode
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // productName
                cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // weight
                cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // total
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // saleUnit
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // priceTagPrintTime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // weightingStartTime
                cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20), // weightingTimeInSeconds
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // topNo
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // recommendTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // weighImageUrl
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // aiType
                cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // weighX
                cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // weighY
                cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // weighWidth
                cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // weighHeight
                cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29), // featureValue
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // creatorId
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // creatorName
                cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0 // upload
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, for refreshing an object already in memory, using the
     * same column mapping as the constructor path. All 33 setters run, so a NULL column overwrites
     * a field's current value with null.
     */
    @Override
    public void readEntity(Cursor cursor, PImageIdentifyRecord entity, int offset) {
        // The id is overwritten too, so refilling from a different row changes the entity's key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSessionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Float columns are read with getFloat, which narrows the stored double back to single
        // precision.
        entity.setAccuracy(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setModelCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProductId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStoreId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStoreCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStoreName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Uses the same non-zero test as the constructor path: any stored value other than 0
        // becomes true.
        entity.setHit(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setHitFirst(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setProductCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProductName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWeight(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setTotal(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setSaleUnit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPriceTagPrintTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWeightingStartTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWeightingTimeInSeconds(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        // Integer columns are read with getInt, which narrows back the value that bindLong stored
        // as a long.
        entity.setTopNo(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setRecommendTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWeighImageUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAiType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWeighX(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setWeighY(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setWeighWidth(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setWeighHeight(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setFeatureValue(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setCreatorId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCreatorName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // This is the last column, ordinal 32. A new column would be appended after it here, in
        // both bindValues overloads, in the constructor path of readEntity, in createTable and in
        // Properties.
        entity.setUpload(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
    }

    /**
     * After an insert, greenDAO offers SQLite's rowId as a possible new key. This table's key is
     * the text ID, so the rowId is ignored and the id the caller set is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(PImageIdentifyRecord entity, long rowId) {
        return entity.getId();
    }

    /**
     * Returns null for a null entity rather than throwing, and otherwise returns the entity's id.
     */
    @Override
    public String getKey(PImageIdentifyRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id. Unlike getKey, it expects a non-null entity.
     */
    @Override
    public boolean hasKey(PImageIdentifyRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run update and refresh operations on these entities, in
     * addition to insert, load and delete.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
