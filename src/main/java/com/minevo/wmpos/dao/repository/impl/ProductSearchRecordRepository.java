package com.minevo.wmpos.dao.repository.impl;

import com.minevo.wmpos.dao.PProductSearchRecordDao;
import com.minevo.wmpos.dao.po.PProductSearchRecord;
import com.minevo.wmpos.dao.support.IdWorker;

import java.util.List;

/**
 * Products sold after a recognition, with the recognition code that was on top. They are turned
 * into identify codes of the products and shared with peer scales.
 */
public class ProductSearchRecordRepository extends AbstractRepository {

    private static ProductSearchRecordRepository instance = new ProductSearchRecordRepository();

    private ProductSearchRecordRepository() {
    }

    public static ProductSearchRecordRepository getInstance() {
        return instance;
    }

    private PProductSearchRecordDao getProductSearchRecordDao() {
        return getDaoSession().getPProductSearchRecordDao();
    }

    /**
     * One record per product and code: selling the same pair again updates its score and time.
     */
    public synchronized void addRecord(String barCode, String name, String productId, String imagePath, Float scanScore) {
        PProductSearchRecordDao dao = getProductSearchRecordDao();
        List<PProductSearchRecord> records = dao.queryBuilder().where(
                PProductSearchRecordDao.Properties.ProductId.eq(productId),
                PProductSearchRecordDao.Properties.ImagePath.eq(imagePath)).limit(1).build().list();
        PProductSearchRecord record = records.isEmpty() ? new PProductSearchRecord() : records.get(0);
        if (record.getId() == null) {
            record.setId(IdWorker.getIdStr());
        }
        record.setProductId(productId);
        record.setBarCode(barCode);
        record.setName(name);
        record.setImagePath(imagePath);
        record.setScanScore(scanScore);
        record.setCreateTime(System.currentTimeMillis());
        dao.insertOrReplace(record);
    }

    public List<PProductSearchRecord> getAllRecord() {
        return getProductSearchRecordDao().loadAll();
    }

    public void deleteAllByProductId(String productId) {
        PProductSearchRecordDao dao = getProductSearchRecordDao();
        List<PProductSearchRecord> records = dao.queryBuilder()
                .where(PProductSearchRecordDao.Properties.ProductId.eq(productId)).build().list();
        dao.deleteInTx(records);
    }
}
