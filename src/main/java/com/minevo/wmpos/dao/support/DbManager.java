package com.minevo.wmpos.dao.support;

import android.content.Context;

import com.minevo.wmpos.dao.DaoMaster;
import com.minevo.wmpos.dao.DaoSession;

/**
 * Opens the app's database once at start-up and hands its DaoSession to the repositories.
 */
public class DbManager {

    public static final String DB_NAME = "wmpos.db";

    private static DaoSession daoSession;

    private DbManager() {
    }

    /**
     * Opens (creating or upgrading) the database in the app's database folder. Calling it again
     * opens a new session, which the repositories use from then on.
     */
    public static synchronized void init(Context context) {
        daoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new IllegalStateException("DbManager.init has not been called");
        }
        return daoSession;
    }
}
