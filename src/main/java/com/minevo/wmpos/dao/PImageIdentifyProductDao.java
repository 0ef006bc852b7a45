/*
 * Maps PImageIdentifyProduct objects to rows of the PIMAGE_IDENTIFY_PRODUCT table through
 * greenDAO. A row has a text ID primary key, a required owner id, and optional session, product,
 * model code, accuracy, order number and feature value columns. DaoMaster calls the static
 * createTable and dropTable when it builds or tears down the schema. The greenDAO base class calls
 * the instance methods: bindValues fills insert and update statements, readEntity and readKey turn
 * cursor rows back into objects, and the key methods tell it which string identifies a row.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PImageIdentifyProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PIMAGE_IDENTIFY_PRODUCT".
*/
public class PImageIdentifyProductDao extends AbstractDao<PImageIdentifyProduct, String> {

    public static final String TABLENAME = "PIMAGE_IDENTIFY_PRODUCT";

    /**
     * Properties of entity PImageIdentifyProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it matches the column order in createTable and
         * the cursor offset added in readEntity, and it is one less than the statement index used
         * in bindValues, so all of these must change together.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property OwnerId = new Property(1, String.class, "ownerId", false, "OWNER_ID");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "SESSION_ID");
        public final static Property ProductId = new Property(3, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ModelCode = new Property(4, String.class, "modelCode", false, "MODEL_CODE");
        public final static Property Accuracy = new Property(5, Float.class, "accuracy", false, "ACCURACY");
        public final static Property OrderNo = new Property(6, Integer.class, "orderNo", false, "ORDER_NO");
        public final static Property FeatureValue = new Property(7, Float.class, "featureValue", false, "FEATURE_VALUE");
    }


    public PImageIdentifyProductDao(DaoConfig config) {
        super(config);
    }
    
    public PImageIdentifyProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement, so calling with true on an existing
        // database makes neither statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a TEXT primary key, so SQLite assigns no value and the caller must set it; besides
        // ID, only OWNER_ID is NOT NULL, and an index on SESSION_ID follows for lookups by
        // session.
        db.execSQL("CREATE TABLE " + constraint + "\"PIMAGE_IDENTIFY_PRODUCT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OWNER_ID\" TEXT NOT NULL ," + // 1: ownerId
                "\"SESSION_ID\" TEXT," + // 2: sessionId
                "\"PRODUCT_ID\" TEXT," + // 3: productId
                "\"MODEL_CODE\" TEXT," + // 4: modelCode
                "\"ACCURACY\" REAL," + // 5: accuracy
                "\"ORDER_NO\" INTEGER," + // 6: orderNo
                "\"FEATURE_VALUE\" REAL);"); // 7: featureValue
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PIMAGE_IDENTIFY_PRODUCT_SESSION_ID ON \"PIMAGE_IDENTIFY_PRODUCT\"" +
                " (\"SESSION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the SESSION_ID index together with the table, so no separate index drop
        // is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIMAGE_IDENTIFY_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PImageIdentifyProduct entity) {
        // The statement is reused between rows, and a null field is skipped rather than bound;
        // only this clear makes that column NULL instead of keeping the previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // ownerId is bound with no null check, matching its NOT NULL column; a null value is
        // refused by the bind call rather than written.
        stmt.bindString(2, entity.getOwnerId());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(5, modelCode);
        }
 
        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            // The Float is widened to a double for the REAL column and narrowed back by getFloat
            // in readEntity, so a value such as 0.93f comes back exactly.
            stmt.bindDouble(6, accuracy);
        }
 
        Integer orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindLong(7, orderNo);
        }
 
        Float featureValue = entity.getFeatureValue();
        if (featureValue != null) {
            stmt.bindDouble(8, featureValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PImageIdentifyProduct entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getOwnerId());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(4, productId);
        }
 
        String modelCode = entity.getModelCode();
        if (modelCode != null) {
            stmt.bindString(5, modelCode);
        }
 
        Float accuracy = entity.getAccuracy();
        if (accuracy != null) {
            stmt.bindDouble(6, accuracy);
        }
 
        Integer orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindLong(7, orderNo);
        }
 
        Float featureValue = entity.getFeatureValue();
        if (featureValue != null) {
            stmt.bindDouble(8, featureValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PImageIdentifyProduct readEntity(Cursor cursor, int offset) {
        // isNull is checked first so a NULL column becomes a null field rather than whatever
        // getFloat or getInt return for NULL; ownerId is read directly because its column is NOT
        // NULL.
        PImageIdentifyProduct entity = new PImageIdentifyProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // ownerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sessionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // productId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // modelCode
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // accuracy
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // orderNo
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7) // featureValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PImageIdentifyProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOwnerId(cursor.getString(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProductId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAccuracy(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setOrderNo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFeatureValue(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PImageIdentifyProduct entity, long rowId) {
        // The row id SQLite assigned is ignored, because the key is the caller-set string ID,
        // which is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PImageIdentifyProduct entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PImageIdentifyProduct entity) {
        // Only a null ID counts as having no key; any non-null string passes.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh on these entities.
        return true;
    }
    
}
