/*
 * Stores PriceTag objects in an eight-column SQLite table through greenDAO's AbstractDao, with
 * "_id" acting as SQLite's row id. The fields dataFrom and Default are primitive ints in NOT NULL
 * columns. The remaining columns are nullable, including the template JSON, which is kept as an
 * opaque string. bindValues and readEntity follow the Properties ordinals, and after an insert
 * updateKeyAfterInsert writes the generated id back onto the entity.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PriceTag;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRICE_TAG".
 */
public class PriceTagDao extends AbstractDao<PriceTag, Long> {

    public static final String TABLENAME = "PRICE_TAG";

    /**
     * Properties of entity PriceTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key column "_id" is INTEGER PRIMARY KEY, so SQLite generates it when the entity's id is
         * null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MerchantId = new Property(1, Long.class, "merchantId", false, "MERCHANT_ID");
        public final static Property MerchantCode = new Property(2, String.class, "merchantCode", false, "MERCHANT_CODE");
        /**
         * Primitive int, backed by an INTEGER NOT NULL column.
         */
        public final static Property DataFrom = new Property(3, int.class, "dataFrom", false, "DATA_FROM");
        public final static Property Width = new Property(4, String.class, "width", false, "WIDTH");
        public final static Property Height = new Property(5, String.class, "height", false, "HEIGHT");
        /**
         * Stored as plain TEXT; the JSON is neither parsed nor validated here.
         */
        public final static Property TemplateJson = new Property(6, String.class, "templateJson", false, "TEMPLATE_JSON");
        /**
         * The Java property name is "Default" with a capital D; QueryBuilder code must reference
         * it through this constant.
         */
        public final static Property Default = new Property(7, int.class, "Default", false, "DEFAULT");
    }


    public PriceTagDao(DaoConfig config) {
        super(config);
    }
    
    public PriceTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEFAULT is an SQL keyword; it works as a column name here only because every identifier
        // is double-quoted, so raw SQL against this table must quote it too.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE_TAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MERCHANT_ID\" INTEGER," + // 1: merchantId
                "\"MERCHANT_CODE\" TEXT," + // 2: merchantCode
                "\"DATA_FROM\" INTEGER NOT NULL ," + // 3: dataFrom
                "\"WIDTH\" TEXT," + // 4: width
                "\"HEIGHT\" TEXT," + // 5: height
                "\"TEMPLATE_JSON\" TEXT," + // 6: templateJson
                "\"DEFAULT\" INTEGER NOT NULL );"); // 7: Default
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PriceTag entity) {
        // Resets all slots to NULL so that null fields skipped below are stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindLong(2, merchantId);
        }
 
        String merchantCode = entity.getMerchantCode();
        if (merchantCode != null) {
            stmt.bindString(3, merchantCode);
        }
        // dataFrom is a primitive int and is always bound, satisfying its NOT NULL column.
        stmt.bindLong(4, entity.getDataFrom());
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(5, width);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }
 
        String templateJson = entity.getTemplateJson();
        if (templateJson != null) {
            stmt.bindString(7, templateJson);
        }
        // Default is bound in every case, for the same reason as dataFrom.
        stmt.bindLong(8, entity.getDefault());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PriceTag entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindLong(2, merchantId);
        }
 
        String merchantCode = entity.getMerchantCode();
        if (merchantCode != null) {
            stmt.bindString(3, merchantCode);
        }
        stmt.bindLong(4, entity.getDataFrom());
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(5, width);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(6, height);
        }
 
        String templateJson = entity.getTemplateJson();
        if (templateJson != null) {
            stmt.bindString(7, templateJson);
        }
        stmt.bindLong(8, entity.getDefault());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; SQL NULL yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PriceTag readEntity(Cursor cursor, int offset) {
        // The nullable columns are guarded with isNull. DATA_FROM at offset + 3 and DEFAULT at
        // offset + 7 are NOT NULL, so they are read directly with getInt.
        PriceTag entity = new PriceTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // merchantId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // merchantCode
            cursor.getInt(offset + 3), // dataFrom
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // width
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // height
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // templateJson
            cursor.getInt(offset + 7) // Default
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PriceTag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMerchantId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMerchantCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDataFrom(cursor.getInt(offset + 3));
        entity.setWidth(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTemplateJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No null guard is needed because the DEFAULT column is NOT NULL.
        entity.setDefault(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PriceTag entity, long rowId) {
        // rowId equals the new row's _id, so it becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PriceTag entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PriceTag entity) {
        // Dereferences entity without a check, so it must be non-null; the result is true once an
        // id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; setId and the setters used by the three-argument readEntity change entities
        // in place.
        return true;
    }
    
}
