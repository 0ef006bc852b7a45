/*
 * Keeps a local product table in step with a remote product list by polling on a timer, then
 * queues an upload job. A daemon Timer calls createTask one second after onCreate and then every
 * five minutes. Each run asks for products changed since a stored time. On a successful, non-empty
 * reply it inserts or updates each weighed product whose mnemonic code starts with a digit,
 * matching by local code and then by barcode. New products get an ID hashed from the company code
 * and mnemonic code. onStartCommand puts the service in the foreground, and onDestroy cancels the
 * timer.
 */
package com.minevo.wmpos.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.elvishew.xlog.XLog;
import com.gomore.gomorelibrary.utils.StringUtils;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.PosProduct;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.jobs.JobFactory;
import com.minevo.wmpos.jobs.UploadProductJob;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.GetKeyWordsUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时拉取商品
 */
public class YpSyncProductsService extends Service {
    private Timer timer;


    /**
     * A TimerTask can be scheduled only once, and this single instance is scheduled only in
     * onCreate, which runs once per service instance.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            XLog.d(getClass().getName() + "开始运行");
            createTask();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A daemon timer thread does not keep the process alive; the period 5 * 60 * 1000 is
        // 300000 ms, and schedule measures each delay from the end of the previous run.
        timer = new Timer(true);
        timer.schedule(task, 1000L, 5 * 60 * 1000L);
    }

    private void createTask() {
        // Taken before the request and saved only after processing, so the next poll asks from the
        // time this run started rather than the time it finished.
        final String currentTime = DateUtil.getTodayTime();
        String updateTimeBigger = PreferencesManager.getInstance().getUpdateTimeBigger();

        // The HTTP call runs on the IO scheduler, and onErrorResumeNext maps failures into the
        // error path so that onError receives an ApiException.
        ApiService.getInstance()
                .ypGetProductList("", updateTimeBigger)
                .onErrorResumeNext(new HttpResponseFunc<WrapperResponseEntity<List<PosProduct>>>())
                .compose(SwitchSchedulers.<WrapperResponseEntity<List<PosProduct>>>applySchedulerIO())
                .subscribe(new RxSubscriber<WrapperResponseEntity<List<PosProduct>>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<List<PosProduct>> wrapperResponseEntity) {
                        super.onNext(wrapperResponseEntity);
                        // An unsuccessful reply or an empty list leaves the stored time unchanged,
                        // so the next poll repeats the same window.
                        if (wrapperResponseEntity.isSuccessful()) {
                            List<PosProduct> posProducts = wrapperResponseEntity.getData();
                            if (CollectionUtils.isNotEmpty(posProducts)) {
                                int addCount = 0, updateCount = 0, skipCount = 0;
                                for (PosProduct posProduct : posProducts) {
                                    try {
                                        // Only weighed products whose mnemonic code starts with a
                                        // digit are synced; for example, "1023" passes and "A12"
                                        // is skipped. A null style throws here, and that product
                                        // is then logged and counted as skipped.
                                        if (posProduct.getStyle().equals(StoreProductDTO.StyleEnum.WEIGHT) && StringUtils.isNotEmpty(posProduct.getMnemonicCode()) && Character.isDigit(posProduct.getMnemonicCode().charAt(0))) {
                                            // 1. 先查询是否已存在。
                                            StoreProductDTO vendingProduct = retrieveLocalProduct(posProduct);

                                            // 2. 如果不存在，则创建商品
                                            if (vendingProduct == null) {
                                                createNewProduct(posProduct, null);
                                                addCount++;
                                                // The continue statements make sure only products
                                                // that fall through the filter or throw reach
                                                // skipCount.
                                                continue;
                                            }
                                            // 3. 如果存在，则更新商品
                                            else {
                                                XLog.d("准备更新商品: %s", vendingProduct.getBarCode());
                                                updateStoreProduct(posProduct, vendingProduct);
                                                updateCount++;
                                                continue;
                                            }
                                        }
                                    } catch (Exception ex) {
                                        // An exception affects only the current product: it is
                                        // logged, counted as skipped, and the loop goes on.
                                        XLog.e("", ex);
                                    }
                                    // 出错或不符合条件的商品
                                    skipCount++;
                                }
                                // 上传新增的商品
                                XLog.d("商品更新完成，共新增: %d条，更新:%d条,错误或计价：%d", addCount, updateCount, skipCount);
                                // The time is advanced even when some products were skipped, so a
                                // skipped product is not fetched again unless it changes after
                                // this poll.
                                PreferencesManager.getInstance().setUpdateTimeBigger(currentTime);
                                // Saved products are marked as not uploaded, and this job is
                                // queued once per successful, non-empty poll to send them.
                                JobFactory.getInstance().runOnce(UploadProductJob.class);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command promotes the service to the foreground with an empty notification
        // before the default start handling.
        createEmptyNotification();

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建空白通知，使服务在前台运行
     */
    private void createEmptyNotification() {
        // Notification channels exist only from API 26, so on older versions no channel is created
        // and startForeground is not called.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ONE_ID = "CHANNEL_ID";
            String CHANNEL_ONE_NAME = "CHANNEL_NAME";
            NotificationChannel notificationChannel = null;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Notification notification = new Notification.Builder(WMPOSApplication.getInstance(), CHANNEL_ONE_ID)
                    .build();
            // Notification id 1 is reused, so repeated start commands update the same foreground
            // notification.
            startForeground(1, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops any further createTask runs after the service is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * 根据商品的助记码查询是否已存在
     *
     * @param posProduct
     * @return
     */
    private StoreProductDTO retrieveLocalProduct(PosProduct posProduct) {
        // Looks up by local product code first and falls back to barcode, both using the mnemonic
        // code, so either match counts as existing.
        String mnemonicCode = posProduct.getMnemonicCode();
        StoreProductDTO product = ProductRepository.getInstance().getByCode(mnemonicCode);
        if (product == null) {
            product = ProductRepository.getInstance().getByBarCode(mnemonicCode);
        }
        return product;
    }

    /**
     * 创建新的商品
     *
     * @param posProduct
     * @param store
     * @return
     */
    private StoreProductDTO createNewProduct(PosProduct posProduct, StoreDTO store) {
        // The caller passes null for store, so storeId stays unset for products created by the
        // sync.
        String mnemonicCode = posProduct.getMnemonicCode();
        XLog.d("准备新增商品: %s", mnemonicCode);
        StoreProductDTO product = new StoreProductDTO();
        // 商品条码
        product.setBarCode(mnemonicCode);
        // 商品编号
        product.setProductNumber(mnemonicCode);
        // 商品名称名称
        if (StringUtils.isNotEmpty(posProduct.getPluLevel())) {
            // A non-empty PLU level is appended in parentheses; for example, name "Apple" and
            // level "A" give "Apple(A)".
            product.setName(posProduct.getName() + "(" + posProduct.getPluLevel() + ")");
        } else {
            product.setName(posProduct.getName());
        }
        // 原价
        product.setOriginalPrice(posProduct.getSellPrice());
        // 售价
        product.setSellPrice(posProduct.getSellPrice());
        // 销售单位
        if (posProduct.getUnit().equals("kg")) {
            product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
        } else {
            product.setSaleUnit(StoreProductDTO.SaleUnitEnum.UNIT);
        }
        // 关联的门店编号
        if (store != null) product.setStoreId(Long.valueOf(store.getId()));
        // 是否已上传
        product.setUploaded(false);
        // 商品关键字
        product.setKeywords(GetKeyWordsUtils.getKeyWords(product.getName()));
        //是否热销
        product.setHot(false);
        // 上下架标志
        product.setShelvesStatus(posProduct.getShelvesStatus());
        // 商品状态
        product.setStatus(StoreProductDTO.StatusEnum.NORMAL);
        // 商品类别
        product.setStyle(posProduct.getStyle());
        // 总销售销售量
        product.setSoldCount(BigDecimal.ZERO);
        // ID
        product.setId(genProductId(posProduct));

        ProductRepository.getInstance().save(product);
        return product;
    }

    private String genProductId(PosProduct posProduct) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes the company code and mnemonic code joined by "_", encoded with the platform
            // default charset.
            md.update((PreferencesManager.getInstance().getCompanyCode() + "_" + posProduct.getMnemonicCode()).getBytes());
            // Signum 1 makes the 128-bit digest non-negative; longValue keeps only its low 64
            // bits, which can be negative, so abs is applied before the value is turned into a
            // decimal string.
            BigInteger md5Bt = new BigInteger(1, md.digest());
            return Long.valueOf(Math.abs(md5Bt.longValue())).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 更新商品
     *
     * @param posProduct
     * @param viceProduct
     * @return
     */
    public StoreProductDTO updateStoreProduct(PosProduct posProduct, StoreProductDTO viceProduct) {
        // Changes the passed local product in place with the same field rules as createNewProduct,
        // but keeps its existing store id, id and, if set, sold count.
        String mnemonicCode = posProduct.getMnemonicCode();
        StoreProductDTO product = viceProduct;
        // 商品条码
        product.setBarCode(mnemonicCode);
        // 商品编号
        product.setProductNumber(mnemonicCode);
        // 商品名称名称
        if (StringUtils.isNotEmpty(posProduct.getPluLevel())) {
            product.setName(posProduct.getName() + "(" + posProduct.getPluLevel() + ")");
        } else {
            product.setName(posProduct.getName());
        }
        // 原价
        product.setOriginalPrice(posProduct.getSellPrice());
        // 售价
        product.setSellPrice(posProduct.getSellPrice());
        // 销售单位
        if (posProduct.getUnit().equals("kg")) {
            product.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG);
        } else {
            product.setSaleUnit(StoreProductDTO.SaleUnitEnum.UNIT);
        }
        // 关联的门店编号
        product.setStoreId(viceProduct.getStoreId());
        // 是否已上传
        product.setUploaded(false);
        // 商品关键字
        product.setKeywords(GetKeyWordsUtils.getKeyWords(product.getName()));
        //是否热销
        product.setHot(false);
        // 上下架标志
        product.setShelvesStatus(posProduct.getShelvesStatus());
        // 商品状态
        product.setStatus(StoreProductDTO.StatusEnum.NORMAL);
        // 商品类别
        product.setStyle(posProduct.getStyle());
        // 总销售销售量
        if (product.getSoldCount() == null) {
            product.setSoldCount(BigDecimal.ZERO);
        }

        // ID
        product.setId(viceProduct.getId());

        // Saved with the product's existing ID, so the existing local record is overwritten and no
        // new one is added.
        ProductRepository.getInstance().save(product);
        return product;
    }

}
