/*
 * Maps PProductLabel objects to the two-column PPRODUCT_LABEL table for greenDAO, with a text id
 * as the key and a product id beside it. The property ordinals, the column order in createTable,
 * the bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal) must stay in
 * step.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProductLabel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT_LABEL".
 */
public class PProductLabelDao extends AbstractDao<PProductLabel, String> {

    public static final String TABLENAME = "PPRODUCT_LABEL";

    /**
     * Properties of entity PProductLabel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only id and productId are stored, so a row holds nothing beyond its id and the product
         * id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
    }


    public PProductLabelDao(DaoConfig config) {
        super(config);
    }
    
    public PProductLabelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is NOT NULL, so a label needs its id set before insert: a null id is left
        // unbound and the insert fails.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT_LABEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT);"); // 1: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT_LABEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PProductLabel entity) {
        // Clearing first turns the skipped null fields into NULL instead of leftovers from the
        // statement's last use.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
    }

    /**
     * Mirror of the method above for the platform statement type; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PProductLabel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PProductLabel readEntity(Cursor cursor, int offset) {
        // Column offset+0 gives the id and offset+1 the product id. With offset 2, they come from
        // columns 2 and 3.
        PProductLabel entity = new PProductLabel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PProductLabel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PProductLabel entity, long rowId) {
        // The text id is kept as it is after insert; the rowId SQLite assigns plays no part in the
        // key.
        return entity.getId();
    }
    
    @Override
    public String getKey(PProductLabel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PProductLabel entity) {
        // Needs a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
