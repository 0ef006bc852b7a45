/*
 * Keeps the POS product catalogue in a greenDAO SQLite database and turns product rows into
 * StoreProductDTO objects that carry their property and label rows. Lookups by id, product number,
 * barcode, keyword or page of not-uploaded rows load PProduct rows and hand them to
 * fetchPropertyAndLabel, which loads properties and labels for all ids in two queries and attaches
 * them through ProductMapper. Writes replace a product with its properties and labels, or change
 * single fields such as price, shelf status, image URL or the Uploaded flag. A successful upload
 * can re-key a row to a new id. One eager instance is shared, a static lock serialises the
 * multi-table transactions, and several list results are instance fields that are cleared and
 * refilled on each call.
 */
package com.minevo.wmpos.dao.repository.impl;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.google.common.collect.Lists;
import com.minevo.wmpos.converter.ProductMapper;
import com.minevo.wmpos.dao.PProductDao;
import com.minevo.wmpos.dao.PProductFeatureDao;
import com.minevo.wmpos.dao.PProductLabelDao;
import com.minevo.wmpos.dao.PProductPropertiesDao;
import com.minevo.wmpos.dao.PProductSearchRecordDao;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.po.PProductLabel;
import com.minevo.wmpos.dao.po.PProductProperties;
import com.minevo.wmpos.dao.repository.IProductRepository;
import com.minevo.wmpos.dao.support.IdWorker;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.model.swagger.SyncPosOfflineProductDTO;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.GetKeyWordsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.LazyList;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ProductRepository extends AbstractRepository implements IProductRepository {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static ProductRepository instance = new ProductRepository();
    /**
     * Static monitor taken by save, updateUploadStatus and deleteAllLocalImageUrl, so their
     * transactions never interleave with each other across threads.
     */
    private static Object lock = new Object();

    private ProductRepository() {
    }

    public static IProductRepository getInstance() {
        return instance;
    }

    /**
     * Each DAO getter asks the session again on every call instead of caching the DAO in a field.
     */
    private PProductDao getProductDao() {
        return getDaoSession().getPProductDao();
    }

    private PProductLabelDao getProductLabelDao() {
        return getDaoSession().getPProductLabelDao();
    }

    private PProductPropertiesDao getProductPropertiesDao() {
        return getDaoSession().getPProductPropertiesDao();
    }

    private PProductFeatureDao getProductFeatureDao() {
        return getDaoSession().getPProductFeatureDao();
    }

    private PProductSearchRecordDao getProductSearchRecordDao() {
        return getDaoSession().getPProductSearchRecordDao();
    }

    @Override
    public StoreProductDTO getById(String id) {
        // load goes by primary key and has no shelf-status or sale-unit filter, unlike
        // getByProductId.
        PProduct product = getProductDao().load(id);
        if (product == null) {
            return null;
        }
        return fetchPropertyAndLabel(product);
    }

    @Override
    public List<StoreProductDTO> searchForKeywords(String keywords, StoreProductDTO.ShelvesStatusEnum on) {
        // Defaults to the first page of 30 rows.
        return searchForKeywords(keywords,on,1,30);
    }

    @Override
    public List<StoreProductDTO> searchForKeywords(String keywords, StoreProductDTO.ShelvesStatusEnum on, int pn, int ps) {
        // A null or empty keyword returns an empty list before charAt(0) could fail.
        if (StringUtils.isEmpty(keywords)) {
            return Lists.newArrayList();
        }
        Property fieldOrder = null;
        // The first character picks the column used for ranking: a digit ranks by ProductNumber, a
        // cased letter by Keywords, and anything without case, such as punctuation or a CJK
        // character, ranks by Name.
        char first = keywords.charAt(0);
        if (Character.isDigit(first)) {
            fieldOrder = PProductDao.Properties.ProductNumber;
        } else if (Character.isLowerCase(first) || Character.isUpperCase(first)) {
            fieldOrder = PProductDao.Properties.Keywords;
        } else {
            fieldOrder = PProductDao.Properties.Name;
        }
        // Eleven bind values, in the order of the eleven placeholders: four "contains" filters,
        // the status, then exact, prefix, suffix and contains for the ranking CASE, then LIMIT ps
        // and OFFSET (pn-1)*ps, which gives an offset of 30 for pn=2, ps=30.
        String[] params = new String[]{"%" + keywords + "%", "%" + keywords + "%", "%" + keywords + "%", "%" + keywords + "%", on.name(), keywords, keywords + "%", "%" + keywords, "%" + keywords + "%",String.valueOf(ps),String.valueOf((pn-1)*ps)};
        String keywords1 = PProductDao.Properties.Keywords.columnName;
        String barcode = PProductDao.Properties.BarCode.columnName;
        String productNumber = PProductDao.Properties.ProductNumber.columnName;
        String name = PProductDao.Properties.Name.columnName;
        String shelvesStatus = PProductDao.Properties.ShelvesStatus.columnName;
        // Rows must contain the keyword in product number, barcode, keywords or name and have the
        // given status. With "12" ranked by ProductNumber, number "12" sorts as 0, "123" as 1,
        // "512" as 2, "3125" as 3, and a row matched only by barcode or name sorts as 4; ties sort
        // by the ranking column ascending.
        String where = "WHERE ((" + productNumber + " LIKE ? OR " + barcode + " LIKE ? OR " + keywords1 + " LIKE ? OR " + name + " LIKE ?) AND " + shelvesStatus + "= ?) ORDER BY (CASE WHEN " + fieldOrder.columnName + " = ? THEN 0 WHEN " + fieldOrder.columnName + " LIKE ? THEN 1 WHEN " + fieldOrder.columnName + " LIKE ? THEN 2 WHEN " + fieldOrder.columnName + " LIKE ? THEN 3 ELSE 4 END) , " + fieldOrder.columnName + " ASC LIMIT ? OFFSET ?";
        List<PProduct> products;
        try {
            products = getProductDao().queryRaw(where, params);
        } catch (Exception e) {
            products = null;
            XLog.e("模糊搜索异常：" + e.toString());
            StringBuilder ss = new StringBuilder();
            for (int i=0;i<11;i++) {
                ss.append(params[i]);
            }
            XLog.e(ss.toString());
        }
        if (CollectionUtils.isEmpty(products)) {
            return Lists.newArrayList();
        }
        // A missing original price falls back to the sell price. This is set on the loaded objects
        // only, and no update is written here.
        for (PProduct product : products) {
            if (TextUtils.isEmpty(product.getOriginalPrice())) {
                product.setOriginalPrice(product.getSellPrice());
            }
        }

        return fetchPropertyAndLabel(products);
    }

    /**
     * Buffer returned by getByProductId(List); the caller receives this same list, which the next
     * call clears.
     */
    private ArrayList<StoreProductDTO> storeProductDTOS2 = Lists.newArrayList();

    /**
     * Holds the rows read from the lazy list so it can be closed before mapping.
     */
    private List<PProduct> products2 = Lists.newArrayList();

    @Override
    public List<StoreProductDTO> getByProductId(List<String> ids, StoreProductDTO.ShelvesStatusEnum storeStatus) {
        if (products2 != null) {
            for (PProduct p2 : products2) {
            }
            products2.clear();
        }
        if (storeProductDTOS2 != null) {
            for (StoreProductDTO s2 : storeProductDTOS2) {
            }
            storeProductDTOS2.clear();
        }
        if (CollectionUtils.isEmpty(ids)) {
            return storeProductDTOS2;
        }
        // The id list passed to the IN clause is used as given.
        if (ids.size() > 100) {
            ids.subList(0, 100);
        }
        QueryBuilder<PProduct> queryBuilder = getProductDao().queryBuilder();
        WhereCondition condition1 = PProductDao.Properties.Id.in(ids);
        WhereCondition condition2 = PProductDao.Properties.ShelvesStatus.eq(storeStatus.name());
        WhereCondition condition3 = PProductDao.Properties.SaleUnit.isNotNull();
        // LazyList keeps a database cursor open until close, so its rows are copied into products2
        // and the list is closed before the mapping queries run.
        LazyList<PProduct> products1 = queryBuilder.where(queryBuilder.and(condition1, condition2, condition3)).build().forCurrentThread().listLazy();
        products2.addAll(products1);
        products1.close();
        storeProductDTOS2.addAll(fetchPropertyAndLabel(products2));
        return storeProductDTOS2;
    }

    /**
     * Shared row buffer for the single-id lookup; getByProductNumber clears it as well.
     */
    private List<PProduct> products3 = Lists.newArrayList();

    @Override
    public StoreProductDTO getByProductId(String productId, StoreProductDTO.ShelvesStatusEnum storeStatus) {
        if (products3 != null) {
            products3.clear();
        }
        if (StringUtils.isEmpty(productId)) {
            return null;
        }
        QueryBuilder<PProduct> queryBuilder = getProductDao().queryBuilder();
        WhereCondition condition1 = PProductDao.Properties.Id.eq(productId);
        WhereCondition condition2 = PProductDao.Properties.ShelvesStatus.eq(storeStatus.name());
        WhereCondition condition3 = PProductDao.Properties.SaleUnit.isNotNull();
        LazyList<PProduct> products1 = queryBuilder.where(queryBuilder.and(condition1, condition2, condition3)).limit(1).build().forCurrentThread().listLazy();
        products3.addAll(products1);
        products1.close();
        PProduct product = CollectionUtils.isEmpty(products3) ? null : products3.get(0);
        if (product == null) {
            return null;
        }
        return fetchPropertyAndLabel(product);
    }

    @Override
    public StoreProductDTO getByProductNumber(String productNumber, StoreProductDTO.ShelvesStatusEnum storeStatus) {
        if (products3 != null) {
            products3.clear();
        }
        if (StringUtils.isEmpty(productNumber)) {
            return null;
        }
        long start = System.currentTimeMillis();
        QueryBuilder<PProduct> queryBuilder = getProductDao().queryBuilder();
        WhereCondition condition1 = PProductDao.Properties.ProductNumber.eq(productNumber);
        WhereCondition condition2 = PProductDao.Properties.ShelvesStatus.eq(storeStatus.name());
        WhereCondition condition3 = PProductDao.Properties.SaleUnit.isNotNull();
        List<PProduct> products = queryBuilder.where(queryBuilder.and(condition1, condition2, condition3)).limit(1).build().forCurrentThread().list();

        PProduct product = CollectionUtils.isEmpty(products) ? null : products.get(0);
        if (product == null || TextUtils.isEmpty(product.getSaleUnit())) {
            return null;
        }
        return fetchPropertyAndLabel(product);
    }

    @Override
    public StoreProductDTO getByBarCode(String barCode) {
        List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.BarCode.eq(barCode)).limit(1).build().list();
        PProduct product = CollectionUtils.isEmpty(products) ? null : products.get(0);
        if (product == null) {
            return null;
        }
        return fetchPropertyAndLabel(product);
    }

    @Override
    public StoreProductDTO getByCode(String code) {
        List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.ProductNumber.eq(code)).limit(1).build().list();
        PProduct product = CollectionUtils.isEmpty(products) ? null : products.get(0);
        if (product == null) {
            return null;
        }
        return fetchPropertyAndLabel(product);
    }

    @Override
    public void updateSellPrice(UpdateStoreProductPriceDTO storeProductBean) {
        PProduct product = getProductDao().load(storeProductBean.getId());
        if (product == null) {
            return;
        }
        if (!TextUtils.isEmpty(storeProductBean.getSellPrice())) {
            product.setSellPrice(storeProductBean.getSellPrice());
            product.setOriginalPrice(storeProductBean.getSellPrice());
        }
        if (!TextUtils.isEmpty(storeProductBean.getStoreProductName())) {
            product.setName(storeProductBean.getStoreProductName());
        }
        getProductDao().insertOrReplace(product);
    }

    @Override
    public void updateAndUploadedSellPrice(StoreProductDTO storeProductBean) {
        PProduct product = getProductDao().load(storeProductBean.getId());
        if (product == null) {
            return;
        }
        if (!TextUtils.isEmpty(storeProductBean.getSellPrice().toString())) {
            product.setSellPrice(storeProductBean.getSellPrice().toString());
            product.setUploaded(false);
        }
        getProductDao().insertOrReplaceInTx(product);
    }

    @Override
    public void save(StoreProductDTO product) {
        PProduct localProduct = ProductMapper.INSTANCE.toLocalProduct(product);
        if (localProduct == null) {
            return;
        }
        if (localProduct.getId() == null) {
            localProduct.setId(IdWorker.getIdStr());
        }
        localProduct.setKeywords(GetKeyWordsUtils.getKeyWords(localProduct.getName()));
        List<PProductProperties> localProperties = ProductMapper.INSTANCE.toLocalProductProperties(product.getProductProperties());
        if (localProperties != null) {
            // Every incoming property and label gets a fresh generated id and points at the
            // product id, so they are stored as new rows rather than matched to old ones.
            localProperties.forEach(p -> {
                p.setId(IdWorker.getIdStr());
                p.setProductId(localProduct.getId());
            });
        }
        List<PProductLabel> labels = ProductMapper.INSTANCE.toLocalProductLabels(product.getLabels());
        if (labels != null) {
            labels.forEach(p -> {
                p.setId(IdWorker.getIdStr());
                p.setProductId(localProduct.getId());
            });
        }
        synchronized (lock) {
            getDaoSession().runInTx(() -> {
                getProductDao().insertOrReplace(localProduct);
                if (CollectionUtils.isNotEmpty(localProperties)) {
                    // Each call deletes all rows for the shared product id, so the first call
                    // clears the old set and later ones find nothing; this runs before the insert
                    // so the new rows survive. When the DTO has no properties, the stored ones are
                    // kept unchanged.
                    localProperties.forEach(this::deleteProductPropertiesByProductId);
                    getProductPropertiesDao().insertInTx(localProperties);
                }
                if (CollectionUtils.isNotEmpty(labels)) {
                    // Labels follow the same delete-then-insert order; an empty label list leaves
                    // the existing labels in place.
                    labels.forEach(this::deleteProductLabelByProductId);
                    getProductLabelDao().insertOrReplaceInTx(labels);
                }
            });
        }
    }

    @Override
    public List<PProduct> getProductByEtNos(List<Integer> productEtNos){
        // Plain IN query on EtNo, returned as entities without properties or labels.
        return getProductDao().queryBuilder().where(PProductDao.Properties.EtNo.in(productEtNos))
                .build().list();
    }

    @Override
    public void save(List<PProduct> product) {
        synchronized (lock) {
            getDaoSession().runInTx(() -> {
                for (PProduct product1 : product) {
                    getProductDao().insertOrReplace(product1);
                }
            });
        }
    }

    @Override
    public void deleteProductPropertiesByProductId(PProductProperties pProductProperties) {
        // Only the product id of the argument is used, and every property row of that product is
        // deleted.
        List<PProductProperties> pProductProperties1 = getProductPropertiesDao().queryBuilder().where(PProductPropertiesDao.Properties.ProductId.eq(pProductProperties.getProductId())).build().list();
        getProductPropertiesDao().deleteInTx(pProductProperties1);
    }

    @Override
    public void deleteAllProductProperties() {
        // Clears the property table only; product and label rows are untouched.
        getProductPropertiesDao().deleteAll();
    }

    @Override
    public void deleteProductLabelByProductId(PProductLabel productLabel) {
        // Deletes every label row of the argument's product id in one transaction.
        List<PProductLabel> productLabels = getProductLabelDao().queryBuilder().where(PProductLabelDao.Properties.ProductId.eq(productLabel.getProductId())).build().list();
        getProductLabelDao().deleteInTx(productLabels);
    }

    @Override
    public List<PProduct> getAllNotUploadedProduct() {
        // Lists rows still waiting for upload, excluding deleted ones, as entities without
        // properties or labels.
        List<PProduct> list = getProductDao().queryBuilder().where(PProductDao.Properties.Uploaded.eq(false), PProductDao.Properties.ShelvesStatus.notEq(StoreProductDTO.ShelvesStatusEnum.DELETED)).build().list();
        return CollectionUtils.isEmpty(list) ? Lists.newArrayList() : list;
    }

    /**
     * Accumulator returned by getAllNotUploadedStoreProduct; callers share it, and the next call
     * clears it.
     */
    private List<StoreProductDTO> storeProductDTOS4 = new ArrayList<>();

    @Override
    public List<StoreProductDTO> getAllNotUploadedStoreProduct() {
        if (storeProductDTOS4 != null) {
            storeProductDTOS4.clear();
        }
        // Reads pages of 100 until a page comes back short. For 250 rows that means pages of 100,
        // 100 and 50; for exactly 200, a third empty page ends the loop.
        int page = 1;
        List<StoreProductDTO> products;
        do {
            products = queryStoreProduct(page, 100);
            page++;
            storeProductDTOS4.addAll(products);
        } while (products.size() >= 100);
        return storeProductDTOS4;
    }

    @Override
    public List<StoreProductDTO> queryStoreProduct(int page, int pageSize) {
        // page is 1-based: page 3 with pageSize 100 skips 200 rows.
        List<PProduct> list = getProductDao().queryBuilder().where(PProductDao.Properties.Uploaded.eq(false), PProductDao.Properties.ShelvesStatus.notEq(StoreProductDTO.ShelvesStatusEnum.DELETED)).limit(pageSize).offset((page - 1) * pageSize).build().forCurrentThread().list();
        if (CollectionUtils.isNotEmpty(list)) {
            return fetchPropertyAndLabel(list);
        }
        return Lists.newArrayList();
    }

    @Override
    public void save(Iterable<StoreProductDTO> iterable) {
        // Before each save, deletes other rows that share this product number but have a different
        // id, so the incoming id ends up as the only row for that number. Deleting without
        // detaching leaves those entities in greenDAO's identity scope.
        for (StoreProductDTO storeProductDTO : iterable) {
            getProductDao().queryBuilder().where(PProductDao.Properties.ProductNumber.eq(storeProductDTO.getProductNumber()), PProductDao.Properties.Id.notEq(storeProductDTO.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
            save(storeProductDTO);
        }
    }

    private Map<String, List<PProductProperties>> queryProductProperties(String... productId) {
        // The varargs array feeds an IN clause; the Object[] cast passes it as the value list
        // instead of as one element.
        LazyList<PProductProperties> productProperties = getProductPropertiesDao().queryBuilder().where(PProductPropertiesDao.Properties.ProductId.in((Object[]) productId)).build().forCurrentThread().listLazy();
        // Groups rows by product id. Each first row starts a mutable list, and the merge function
        // appends later rows to it, so a product with three properties maps to one list of three.
        Map<String, List<PProductProperties>> map = productProperties.stream().collect(Collectors.toMap(PProductProperties::getProductId, p -> Lists.newArrayList(new PProductProperties[]{p}), (old, in) -> {
            old.addAll(in);
            return old;
        }));
        // The lazy list holds a cursor, so it is closed once the map is built.
        productProperties.close();
        return map;
    }

    private Map<String, List<PProductLabel>> queryProductLabels(String... productId) {
        // Same grouping as for properties, applied to label rows.
        LazyList<PProductLabel> productLabels = getProductLabelDao().queryBuilder().where(PProductLabelDao.Properties.ProductId.in((Object[]) productId)).build().forCurrentThread().listLazy();
        Map<String, List<PProductLabel>> map = productLabels.stream().collect(Collectors.toMap(PProductLabel::getProductId, p -> Lists.newArrayList(new PProductLabel[]{p}), (old, in) -> {
            old.addAll(in);
            return old;
        }));
        productLabels.close();
        return map;
    }

    private StoreProductDTO fetchPropertyAndLabel(PProduct pProduct) {
        // Wraps the row in a one-element list to reuse the batch path, and returns its only result
        // or null.
        List<StoreProductDTO> products = fetchPropertyAndLabel(Lists.newArrayList(pProduct));
        return products.isEmpty() ? null : products.get(0);
    }

    private List<StoreProductDTO> fetchPropertyAndLabel(List<PProduct> pProducts) {
        // Collects all product ids once, so properties and labels for the whole batch come from
        // two queries instead of two per product.
        String[] ids = pProducts.stream()
                .map(p -> p.getId())
                .collect(Collectors.toList())
                .toArray(new String[0]);
        Map<String, List<PProductProperties>> productPropertiesMap = queryProductProperties(ids);
        Map<String, List<PProductLabel>> productLabelsMap = queryProductLabels(ids);
        List<StoreProductDTO> products = ProductMapper.INSTANCE.toProducts(pProducts);
        products.forEach(p -> {
            // A product with no property or label rows gets a null map lookup, which is passed to
            // the mapper as is.
            p.setProductProperties(ProductMapper.INSTANCE.toProductProperties(productPropertiesMap.get(p.getId())));
            p.setLabels(ProductMapper.INSTANCE.toProductLabels(productLabelsMap.get(p.getId())));
        });
        return products;
    }

    @Override
    public void updateUploadStatus(String id, String newId) {
        PProduct product = getProductDao().load(id);
        if (product == null) {
            return;
        }
        synchronized (lock) {
            // A blank or unchanged new id just marks the row uploaded in place.
            if (StringUtils.isBlank(newId) || Objects.equals(id, newId)) {
                product.setUploaded(true);
                getProductDao().update(product);
                return;
            }
            getDaoSession().runInTx(() -> {
                // When a row already exists under newId, the local row is deleted and the existing
                // one is marked uploaded instead of being overwritten.
                PProduct newProduct = getProductDao().load(newId);
                if (newProduct != null) {
                    getProductDao().deleteByKey(id);
                    newProduct.setUploaded(true);
                    getProductDao().update(newProduct);
                    return;
                }
                // No row exists under newId yet. The local row is re-keyed by deleting it and
                // inserting it again under newId, and its properties and labels are then moved to
                // the new product id.
                getProductDao().deleteByKey(id);
                product.setUploaded(true);
                product.setId(newId);
                getProductDao().insert(product);

                // insertOrReplace keeps each property's own id and only rewrites its product id,
                // so the row is updated in place rather than duplicated.
                List<PProductProperties> propertiesList = getProductPropertiesDao().queryBuilder().where(PProductPropertiesDao.Properties.ProductId.eq(id)).build().list();
                propertiesList.forEach(p -> {
                    p.setProductId(newId);
                    getProductPropertiesDao().insertOrReplace(p);
                });

                List<PProductLabel> labelList = getProductLabelDao().queryBuilder().where(PProductLabelDao.Properties.ProductId.eq(id)).build().list();
                labelList.forEach(l -> {
                    l.setProductId(newId);
                    getProductLabelDao().insertOrReplace(l);
                });
            });
        }
    }

    @Override
    public void updateAllProductShelvesStatus() {
        // Every ON product becomes OFF, written back in one transaction.
        List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.ShelvesStatus.eq(StoreProductDTO.ShelvesStatusEnum.ON)).build().list();
        for (PProduct product : products) {
            product.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.OFF.name());
        }
        getProductDao().updateInTx(products);
    }

    @Override
    public void updateShelfOffByProductId(String productNumber) {
        if (!TextUtils.isEmpty(productNumber)) {
            // Despite the parameter name, the value is matched against the Id column.
            List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.Id.eq(productNumber)).limit(1).build().list();
            if (products != null && products.size() > 0) {
                products.get(0).setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.OFF.name());
                getProductDao().update(products.get(0));
            }
        }
    }


    @Override
    public void deleteAll() {
        getProductDao().deleteAll();
    }

    @Override
    public List<PProduct> queryAllProductOnSale() {
        List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.ShelvesStatus.eq(StoreProductDTO.ShelvesStatusEnum.ON)).build().forCurrentThread().list();
        return products == null ? new ArrayList<>() : products;
    }

    @Override
    public long queryAllProductOnSaleCount() {
        return getProductDao().queryBuilder().where(PProductDao.Properties.ShelvesStatus.eq(StoreProductDTO.ShelvesStatusEnum.ON)).buildCount().forCurrentThread().count();
    }

    @Override
    public int updateProductImageUrl(String plu, String imageUrl, boolean coverLocalImage) {
        // Returns 1 when there is nothing to set, when a local image is kept, and when the URL is
        // updated; -1 only when no product has this number.
        if (TextUtils.isEmpty(imageUrl)) {
            return 1;
        }
        List<PProduct> pProductList = getProductDao().queryBuilder().where(PProductDao.Properties.ProductNumber.eq(plu)).limit(1).build().list();
        PProduct product = null;
        if (!CollectionUtils.isEmpty(pProductList)) {
            product = pProductList.get(0);
        }
        if (product != null) {
            // A non-empty URL that does not start with "http" counts as a local image and is kept
            // unless coverLocalImage is true. For example, "file:/x/a.jpg" with cover false stays
            // unchanged and still returns 1.
            if (!coverLocalImage && !TextUtils.isEmpty(product.getImageUrl()) && !product.getImageUrl().startsWith("http")) {
                return 1;
            }
            product.setImageUrl(imageUrl);
            getProductDao().insertOrReplaceInTx(product);
            return 1;
        } else {
            return -1;
        }
    }


    @Override
    public void deleteProductImageUrl(String plu) {
        // Clears the image URL of the first product with this number; an unknown number does
        // nothing.
        List<PProduct> pProducts = getProductDao().queryBuilder().where(PProductDao.Properties.ProductNumber.eq(plu)).limit(1).build().list();
        PProduct product = null;
        if (!CollectionUtils.isEmpty(pProducts)) {
            product = pProducts.get(0);
        }
        if (product != null) {
            product.setImageUrl(null);
            getProductDao().insertOrReplaceInTx(product);
        }
    }

    public PProduct queryProductByProductNumber(SyncPosOfflineProductDTO SyncPosOfflineProductDTO){
        // Reads every row with the number and returns the first, or null when none match.
        List<PProduct> pProducts = getProductDao().queryBuilder().where(PProductDao.Properties.ProductNumber.eq(SyncPosOfflineProductDTO.getProductNumber())).build().list();
        if (CollectionUtils.isNotEmpty(pProducts)){
            return pProducts.get(0);
        }
        return null;
    }

    @Override
    public void updateUploadStatusByBarcode(String skuid) {
        if (!TextUtils.isEmpty(skuid)) {
            // Marks the first row with this barcode as uploaded; an empty barcode or no match
            // changes nothing.
            List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.BarCode.eq(skuid)).limit(1).build().list();
            if (CollectionUtils.isNotEmpty(products)) {
                products.get(0).setUploaded(true);
                getProductDao().update(products.get(0));
                Log.d("ceshi", "barcode" + skuid);
            }
        }
    }
    @Override
    public List<StoreProductDTO> searchForBarcode(String barcode, StoreProductDTO.ShelvesStatusEnum shelvesStatusEnum) {
        if (StringUtils.isEmpty(barcode)) {
            return Lists.newArrayList();
        }
        // At most one exact barcode match with the given status, returned as a list for the same
        // shape as the keyword search.
        List<PProduct> products = getProductDao().queryBuilder().where(PProductDao.Properties.BarCode.eq(barcode), PProductDao.Properties.ShelvesStatus.eq(shelvesStatusEnum.name())).limit(1).build().list();
        if (CollectionUtils.isEmpty(products)) {
            return Lists.newArrayList();
        }
        return fetchPropertyAndLabel(products);
    }

    @Override
    public void updatePriceAndUnit(List<PProduct> collect) {
        // Writes the given rows back as they are in one transaction; an empty or null list does
        // nothing.
        if (CollectionUtils.isEmpty(collect)) {
            return;
        }
        getProductDao().updateInTx(collect);
    }

    @Override
    public List<PProduct> pagingQueryAllProductOnSale(int pn, int ps) {
        // No where clause is applied, so this pages over every product row whatever its status; pn
        // is 1-based.
        return getProductDao().queryBuilder().limit(ps).offset((pn - 1) * ps).build().list();
    }

    @Override
    public List<PProduct> queryProductNeedConvertUnitByPage(List<String> unitNotConvertArray, int ps) {
        // No offset is used, so repeated calls return the same first ps rows unless their SaleUnit
        // changes in between. Under SQL NOT IN, rows with a null SaleUnit never match.
        return getProductDao().queryBuilder().where(PProductDao.Properties.SaleUnit.notIn(unitNotConvertArray)).limit(ps).build().list();
    }

    @Override
    public int queryProductNeedConvertUnitCount(List<String> unitNotConvertArray) {
        // Counts the same set that the paging query draws from.
        return (int) getProductDao().queryBuilder().where(PProductDao.Properties.SaleUnit.notIn(unitNotConvertArray)).buildCount().count();
    }

    @Override
    public long getProductCount() {
        return getProductDao().queryBuilder().count();
    }

    @Override
    public void deleteAllLocalImageUrl() {
        // Selects rows whose image URL starts with "file:". The query runs before the lock, and
        // the clearing updates run inside one locked transaction.
        List<PProduct> pProducts = getProductDao().queryBuilder().where(PProductDao.Properties.ImageUrl.like("file:%")).build().list();
        synchronized (lock) {
            getDaoSession().runInTx(() -> {
                for (PProduct pProduct : pProducts) {
                    pProduct.setImageUrl(null);
                    getProductDao().update(pProduct);
                }
            });
        }
    }
}
