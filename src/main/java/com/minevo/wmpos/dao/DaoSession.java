/*
 * Holds one set of greenDAO data-access objects bound to a single database, one DAO per entity
 * class, each with its own copy of the master's table config. The constructor clones every config
 * from the map that DaoMaster built and gives each clone an identity scope of the requested type.
 * It then builds each DAO on its clone and registers it under its entity class, so the base
 * session's generic entity methods can find it. clear empties every identity scope at once, and
 * the getters hand back the same DAO instances for the life of the session.
 */
package com.minevo.wmpos.dao;

import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.po.PImageIdentifyProduct;
import com.minevo.wmpos.dao.po.PImageIdentifyRecord;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PProductLabel;
import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.po.PProductProperties;
import com.minevo.wmpos.dao.po.PProductSearchRecord;
import com.minevo.wmpos.dao.po.PTimeDiscountProduct;
import com.minevo.wmpos.dao.po.PreLearning;
import com.minevo.wmpos.dao.po.PreProduct;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.po.ReportStatistics;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each gets its own identity scope in the constructor, so entities
     * cached through one session are kept apart from another session's cache.
     */
    private final DaoConfig additionalTextDaoConfig;
    private final DaoConfig pImageIdentifyProductDaoConfig;
    private final DaoConfig pImageIdentifyRecordDaoConfig;
    private final DaoConfig pProductDaoConfig;
    private final DaoConfig pProductFeatureDaoConfig;
    private final DaoConfig pProductLabelDaoConfig;
    private final DaoConfig pProductModelDaoConfig;
    private final DaoConfig pProductPropertiesDaoConfig;
    private final DaoConfig pProductSearchRecordDaoConfig;
    private final DaoConfig pTimeDiscountProductDaoConfig;
    private final DaoConfig preLearningDaoConfig;
    private final DaoConfig preProductDaoConfig;
    private final DaoConfig priceTagDaoConfig;
    private final DaoConfig reportStatisticsDaoConfig;

    /**
     * One DAO per entity, built once in the constructor with this session as its owner and
     * returned unchanged by the getters.
     */
    private final AdditionalTextDao additionalTextDao;
    private final PImageIdentifyProductDao pImageIdentifyProductDao;
    private final PImageIdentifyRecordDao pImageIdentifyRecordDao;
    private final PProductDao pProductDao;
    private final PProductFeatureDao pProductFeatureDao;
    private final PProductLabelDao pProductLabelDao;
    private final PProductModelDao pProductModelDao;
    private final PProductPropertiesDao pProductPropertiesDao;
    private final PProductSearchRecordDao pProductSearchRecordDao;
    private final PTimeDiscountProductDao pTimeDiscountProductDao;
    private final PreLearningDao preLearningDao;
    private final PreProductDao preProductDao;
    private final PriceTagDao priceTagDao;
    private final ReportStatisticsDao reportStatisticsDao;

    /**
     * The map must hold an entry for each of the fourteen DAO classes below; DaoMaster's
     * constructor registers exactly those before passing its map in.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched, so giving this copy an identity
        // scope affects only this session. Map.get returns null for a class the master never
        // registered, and the clone call then throws NullPointerException, so the master's list
        // and this one must change together.
        additionalTextDaoConfig = daoConfigMap.get(AdditionalTextDao.class).clone();
        // With IdentityScopeType.Session this sets up a cache keyed by the entity key, so loading
        // the same row twice yields the same object; with None no cache is kept and every load
        // builds a new object.
        additionalTextDaoConfig.initIdentityScope(type);

        pImageIdentifyProductDaoConfig = daoConfigMap.get(PImageIdentifyProductDao.class).clone();
        pImageIdentifyProductDaoConfig.initIdentityScope(type);

        pImageIdentifyRecordDaoConfig = daoConfigMap.get(PImageIdentifyRecordDao.class).clone();
        pImageIdentifyRecordDaoConfig.initIdentityScope(type);

        pProductDaoConfig = daoConfigMap.get(PProductDao.class).clone();
        pProductDaoConfig.initIdentityScope(type);

        pProductFeatureDaoConfig = daoConfigMap.get(PProductFeatureDao.class).clone();
        pProductFeatureDaoConfig.initIdentityScope(type);

        pProductLabelDaoConfig = daoConfigMap.get(PProductLabelDao.class).clone();
        pProductLabelDaoConfig.initIdentityScope(type);

        pProductModelDaoConfig = daoConfigMap.get(PProductModelDao.class).clone();
        pProductModelDaoConfig.initIdentityScope(type);

        pProductPropertiesDaoConfig = daoConfigMap.get(PProductPropertiesDao.class).clone();
        pProductPropertiesDaoConfig.initIdentityScope(type);

        pProductSearchRecordDaoConfig = daoConfigMap.get(PProductSearchRecordDao.class).clone();
        pProductSearchRecordDaoConfig.initIdentityScope(type);

        pTimeDiscountProductDaoConfig = daoConfigMap.get(PTimeDiscountProductDao.class).clone();
        pTimeDiscountProductDaoConfig.initIdentityScope(type);

        // Configured exactly like the other DAOs, even though DaoMaster's table helpers do not
        // create or drop the tables behind this one and preProductDaoConfig.
        preLearningDaoConfig = daoConfigMap.get(PreLearningDao.class).clone();
        preLearningDaoConfig.initIdentityScope(type);

        preProductDaoConfig = daoConfigMap.get(PreProductDao.class).clone();
        preProductDaoConfig.initIdentityScope(type);

        priceTagDaoConfig = daoConfigMap.get(PriceTagDao.class).clone();
        priceTagDaoConfig.initIdentityScope(type);

        reportStatisticsDaoConfig = daoConfigMap.get(ReportStatisticsDao.class).clone();
        reportStatisticsDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its
        // identity scope from the config it receives at construction.
        additionalTextDao = new AdditionalTextDao(additionalTextDaoConfig, this);
        pImageIdentifyProductDao = new PImageIdentifyProductDao(pImageIdentifyProductDaoConfig, this);
        pImageIdentifyRecordDao = new PImageIdentifyRecordDao(pImageIdentifyRecordDaoConfig, this);
        pProductDao = new PProductDao(pProductDaoConfig, this);
        pProductFeatureDao = new PProductFeatureDao(pProductFeatureDaoConfig, this);
        pProductLabelDao = new PProductLabelDao(pProductLabelDaoConfig, this);
        pProductModelDao = new PProductModelDao(pProductModelDaoConfig, this);
        pProductPropertiesDao = new PProductPropertiesDao(pProductPropertiesDaoConfig, this);
        pProductSearchRecordDao = new PProductSearchRecordDao(pProductSearchRecordDaoConfig, this);
        pTimeDiscountProductDao = new PTimeDiscountProductDao(pTimeDiscountProductDaoConfig, this);
        preLearningDao = new PreLearningDao(preLearningDaoConfig, this);
        preProductDao = new PreProductDao(preProductDaoConfig, this);
        priceTagDao = new PriceTagDao(priceTagDaoConfig, this);
        reportStatisticsDao = new ReportStatisticsDao(reportStatisticsDaoConfig, this);

        // Registration maps each entity class to its DAO. This is how the base session's insert,
        // update, delete and load calls that take an entity or a class reach the right table. An
        // entity class left out here would have no DAO for those calls to dispatch to.
        registerDao(AdditionalText.class, additionalTextDao);
        registerDao(PImageIdentifyProduct.class, pImageIdentifyProductDao);
        registerDao(PImageIdentifyRecord.class, pImageIdentifyRecordDao);
        registerDao(PProduct.class, pProductDao);
        registerDao(PProductFeature.class, pProductFeatureDao);
        registerDao(PProductLabel.class, pProductLabelDao);
        registerDao(PProductModel.class, pProductModelDao);
        registerDao(PProductProperties.class, pProductPropertiesDao);
        registerDao(PProductSearchRecord.class, pProductSearchRecordDao);
        registerDao(PTimeDiscountProduct.class, pTimeDiscountProductDao);
        registerDao(PreLearning.class, preLearningDao);
        registerDao(PreProduct.class, preProductDao);
        registerDao(PriceTag.class, priceTagDao);
        registerDao(ReportStatistics.class, reportStatisticsDao);
    }
    
    /**
     * Drops the cached entities in all fourteen scopes without touching the database, so later
     * loads read rows again and build new objects; objects already handed out keep their current
     * field values.
     */
    public void clear() {
        additionalTextDaoConfig.clearIdentityScope();
        pImageIdentifyProductDaoConfig.clearIdentityScope();
        pImageIdentifyRecordDaoConfig.clearIdentityScope();
        pProductDaoConfig.clearIdentityScope();
        pProductFeatureDaoConfig.clearIdentityScope();
        pProductLabelDaoConfig.clearIdentityScope();
        pProductModelDaoConfig.clearIdentityScope();
        pProductPropertiesDaoConfig.clearIdentityScope();
        pProductSearchRecordDaoConfig.clearIdentityScope();
        pTimeDiscountProductDaoConfig.clearIdentityScope();
        preLearningDaoConfig.clearIdentityScope();
        preProductDaoConfig.clearIdentityScope();
        priceTagDaoConfig.clearIdentityScope();
        reportStatisticsDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, so repeated calls give the same instance and share
     * the same cache.
     */
    public AdditionalTextDao getAdditionalTextDao() {
        return additionalTextDao;
    }

    public PImageIdentifyProductDao getPImageIdentifyProductDao() {
        return pImageIdentifyProductDao;
    }

    public PImageIdentifyRecordDao getPImageIdentifyRecordDao() {
        return pImageIdentifyRecordDao;
    }

    public PProductDao getPProductDao() {
        return pProductDao;
    }

    public PProductFeatureDao getPProductFeatureDao() {
        return pProductFeatureDao;
    }

    public PProductLabelDao getPProductLabelDao() {
        return pProductLabelDao;
    }

    public PProductModelDao getPProductModelDao() {
        return pProductModelDao;
    }

    public PProductPropertiesDao getPProductPropertiesDao() {
        return pProductPropertiesDao;
    }

    public PProductSearchRecordDao getPProductSearchRecordDao() {
        return pProductSearchRecordDao;
    }

    public PTimeDiscountProductDao getPTimeDiscountProductDao() {
        return pTimeDiscountProductDao;
    }

    public PreLearningDao getPreLearningDao() {
        return preLearningDao;
    }

    public PreProductDao getPreProductDao() {
        return preProductDao;
    }

    public PriceTagDao getPriceTagDao() {
        return priceTagDao;
    }

    public ReportStatisticsDao getReportStatisticsDao() {
        return reportStatisticsDao;
    }

}
