/*
 * Persists PTimeDiscountProduct objects in a five-column SQLite table through greenDAO's
 * AbstractDao, keyed by a string id the caller supplies. Every field, the price and both times
 * included, is stored and read back as text, with no conversion in either direction. The
 * bindValues overloads write fields to 1-based slots in Properties order, and readEntity and
 * readKey read them back from a cursor starting at an offset. Any parsing of the price or the
 * times happens outside this class.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PTimeDiscountProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PTIME_DISCOUNT_PRODUCT".
 */
public class PTimeDiscountProductDao extends AbstractDao<PTimeDiscountProduct, String> {

    public static final String TABLENAME = "PTIME_DISCOUNT_PRODUCT";

    /**
     * Properties of entity PTimeDiscountProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        /**
         * Kept as a String; nothing here checks that it holds a number.
         */
        public final static Property DiscountPrice = new Property(2, String.class, "discountPrice", false, "DISCOUNT_PRICE");
        /**
         * Both times are Strings, so SQL ordering or range conditions on them compare text
         * character by character, not as numbers. For example, the text "10" sorts before "9".
         */
        public final static Property StartTime = new Property(3, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
    }


    public PTimeDiscountProductDao(DaoConfig config) {
        super(config);
    }
    
    public PTimeDiscountProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT and only ID is NOT NULL, so inserting an entity without an id fails
        // while the other fields may be left null.
        db.execSQL("CREATE TABLE " + constraint + "\"PTIME_DISCOUNT_PRODUCT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"DISCOUNT_PRICE\" TEXT," + // 2: discountPrice
                "\"START_TIME\" TEXT," + // 3: startTime
                "\"END_TIME\" TEXT);"); // 4: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PTIME_DISCOUNT_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PTimeDiscountProduct entity) {
        // Resetting all slots to NULL lets each null field below be skipped and still be stored as
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        // Bound as text with bindString, unlike numeric fields elsewhere that use bindDouble.
        String discountPrice = entity.getDiscountPrice();
        if (discountPrice != null) {
            stmt.bindString(3, discountPrice);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PTimeDiscountProduct entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String discountPrice = entity.getDiscountPrice();
        if (discountPrice != null) {
            stmt.bindString(3, discountPrice);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(4, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PTimeDiscountProduct readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + 0 through offset + 4 in Properties order, each guarded by
        // isNull so SQL NULL maps to Java null.
        PTimeDiscountProduct entity = new PTimeDiscountProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // discountPrice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // endTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PTimeDiscountProduct entity, int offset) {
        // Overwrites every field of the given instance from the same columns as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiscountPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PTimeDiscountProduct entity, long rowId) {
        // With a TEXT primary key the insert row id is unrelated to the key, so the existing id is
        // returned and rowId is dropped.
        return entity.getId();
    }
    
    @Override
    public String getKey(PTimeDiscountProduct entity) {
        // Guards against a null entity by returning a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PTimeDiscountProduct entity) {
        // entity must not be null here, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; the setters used by the three-argument readEntity make in-place refills
        // possible.
        return true;
    }
    
}
