/*
 * Maps PProductFeature objects to rows of the PPRODUCT_FEATURE table for greenDAO's AbstractDao,
 * keyed by a text id. The column ordinals in Properties fix three orders that must agree: the
 * column order in createTable, the 1-based bind index in bindValues (ordinal plus one) and the
 * cursor position read back (offset plus ordinal). Booleans are stored as INTEGER 1 or 0, and null
 * fields stay SQL NULL in both directions.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProductFeature;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT_FEATURE".
 */
public class PProductFeatureDao extends AbstractDao<PProductFeature, String> {

    public static final String TABLENAME = "PPRODUCT_FEATURE";

    /**
     * Properties of entity PProductFeature.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key. Adding a column means a new ordinal
         * here, a column at the same position in createTable, a bind index one higher in both
         * bindValues methods and a cursor read in both readEntity methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property ProductNumber = new Property(2, String.class, "productNumber", false, "PRODUCT_NUMBER");
        public final static Property FeaturesString = new Property(3, String.class, "featuresString", false, "FEATURES_STRING");
        public final static Property VectorId = new Property(4, String.class, "vectorId", false, "VECTOR_ID");
        public final static Property CreateTime = new Property(5, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Delete = new Property(6, Boolean.class, "delete", false, "DELETE");
        public final static Property Uploaded = new Property(7, Boolean.class, "uploaded", false, "UPLOADED");
    }


    public PProductFeatureDao(DaoConfig config) {
        super(config);
    }
    
    public PProductFeatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every name is double-quoted, which lets the SQL keyword DELETE serve as a column name.
        // When ifNotExists is false, creating a table that already exists makes SQLite fail.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT_FEATURE\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PRODUCT_NUMBER\" TEXT," + // 2: productNumber
                "\"FEATURES_STRING\" TEXT," + // 3: featuresString
                "\"VECTOR_ID\" TEXT," + // 4: vectorId
                "\"CREATE_TIME\" INTEGER," + // 5: createTime
                "\"DELETE\" INTEGER," + // 6: delete
                "\"UPLOADED\" INTEGER);"); // 7: uploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT_FEATURE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PProductFeature entity) {
        // Null fields are skipped below rather than bound, so clearing first is what makes them
        // NULL; otherwise a reused statement would keep the previous row's values. An entity needs
        // an id before insert, because a skipped id leaves NULL in a NOT NULL key column.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(3, productNumber);
        }
 
        String featuresString = entity.getFeaturesString();
        if (featuresString != null) {
            stmt.bindString(4, featuresString);
        }
 
        String vectorId = entity.getVectorId();
        if (vectorId != null) {
            stmt.bindString(5, vectorId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
 
        Boolean delete = entity.getDelete();
        if (delete != null) {
            // true is stored as 1 and false as 0. Null leaves the column NULL, a third state that
            // the readers keep.
            stmt.bindLong(7, delete ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(8, uploaded ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PProductFeature entity) {
        // Same bindings as the DatabaseStatement version, for the platform statement type; the two
        // must be changed together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(3, productNumber);
        }
 
        String featuresString = entity.getFeaturesString();
        if (featuresString != null) {
            stmt.bindString(4, featuresString);
        }
 
        String vectorId = entity.getVectorId();
        if (vectorId != null) {
            stmt.bindString(5, vectorId);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(6, createTime);
        }
 
        Boolean delete = entity.getDelete();
        if (delete != null) {
            stmt.bindLong(7, delete ? 1L: 0L);
        }
 
        Boolean uploaded = entity.getUploaded();
        if (uploaded != null) {
            stmt.bindLong(8, uploaded ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, so it is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PProductFeature readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and it is 0 for a plain query
        // of this table. With offset 3, createTime comes from column 8.
        PProductFeature entity = new PProductFeature( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // featuresString
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vectorId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // delete
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // uploaded
        );
        return entity;
    }
     
    /**
     * Fills an existing object from the cursor with the same column rules, instead of building a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, PProductFeature entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeaturesString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVectorId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // A stored 2 reads as true just like 1, 0 reads as false, and only NULL gives null.
        entity.setDelete(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setUploaded(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(PProductFeature entity, long rowId) {
        // The key is the text id the entity already carries, so the rowId SQLite assigns is not
        // used.
        return entity.getId();
    }
    
    @Override
    public String getKey(PProductFeature entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PProductFeature entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
