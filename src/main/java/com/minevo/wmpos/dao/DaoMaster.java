/*
 * Sets up the greenDAO schema for the app's SQLite database. Static helpers create or drop twelve
 * tables by calling each DAO's own createTable or dropTable. OpenHelper builds those tables when
 * the file is first created, and DevOpenHelper rebuilds them from scratch on any version change. A
 * DaoMaster wraps one open database, registers a config for each DAO class, and hands out
 * DaoSession objects that share that database and config map. The expected order is open helper,
 * getWritableDb, new DaoMaster, then newSession, exactly as newDevSession does.
 */
package com.minevo.wmpos.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to the open helper as the database version; when an existing file carries a lower
     * number, onUpgrade runs, and in DevOpenHelper that discards every row.
     */
    public static final int SCHEMA_VERSION = 1048;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdditionalTextDao.createTable(db, ifNotExists);
        PImageIdentifyProductDao.createTable(db, ifNotExists);
        PImageIdentifyRecordDao.createTable(db, ifNotExists);
        PProductDao.createTable(db, ifNotExists);
        PProductFeatureDao.createTable(db, ifNotExists);
        PProductLabelDao.createTable(db, ifNotExists);
        PProductModelDao.createTable(db, ifNotExists);
        PProductPropertiesDao.createTable(db, ifNotExists);
        PProductSearchRecordDao.createTable(db, ifNotExists);
        PTimeDiscountProductDao.createTable(db, ifNotExists);
        PriceTagDao.createTable(db, ifNotExists);
        ReportStatisticsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdditionalTextDao.dropTable(db, ifExists);
        PImageIdentifyProductDao.dropTable(db, ifExists);
        PImageIdentifyRecordDao.dropTable(db, ifExists);
        PProductDao.dropTable(db, ifExists);
        PProductFeatureDao.dropTable(db, ifExists);
        PProductLabelDao.dropTable(db, ifExists);
        PProductModelDao.dropTable(db, ifExists);
        PProductPropertiesDao.dropTable(db, ifExists);
        PProductSearchRecordDao.dropTable(db, ifExists);
        PTimeDiscountProductDao.dropTable(db, ifExists);
        PriceTagDao.dropTable(db, ifExists);
        ReportStatisticsDao.dropTable(db, ifExists);
    }
    
    /**
     * Fixes the version to SCHEMA_VERSION and supplies onCreate, leaving onUpgrade to subclasses
     * such as DevOpenHelper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is enough here because onCreate only runs for a newly created database that
            // has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true keeps the drop from failing when the old file lacks one of the tables;
            // onCreate then recreates all twelve, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Fourteen DAO classes are registered, two more than the table helpers cover:
        // PreLearningDao and PreProductDao get configs and session DAOs, but this class makes no
        // createTable or dropTable call for them.
        registerDaoClass(AdditionalTextDao.class);
        registerDaoClass(PImageIdentifyProductDao.class);
        registerDaoClass(PImageIdentifyRecordDao.class);
        registerDaoClass(PProductDao.class);
        registerDaoClass(PProductFeatureDao.class);
        registerDaoClass(PProductLabelDao.class);
        registerDaoClass(PProductModelDao.class);
        registerDaoClass(PProductPropertiesDao.class);
        registerDaoClass(PProductSearchRecordDao.class);
        registerDaoClass(PTimeDiscountProductDao.class);
        registerDaoClass(PreLearningDao.class);
        registerDaoClass(PreProductDao.class);
        registerDaoClass(PriceTagDao.class);
        registerDaoClass(ReportStatisticsDao.class);
    }

    public DaoSession newSession() {
        // Session scope lets the returned session reuse one object per loaded key; the overload
        // below takes any other scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
