/*
 * Backs the weighing screen. It keeps the latest recognition result and the product the user picks
 * from it. It turns that result into at most eight candidate products for the view, and it records
 * ranking statistics, revenue and upload data when a label is printed. Data comes from local
 * repositories and the AI engine (feature index rebuild, barcode and keyword search) and from the
 * remote API (version check, price-tag templates, vector upload and disable, token refresh,
 * product applications). Rx requests run on a scheduler and report back through RxSubscriber
 * callbacks, while vector upload and disable use blocking Retrofit calls. lastDetectResult,
 * selectedProduct and selectDetectProductIndex are shared state: a detection sets the result,
 * selection derives the index from it, and printing and reporting read both.
 */
package com.minevo.wmpos.module.weighting2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.ai.AiEngineFactory;
import com.minevo.wmpos.converter.ProductModelMapper;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PProductModel;
import com.minevo.wmpos.dao.po.PProductSearchRecord;
import com.minevo.wmpos.dao.po.ReportStatistics;
import com.minevo.wmpos.dao.repository.impl.DetectRecordRepository;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.dao.repository.impl.ProductModelRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.dao.repository.impl.ProductSearchRecordRepository;
import com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.record.DetectRecordManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.api.IApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.digitlabel.DigitLabelFactory;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.UpdateStoreProductPriceDTO;
import com.minevo.wmpos.model.aibean.DetectModelResult;
import com.minevo.wmpos.model.aibean.DetectProductResult;
import com.minevo.wmpos.model.aibean.ProductModel;
import com.minevo.wmpos.model.bean.DetectRecord;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.AiProductApplyDTO;
import com.minevo.wmpos.model.swagger.AiProductClearDTO;
import com.minevo.wmpos.model.swagger.AppVersionDTO;
import com.minevo.wmpos.model.swagger.LoginResponse;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorDisableDTO;
import com.minevo.wmpos.model.swagger.ProductPosVectorInsertDTO;
import com.minevo.wmpos.model.swagger.RefreshTokenRequest;
import com.minevo.wmpos.model.swagger.RefreshTokenResponse;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.scale.factory.TicketPrinterFactory;
import com.minevo.wmpos.socket.data.ModelCode;
import com.minevo.wmpos.socket.data.SocketBean;
import com.minevo.wmpos.upload.lemeng.LemengWeightingRecordUploadUtil;
import com.minevo.wmpos.utils.CloneUtil;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.MyDateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

public class Weighing2Presenter implements Weighing2Contract.Presenter {

    private Weighing2Contract.View mView;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Reused by every getDetectProducts call, which clears and refills it, so a list returned
     * earlier changes when the method runs again.
     */
    private List<StoreProductDTO> storeProductDTOS = Lists.newArrayList();

    private StoreProductDTO selectedProduct; // 当前选中的商品
    private DetectProductResult lastDetectResult; // 表示上一次识别的结果，依次识别的结果会将上次识别的结果覆盖
    /**
     * -1 means no position is known. clearLastDetectResult resets it, and recognitionReport passes
     * it unchanged to the detect-record update.
     */
    private int selectDetectProductIndex = -1; // 选中商品在识别结果中的序号

    /**
     * Static, so shared by every presenter instance and reachable without one; this class itself
     * neither reads nor writes these flags.
     */
    public static boolean isLongClick; // 是否长按
    public static boolean isTare; // 是否去皮

    public static boolean isLock; // 是否锁定

    /**
     * Stays 1 until getTotalPriceType2 finds a TotalPrice entry in the stored template, and keeps
     * its last value whenever no such entry is found.
     */
    private int totalPriceType = 1;//总价类型

