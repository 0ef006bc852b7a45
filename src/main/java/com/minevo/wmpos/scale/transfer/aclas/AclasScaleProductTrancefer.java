/*
 * Receives PLU and additional-text records pushed by an ACLAS scale through the SDK callback and
 * stores them as local products. Additional texts are saved as soon as they arrive, while PLUs are
 * queued in pluList. Every callback restarts a shared countdown timer, so the queue is only
 * processed once the scale has stopped sending for the timer's period. When the timer ends, a pool
 * thread drains the queue, matches each PLU to a local product by lfCode, creates or updates it,
 * and collects the saved products. If the price tag setting was on when the instance was built,
 * that collection is then uploaded through the digit label service.
 */
package com.minevo.wmpos.scale.transfer.aclas;

import android.util.Log;

import com.google.gson.Gson;
import com.ehe.etlasdk.ETLASDK;
import com.ehe.etlasdk.EtlaEventEnum;
import com.ehe.etlasdk.ExtraMessage;
import com.ehe.etlasdk.PluType;
import com.elvishew.xlog.XLog;
import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.bean.HanShowProduct;
import com.minevo.wmpos.data.remote.bean.HanShowResponse;
import com.minevo.wmpos.data.remote.retrofit.HanShowRetrofitManger;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.digitlabel.DigitLabelFactory;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.utils.CountDownTimerUtils;
import com.minevo.wmpos.utils.GetKeyWordsUtils;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.StopWatch;
import com.minevo.wmpos.utils.TimerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * ACLAS电子秤传输逻辑
 * 接收电子秤推送的PLU并保存为本地商品，商品信息结构如下:
 * product (商品)
 * --barcode  (条码)
 * --LfCode (商品编码）
 * --name   (商品名称）
 * --price  （商品价格）
 * ....
 */
public class AclasScaleProductTrancefer implements ETLASDK.a_2 {
    /**
     * Number of trailing pluNum characters kept as the barcode; for example, a pluNum of
     * "2000012345678" (13 characters) becomes substring(6), which is "2345678".
     */
    private final static int BarCodeLength = 7;
    /**
     * The SDK callback adds to this queue, and saveProduct takes the queued entries out on a pool thread.
     */
    private List<PluType> pluList = Collections.synchronizedList(new ArrayList<>());  // 定义存放 pluType 的队列
    private boolean Acccontent = false;
    /**
     * Read once in the constructor, so a later change to the setting has no effect on this
     * instance; it decides both whether saved products are collected and whether they are
     * uploaded.
     */
    private boolean hanShowConfig = false;  // 缓存 PreferencesManager 中的汉硕电子价签配置
    /**
     * Captured once and passed to every price conversion and to the shelves check in saveProduct.
     */
    private final PosProjectSetting posProjectSetting;
    private final CountDownTimerUtils timerUtils;

    public AclasScaleProductTrancefer() {
        // 从 PreferencesManager 中获取汉硕电子价签配置
        hanShowConfig = PreferencesManager.getInstance().getPosProjectSetting().getHanshowElectronicPriceTag();
        posProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();
        // 初始化倒计时器，倒计时结束后统一保存收到的PLU
        timerUtils = CountDownTimerUtils.getInstance();
        // The finish callback runs on the timer's thread and hands the actual saving to the pool,
        // so database work does not run there.
        timerUtils.setTime(new TimerListener() {
            @Override
            public void timeFinish() {
                // 在线程池中执行
                ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // saveProduct fills this list as a side effect, so products saved before
                        // an exception are still uploaded after the catch below.
                        List<StoreProductDTO> tempPluList = new ArrayList<>();
                        try {
                            // 保存数据操作
                            saveProduct(tempPluList);
                        } catch (Exception e) {
                            // 捕获并记录任何异常
                            XLog.e(e.toString());
                        }
                        // 发送电子价签数据
                        if (hanShowConfig && tempPluList.size() > 0) {
                            Log.i("定时器结束", "开始上传汉硕");
                            uploadHanShowProduct(tempPluList);
                        }

                    }
                });
            }
        });
    }

    /**
     * Sends the whole list in one call; products are added to it only after they have been saved
     * or updated.
     */
    private void uploadHanShowProduct(List<StoreProductDTO> pluList) {
        // 发送电子价签数据
        DigitLabelFactory.getDigitLabel().uploadProducts(pluList);
    }

    /**
     * 将商品数据上传到汉硕电子价签平台
     *
     * @param pluList 保存的数据
     */
    private void HanShowProductData(List<StoreProductDTO> pluList, int batchNo) {
        // Maps each product to a price tag record, looks up the store and customer codes in
        // preferences, and posts them as one batch tagged with batchNo.
        Log.i("上传批次", batchNo + "");
        // 将实体类转换为发送数据
        HanShowProduct.Product[] products = pluList.stream().map(pluType -> {
            HanShowProduct.Product product = new HanShowProduct.Product(
                    String.valueOf(pluType.getProductNumber()),
                    pluType.getName(),
                    pluType.getSellPrice()
            );
            // A UNIT product shows the literal "份"; any other unit shows its caption.
            product.setUnit(String.valueOf(pluType.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.UNIT) ? "份" : pluType.getSaleUnit().getCaption()));
            //默认产地为条码信息
            product.setPlaceOfOrigin(pluType.getBarCode());
            // 判断 EtNo有没有值 如果存在则去获取相匹配的附加类型
            if (!String.valueOf(pluType.getEtNo()).equals("")) {
                // Copies the four content fields of the additional text whose number equals EtNo
                // into the reserved text fields; if no such record exists, they stay unset.
                AdditionalText acc = AdditionalTextRepository.getInstance().getByAccNo(pluType.getEtNo());
                if (acc != null) {
                    // 数据转换
                    product.setRsrvTxt1(acc.getContent1());
                    product.setRsrvTxt2(acc.getContent2());
                    product.setRsrvTxt3(acc.getContent3());
                    product.setRsrvTxt4(acc.getContent4());
                }
            }
            // 商品其他信息获取
            for (ProductPropertyDTO it : pluType.getProductProperties()) {
                if (!StringUtils.isEmpty(it.getPropertyName())) {
                    if (it.getPropertyName().equals("产地")) {
                        product.setPlaceOfOrigin(it.getPropertyValue());
                    }
                    if (it.getPropertyName().equals("等级")) {
                        product.setGrade(it.getPropertyValue());
                    }
                }
            }
            return product;
        }).collect(Collectors.toList()).toArray(new HanShowProduct.Product[0]);
        // 从 PreferencesManager 中获取汉硕电子价签配置获取门店信息
        String customerStoreCode = PreferencesManager.getInstance().getHanShowConfig().getCustomerStoreCode();
        String customerCode = PreferencesManager.getInstance().getHanShowConfig().getCustomerCode();
        // 创建Body内容
        HanShowProduct body = new HanShowProduct(customerStoreCode, customerCode, batchNo + "", products);
        // 发送请求
        HanShowRetrofitManger.getInstance().createService().uploadProducts(customerCode, customerStoreCode, body)
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<HanShowResponse>() {
                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        XLog.e(ex.toString());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(HanShowResponse data) {
                        Log.i("hanshuo=>", data.toString());
                        super.onNext(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * ACLAS电子秤保存电子秤上传的PLU
     */
    private void saveProduct(List<StoreProductDTO> products) {
        StopWatch stopWatch = new StopWatch("更新上下架");
        stopWatch.start("更新上下架");
        stopWatch.stop();
        stopWatch.start("plu数据添加");
        // 按配置更新全部商品的上下架状态
        if (posProjectSetting.getTransferShelves() == 1) {
            ProductRepository.getInstance().updateAllProductShelvesStatus();
        }
        // 初始化统计为0
        int addCount = 0, updateCount = 0, errorCount = 0;
        // 循环将plu列表操作保存
        List<PluType> batch;
        // The queue is copied and cleared under its own lock, so PLUs that callbacks add during
        // saving stay queued for the next timer run instead of being lost or processed twice.
        synchronized (pluList) {
            batch = new ArrayList<>(pluList);
            pluList.clear();
        }
        // Each PLU has its own try block, so one bad record, such as a null name, is counted as an
        // error and the rest of the batch still runs.
        for (PluType plu : batch) {
            try {
                StoreProductDTO product = retrieveLocalProduct(plu);
                if (product == null) {
                    // A null store is passed, so products created here get no store id.
                    product = createNewProduct(plu, null, products);
                    addCount++;
                } else {
                    XLog.d("准备更新商品: %s, %s, %s", product.getBarCode(), product.getSellPrice(), plu.weiUnit != null && plu.weiUnit.name() != null ? plu.weiUnit.name() : "");
                    updateStoreProduct(plu, product, products);
                    updateCount++;
                }
            } catch (Exception exp) {
                XLog.e("", exp);
                errorCount++;
            }
        }
        stopWatch.stop();
        XLog.d(stopWatch.prettyPrint());
        // The three counts add up to the size of the drained batch.
        XLog.d("商品更新完成，共新增: %d条，更新:%d条,错误：%d条", addCount, updateCount, errorCount);
    }

    /**
     * 商品更新，电子秤的PLU上传数据进行更新保存
     *
     * @param aclasProduct 电子秤Product
     * @param product      本地Product商品
     * @param products     上传保存的列表(电子价签只能全量发送更改,让其全部经过这一步即可更改)
     */
    public StoreProductDTO updateStoreProduct(PluType aclasProduct, StoreProductDTO product, List<StoreProductDTO> products) {
        // 电子秤返回的数据可能存在 Null 故初始化条码
        String code;
        String pluNum = aclasProduct.pluNum;
        //只保存商品码的最后7位
        if (com.gomore.gomorelibrary.utils.StringUtils.isNotEmpty(pluNum) && pluNum.length() >= BarCodeLength) {
            code = pluNum.substring(pluNum.length() - BarCodeLength);
        } else {
            code = String.valueOf(aclasProduct.pluNum);
        }

        // 条码、编码或名称有变化时，上传状态重置为未上传，否则保持原状态
        boolean uploaded = product.isUploaded();
        // The uploaded flag is cleared only when the barcode, product number or cleaned name
        // differs from what is stored. The name is compared after the same trim and double-quote
        // removal used when storing it, so " \"Apple\" " matches a stored Apple and keeps the
        // flag.
        if (!code.equals(product.getBarCode())
                || !String.valueOf(aclasProduct.lfCode).equals(product.getProductNumber())
                || !aclasProduct.name1.trim().replaceAll("\"", "").equals(product.getName())) {
            uploaded = false;
        }
        product.setBarCode(code);
        product.setProductNumber(String.valueOf(aclasProduct.lfCode));
        product.setName(aclasProduct.name1.trim().replaceAll("\"", ""));
        // 有效日期
        String vaildDate = aclasProduct.vaildDate + "";
        // 价格转换
        PriceUtil.autoFormatPriceUnitAclas(posProjectSetting, product, aclasProduct);
        //关联的附加类型
        product.setEtNo(aclasProduct.message);

        // A new list replaces all existing properties, so properties such as origin or grade that
        // were stored earlier are dropped and only the shelf-life entry remains.
        List<ProductPropertyDTO> properties = new ArrayList<>(); // 初始化为 ArrayList
        // 保质期
        ProductPropertyDTO property;
        property = new ProductPropertyDTO();
        property.setPropertyName("保质期");
        property.setPropertyValue(vaildDate + "");
        properties.add(property);
        // 设置商品属性
        product.setProductProperties(properties);
        product.setStoreId(product.getStoreId());
        product.setUploaded(uploaded);
        product.setKeywords(GetKeyWordsUtils.getKeyWords(product.getName()));
        product.setHot(Boolean.FALSE);
        product.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);
        product.setStatus(StoreProductDTO.StatusEnum.NORMAL);
        product.setStyle(product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? StoreProductDTO.StyleEnum.SINGLE : StoreProductDTO.StyleEnum.WEIGHT);
        // The existing sold count is kept; only a missing one is set to zero.
        if (product.getSoldCount() == null) {
            product.setSoldCount(BigDecimal.ZERO);
        }
        product.setId(product.getId());
        // The scale's main label number is stored as a string in orgId.
        product.setOrgId(aclasProduct.mainLabel + "");
        // The product is collected before it is saved here, but after it is saved in
        // createNewProduct; either way, only products handled in this batch go into the upload
        // list.
        if (hanShowConfig) {
            // 配置了汉硕需要进行数据上传
            products.add(product);
        }
        // 商品保存数据库
        ProductRepository.getInstance().save(product);
        return product;
    }

    /**
     * 根据lfCode查询本地数据库中对应商品是否已经存在
     */
    private StoreProductDTO retrieveLocalProduct(PluType product) {
        // The lookup key is lfCode, not the barcode cut from pluNum, so a product keeps its
        // identity when its barcode changes.
        return ProductRepository.getInstance().getByCode(String.valueOf(product.lfCode));
    }

    /**
     * 如果不存在，插入新的商品:
     * ACLAS电子秤的码是lfCode
     */
    private StoreProductDTO createNewProduct(PluType aclasProduct, StoreDTO localStore, List<StoreProductDTO> products) {
        // The whole PLU is logged as JSON before any field is read, so a record that fails later
        // can still be seen in the log.
        XLog.d("准备新增商品: %s", new Gson().toJson(aclasProduct));
        String code;
        String pluNum = aclasProduct.pluNum;
        //只保存商品码的最后7位
        if (com.gomore.gomorelibrary.utils.StringUtils.isNotEmpty(pluNum) && pluNum.length() >= BarCodeLength) {
            code = pluNum.substring(pluNum.length() - BarCodeLength);
        } else {
            code = String.valueOf(aclasProduct.pluNum);
        }

        StoreProductDTO product = new StoreProductDTO();
        // Product bar code
        product.setBarCode(code);
        // Product code
        product.setProductNumber(String.valueOf(aclasProduct.lfCode));
        // Product name
        product.setName(aclasProduct.name1.trim().replaceAll("\"", ""));
        // 有效日期
        String vaildDate = aclasProduct.vaildDate + "";
        // 价格转换
        PriceUtil.autoFormatPriceUnitAclas(posProjectSetting, product, aclasProduct);

        List<ProductPropertyDTO> properties = new ArrayList<>(); // 初始化为 ArrayList
        // 保质期
        if (vaildDate != null) {
            ProductPropertyDTO property = new ProductPropertyDTO();
            property.setPropertyName("保质期");
            property.setPropertyValue(vaildDate + "");
            properties.add(property);
            product.setProductProperties(properties);
        }

        // The only caller passes null, so in that path storeId is left unset.
        if (localStore != null) {
            // 设置商铺Id
            product.setStoreId(Long.valueOf(localStore.getId()));
        }

        // A new product always starts as not uploaded and with a sold count of zero.
        product.setUploaded(Boolean.FALSE);
        product.setKeywords(GetKeyWordsUtils.getKeyWords(product.getName()));
        product.setHot(Boolean.FALSE);
        //关联的附加类型
        product.setEtNo(aclasProduct.message);
        product.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);
        product.setStatus(StoreProductDTO.StatusEnum.NORMAL);
        product.setStyle(product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT ? StoreProductDTO.StyleEnum.SINGLE : StoreProductDTO.StyleEnum.WEIGHT);
        product.setSoldCount(BigDecimal.ZERO);
        // The id comes only from the company code and lfCode, so re-creating a product with the
        // same lfCode yields the same id.
        product.setId(genProductId(aclasProduct));
        product.setOrgId(aclasProduct.mainLabel + "");

        // 商品保存数据库
        ProductRepository.getInstance().save(product);
        if (hanShowConfig) {
            // 配置了汉硕需要进行数据上传
            products.add(product);
        }
        return product;
    }

    /**
     * Builds the id the same way as BaseTransfer.genProductId applied to lfCode: MD5 of the
     * company code, an underscore and lfCode, then the absolute value of the low 64 bits, written
     * in decimal.
     */
    private String genProductId(PluType aclasProduct) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update((PreferencesManager.getInstance().getCompanyCode() + "_" + aclasProduct.lfCode).getBytes());
            return Long.valueOf(Math.abs(new BigInteger(1, md.digest()).longValue())).toString();
        } catch (NoSuchAlgorithmException exp) {
            throw new RuntimeException(exp);
        }
    }

    /**
     * 电子秤推送数据的回调：PLU 缓存到队列等待倒计时结束后保存，附加类型直接保存
     */
    @Override
    public void a(Object o, EtlaEventEnum etlaEventEnum) {
        // The timer restarts for every event type, including ones that are ignored below, so a
        // steady stream of any callbacks delays saving.
        timerUtils.cancelTime();
        timerUtils.startTime(); // 重新开始倒计时
        if (o instanceof PluType && etlaEventEnum == EtlaEventEnum.EVENT_PLU) {
            // 电子秤推送品名 PLU 处理
            PluType product = (PluType) o;
            // Only queued here; it is saved when the timer next finishes.
            pluList.add(product);
        }
        // Additional texts are written at once, so they are already stored when queued PLUs
        // referring to them are saved.
        if (o instanceof ExtraMessage && etlaEventEnum == EtlaEventEnum.EVENT_MESSAGE) {
            // 电子秤推送附加类型到主机
            ExtraMessage message = (ExtraMessage) o;
            // 附加类型保存到数据库
            AdditionalTextRepository.getInstance().add(message);
        }
    }
}
