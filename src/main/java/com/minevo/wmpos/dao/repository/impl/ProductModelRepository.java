/*
 * Stores identify-code-to-product mappings in a greenDAO table and mirrors them in memory as a map
 * from identify code to a list of product ids. getProductIdentifyCodeMap builds that map lazily.
 * Write methods either rebuild it from the table or, for a single insert, append to it;
 * deleteIdentifyCode does not touch it, and saveProductModels rebuilds it after calling
 * deleteIdentifyCode. Bulk sync upserts one row per product, while saveSyncModel also makes a code
 * belong to only one product.
 */
package com.minevo.wmpos.dao.repository.impl;

import com.elvishew.xlog.XLog;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.minevo.wmpos.converter.ProductModelMapper;
import com.minevo.wmpos.dao.PProductModelDao;
import com.minevo.wmpos.dao.PProductModelDao.Properties;
import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.repository.IProductModelRepository;
import com.minevo.wmpos.model.swagger.ProductIdentifyCodeDTO;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.MyDateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class ProductModelRepository extends AbstractRepository implements IProductModelRepository {

  private static ProductModelRepository instance = new ProductModelRepository();
  /**
   * Volatile, so a map swapped in by initModelMaps is visible to readers on other threads. Null
   * means the map has not been built yet.
   */
  private volatile Map<String, List<String>> cacheMap = null; // identifyCode —— > List<productId>

  private ProductModelRepository() {
  }

  public static IProductModelRepository getInstance() {
    return instance;
  }

  private PProductModelDao getProductModelDao() {
    return getDaoSession().getPProductModelDao();
  }

  @Override
  public void saveProductIdentifyCodeList(List<ProductIdentifyCodeDTO> productIdentifyCodeDTOList) {
    //产品识别码映射
    List<PProductModel> productModels = ProductModelMapper.INSTANCE.toProductModels(productIdentifyCodeDTOList);
    // An empty batch returns early and leaves the cache as it was.
    if (productModels.size() == 0) {
      return;
    }
    for (PProductModel productModel : productModels) {
      save(productModel);
    }
    XLog.i("共有%d模型", productModels.size());
    // The map is rebuilt once after the whole batch instead of after each row.
    initModelMaps(); // 强制刷新缓存
    XLog.i("时间："+ MyDateUtils.getCurrentMsTime());
  }

  /**
   * 如果覆盖了模型, 需要返回被覆盖的模型信息
   *
   * @return 被删除的模型
   */
  @Override
  public List<PProductModel> saveProductModels(List<PProductModel> productModels) {
    List<PProductModel> result = new ArrayList<>();
    if (productModels.size() == 0) {
      return result;
    }
    for (PProductModel productModel : productModels) {
      // Any row with the same product and code is removed before the insert, so the pair is stored
      // once. The removed rows are collected into the result, e.g. a pair already stored once adds
      // that old row to it.
      List<PProductModel> productModelList = deleteIdentifyCode(productModel.getProductId(), productModel.getIdentifyCode());
      resetId(productModel);
      getProductModelDao().insert(productModel);
      result.addAll(productModelList);
    }
    XLog.i("共有%d模型", productModels.size());
    initModelMaps(); // 强制刷新缓存
    return result;
  }


  private void save(PProductModel productModel) {
    try {
      // Each model runs in its own transaction. Exceptions are logged and swallowed, so one
      // failing row does not stop the batch loop.
      getDaoSession().runInTx(() -> {
        PProductModelDao dao = getProductModelDao();
        String pid = productModel.getProductId();
        String identifyCode = productModel.getIdentifyCode();
        if (pid != null) {
          List<PProductModel> insertedModel = dao.queryBuilder().where(
              PProductModelDao.Properties.ProductId.eq(pid)).build().list();
          boolean isEmpty = CollectionUtils.isEmpty(insertedModel);
          if (isEmpty) {
            //没有找到，就插入
            resetId(productModel);
            getProductModelDao().insert(productModel);
          } else {
            //证明当前的productId对应的identifyCode可能修改了，所以需要update
            PProductModel pProductModel = insertedModel.get(0);
            // Only the first stored row for the product is compared. A changed code rewrites that
            // row with the new code and image; an unchanged code leaves the row, including its
            // image, untouched.
            if (!pProductModel.getIdentifyCode().equals(identifyCode)) {
              pProductModel.setProductId(pid);
              pProductModel.setIdentifyCode(identifyCode);
              pProductModel.setImage(productModel.getImage());
              getProductModelDao().insertOrReplace(pProductModel);
            }
          }
        } else {
          XLog.i("productId= null" + productModel.toString());
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      XLog.i(e);
    }
  }


  @Override
  public void saveProductIdentifyCode(String code, String productId) {
    PProductModelDao dao = getProductModelDao();
    List<PProductModel> models = dao.queryBuilder().where(
        Properties.ProductId.eq(productId)).build().list();
    // Inserts only when the product has no row yet. An existing row, even one with a different
    // code, is left unchanged.
    if (CollectionUtils.isEmpty(models)) {
      PProductModel model = new PProductModel();
      model.setProductId(productId);
      model.setIdentifyCode(code);
      resetId(model);
      getDaoSession().runInTx(() -> {
        getProductModelDao().insert(model);
      });
      // Appends this one entry to the cache instead of reloading the whole table.
      initModelMaps(model); // 刷新缓存
    }
  }

  @Override
  public void deleteIdentifyCodeByProductId(String productId) {
    List<PProductModel> insertedModel = getProductModelDao().queryBuilder().where(
        Properties.ProductId.eq(productId)).build().list();
    if (CollectionUtils.isNotEmpty(insertedModel)) {
      getProductModelDao().deleteInTx(insertedModel);
      initModelMaps(); // 刷新缓存
    }
  }

  @Override
  public List<PProductModel> deleteIdentifyCode(String productId, String identifyCode) {
    WhereCondition conditionName = Properties.IdentifyCode.eq(identifyCode);
    WhereCondition conditionAge = Properties.ProductId.eq(productId);
    List<PProductModel> insertedModels = getProductModelDao().queryBuilder().where(
            conditionName, conditionAge)
        .build().list();
    // All matching rows are deleted in one transaction and returned to the caller.
    getDaoSession().runInTx(() -> {
      for (PProductModel insertedModel : insertedModels) {
        getProductModelDao().delete(insertedModel);
      }
    });
    return insertedModels;
  }


  @Override
  public Map<String, List<String>> getProductIdentifyCodeMap() {
    // Returns the cached map itself, not a copy, so changes made by a caller alter the cache.
    if (cacheMap == null) {
      initModelMaps(); // 初始化缓存
    }
    return cacheMap;
  }

  @Override
  public List<ProductIdentifyCodeDTO> getProductIdentifyCodeList() {
    List<ProductIdentifyCodeDTO> productIdentifyCodeDTOList = Lists.newArrayList();
    Map<String, List<String>> productIdentifyCodeMap = getProductIdentifyCodeMap();

    //转换为ProductIdentifyCodeDTO
    for (Map.Entry<String, List<String>> stringListEntry : productIdentifyCodeMap.entrySet()) {
      ProductIdentifyCodeDTO productIdentifyCodeDTO = new ProductIdentifyCodeDTO();
      productIdentifyCodeDTO.setIdentifyCode(stringListEntry.getKey());
      productIdentifyCodeDTO.setInnerProductIds(stringListEntry.getValue());
      productIdentifyCodeDTOList.add(productIdentifyCodeDTO);
    }
    return productIdentifyCodeDTOList;
  }

  @Override
  public List<PProductModel> getProductModelByProductId(String productId) {
    List<PProductModel> productModels = getProductModelDao().queryBuilder()
        .where(PProductModelDao.Properties.ProductId.eq(productId)).build().list();
    // Never returns null; no match yields an empty list.
    return CollectionUtils.isEmpty(productModels) ? Lists.newArrayList() : productModels;
  }

  @Override
  public PProductModel getProductModelByCode(String identifyCode) {
    List<PProductModel> productModels = getProductModelsByCode(identifyCode);

    return CollectionUtils.isEmpty(productModels) ? null : productModels.get(0);
  }

  @Override
  public List<PProductModel> getProductModelsByCode(String identifyCode) {
    return getProductModelDao().queryBuilder().where(PProductModelDao.Properties.IdentifyCode.eq(identifyCode)).build().list();
  }

  /**
   * Builds a new map and then swaps the reference, so readers see either the old or the new
   * complete map. Synchronized with the single-entry overload so an append cannot interleave with
   * a rebuild. Example: rows (A,p1), (A,p2), (B,p3) give {A:[p1,p2], B:[p3]}.
   */
  private synchronized void initModelMaps() {
    List<PProductModel> productModels = getProductModelDao().loadAll();
    Map<String, List<String>> map1 = Maps.newHashMap();
    for (PProductModel model : productModels) {
      //代表已经有相同的识别码了
      List<String> merchantIds;
      String identifyCode = model.getIdentifyCode();
      merchantIds = map1.get(identifyCode);
      if (merchantIds == null) {
        merchantIds = Lists.newArrayList();
        map1.put(identifyCode, merchantIds);
      }
      //添加productId
      merchantIds.add(model.getProductId());
    }
    this.cacheMap = map1;
  }

  /**
   * Adds one entry without reloading. It loads the whole map if the cache was never built.
   */
  private synchronized void initModelMaps(PProductModel model) {
    // A full load already includes the just-inserted model, so returning here keeps it from being
    // appended twice.
    if (this.cacheMap == null) {
      initModelMaps();
      return;
    }
    String identifyCode = model.getIdentifyCode();
    List<String> merchantIds = cacheMap.get(identifyCode);
    if (merchantIds == null) {
      merchantIds = Lists.newArrayList();
      this.cacheMap.put(identifyCode, merchantIds);
    }
    merchantIds.add(model.getProductId());
  }

  @Override
  public void saveSyncModel(String productId, String identifyCode) {
    //先做插入，再做删除
    try {
      // Step one upserts the product's row inside a transaction. Step two, outside it, deletes
      // rows of other products holding the same code. Example: code X stored for p1 and p2, synced
      // as (p2, X), ends with only p2's row.
      getDaoSession().runInTx(() -> {
        List<PProductModel> insertedModel = getProductModelDao().queryBuilder().where(
            Properties.ProductId.eq(productId)).build().list();
        boolean isEmpty = CollectionUtils.isEmpty(insertedModel);
        if (isEmpty) {
          //没有找到同productId的model，就插入
          PProductModel model = new PProductModel();
          model.setProductId(productId);
          model.setIdentifyCode(identifyCode);
          resetId(model);
          getProductModelDao().insert(model);
        } else {
          //证明当前的productId对应的identifyCode可能修改了，所以需要update
          PProductModel pProductModel = insertedModel.get(0);
          if (!pProductModel.getIdentifyCode().equals(identifyCode)) {
            pProductModel.setProductId(productId);
            pProductModel.setIdentifyCode(identifyCode);
            getProductModelDao().insertOrReplace(pProductModel);
          }
        }
      });
      //再做删除

      WhereCondition conditionName = Properties.IdentifyCode.eq(identifyCode);
      WhereCondition conditionAge = Properties.ProductId.notEq(productId);
      getProductModelDao().queryBuilder().where(conditionName, conditionAge)
          .buildDelete().executeDeleteWithoutDetachingEntities();
      initModelMaps(); // 刷新缓存
    } catch (Exception e) {
      e.printStackTrace();
      XLog.i(e);
    }
  }

  @Override
  public void deleteAll() {
    getProductModelDao().deleteAll();
    // After clearing, the cache becomes an empty map rather than null.
    initModelMaps(); // 刷新缓存
  }
}