    public Weighing2Presenter(Weighing2Contract.View mView) {
        this.mView = mView;
        // Registers this presenter with the view, so the view has it as soon as construction ends.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // A new composite is created here because an RxJava CompositeDisposable that has been
        // disposed immediately disposes anything added later. getPriceTagTemplateByPosId adds to
        // this field, so subscribe must run before it.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Cancels only the requests added to the composite, which here means only the price-tag
        // template request; the other remote calls keep running.
        mCompositeDisposable.dispose();
    }

    @Override
    public void initPrinter(Context context) {
        TicketPrinterFactory.getPrinter().init(context);
    }

    @Override
    public void initDigitLabel() {
        // The digit label is initialised only when the project setting for electronic price tags
        // is on; otherwise nothing is set up.
        if (WMPOSApplication.getInstance().posProjectSetting.getHanshowElectronicPriceTag())
            DigitLabelFactory.getDigitLabel().init();
    }

    @Override
    public void resetData() {
    }

    /**
     * 获取上秤商品记录
     */
    @Override
    public void getWeighingRecord() {

        XLog.i("时间：" + MyDateUtils.getCurrentMsTime());
        List<PProductSearchRecord> list = ProductSearchRecordRepository.getInstance().getAllRecord();

        // Each stored search record is mapped to a product model and persisted, and those same
        // models are then mapped again to model codes.
        List<PProductModel> result = ProductModelMapper.INSTANCE.toRecords(list);

        ProductModelRepository.getInstance().saveProductModels(result);

        List<ModelCode> beans = ProductModelMapper.INSTANCE.toBeans(result);
        if (beans.size() > 0) {
            SocketBean socketBean = new SocketBean();
            socketBean.setType(2);
            socketBean.setModelCodes(beans);
        }
    }

    @Override
    public void queryProductNumber() {
        // Progress starts at 0 before the task is queued, so the dialog appears at once, and it is
        // set to 100 when the rebuild or deletion finishes.
        mView.setProgressDialog(0, 0);
        ThreadPoolManagerUtils.getInstance().execute(() -> {
            long startTime = System.currentTimeMillis();
            // Rows flagged for deletion are removed first, so neither the count nor the paging
            // below sees them.
            ProductFeatureRepository.getInstance().deleteProductFeatureByDelete();
            // A returned count of zero skips paging entirely and deletes the index; the callback
            // forwards intermediate progress to the dialog.
            int count = ProductFeatureRepository.getInstance().queryProductNumberIsNull(progress -> mView.setProgressDialog(0, progress));
            long endTime = System.currentTimeMillis();
            XLog.d("更新数据所用时间" + (endTime - startTime) + "ms");
            if (count != 0) {
                // 从数据库中分页读取向量信息并写入索引
                int page = 1;
                // Pages hold 1000 features. With 2500 features, pages 1 and 2 return 1000 each and
                // page 3 returns 500; the short page ends the loop after three writes, and temp is
                // 2500.
                int rows = 1000;
                int temp = 0;
                while (true) {
                    List<PProductFeature> list = ProductFeatureRepository.getInstance().pagingQueryProductFeature(page, rows);
                    temp = temp + list.size();
                    if (list.size() == 0) {
                        // An empty first page despite a non-zero count leaves nothing to index, so
                        // the index is deleted. With exactly 2000 features, the empty page 3 just
                        // ends the loop and keeps what was written.
                        if (page == 1) {
                            AiEngineFactory.getInstance().deleteIndex();
                        }
                        break;
                    }
                    if (CollectionUtils.isNotEmpty(list)) {
                        AiEngineFactory.getInstance().pagingWriteIndexFeature(list, page);
                    }
                    // This literal must match rows: a full page means another may follow, and
                    // anything shorter is the last page.
                    if (list.size() >= 1000) {
                        page = page + 1;
                        list.clear();
                    } else {
                        break;
                    }
                }
                XLog.i("更新向量个数：" + temp);
            } else {
                AiEngineFactory.getInstance().deleteIndex();
            }
            XLog.d("进度" + ":" + 100);
            // These view calls run inside the submitted task rather than on the caller's thread,
            // so the view must do any switch to the UI thread itself.
            mView.setProgressDialog(0, 100);
            mView.updateFeatureFinish();
        });
    }

