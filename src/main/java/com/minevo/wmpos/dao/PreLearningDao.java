/*
 * Persists PreLearning objects, an id with two text fields, in an SQLite table through greenDAO's
 * AbstractDao. The key column "_id" is declared INTEGER PRIMARY KEY, which makes it SQLite's row
 * id. An entity inserted with a null id therefore gets a number from the database, and
 * updateKeyAfterInsert copies that number back onto the entity. Reads and writes follow the
 * Properties ordinals.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PreLearning;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRE_LEARNING".
 */
public class PreLearningDao extends AbstractDao<PreLearning, Long> {

    public static final String TABLENAME = "PRE_LEARNING";

    /**
     * Properties of entity PreLearning.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name is "_id" rather than "ID"; queries must use this name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Feature = new Property(2, String.class, "feature", false, "FEATURE");
    }


    public PreLearningDao(DaoConfig config) {
        super(config);
    }
    
    public PreLearningDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so a NULL inserted there is
        // replaced by a generated value. If the largest existing _id is 41, such an insert usually
        // gets 42.
        db.execSQL("CREATE TABLE " + constraint + "\"PRE_LEARNING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"FEATURE\" TEXT);"); // 2: feature
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRE_LEARNING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreLearning entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so it is NULL and SQLite assigns the row id; a non-null id is
        // inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(3, feature);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreLearning entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String feature = entity.getFeature();
        if (feature != null) {
            stmt.bindString(3, feature);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong is only called after isNull, so a NULL _id becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PreLearning readEntity(Cursor cursor, int offset) {
        PreLearning entity = new PreLearning( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // feature
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PreLearning entity, int offset) {
        // Same mapping as the constructor-based readEntity, writing into an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeature(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PreLearning entity, long rowId) {
        // rowId is the generated _id for this row, so it is written onto the entity and returned
        // as the key. In the example above, the entity's id becomes 42 after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PreLearning entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreLearning entity) {
        // entity must be non-null; a fresh entity reports false until an insert or the caller
        // assigns an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which allows setId above and the three-argument readEntity to change the
        // entity in place.
        return true;
    }
    
}
