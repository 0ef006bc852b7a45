/*
 * Maps ReportStatistics objects to and from the REPORT_STATISTICS SQLite table through greenDAO's
 * AbstractDao, keyed by a Long stored in the _id column. createTable and dropTable manage the
 * schema. bindValues writes the six fields into a prepared statement. readKey and the two
 * readEntity methods read them back from a cursor, starting at a given offset. The Properties
 * indexes 0 to 5 must agree with the column order in createTable, the bind positions (index plus
 * one) and the cursor offsets, so a new column has to be added in all four places.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.ReportStatistics;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPORT_STATISTICS".
 */
public class ReportStatisticsDao extends AbstractDao<ReportStatistics, Long> {

    public static final String TABLENAME = "REPORT_STATISTICS";

    /**
     * Properties of entity ReportStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key. A null Id lets SQLite choose the row id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
        public final static Property KgCount = new Property(2, int.class, "kgCount", false, "KG_COUNT");
        public final static Property KgTotalAmount = new Property(3, float.class, "kgTotalAmount", false, "KG_TOTAL_AMOUNT");
        public final static Property PcsCount = new Property(4, int.class, "pcsCount", false, "PCS_COUNT");
        public final static Property PcsTotalAmount = new Property(5, float.class, "pcsTotalAmount", false, "PCS_TOTAL_AMOUNT");
    }


    public ReportStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public ReportStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes "CREATE TABLE IF NOT EXISTS ...". Without
        // it, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and CREATE_DATE may be NULL. The counts and amounts are NOT NULL and come from
        // primitive getters, so every row has a value for them.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_STATISTICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_DATE\" TEXT," + // 1: createDate
                "\"KG_COUNT\" INTEGER NOT NULL ," + // 2: kgCount
                "\"KG_TOTAL_AMOUNT\" REAL NOT NULL ," + // 3: kgTotalAmount
                "\"PCS_COUNT\" INTEGER NOT NULL ," + // 4: pcsCount
                "\"PCS_TOTAL_AMOUNT\" REAL NOT NULL );"); // 5: pcsTotalAmount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_STATISTICS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportStatistics entity) {
        // The statement is reused across entities, so bindings are cleared first. Without this, a
        // null id or createDate would keep the previous entity's value instead of becoming SQL
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // If id is null, parameter 1 stays NULL, and the INTEGER PRIMARY KEY column then gets a
        // new row id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(2, createDate);
        }
        // Parameters are 1-based, so the column with Properties index n binds at n+1; for example,
        // KgCount (index 2) binds at 3.
        stmt.bindLong(3, entity.getKgCount());
        // The float is widened to double, so 0.1f is stored as 0.10000000149011612, not 0.1.
        stmt.bindDouble(4, entity.getKgTotalAmount());
        stmt.bindLong(5, entity.getPcsCount());
        stmt.bindDouble(6, entity.getPcsTotalAmount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportStatistics entity) {
        // This Android SQLiteStatement variant has the same steps as the DatabaseStatement one
        // above, and both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(2, createDate);
        }
        stmt.bindLong(3, entity.getKgCount());
        stmt.bindDouble(4, entity.getKgTotalAmount());
        stmt.bindLong(5, entity.getPcsCount());
        stmt.bindDouble(6, entity.getPcsTotalAmount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns. The offset lets the same code read
        // the entity out of a wider, joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReportStatistics readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, and offset + n reads column n. Only id and
        // createDate get null checks, because only those columns allow NULL.
        ReportStatistics entity = new ReportStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // createDate
            cursor.getInt(offset + 2), // kgCount
            cursor.getFloat(offset + 3), // kgTotalAmount
            cursor.getInt(offset + 4), // pcsCount
            cursor.getFloat(offset + 5) // pcsTotalAmount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportStatistics entity, int offset) {
        // This fills an existing instance in place instead of creating a new one. It uses the same
        // offsets as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKgCount(cursor.getInt(offset + 2));
        entity.setKgTotalAmount(cursor.getFloat(offset + 3));
        entity.setPcsCount(cursor.getInt(offset + 4));
        entity.setPcsTotalAmount(cursor.getFloat(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportStatistics entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a rowId of 7 leaves getId()
        // returning 7 after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReportStatistics entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportStatistics entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity by key.
        return true;
    }
    
}
