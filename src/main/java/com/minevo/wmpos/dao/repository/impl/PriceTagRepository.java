/*
 * Stores price-tag templates in a greenDAO table through one shared instance. save() turns a
 * template DTO into a row and upserts it, keyed by template id plus data source. updateDefault()
 * moves the single default flag from one row to another, and getDefaultPriceTag() reads it back.
 * The other methods load or delete rows by data source, id or label code.
 */
package com.minevo.wmpos.dao.repository.impl;

import com.minevo.wmpos.dao.PriceTagDao;
import com.minevo.wmpos.dao.PriceTagDao.Properties;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.IPriceTagRepository;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.utils.CollectionUtils;

import java.util.List;

public class PriceTagRepository extends AbstractRepository implements IPriceTagRepository {

  /**
   * Created eagerly and the constructor is private, so getInstance() always returns this one
   * object.
   */
  private static PriceTagRepository instance = new PriceTagRepository();
  private static Object lock = new Object();

  public static IPriceTagRepository getInstance() {
    return instance;
  }

  private PriceTagRepository() {
  }

  private PriceTagDao getPriceTagDao() {
    return getDaoSession().getPriceTagDao();
  }

  @Override
  public void save(PriceTagTemplateDTO priceTag, int dataFrom) {
    PriceTag value = new PriceTag();
    value.setMerchantId(Long.valueOf(priceTag.getId()));
    value.setMerchantCode(priceTag.getMerchantCode());
    value.setDataFrom(dataFrom);
    // Numeric sizes are stored as text by string concatenation, e.g. a height of 40 becomes "40".
    value.setHeight(priceTag.getHeight() + "");
    value.setWidth(priceTag.getWidth() + "");
    value.setTemplateJson(priceTag.getTemplateJson());
    PriceTagDao priceTagDao = getPriceTagDao();
    // Finds an existing row for the same template id and data source. When one exists, reusing its
    // primary key makes update() overwrite that row instead of adding a duplicate.
    PriceTag unique = priceTagDao.queryBuilder().where(
        Properties.MerchantId.eq(Long.valueOf(priceTag.getId())),
        Properties.DataFrom.eq(dataFrom)).unique();
    if (unique != null) {
      // The new value object does not copy the default flag from the DTO, so this keeps a resynced
      // template marked as default when it already was.
      if (unique.getDefault() == 1) {
        value.setDefault(1);
      }
      value.setId(unique.getId());
      priceTagDao.update(value);
    } else {
      priceTagDao.insert(value);
    }
  }

  @Override
  public long savePriceTagPo(PriceTag priceTag) {
    // insertOrReplace returns the row id of the written record.
    return getPriceTagDao().insertOrReplace(priceTag);
  }

  @Override
  public void deleteAllPriceTagByDataFrom(int dataFrom) {
    PriceTagDao priceTagDao = getPriceTagDao();
    List<PriceTag> list = priceTagDao.queryBuilder().where(
        Properties.DataFrom.eq(dataFrom)).build().list();
    if (!CollectionUtils.isEmpty(list)) {
      priceTagDao.deleteInTx(list);
    }
  }

  @Override
  public List<PriceTag> loadAll() {
    return getPriceTagDao().loadAll();
  }

  @Override
  public List<PriceTag> getByDataFrom(int dataFrom) {
    return getPriceTagDao().queryBuilder().where(
        Properties.DataFrom.eq(dataFrom)).build().list();
  }

  @Override
  public void deleteById(Long id) {
    PriceTagDao priceTagDao = getPriceTagDao();
    PriceTag unique = priceTagDao.queryBuilder().where(
        Properties.Id.eq(id)).build().unique();
    priceTagDao.delete(unique);
  }

  @Override
  public void updateDefault(Long id) {
    PriceTagDao priceTagDao = getPriceTagDao();
    // The current default is cleared before the new one is set, so at most one row holds Default =
    // 1 when this finishes.
    PriceTag original = priceTagDao.queryBuilder().where(
        Properties.Default.eq(1)).build().unique();
    if (original != null) {
      original.setDefault(0);
      priceTagDao.update(original);
    }
    PriceTag newOne = priceTagDao.queryBuilder().where(
        Properties.Id.eq(id)).build().unique();
    newOne.setDefault(1);
    priceTagDao.update(newOne);
  }

  @Override
  public PriceTag getByDataFromAndBarcode(int dataFrom, String labelNo) {
    return getPriceTagDao().queryBuilder().where(
        Properties.DataFrom.eq(dataFrom),
        Properties.MerchantCode.eq(labelNo == null ? "" : labelNo)).build().unique();
  }

  @Override
  public PriceTag getDefaultPriceTag() {
    return getPriceTagDao().queryBuilder().where(
        Properties.Default.eq(1)).build().unique();
  }
}
