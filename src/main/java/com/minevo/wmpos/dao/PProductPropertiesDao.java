/*
 * Maps PProductProperties objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao, keyed by a string id the caller supplies. createTable and dropTable manage the
 * schema. The Properties ordinals fix each column's position, and that order is shared by two
 * paths. On insert or update, bindValues writes fields into 1-based statement slots. On read,
 * readKey and readEntity pull columns from a cursor starting at a given offset. The key is TEXT
 * rather than SQLite's row id, so an entity needs its id set before it is inserted.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PProductProperties;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PPRODUCT_PROPERTIES".
 */
public class PProductPropertiesDao extends AbstractDao<PProductProperties, String> {

    public static final String TABLENAME = "PPRODUCT_PROPERTIES";

    /**
     * Properties of entity PProductProperties.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor index relative to offset
         * in readEntity and is one less than the bind slot in bindValues. Reordering these
         * constants therefore means reordering createTable, both bindValues overloads and both
         * readEntity methods together.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ProductId = new Property(1, String.class, "productId", false, "PRODUCT_ID");
        public final static Property PropertyName = new Property(2, String.class, "propertyName", false, "PROPERTY_NAME");
        public final static Property PropertyValue = new Property(3, String.class, "propertyValue", false, "PROPERTY_VALUE");
    }


    public PProductPropertiesDao(DaoConfig config) {
        super(config);
    }
    
    public PProductPropertiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL, so a row without an id is rejected; the other three columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PPRODUCT_PROPERTIES\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PRODUCT_ID\" TEXT," + // 1: productId
                "\"PROPERTY_NAME\" TEXT," + // 2: propertyName
                "\"PROPERTY_VALUE\" TEXT);"); // 3: propertyValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PPRODUCT_PROPERTIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PProductProperties entity) {
        // Every slot is reset to NULL first. A field that is null is then simply left unbound and
        // stored as NULL, instead of keeping a value bound for a previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            stmt.bindString(3, propertyName);
        }
 
        String propertyValue = entity.getPropertyValue();
        if (propertyValue != null) {
            stmt.bindString(4, propertyValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PProductProperties entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(2, productId);
        }
 
        String propertyName = entity.getPropertyName();
        if (propertyName != null) {
            stmt.bindString(3, propertyName);
        }
 
        String propertyValue = entity.getPropertyValue();
        if (propertyValue != null) {
            stmt.bindString(4, propertyValue);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is at offset + 0;
        // an SQL NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PProductProperties readEntity(Cursor cursor, int offset) {
        PProductProperties entity = new PProductProperties( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // propertyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // propertyValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PProductProperties entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPropertyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPropertyValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PProductProperties entity, long rowId) {
        // rowId is ignored because the key is the TEXT ID column, not SQLite's row id; the key
        // already on the entity is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(PProductProperties entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PProductProperties entity) {
        // Unlike getKey this dereferences entity directly, so entity must be non-null; the result
        // is true once any id string, even an empty one, is assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; the entity has setters, which the three-argument readEntity depends on.
        return true;
    }
    
}
