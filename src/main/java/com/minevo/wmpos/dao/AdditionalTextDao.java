/*
 * Maps AdditionalText objects to rows of the ADDITIONAL_TEXT SQLite table through greenDAO, with a
 * Long key stored in the "_id" column and twenty text columns after it. Writes go through the two
 * bindValues methods, which fill statement parameters 1 to 21 in column order. Reads go through
 * readKey and the two readEntity methods, which take cursor positions offset+0 to offset+20. The
 * same column order is repeated in the Properties ordinals, the CREATE TABLE text, the bind
 * indices, the cursor offsets and the entity constructor, so adding or moving a column means
 * changing all of them together. After an insert, updateKeyAfterInsert copies the generated row id
 * back into the entity.
 */
package com.minevo.wmpos.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.minevo.wmpos.dao.po.AdditionalText;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADDITIONAL_TEXT".
 */
public class AdditionalTextDao extends AbstractDao<AdditionalText, Long> {

    /**
     * createTable and dropTable write the table name out in their own SQL instead of using this
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "ADDITIONAL_TEXT";

    /**
     * Properties of entity AdditionalText.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set marks this as the key property. Its ordinal
         * matches cursor position offset+0 and bind index 1, because bind indices are the ordinal
         * plus one.
         */
        public final static Property AccNo = new Property(0, Long.class, "accNo", true, "_id");
        /**
         * Each content property follows one pattern: ordinal n maps to column CONTENTn, is bound
         * at index n+1 and is read at cursor position offset+n. For example, Content5 has ordinal
         * 5, is bound at index 6 and is read from offset+5.
         */
        public final static Property Content1 = new Property(1, String.class, "content1", false, "CONTENT1");
        public final static Property Content2 = new Property(2, String.class, "content2", false, "CONTENT2");
        public final static Property Content3 = new Property(3, String.class, "content3", false, "CONTENT3");
        public final static Property Content4 = new Property(4, String.class, "content4", false, "CONTENT4");
        public final static Property Content5 = new Property(5, String.class, "content5", false, "CONTENT5");
        public final static Property Content6 = new Property(6, String.class, "content6", false, "CONTENT6");
        public final static Property Content7 = new Property(7, String.class, "content7", false, "CONTENT7");
        public final static Property Content8 = new Property(8, String.class, "content8", false, "CONTENT8");
        public final static Property Content9 = new Property(9, String.class, "content9", false, "CONTENT9");
        public final static Property Content10 = new Property(10, String.class, "content10", false, "CONTENT10");
        public final static Property Content11 = new Property(11, String.class, "content11", false, "CONTENT11");
        public final static Property Content12 = new Property(12, String.class, "content12", false, "CONTENT12");
        public final static Property Content13 = new Property(13, String.class, "content13", false, "CONTENT13");
        public final static Property Content14 = new Property(14, String.class, "content14", false, "CONTENT14");
        public final static Property Content15 = new Property(15, String.class, "content15", false, "CONTENT15");
        public final static Property Content16 = new Property(16, String.class, "content16", false, "CONTENT16");
        public final static Property Content17 = new Property(17, String.class, "content17", false, "CONTENT17");
        public final static Property Content18 = new Property(18, String.class, "content18", false, "CONTENT18");
        public final static Property Content19 = new Property(19, String.class, "content19", false, "CONTENT19");
        public final static Property Content20 = new Property(20, String.class, "content20", false, "CONTENT20");
    }

    /**
     * Builds the DAO from a config alone, with no session passed to the superclass.
     */
    public AdditionalTextDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the superclass together with the config.
     */
    public AdditionalTextDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
        // with a NULL key gets a number assigned by SQLite. That number is the rowId later handed
        // to updateKeyAfterInsert. The content columns have no NOT NULL constraint, so a null
        // string is stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDITIONAL_TEXT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: accNo
                "\"CONTENT1\" TEXT," + // 1: content1
                "\"CONTENT2\" TEXT," + // 2: content2
                "\"CONTENT3\" TEXT," + // 3: content3
                "\"CONTENT4\" TEXT," + // 4: content4
                "\"CONTENT5\" TEXT," + // 5: content5
                "\"CONTENT6\" TEXT," + // 6: content6
                "\"CONTENT7\" TEXT," + // 7: content7
                "\"CONTENT8\" TEXT," + // 8: content8
                "\"CONTENT9\" TEXT," + // 9: content9
                "\"CONTENT10\" TEXT," + // 10: content10
                "\"CONTENT11\" TEXT," + // 11: content11
                "\"CONTENT12\" TEXT," + // 12: content12
                "\"CONTENT13\" TEXT," + // 13: content13
                "\"CONTENT14\" TEXT," + // 14: content14
                "\"CONTENT15\" TEXT," + // 15: content15
                "\"CONTENT16\" TEXT," + // 16: content16
                "\"CONTENT17\" TEXT," + // 17: content17
                "\"CONTENT18\" TEXT," + // 18: content18
                "\"CONTENT19\" TEXT," + // 19: content19
                "\"CONTENT20\" TEXT);"); // 20: content20
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDITIONAL_TEXT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdditionalText entity) {
        // Fields that are null are skipped below rather than bound, so clearing first is what
        // makes those parameters NULL. Without it, a reused statement would keep the value bound
        // for the previous entity at that index and write it into this row.
        stmt.clearBindings();
 
        Long accNo = entity.getAccNo();
        if (accNo != null) {
            // When accNo is null, index 1 stays NULL after clearBindings, which lets SQLite pick
            // the key on insert as the table definition allows.
            stmt.bindLong(1, accNo);
        }
 
        String content1 = entity.getContent1();
        if (content1 != null) {
            // Statement parameters are numbered from 1 while Property ordinals start at 0, so
            // content1 (ordinal 1) goes to index 2, and content20 ends up at index 21.
            stmt.bindString(2, content1);
        }
 
        String content2 = entity.getContent2();
        if (content2 != null) {
            stmt.bindString(3, content2);
        }
 
        String content3 = entity.getContent3();
        if (content3 != null) {
            stmt.bindString(4, content3);
        }
 
        String content4 = entity.getContent4();
        if (content4 != null) {
            stmt.bindString(5, content4);
        }
 
        String content5 = entity.getContent5();
        if (content5 != null) {
            stmt.bindString(6, content5);
        }
 
        String content6 = entity.getContent6();
        if (content6 != null) {
            stmt.bindString(7, content6);
        }
 
        String content7 = entity.getContent7();
        if (content7 != null) {
            stmt.bindString(8, content7);
        }
 
        String content8 = entity.getContent8();
        if (content8 != null) {
            stmt.bindString(9, content8);
        }
 
        String content9 = entity.getContent9();
        if (content9 != null) {
            stmt.bindString(10, content9);
        }
 
        String content10 = entity.getContent10();
        if (content10 != null) {
            stmt.bindString(11, content10);
        }
 
        String content11 = entity.getContent11();
        if (content11 != null) {
            stmt.bindString(12, content11);
        }
 
        String content12 = entity.getContent12();
        if (content12 != null) {
            stmt.bindString(13, content12);
        }
 
        String content13 = entity.getContent13();
        if (content13 != null) {
            stmt.bindString(14, content13);
        }
 
        String content14 = entity.getContent14();
        if (content14 != null) {
            stmt.bindString(15, content14);
        }
 
        String content15 = entity.getContent15();
        if (content15 != null) {
            stmt.bindString(16, content15);
        }
 
        String content16 = entity.getContent16();
        if (content16 != null) {
            stmt.bindString(17, content16);
        }
 
        String content17 = entity.getContent17();
        if (content17 != null) {
            stmt.bindString(18, content17);
        }
 
        String content18 = entity.getContent18();
        if (content18 != null) {
            stmt.bindString(19, content18);
        }
 
        String content19 = entity.getContent19();
        if (content19 != null) {
            stmt.bindString(20, content19);
        }
 
        String content20 = entity.getContent20();
        if (content20 != null) {
            stmt.bindString(21, content20);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdditionalText entity) {
        // Binds exactly as the DatabaseStatement variant above, using Android's SQLiteStatement
        // directly. The two methods must keep the same index-to-field mapping, or rows written
        // through one path would read back with shifted fields.
        stmt.clearBindings();
 
        Long accNo = entity.getAccNo();
        if (accNo != null) {
            stmt.bindLong(1, accNo);
        }
 
        String content1 = entity.getContent1();
        if (content1 != null) {
            stmt.bindString(2, content1);
        }
 
        String content2 = entity.getContent2();
        if (content2 != null) {
            stmt.bindString(3, content2);
        }
 
        String content3 = entity.getContent3();
        if (content3 != null) {
            stmt.bindString(4, content3);
        }
 
        String content4 = entity.getContent4();
        if (content4 != null) {
            stmt.bindString(5, content4);
        }
 
        String content5 = entity.getContent5();
        if (content5 != null) {
            stmt.bindString(6, content5);
        }
 
        String content6 = entity.getContent6();
        if (content6 != null) {
            stmt.bindString(7, content6);
        }
 
        String content7 = entity.getContent7();
        if (content7 != null) {
            stmt.bindString(8, content7);
        }
 
        String content8 = entity.getContent8();
        if (content8 != null) {
            stmt.bindString(9, content8);
        }
 
        String content9 = entity.getContent9();
        if (content9 != null) {
            stmt.bindString(10, content9);
        }
 
        String content10 = entity.getContent10();
        if (content10 != null) {
            stmt.bindString(11, content10);
        }
 
        String content11 = entity.getContent11();
        if (content11 != null) {
            stmt.bindString(12, content11);
        }
 
        String content12 = entity.getContent12();
        if (content12 != null) {
            stmt.bindString(13, content12);
        }
 
        String content13 = entity.getContent13();
        if (content13 != null) {
            stmt.bindString(14, content13);
        }
 
        String content14 = entity.getContent14();
        if (content14 != null) {
            stmt.bindString(15, content14);
        }
 
        String content15 = entity.getContent15();
        if (content15 != null) {
            stmt.bindString(16, content15);
        }
 
        String content16 = entity.getContent16();
        if (content16 != null) {
            stmt.bindString(17, content16);
        }
 
        String content17 = entity.getContent17();
        if (content17 != null) {
            stmt.bindString(18, content17);
        }
 
        String content18 = entity.getContent18();
        if (content18 != null) {
            stmt.bindString(19, content18);
        }
 
        String content19 = entity.getContent19();
        if (content19 != null) {
            stmt.bindString(20, content19);
        }
 
        String content20 = entity.getContent20();
        if (content20 != null) {
            stmt.bindString(21, content20);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets this entity's columns start partway through a
        // cursor row instead of at column 0. The isNull check is needed because Cursor.getLong
        // returns 0 for a NULL column, which would look like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AdditionalText readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the AdditionalText
        // constructor: accNo first, then content1 to content20. Each NULL column becomes a Java
        // null rather than 0 or a default string.
        AdditionalText entity = new AdditionalText(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // accNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content2
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content4
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content6
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content7
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content8
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content9
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content10
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // content11
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content12
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // content13
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // content14
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content15
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // content16
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // content17
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // content18
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // content19
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // content20
        );
        // A new instance is returned for each call, so the caller owns it and nothing here keeps a
        // reference to it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AdditionalText entity, int offset) {
        // Fills an existing instance in place from the same column positions the constructor path
        // uses. Every field is overwritten, so a NULL column clears a value the object held
        // before.
        entity.setAccNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent2(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent5(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent6(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent7(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent8(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent9(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent10(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContent11(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContent12(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setContent13(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setContent14(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent15(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContent16(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setContent17(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent18(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setContent19(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setContent20(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AdditionalText entity, long rowId) {
        // Stores the row id SQLite assigned, so a later update or delete of this same object can
        // find its row by key. The same value is returned boxed as the entity's key.
        entity.setAccNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AdditionalText entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAccNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AdditionalText entity) {
        // A null accNo is the marker for an entity that has no key yet, as with an object that has
        // not been inserted.
        return entity.getAccNo() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this table, not only inserts and
        // deletes.
        return true;
    }
    
}
