/*
 * Persists PreProduct objects in a ten-column SQLite table through greenDAO's AbstractDao, with
 * the key "_id" doubling as SQLite's row id. Fields backed by Java primitives are sell price, etNo
 * and the two permission flags. Their columns are NOT NULL, they are bound on every write and they
 * are read without a null check. The boxed and String fields are nullable on both sides. After an
 * insert, updateKeyAfterInsert stores the generated row id on the entity.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.PreProduct;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRE_PRODUCT".
 */
public class PreProductDao extends AbstractDao<PreProduct, Long> {

    public static final String TABLENAME = "PRE_PRODUCT";

    /**
     * Properties of entity PreProduct.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * "_id" is INTEGER PRIMARY KEY, so it is the rowid and is generated when left NULL on
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ProductNumber = new Property(1, String.class, "productNumber", false, "PRODUCT_NUMBER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * double.class marks a primitive field; its column is REAL NOT NULL and it is never read
         * or written as null.
         */
        public final static Property SellPrice = new Property(3, double.class, "sellPrice", false, "SELL_PRICE");
        public final static Property SaleUnit = new Property(4, String.class, "saleUnit", false, "SALE_UNIT");
        public final static Property BarCode = new Property(5, String.class, "barCode", false, "BAR_CODE");
        /**
         * Declared as int.class, so it is stored in an INTEGER NOT NULL column and has no null
         * state.
         */
        public final static Property EtNo = new Property(6, int.class, "etNo", false, "ET_NO");
        /**
         * Boxed Long, unlike the int columns around it, so ORG_ID may be NULL.
         */
        public final static Property OrgId = new Property(7, Long.class, "orgId", false, "ORG_ID");
        public final static Property PermissionTempChangePrice = new Property(8, int.class, "permissionTempChangePrice", false, "PERMISSION_TEMP_CHANGE_PRICE");
        public final static Property PermissionPermanentChangePrice = new Property(9, int.class, "permissionPermanentChangePrice", false, "PERMISSION_PERMANENT_CHANGE_PRICE");
    }


    public PreProductDao(DaoConfig config) {
        super(config);
    }
    
    public PreProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column declared NOT NULL matches a primitive Java field, so bindValues never leaves
        // these columns unbound and the insert satisfies the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"PRE_PRODUCT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCT_NUMBER\" TEXT," + // 1: productNumber
                "\"NAME\" TEXT," + // 2: name
                "\"SELL_PRICE\" REAL NOT NULL ," + // 3: sellPrice
                "\"SALE_UNIT\" TEXT," + // 4: saleUnit
                "\"BAR_CODE\" TEXT," + // 5: barCode
                "\"ET_NO\" INTEGER NOT NULL ," + // 6: etNo
                "\"ORG_ID\" INTEGER," + // 7: orgId
                "\"PERMISSION_TEMP_CHANGE_PRICE\" INTEGER NOT NULL ," + // 8: permissionTempChangePrice
                "\"PERMISSION_PERMANENT_CHANGE_PRICE\" INTEGER NOT NULL );"); // 9: permissionPermanentChangePrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRE_PRODUCT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PreProduct entity) {
        // After clearBindings every slot is NULL until bound; only nullable fields are
        // conditionally skipped below.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(2, productNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // A primitive double cannot be null, so it is bound unconditionally.
        stmt.bindDouble(4, entity.getSellPrice());
 
        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(5, saleUnit);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(6, barCode);
        }
        // The int is widened to long for binding; for example, 7 is stored as INTEGER 7.
        stmt.bindLong(7, entity.getEtNo());
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindLong(8, orgId);
        }
        // Both permission ints are bound every time, filling slots 9 and 10 for the two NOT NULL
        // columns.
        stmt.bindLong(9, entity.getPermissionTempChangePrice());
        stmt.bindLong(10, entity.getPermissionPermanentChangePrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PreProduct entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productNumber = entity.getProductNumber();
        if (productNumber != null) {
            stmt.bindString(2, productNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindDouble(4, entity.getSellPrice());
 
        String saleUnit = entity.getSaleUnit();
        if (saleUnit != null) {
            stmt.bindString(5, saleUnit);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(6, barCode);
        }
        stmt.bindLong(7, entity.getEtNo());
 
        Long orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindLong(8, orgId);
        }
        stmt.bindLong(9, entity.getPermissionTempChangePrice());
        stmt.bindLong(10, entity.getPermissionPermanentChangePrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PreProduct readEntity(Cursor cursor, int offset) {
        // Nullable columns are guarded by isNull. Columns 3, 6, 8 and 9 are read directly because
        // they are NOT NULL and their fields are primitives.
        PreProduct entity = new PreProduct( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getDouble(offset + 3), // sellPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // saleUnit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // barCode
            cursor.getInt(offset + 6), // etNo
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // orgId
            cursor.getInt(offset + 8), // permissionTempChangePrice
            cursor.getInt(offset + 9) // permissionPermanentChangePrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PreProduct entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null check is needed because SELL_PRICE is NOT NULL.
        entity.setSellPrice(cursor.getDouble(offset + 3));
        entity.setSaleUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBarCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEtNo(cursor.getInt(offset + 6));
        // ORG_ID is the one nullable numeric column among these, so it alone gets the isNull
        // guard.
        entity.setOrgId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPermissionTempChangePrice(cursor.getInt(offset + 8));
        entity.setPermissionPermanentChangePrice(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PreProduct entity, long rowId) {
        // rowId is the generated _id, so it is written onto the entity and returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PreProduct entity) {
        // A null entity gives a null key without throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreProduct entity) {
        // entity must be non-null; the result is false until an id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true; setId and the setters used by the three-argument readEntity change entities
        // in place.
        return true;
    }
    
}
