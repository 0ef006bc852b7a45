/*
 * Maps PProductModel objects to the PPRODUCT_MODEL table for greenDAO: a text id as the key, then
 * product id, identify code and image, all TEXT. The ordinals in Properties tie together the
 * column order in createTable, the bind index used in bindValues (ordinal plus one, since SQLite
 * counts from 1) and the cursor column read back (offset plus ordinal).
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProductModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT_MODEL".
 */
public class PProductModelDao extends AbstractDao<PProductModel, String> {

    public static final String TABLENAME = "PPRODUCT_MODEL";

    /**
     * Properties of entity PProductModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set makes id the primary key. A new column needs the next
         * ordinal here plus matching changes in createTable, in both bindValues methods and in
         * both readEntity methods.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property IdentifyCode = new Property(2, String.class, "identifyCode", false, "IDENTIFY_CODE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
    }


    public PProductModelDao(DaoConfig config) {
        super(config);
    }
    
    public PProductModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without the IF NOT EXISTS prefix, SQLite rejects creating a table that already exists.
        // The NOT NULL key means every row needs an id before insert.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"IDENTIFY_CODE\" TEXT," + // 2: identifyCode
                "\"IMAGE\" TEXT);"); // 3: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PProductModel entity) {
        // Null fields are left unbound, so clearing here is what stores them as NULL rather than
        // values bound for an earlier row.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String identifyCode = entity.getIdentifyCode();
        if (identifyCode != null) {
            stmt.bindString(3, identifyCode);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
    }

    /**
     * Same binding order as the DatabaseStatement version, for the platform statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PProductModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String identifyCode = entity.getIdentifyCode();
        if (identifyCode != null) {
            stmt.bindString(3, identifyCode);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PProductModel readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read from 0 to 3. A larger offset shifts all four; for
        // example, offset 4 reads the image from column 7.
        PProductModel entity = new PProductModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // identifyCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PProductModel entity, int offset) {
        // Overwrites every field of the given object, nulls included, so nothing from its earlier
        // state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdentifyCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PProductModel entity, long rowId) {
        // The stored key is the entity's own text id, so the rowId from SQLite is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(PProductModel entity) {
        // Returns null for a null entity instead of failing; hasKey has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PProductModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