    @Override
    public void offShelf(String productId) {
        ProductRepository.getInstance().updateShelfOffByProductId(productId);
    }

    /**
     * 本地条码查询
     *
     * @param barCode 条码
     * @return 返回商品
     */
    @Override
    public StoreProductDTO searchProductWithBarcode(String barCode) {
        // Only products on shelf are searched. The first match is returned, and null when there
        // are none.
        List<StoreProductDTO> storeProductDTOS = ProductRepository.getInstance().searchForBarcode(barCode, StoreProductDTO.ShelvesStatusEnum.ON);
        if (storeProductDTOS.size() > 0) return storeProductDTOS.get(0);
        return null;
    }

    @Override
    public void checkAppVersion() {

    }

    /**
     * 检查app版本是否有更新
     */
    @Override
    public void checkAppUpgradeVersionWithoutNotice() {
        // Sends a fixed client identifier and build code together with the device's Android
        // release. This subscription is not added to the composite, so unsubscribe does not cancel
        // it.
        ApiService.getInstance().version("posAndroid", String.valueOf(20102100), Build.VERSION.RELEASE)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<AppVersionDTO>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<AppVersionDTO> version) {
                        super.onNext(version);
                        // The upgrade flag is set only for a successful reply whose data and
                        // versionCode are both present. Any other reply clears it, and an error
                        // leaves it unchanged.
                        if (version != null && version.isSuccessful() && version.getData() != null && version.getData().getVersionCode() != null) {
                            WMPOSApplication.getInstance().isAppNeedUpgrade = true;
                            XLog.i("检测到新版本");
                        } else {
                            WMPOSApplication.getInstance().isAppNeedUpgrade = false;
                            XLog.i("已是最新版本");
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    @Override
    public void getPriceTagTemplateByPosId(String posId) {
        // The request runs only when exactly two price tags are stored locally. With any other
        // count, nothing is fetched and totalPriceType is not recomputed.
        if (PriceTagRepository.getInstance().loadAll().size() != 2) return;
        ApiService.getInstance().queryTagTemplateListByPosId(posId)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<List<PriceTagTemplateDTO>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Added so that unsubscribe cancels this request; this relies on subscribe
                        // having created the composite.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        XLog.i(ex.message);
                        mView.showMessage(ex.message);
                        // Every outcome (error, empty list, saved list or unsuccessful reply) ends
                        // by recomputing totalPriceType from the template stored in preferences.
                        getTotalPriceType2();
                    }

                    @Override
                    public void onNext(WrapperResponseEntity<List<PriceTagTemplateDTO>> response) {
                        super.onNext(response);
                        if (response.isSuccessful()) {
                            List<PriceTagTemplateDTO> list = response.getData();
                            if (list == null || list.isEmpty()) {
                                // A successful reply with no or an empty list removes the locally stored tags
                                // whose source is 0, the same source value the save below uses.
                                PriceTagRepository.getInstance().deleteAllPriceTagByDataFrom(0);
                                getTotalPriceType2();
                                return;
                            }
                            for (PriceTagTemplateDTO item : list) {
                                if (item == null) continue;
                                // Null entries are skipped, and each remaining template is saved
                                // with source 0.
                                PriceTagRepository.getInstance().save(item, 0);
                            }
                            getTotalPriceType2();
                        } else {
                            getTotalPriceType2();
                        }
                    }
                });
    }

    /**
     * Parses the stored POS template JSON as a list of components, and the first entry whose type
     * is TotalPrice supplies the component type. For a list with a Name entry followed by a
     * TotalPrice entry whose component type is 2, totalPriceType becomes 2. A missing template,
     * empty JSON, no match or a parse exception all keep the previous value.
     */
    public void getTotalPriceType2() {
        PriceTagTemplateDTO priceTemplate = PreferencesManager.getInstance().getPosTemplate();
        if (priceTemplate == null) return;
        String templateJson = priceTemplate.getTemplateJson();
        if (StringUtils.isNoneEmpty(templateJson)) {
            try {
                List<TemplateContentBean> templateContentBeans = GsonJsonMapper.getInstance()
                        .fromJson(templateJson, new TypeToken<List<TemplateContentBean>>() {
                        }.getType());
                if (CollectionUtils.isNotEmpty(templateContentBeans)) {
                    TemplateContentBean templateContentBean = null;
                    for (int i = 0; i < templateContentBeans.size(); i++) {
                        // A component with a null type throws here; the catch below logs it like a
                        // parse error, and totalPriceType is left unchanged.
                        if (templateContentBeans.get(i).getType().equals("TotalPrice")) {
                            templateContentBean = templateContentBeans.get(i);
                            break;
                        }
                    }
                    if (templateContentBean != null) {
                        totalPriceType = templateContentBean.getComponent().getType();
                    }
                }
            } catch (Exception e) {
                XLog.e(e);
            }
        }
    }

    @Override
    public int getTotalPriceType() {
        return totalPriceType;
    }

    @Override
    public PosProjectSetting getPosProjectSetting() {
        return PreferencesManager.getInstance().getPosProjectSetting();
    }


    @Override
    public void createVector(String featureId, String posId, String storeId) {
        boolean isNetWorkAvailable = WMPOSApplication.isNetworkAvailable;
    }

    /**
     * 删除后台服务器商品的向量
     */
    @Override
    public void clearAiProduct(String productId) {
        // The result is only logged; nothing local changes on success or failure.
        AiProductClearDTO clearDTO = new AiProductClearDTO();
        clearDTO.setProductId(productId);
        ApiService.getInstance().clearAiProduct(clearDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccessful()) {
                            // 删除完成
                        } else {
                            XLog.i(baseResponse.getData());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        XLog.i(ex.getLocalizedMessage());
                    }
                });
    }

    /**
     * 自动标注
     */
    @Override
    public void autoMarking(StoreProductDTO product) {
        PosProjectSetting posProjectSetting = getPosProjectSetting();
        // 大模型模式下不自动备案
        if (posProjectSetting.getSuperModel().intValue() != 0) {
            return;
        }
        // Nothing is recorded unless the last result, its model result and the top-1 model all
        // exist.
        if (getLastDetectResult() == null) return;

        DetectModelResult modelResult = getLastDetectResult().getModelResult();
        if (modelResult == null) return;

        ProductModel top1 = modelResult.getTop1();
        if (top1 == null) return;

        String imagePath = top1.getCode();
        Float scanScore = top1.getScore();
        // The record is written on the pool. The lambda reads the barcode, name and id when it
        // runs, so changes made to product before then are what get stored.
        ThreadPoolManagerUtils.getInstance().execute(() -> ProductSearchRecordRepository.getInstance().addRecord(product.getBarCode(), product.getName(), product.getId(), imagePath, scanScore));
    }

    @Override
    public void deleteProductPosVector() {
        IApiService apiService = ApiService.getInstance();
        // Sends one blocking disable call per locally deleted feature, so this must run off the
        // main thread. A null body shows a server message and stops. An IO error stops, and an
        // unsuccessful reply breaks the loop, leaving the rest for the next run.
        List<PProductFeature> features = ProductFeatureRepository.getInstance().getAllDeleted();
        if (CollectionUtils.isEmpty(features)) {
            XLog.d("没有可删除的数据");
            return;
        }
        for (PProductFeature feature : features) {
            // Features without a vector id were never registered remotely, or were already
            // disabled, so they are skipped.
            if (StringUtils.isEmpty(feature.getVectorId())) continue;
            Call<WrapperResponseEntity<String>> call = apiService.disableVector(new ProductPosVectorDisableDTO()
                    .setProductId(feature.getProductNumber())
                    .setId(feature.getVectorId()));
            WrapperResponseEntity<String> response;
            try {
                response = call.execute().body();
                if (response == null) {
                    XLog.d("服务器返回异常");
                    mView.showMessage(R.string.server_exception);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                XLog.e(e);
                return;
            }
            try {
                if (response.isSuccessful()) {
                    if (response != null) {
                        response.getData();
                    }
                    // Clearing the vector id marks the feature as handled, so a later run skips it
                    // through the empty-id check.
                    feature.setVectorId(null);
                    ProductFeatureRepository.getInstance().updateFeature(feature);
                } else {
                    XLog.e(response.getMessage());
                    break;
                }

            } catch (Exception e) {
                XLog.e("", e);
            }
        }
    }

    public void saveProductPosVector(List<ProductPosVectorDTO> data) {
        ProductFeatureRepository.getInstance().saveProductVector(data);
    }


    /**
     * 查询所有未上传的向量数据
     */
    @Override
    public void queryAllNotUploadedPosVector() {
        // Without a POS id nothing is uploaded. Each not-yet-uploaded feature is sent with a
        // blocking call, so this must run off the main thread.
        String posId = PreferencesManager.getInstance().getPostId();
        if (TextUtils.isEmpty(posId)){
            return;
        }
        String storeId = PreferencesManager.getInstance().getStoreId();
        List<PProductFeature> features = ProductFeatureRepository.getInstance().getAllNotUploaded();
        IApiService apiService = ApiService.getInstance();
        if (CollectionUtils.isEmpty(features)) {
            XLog.d("没有可上传的数据");
            return;
        }
        XLog.i("一共可上传%d个向量", features.size());
        for (PProductFeature feature : features) {
            try {
                ProductPosVectorInsertDTO dto = new ProductPosVectorInsertDTO()
                        .setVector(feature.getFeaturesString())
                        .setPosId(posId)
                        .setProductId(feature.getProductNumber());
                dto.setStoreId(storeId);
                try {
                    Call<WrapperResponseEntity<String>> call = apiService.syncCreateVector(dto);
                    WrapperResponseEntity<String> response = call.execute().body();
                    if (response == null) {
                        // A null body, an unsuccessful reply or any exception ends the whole run,
                        // not just this feature; features not yet reached stay not uploaded for
                        // the next call.
                        return;
                    }
                    if (!response.isSuccessful()) {
                        XLog.e(response.getMessage());
                        return;
                    }
                    // A successful reply with null data leaves the feature marked as not uploaded,
                    // and the loop moves on to the next one.
                    if (response != null && response.getData() != null) {
                        String result = response.getData();
                        // The returned id is stored as the vector id, which is what
                        // deleteProductPosVector later sends to disable it.
                        feature.setUploaded(true);
                        feature.setVectorId(result);
                        ProductFeatureRepository.getInstance().updateFeature(feature);
                        XLog.d(feature.toString());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    XLog.d(e);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(e);
                return;
            }
        }
    }

    @Override
    public void refreshToken() {
        // Nothing happens without a stored login response. The subscription is not added to the
        // composite, so unsubscribe does not cancel it.
        LoginResponse loginResponse = PreferencesManager.getInstance().getLoginResponse();
        if (loginResponse != null) {
            String refreshToken = loginResponse.getRefreshToken();
            RefreshTokenRequest request = new RefreshTokenRequest();
            request.setRefreshToken(refreshToken);
            ApiService.getInstance().refreshToken(request)
                    .map(new ServerResponseFunction<>())
                    .onErrorResumeNext(new HttpResponseFunc())
                    .compose(SwitchSchedulers.applySchedulers())
                    .subscribe(new RxSubscriber<WrapperResponseEntity<RefreshTokenResponse>>() {
                        @Override
                        public void onNext(WrapperResponseEntity<RefreshTokenResponse> data) {
                            super.onNext(data);
                            if (data.isSuccessful()) {
                                RefreshTokenResponse rtr = data.getData();
                                // The four token fields are copied onto the stored login object,
                                // and the whole object is saved back, so any other fields it holds
                                // are kept.
                                loginResponse.setRefreshToken(rtr.getRefreshToken());
                                loginResponse.setAccessToken(rtr.getAccessToken());
                                loginResponse.setRefreshExpiresIn(rtr.getRefreshExpiresIn());
                                loginResponse.setExpiresIn(rtr.getExpiresIn());
                                PreferencesManager.getInstance().saveLoginResponse(loginResponse);
                            } else {
                                XLog.i(data.getData());
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                            XLog.i(ex.getLocalizedMessage());
                        }
                    });
        }
    }

    @Override
    public void updateStoreProductPrice(UpdateStoreProductPriceDTO productPriceDTO) {
    }

    @Override
    public StoreProductDTO getTop1() {
        // Rebuilds the candidate list on every call, so the result reflects the current
        // lastDetectResult.
        List<StoreProductDTO> list = getDetectProducts();
        if (CollectionUtils.isEmpty(list)) return null;
        return list.get(0);
    }

    @Override
    public List<StoreProductDTO> getDetectProducts() {
        // Entries with a null product are dropped and the rest are capped at 8. Ten results with
        // one null product give nine products, of which the first eight are kept. Positions here
        // therefore match lastDetectResult.getProducts() only when no entry was dropped.
        storeProductDTOS.clear();
        if (lastDetectResult != null && !CollectionUtils.isEmpty(lastDetectResult.getProducts())) {
            List<StoreProductDTO> list = lastDetectResult.getProducts().stream().map(DetectProductResult.DetectProduct::getProduct)
                    .filter(p -> p != null)
                    .collect(Collectors.toList());
            int min = Math.min(list.size(), 8);
            storeProductDTOS.addAll(list.subList(0, min));
        }
        // 没有值的就用SellPrice填充，有值则使用不变
        for (StoreProductDTO item : storeProductDTOS) {
            if (item.getOriginalPrice() == null) {
                // Sell price fills a missing original price, so every returned candidate has one;
                // products that already have an original price keep it.
                item.setOriginalPrice(item.getSellPrice());
            }
        }
        return storeProductDTOS;
    }

    @Override
    public void setLastDetectResult(DetectProductResult result) {
        lastDetectResult = result;
    }

    @Override
    public DetectProductResult getLastDetectResult() {
        return lastDetectResult;
    }

    @Override
    public boolean isLastDetectSuccess() {
        // Success means a result exists and its product list is non-empty; an empty list counts as
        // a failed detection.
        return lastDetectResult != null && CollectionUtils.isNotEmpty(lastDetectResult.getProducts());
    }

    @Override
    public StoreProductDTO selectDetectProduct(int index) {
        // The index refers to the raw product list, including entries with a null product, so the
        // product returned can be null. With no result or an index past the end, null is returned
        // and the previous selection and index stay as they were.
        if (isLastDetectSuccess() && index < lastDetectResult.getProducts().size()) {
            selectDetectProductIndex = index;
            selectedProduct = lastDetectResult.getProducts().get(index).getProduct();
            return selectedProduct;
        } else {
            return null;
        }
    }

    @Override
    public void selectDetectProduct(StoreProductDTO product) {
        selectedProduct = product; // 如果product == null,销毁选择的商品
        if (product != null && lastDetectResult != null) {
            // The position is looked up by id and product number in the current result. A null
            // product clears the selection but keeps the previous index.
            selectDetectProductIndex = lastDetectResult.getProductIndex(product.getId(), product.getProductNumber());
        }
    }

    @Override
    public StoreProductDTO getSelectedProduct() {
        return selectedProduct;
    }


    @Override
    public void clearSelectedProduct() {
        // Only the product is cleared; selectDetectProductIndex keeps its value until
        // clearLastDetectResult runs.
        selectedProduct = null;
    }


    @Override
    public void clearLastDetectResult() {
        if (lastDetectResult != null) {
            if (lastDetectResult.getProducts() != null) {
                // The lists are emptied in place, so any other reference to the same result
                // object, such as one obtained from getLastDetectResult, also sees them empty.
                lastDetectResult.getProducts().clear();
            }
            if (lastDetectResult.getModelResult() != null && lastDetectResult.getModelResult().getModels() != null) {
                lastDetectResult.getModelResult().getModels().clear();
            }
            lastDetectResult.setModelResult(null);
        }
        lastDetectResult = null;
        selectDetectProductIndex = -1;
    }

    /**
     * 上报识别结果的商品Id，和选中的商品Id
     */
    @Override
    public void recognitionReport(StoreProductDTO product, BigDecimal weightValue) {
        PosProjectSetting posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        // Nothing is reported when the setting is missing, recognition is off, or the application
        // is in test mode.
        if (posProjectSetting == null || !posProjectSetting.isOpenRecognition()) {
            return;
        }
        if (WMPOSApplication.isTest) {
            return;
        }
        BigDecimal sellPrice = product.getSellPrice();
        // These values are read before the detection check, so sale unit and sell price must be
        // non-null and totalPrice must be a numeric string even when there is no detection to
        // report.
        String saleUnit = product.getSaleUnit().getCaption();
        String productNumber = product.getProductNumber();
        String name = product.getName();
        BigDecimal amount = new BigDecimal(product.getTotalPrice());
        String date = MyDateUtils.getCurrentMsTime();

        if (lastDetectResult != null) {
            // 发送识别并用户确认的商品记录
            LemengWeightingRecordUploadUtil.getInstance().uploadWeightingRecord(lastDetectResult, product);
            // 更新备案的的识别记录
            DetectRecordRepository.getInstance().updateProductId(
                    lastDetectResult.getSessionId(),
                    product.getId(),
                    productNumber,
                    name,
                    sellPrice.doubleValue(),
                    weightValue.doubleValue(),
                    amount.doubleValue(),
                    saleUnit,
                    date,
                    selectDetectProductIndex);
        }
    }

    @Override
    public void printBarCode(StoreProductDTO product, boolean isResetState) {
        // The product is cloned so statistics, revenue and printing work from one snapshot. If
        // cloning fails, the original product is used for all three.
        StoreProductDTO clone = null;
        try {
            clone = CloneUtil.clone(product);
        } catch (Exception e) {
            XLog.e(e.toString());
        }

        if (clone != null) {
            updateRecordStatistics(clone.getProductNumber());
            updateRevenueData(clone);
            // A ticket is printed only when the paper-out setting is on; statistics and revenue
            // are recorded either way.
            if (getPosProjectSetting().isPaperOut())
                TicketPrinterFactory.getPrinter().print(clone);
        } else {
            updateRecordStatistics(product.getProductNumber());
            updateRevenueData(product);
            if (getPosProjectSetting().isPaperOut())
                TicketPrinterFactory.getPrinter().print(product);
        }

        // Reset is requested only when isResetState is true; resetData has an empty body in this
        // class.
        if (isResetState) resetData();
    }

    private void updateRevenueData(StoreProductDTO product) {
        try {
            // 统计营收
            ReportStatistics rs = new ReportStatistics();
            rs.setCreateDate(DateUtil.getTodayDate());
            // UNIT products count pieces and all other sale units count as kilograms. Both use the
            // integer part of net, so a net of 1.75 counts as 1, and totalPrice is parsed as a
            // float.
            if (product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
                rs.setKgCount(0);
                rs.setKgTotalAmount(0F);
                rs.setPcsCount(product.getNet().intValue());
                rs.setPcsTotalAmount(Float.parseFloat(product.getTotalPrice()));
            } else {
                rs.setKgCount(product.getNet().intValue());
                rs.setKgTotalAmount(Float.parseFloat(product.getTotalPrice()));
                rs.setPcsCount(0);
                rs.setPcsTotalAmount(0F);
            }

            // Any exception while building the row, such as a null net or a non-numeric total
            // price, is logged and nothing is saved.
            ReportStatisticsRepository.getInstance().add(rs);
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    private void updateRecordStatistics(String productNumber) {
        // Printing a product without a product number leaves the statistics unchanged.
        if (TextUtils.isEmpty(productNumber)) return;
        try {
            // 更新统计识别结果，选中第1个计为Top1，选中第2-6个计为Top6，其余计为无结果
            DetectRecord detectRecord = DetectRecordManager.getInstance().getRecord();
            int numClickTopOne = detectRecord.getNumDetectTopOne();
            int numClickTopSix = detectRecord.getNumDetectTopSix();
            int numNoClickResult = detectRecord.getNumDetectNoResult();

            if (lastDetectResult == null ||
                    lastDetectResult.getProducts() == null ||
                    lastDetectResult.getProducts().size() == 0) {
                numNoClickResult++;
            } else {
                // 有识别结果
                int i = 0;
                for (DetectProductResult.DetectProduct item : lastDetectResult.getProducts()) {
                    if (item.getProduct() == null) {
                        numNoClickResult++;
                        break;
                    }
                    // 判断这个产品的第几个结果
                    String productNumber2 = item.getProduct().getProductNumber();
                    // A result entry with a null product number throws here; the catch logs it and
                    // the record is not saved.
                    if (productNumber2.equals(productNumber)) {
                        // 相等，那么判断是否上榜
                        if (i == 0) {
                            // 第一个
                            numClickTopOne++;
                        } else if (i > 0 && i < 6) {
                            // 前6
                            numClickTopSix++;
                        } else {
                            // 排名在6之后计为无结果
                            numNoClickResult++;
                        }
                        break;
                    }
                    i++;
                    // This fires only after the last entry was compared without a match, so each
                    // print adds exactly one to one of the three counters.
                    if (i == lastDetectResult.getProducts().size()) {
                        numNoClickResult++;
                    }
                }
            }
            detectRecord.setNumDetectTopOne(numClickTopOne);
            detectRecord.setNumDetectTopSix(numClickTopSix);
            detectRecord.setNumDetectNoResult(numNoClickResult);
            XLog.i(detectRecord.toString());
            DetectRecordManager.getInstance().saveRecord(detectRecord);
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * 本地条码名称搜索
     *
     * @param keywordLikes 名称关键字
     */
    @Override
    public void searchProduct(String keywordLikes) {
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The search runs in the pool task, and the view receives the on-shelf results on
                // that task's thread.
                List<StoreProductDTO> list = ProductRepository.getInstance().searchForKeywords(keywordLikes, StoreProductDTO.ShelvesStatusEnum.ON);
                mView.searchProductResult(list);
            }
        });
    }

    /**
     * 提交商品审核
     *
     * @param aiProductApplyDTO 参数
     */
    @Override
    public void commitAiProductApply(AiProductApplyDTO aiProductApplyDTO) {
        // The outcome is only logged; neither success nor failure is passed on to the view.
        ApiService.getInstance().saveAiProduct(aiProductApplyDTO)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io()) // 指定被观察者的操作在IO线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定观察者对事件序列的操作发生在主线程
                .subscribe(new RxSubscriber<WrapperResponseEntity<String>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<String> baseResponse) {
                        super.onNext(baseResponse);
                        XLog.i(baseResponse.getData());
                        baseResponse.isSuccessful().booleanValue();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        XLog.i("提交失败,请重新提交!" + ex.getMessage());
                    }
                });
    }


}
