package com.minevo.wmpos.dao.repository.impl;

import com.minevo.wmpos.dao.DaoSession;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.support.DbManager;
import com.minevo.wmpos.dao.support.IdWorker;

/**
 * Base of the repositories: the session of the app's database and fresh keys for new rows.
 */
public abstract class AbstractRepository {

    protected DaoSession getDaoSession() {
        return DbManager.getDaoSession();
    }

    /**
     * Gives the entity a new id, so inserting it makes a new row.
     */
    protected void resetId(PProductFeature entity) {
        entity.setId(IdWorker.getIdStr());
    }

    protected void resetId(PProductModel entity) {
        entity.setId(IdWorker.getIdStr());
    }
}
