/*
 * Keeps product feature vectors in a greenDAO table. Each vector is stored as a comma-separated
 * float string and is linked to a product by product id and/or product number. Rows are usually
 * soft-deleted through the Delete flag, and the Uploaded flag marks whether a row came from or
 * reached the server. Vectors from the server go through saveProductVector/save, and locally
 * captured ones go through addFeature. Maintenance methods backfill missing product numbers with
 * progress reporting and trim the table to DEF_MAX_FEATURE_COUNT rows.
 */
package com.minevo.wmpos.dao.repository.impl;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.dao.PProductDao;
import com.minevo.wmpos.dao.PProductFeatureDao;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.repository.IProductFeatureRepository;
import com.minevo.wmpos.dao.support.IdWorker;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.view.dialog.OnProgressListener;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ProductFeatureRepository extends AbstractRepository implements IProductFeatureRepository {
    private static ProductFeatureRepository instance = new ProductFeatureRepository();

    public static ProductFeatureRepository getInstance() {
        return instance;
    }
    private ProductFeatureRepository(){}

    private PProductFeatureDao getProductFeatureDao() {
        return getDaoSession().getPProductFeatureDao();
    }


    private PProductDao getProductDao() {
        return getDaoSession().getPProductDao();
    }


    @Deprecated
    @Override
    public void add(PProductFeature bean) {
        resetId(bean);
        // The row is inserted as active before checkRestricts trims the oldest active rows. A
        // failure while trimming is only logged, so the insert itself stays in place.
        bean.setDelete(false);
        PProductFeatureDao dao = getProductFeatureDao();
        dao.insertOrReplace(bean);
        try {
            checkRestricts(bean);
        } catch (Exception e) {
            XLog.d(e);
        }
    }

    @Override
    public String addFeature(String merchantId, String productNo, String features, boolean uploaded) {
        PProductFeature productFeature = new PProductFeature();
        productFeature.setUploaded(uploaded);
        productFeature.setDelete(false);
        productFeature.setFeaturesString(features);
        productFeature.setProductId(merchantId);
        productFeature.setProductNumber(productNo);
        productFeature.setCreateTime(System.currentTimeMillis());
        // The generated string id is returned so callers can later pass it to queryFeaturesById or
        // deleteById.
        productFeature.setId(IdWorker.getIdStr());
        PProductFeatureDao dao = getProductFeatureDao();
        dao.insertOrReplace(productFeature);
        return productFeature.getId();
    }

    @Override
    public PProductFeature queryFeaturesById(String id) {
        return getProductFeatureDao().load(id);
    }

    public void updateFeature(PProductFeature productFeature) {
        getProductFeatureDao().update(productFeature);
    }

    @Override
    public List<PProductFeature> queryFeatures() {
        PProductFeatureDao dao = getProductFeatureDao();
        // Only rows not flagged as deleted are returned.
        return  dao.queryBuilder()
                .where(PProductFeatureDao.Properties.Delete.eq(false)).build().list();
    }

    @Override
    public int queryProductNumberIsNull(OnProgressListener onProgressListener){
        // The count is taken before the list is loaded and serves as the denominator for progress.
        long l = queryProductNumberIsNullCount();

        PProductFeatureDao dao = getProductFeatureDao();
        List<PProductFeature> list = dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.isNull(),PProductFeatureDao.Properties.Delete.eq(false))
                .orderAsc(PProductFeatureDao.Properties.Id)
                .build().list();
        int size = list.size();
        XLog.d("集合数据:" + list.size());
        int i=0;
        // Each active row without a product number takes the number from the product loaded by its
        // productId. If that product no longer exists, the row is hard-deleted instead of being
        // flagged.
        for (int j=0; j < list.size(); j++) {
            PProductFeature pProductFeature = list.get(j);
            String productId = pProductFeature.getProductId();
            PProduct pProduct = getProductDao().load(productId);
            if (pProduct != null) {
                pProductFeature.setProductNumber(pProduct.getProductNumber());
                getProductFeatureDao().updateInTx(pProductFeature);
            } else {
                getProductFeatureDao().delete(pProductFeature);
            }
            // Float division maps the index onto 0..90; integer division would give 0 until the
            // end. Example: l = 200, j = 100 gives 45, and the last row (j = 199) gives 89.
            i = (int) ((float) j / l * 90);
            XLog.d("进度:" + i);
            onProgressListener.setProgress(i);
        }
        // Adds 5 after the loop, so the final report is 94 in the example above, or 5 when the
        // list was empty.
        i += 5;
        onProgressListener.setProgress(i);
        XLog.d("进度:" + i);
        // The returned size counts both updated and deleted rows.
        return size;
    }

    @Override
    public long queryProductNumberIsNullCount(){
        PProductFeatureDao dao = getProductFeatureDao();
        long l = dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.isNull(),PProductFeatureDao.Properties.Delete.eq(false))
                .orderAsc(PProductFeatureDao.Properties.Id)
                .buildCount().count();
        XLog.d("查询个数："+l);
        return l;
    }

    public long getProductFeatureCount(){
        PProductFeatureDao dao = getProductFeatureDao();
        return dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.isNotNull(),PProductFeatureDao.Properties.Delete.eq(false))
                .orderAsc(PProductFeatureDao.Properties.Id)
                .buildCount().forCurrentThread().count();
    }

    @Override
    public void queryProductNumberIsNotNull(){
        PProductFeatureDao dao = getProductFeatureDao();
        List<PProductFeature> pProductFeatureList = dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.isNotNull(),PProductFeatureDao.Properties.Delete.eq(false))
                .build().list();
        XLog.d("不为空的个数："+pProductFeatureList.size());
        // After this, every active row matches the null-number query used by
        // queryProductNumberIsNull.
        for (PProductFeature productFeature : pProductFeatureList){
            productFeature.setProductNumber(null);
        }
        getProductFeatureDao().updateInTx(pProductFeatureList);
    }

    @Override
    public void deleteAll() {
        getProductFeatureDao().deleteAll();
    }

    @Override
    public long queryCountByProductCode(String productCode) {
        PProductFeatureDao dao = getProductFeatureDao();
        // Counts by product number regardless of the Delete flag.
        return dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.eq(productCode))
                .count();
    }

    @Override
    public void deleteById(String id) {
        // Hard delete by primary key, unlike the flag-based removals below.
        getProductFeatureDao().deleteByKey(id);
    }

    @Override
    public void updateProductFeatureByProductId(String productId){
        PProductFeatureDao dao = getProductFeatureDao();
        List<PProductFeature> list = dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductId.eq(productId))
                .build().list();
            // Soft delete: each row is flagged and written in its own updateInTx call.
            for (PProductFeature pProductFeature : list) {
                pProductFeature.setDelete(true);
                getProductFeatureDao().updateInTx(pProductFeature);
            }
    }
    public void updateProductFeatureByProductNumber(String productNumber){
        PProductFeatureDao dao = getProductFeatureDao();
        List<PProductFeature> list = dao.queryBuilder()
                .where(PProductFeatureDao.Properties.ProductNumber.eq(productNumber))
                .build().list();
        for (PProductFeature pProductFeature : list) {
            pProductFeature.setDelete(true);
            getProductFeatureDao().updateInTx(pProductFeature);
        }
    }

    /**
     * 删除总数超过50000的特征记录
     */
    @Override
    public void deleteProductFeatureByDelete() {
        // The total includes soft-deleted rows. Example: 50120 rows gives i = 120, so the 120
        // oldest rows by CreateTime are hard-deleted, whatever their Delete flag.
        long l = getFeaturesCount();
        XLog.d("当前特征总数：" + l);
        int i = (int) l - DEF_MAX_FEATURE_COUNT;
        if(i>0){
            List<PProductFeature> pProductFeatures = getProductFeatureDao().queryBuilder()
                    .orderAsc(PProductFeatureDao.Properties.CreateTime).limit(i).list();
            getProductFeatureDao().deleteInTx(pProductFeatures);
        }
    }

    @Override
    public List<PProductFeature> getAllDeleted() {
        return getProductFeatureDao().queryBuilder()
                .where(PProductFeatureDao.Properties.Delete.eq(true))
                .build().list();
    }

    @Override
    public List<PProductFeature> getAllNotUploaded() {
        return getProductFeatureDao().queryBuilder()
                .where(PProductFeatureDao.Properties.Uploaded.eq(false))
                .build().list();
    }

    @Override
    public void saveProductVector(List<ProductPosVectorDTO> productPosVectors) {
        for (ProductPosVectorDTO productPosVectorDTO : productPosVectors) {
            // Each vector is saved independently; one that save() skips does not stop the rest.
            save(productPosVectorDTO);
        }
    }

    public void save(ProductPosVectorDTO productPosVectorDTO) {
        long createTime = System.currentTimeMillis();
        String id = productPosVectorDTO.getId();
        PProductFeatureDao dao = getProductFeatureDao();
        // Rows already holding this server VectorId make the vector a duplicate, and it is not
        // inserted.
        List<PProductFeature> list =
                dao.queryBuilder().where(PProductFeatureDao.Properties.VectorId.eq(id)).build().list();
        String vectorString = productPosVectorDTO.getVector();
        String s = productPosVectorDTO.getProductId();
        // Vectors with more than 128 values are dropped. Float.valueOf throws
        // NumberFormatException on any non-numeric element.
        int featureCount = getFloatArray(vectorString).length;
        if (featureCount > 128) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            PProductFeature productFeature = new PProductFeature();
            productFeature.setVectorId(id);
            productFeature.setUploaded(true);
            productFeature.setFeaturesString(vectorString);
            productFeature.setDelete(false);
            productFeature.setCreateTime(createTime);
            // A productId longer than 10 characters is treated as a product key and must exist
            // locally, or the vector is skipped. A shorter value is stored as the product number
            // with an empty productId, e.g. "12345" becomes productNumber "12345".
            if (s.length() > 10) {
                PProduct pProduct = getProductDao().load(s);
                if (pProduct == null) {
                    return;
                }
                productFeature.setProductId(s);
                productFeature.setProductNumber(pProduct.getProductNumber());
            } else {
                productFeature.setProductId("");
                productFeature.setProductNumber(s);
            }
            resetId(productFeature);
            dao.insertOrReplace(productFeature);
        } else {
            System.out.println("id重复不插入");
        }
    }

    /**
     * Same mapping as save(), but with no VectorId lookup, so repeated calls with the same vector
     * id are not detected here.
     */
    public void saveWithoutQuery(ProductPosVectorDTO productPosVectorDTO) {
        long createTime = System.currentTimeMillis();
        String id = productPosVectorDTO.getId();
        PProductFeatureDao dao = getProductFeatureDao();
        String vectorString = productPosVectorDTO.getVector();
        String s = productPosVectorDTO.getProductId();
        int featureCount = getFloatArray(vectorString).length;
        if (featureCount > 128) {
            return;
        }
        PProductFeature productFeature = new PProductFeature();
        productFeature.setVectorId(id);
        productFeature.setUploaded(true);
        productFeature.setFeaturesString(vectorString);
        productFeature.setDelete(false);
        productFeature.setCreateTime(createTime);
        if (s.length() > 10) {
            PProduct pProduct = getProductDao().load(s);
            if (pProduct == null) {
                return;
            }
            productFeature.setProductId(s);
            productFeature.setProductNumber(pProduct.getProductNumber());
        } else {
            productFeature.setProductId("");
            productFeature.setProductNumber(s);
        }
        resetId(productFeature);
        dao.insertOrReplace(productFeature);
    }

    private float[] getFloatArray(String vector) {
        // Example: "0.5,1.25" becomes {0.5f, 1.25f}; the array length is the feature count checked
        // by the callers.
        String[] strs = vector.split(",");
        float[] floats = new float[strs.length];
        for (int i = 0; i < strs.length; i++) {
            floats[i] = Float.valueOf(strs[i]);
        }
        return floats;
    }

    /**
     * 分页查询
     *
     * @param page     页码，第一页是1
     * @param pageSize 每页数量
     */
    public List<PProductFeature> pagingQueryProductFeature(int page, int pageSize) {
        PProductFeatureDao dao = getProductFeatureDao();
        QueryBuilder<PProductFeature> builder = dao.queryBuilder();
        // Pages start at 1: page 3 with pageSize 20 reads from offset 40. No ordering is applied,
        // and deleted rows are included.
        return builder.limit(pageSize).offset((page - 1) * pageSize).build().list();
    }

    /**
     * 按Id排序后，查询指定偏移量处的一条特征
     * 偏移量从0开始
     * @param offset 偏移量
     */
    public PProductFeature queryProductFeature(int offset) {
        // A negative offset, or an offset past the last row, yields null.
        if(offset<0){
            return null;
        }
        PProductFeatureDao dao = getProductFeatureDao();
        List<PProductFeature> list = dao.queryBuilder()
                .orderAsc(PProductFeatureDao.Properties.Id)
                .limit(1).offset(offset).build().list();
        if(list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public long getFeaturesCount() {
        PProductFeatureDao dao = getProductFeatureDao();
        // Counts every row, including soft-deleted ones.
        return dao.count();
    }

    private void checkRestricts(PProductFeature productFeature) {
        PProductFeatureDao dao = getProductFeatureDao();
        QueryBuilder<PProductFeature> builder = dao.queryBuilder();
        WhereCondition deleteCondition = PProductFeatureDao.Properties.Delete.eq(false);
        WhereCondition merchantCondition = PProductFeatureDao.Properties.ProductId.eq(productFeature.getProductId());
        // Only active rows count toward the cap, unlike deleteProductFeatureByDelete.
        long count = dao.queryBuilder().where(deleteCondition).count();
        int maxCount = getMaxFeatureCount();
        // Soft-deletes the oldest active rows by Id down to the cap. Example: 50010 active rows
        // flags the first 10.
        if (count > maxCount) {
            List<PProductFeature> list = dao.queryBuilder()
                    .where(deleteCondition)
                    .orderAsc(PProductFeatureDao.Properties.Id)
                    .limit(Long.valueOf(count).intValue() - maxCount)
                    .build().list();
            list.forEach(bean -> bean.setDelete(true));
            dao.updateInTx(list);
        }
    }

    private int getMaxFeatureCount() {
        return DEF_MAX_FEATURE_COUNT;
    }

    private int getMaxFeaturePerProductCount() {
        return DEF_MAX_FEATURE_PER;
    }

    /**
     * Shared cap used both by checkRestricts and by deleteProductFeatureByDelete.
     */
    public static final int DEF_MAX_FEATURE_COUNT = 50000;
    private static final int DEF_MAX_FEATURE_PER = 100;

}
