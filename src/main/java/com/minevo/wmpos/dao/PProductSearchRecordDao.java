/*
 * Stores PProductSearchRecord objects in a seven-column SQLite table through greenDAO's
 * AbstractDao, keyed by a string id the caller supplies. Five columns are text, one is a REAL
 * score held as a Java Float, and one is an INTEGER time held as a Java Long. All three are boxed
 * types, so every column may be NULL except the key. Writes go through the bindValues overloads in
 * Properties order, and reads come back through readEntity starting at a cursor offset. The
 * mapping for each column has to agree between createTable, the bind slots and the cursor indexes.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProductSearchRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT_SEARCH_RECORD".
 */
public class PProductSearchRecordDao extends AbstractDao<PProductSearchRecord, String> {

    public static final String TABLENAME = "PPRODUCT_SEARCH_RECORD";

    /**
     * Properties of entity PProductSearchRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property BarCode = new Property(2, String.class, "barCode", false, "BAR_CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        /**
         * Declared as the boxed Float so a missing score is kept as null rather than turned into
         * 0.
         */
        public final static Property ScanScore = new Property(5, Float.class, "scanScore", false, "SCAN_SCORE");
        /**
         * Boxed Long, so a null time survives storage as SQL NULL and reads back as null.
         */
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
    }


    public PProductSearchRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PProductSearchRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCAN_SCORE is REAL and CREATE_TIME is INTEGER; only ID carries NOT NULL, so a record
        // with no id fails to insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT_SEARCH_RECORD\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"BAR_CODE\" TEXT," + // 2: barCode
                "\"NAME\" TEXT," + // 3: name
                "\"IMAGE_PATH\" TEXT," + // 4: imagePath
                "\"SCAN_SCORE\" REAL," + // 5: scanScore
                "\"CREATE_TIME\" INTEGER);"); // 6: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT_SEARCH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PProductSearchRecord entity) {
        // Clearing makes each skipped null field land as NULL rather than keep a stale binding on
        // the reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(3, barCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
 
        // The float is widened to double for binding. For example, 0.1f is stored as
        // 0.10000000149011612; getFloat in readEntity narrows it back to 0.1f, so the value
        // survives the round trip.
        Float scanScore = entity.getScanScore();
        if (scanScore != null) {
            stmt.bindDouble(6, scanScore);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // Bind slot 7 corresponds to ordinal 6, CREATE_TIME, so the 64-bit value goes in
            // unchanged.
            stmt.bindLong(7, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PProductSearchRecord entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(3, barCode);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
 
        Float scanScore = entity.getScanScore();
        if (scanScore != null) {
            stmt.bindDouble(6, scanScore);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column at offset + 0 is read; SQL NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PProductSearchRecord readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal and guarded by isNull, so SQL NULL
        // becomes Java null. Without the guard a NULL score or time could not be told apart from a
        // real value.
        PProductSearchRecord entity = new PProductSearchRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // barCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // scanScore
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PProductSearchRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBarCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getFloat narrows the stored double back to float, matching the bindDouble widening on
        // write.
        entity.setScanScore(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PProductSearchRecord entity, long rowId) {
        // The key is the TEXT ID, not SQLite's row id, so rowId is not used and the entity's own
        // id is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(PProductSearchRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PProductSearchRecord entity) {
        // entity must be non-null; the result is true once the id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; the entity's setters let the three-argument readEntity overwrite an
        // existing instance.
        return true;
    }
    
}
