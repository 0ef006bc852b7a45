/*
 * Keeps image-recognition records in the PImageIdentifyRecord table in two steps. add inserts one
 * row built from the request DTO under a fresh IdWorker key. updateProductId later finds every row
 * carrying a given session id and fills in the sale and how the sold product ranked among the
 * suggestions. The two calls are linked only by sessionId, so updateProductId must be passed the
 * same value that add stored.
 */
package com.minevo.wmpos.dao.repository.impl;

import com.minevo.wmpos.dao.PImageIdentifyRecordDao;
import com.minevo.wmpos.dao.po.PImageIdentifyRecord;
import com.minevo.wmpos.dao.support.IdWorker;
import com.minevo.wmpos.model.swagger.SaveImageIdentifyRequestDTO;

import java.util.List;

/**
 * Recognition records kept for upload: one per recognition session, completed with the product
 * that was sold.
 */
public class DetectRecordRepository extends AbstractRepository {

    /**
     * Created eagerly when the class loads; each call fetches the DAO from the current DbManager
     * session.
     */
    private static DetectRecordRepository instance = new DetectRecordRepository();

    private DetectRecordRepository() {
    }

    public static DetectRecordRepository getInstance() {
        return instance;
    }

    private PImageIdentifyRecordDao getImageIdentifyRecordDao() {
        return getDaoSession().getPImageIdentifyRecordDao();
    }

    public void add(SaveImageIdentifyRequestDTO dto) {
        PImageIdentifyRecord record = new PImageIdentifyRecord();
        // Each call gets a new key, so two add calls for one session store two rows, and
        // updateProductId then completes both.
        record.setId(IdWorker.getIdStr());
        record.setSessionId(dto.getSessionId());
        record.setPosId(dto.getPosId());
        record.setPosNo(dto.getPosNo());
        record.setStoreId(dto.getStoreId());
        record.setStoreCode(dto.getStoreCode());
        record.setStoreName(dto.getStoreName());
        record.setCreatorId(dto.getCreatorId());
        record.setCreatorName(dto.getCreatorName());
        record.setWeightingStartTime(dto.getWeightingStartTime());
        // The weighing time is copied as a float only when present; when it is null,
        // setWeightingTimeInSeconds is not called.
        if (dto.getWeightingTimeInSeconds() != null) {
            record.setWeightingTimeInSeconds(dto.getWeightingTimeInSeconds().floatValue());
        }
        record.setRecommendTime(dto.getRecommendTime());
        record.setWeighImageUrl(dto.getWeighImageUrl());
        record.setAiType(dto.getAiType());
        record.setUpload(dto.isUpload());
        getImageIdentifyRecordDao().insert(record);
    }

    /**
     * Completes the records of a session with the sale. selectIndex is the place of the product
     * among the suggestions (0 for the first), -1 when it was not picked from them.
     */
    public void updateProductId(String sessionId, String productId, String productCode, String productName,
                                double price, double weight, double total, String saleUnit,
                                String priceTagPrintTime, int selectIndex) {
        PImageIdentifyRecordDao dao = getImageIdentifyRecordDao();
        // Selects by session id only. With no matching rows the list is empty and the update
        // writes nothing.
        List<PImageIdentifyRecord> records = dao.queryBuilder()
                .where(PImageIdentifyRecordDao.Properties.SessionId.eq(sessionId)).build().list();
        for (PImageIdentifyRecord record : records) {
            record.setProductId(productId);
            record.setProductCode(productCode);
            record.setProductName(productName);
            record.setPrice(price);
            record.setWeight(weight);
            record.setTotal(total);
            record.setSaleUnit(saleUnit);
            record.setPriceTagPrintTime(priceTagPrintTime);
            // For example, selectIndex 0 gives topNo 1 with hit and hitFirst true. selectIndex 3
            // gives topNo 4, hit true and hitFirst false. selectIndex -1 gives topNo 0 with both
            // flags false.
            record.setTopNo(selectIndex + 1);
            record.setHit(selectIndex >= 0);
            record.setHitFirst(selectIndex == 0);
        }
        // Writes all matched rows back in one transaction.
        dao.updateInTx(records);
    }
}
