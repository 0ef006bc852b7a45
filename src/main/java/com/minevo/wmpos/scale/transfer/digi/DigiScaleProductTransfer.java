/*
 * Takes product and additional-text CSV files uploaded by the scale, queues copies of them, and,
 * once each file type's countdown ends, parses the queued copies and writes the results to the
 * local repositories. onUploadSuccess holds the class monitor while it copies each accepted upload
 * into a per-type temp directory under a unique name, appends that path to the matching list and
 * restarts that type's timer. Each timer callback runs on the thread pool. It snapshots its list,
 * parses every file in the snapshot as GBK text, saves the rows, then removes exactly the snapshot
 * from the list. PLU rows become StoreProductDTO objects, while SPM and ING rows fill text slots
 * 1-5 and 6-10 of AdditionalText records keyed by accNo.
 */
package com.minevo.wmpos.scale.transfer.digi;

import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.AdditionalText;
import com.minevo.wmpos.dao.repository.impl.AdditionalTextRepository;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.digitlabel.DigitLabelFactory;
import com.minevo.wmpos.model.bean.SaleUnitEnum;
import com.minevo.wmpos.model.swagger.ProductPropertyDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.scale.transfer.BaseTransfer;
import com.minevo.wmpos.scale.transfer.utils.TransferCountDownTimer;
import com.minevo.wmpos.service.listener.DigiFtpListener;
import com.minevo.wmpos.utils.FileUtils;
import com.minevo.wmpos.utils.GetKeyWordsUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

/**
 * 接收商品，解析，入库
 *
 * PLU0UALL.CSV 商品文件
 * SPM0UALL.CSV 附加文本文件（文本1-5）
 * ING0UALL.CSV 附加文本文件（文本6-10）
 */
public class DigiScaleProductTransfer extends BaseTransfer implements DigiFtpListener.OnFileUploadListener {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to a partly constructed instance.
     */
    private static volatile DigiScaleProductTransfer instance = null;

    /**
     * Charset name passed to every Scanner that reads a queued copy.
     */
    private final String ENCODING = "gbk";
    // 文件类型
    private final String FILE_PLU = "PLU0UALL.CSV";
    /**
     * These names, together with FILE_PLU, are compared against the upper-cased upload name by
     * isFileValid and by the switch in onUploadSuccess.
     */
    private final String FILE_ADDITIONAL_TEXT_1_5 = "SPM0UALL.CSV";
    private final String FILE_ADDITIONAL_TEXT_6_10 = "ING0UALL.CSV";

    // 接收进来 CSV 文件路径
    private String rootPath = "";
    // CSV 文件路径 - 用于多次接收CSV，多次解析入库
    private String tempPluPath = "";
    private String tempSpmPath = "";
    private String tempIngPath = "";
    // 入库同步
    private final Object mSyncPluWriteLock = new Object();
    /**
     * Shared by the SPM and ING callbacks. Both read an AdditionalText record by accNo, change it
     * and write it back, so running them one at a time keeps one from saving a copy read before
     * the other's write.
     */
    private final Object mSyncAdditionalTextLock = new Object();
    // PLU,SPM,ING-CSV 文件列表
    private volatile List<String> pluCsvList = new ArrayList<>();
    /**
     * These lists, with pluCsvList above, hold temp-copy paths not yet consumed. Their contents
     * are only read or changed under the class monitor; volatile covers just the field reference.
     */
    private volatile List<String> spmCsvList = new ArrayList<>();
    private volatile List<String> ingCsvList = new ArrayList<>();
    /**
     * Used only by isFileValid. Any upload whose upper-cased name is not in this array is ignored.
     */
    private final String[] validFileNameArray;
    // 接收计时器
    private TransferCountDownTimer pluCsvCountDownTimer;
    private TransferCountDownTimer spmCsvCountDownTimer;
    private TransferCountDownTimer ingCsvCountDownTimer;

    /* ============================= hanshow start ============================ */
    private boolean hanShowConfig = false;
    /* ============================= hanshow end ============================ */

    public DigiScaleProductTransfer() {
        // Each path ends with "/" so that file names can be appended directly, as in rootPath +
        // fileName.
        rootPath = WMPOSApplication.getInstance().getExternalFilesDir("DIGI").getAbsolutePath() + "/";
        tempPluPath = WMPOSApplication.getInstance().getExternalFilesDir("DIGI/TEMP_PLU").getAbsolutePath() + "/";
        tempSpmPath = WMPOSApplication.getInstance().getExternalFilesDir("DIGI/TEMP_SPM").getAbsolutePath() + "/";
        tempIngPath = WMPOSApplication.getInstance().getExternalFilesDir("DIGI/TEMP_ING").getAbsolutePath() + "/";
        validFileNameArray = new String[]{FILE_PLU, FILE_ADDITIONAL_TEXT_1_5, FILE_ADDITIONAL_TEXT_6_10};

        /* ============================= hanshow start ============================ */
        hanShowConfig = PreferencesManager.getInstance().getPosProjectSetting().getHanshowElectronicPriceTag();
        /* ============================= hanshow end ============================ */

        // 接收计时器
        pluCsvCountDownTimer = new TransferCountDownTimer();
        spmCsvCountDownTimer = new TransferCountDownTimer();
        ingCsvCountDownTimer = new TransferCountDownTimer();
        // Each finish callback only hands its work to the thread pool, so parsing and database
        // writes run on a pool thread rather than where the timer fires. PLU batches can run
        // alongside SPM or ING batches, while SPM and ING wait on each other through
        // mSyncAdditionalTextLock.
        pluCsvCountDownTimer.setTime(() -> ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                afterPluCountTimerFinish();
            }
        }));
        spmCsvCountDownTimer.setTime(() -> ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                afterSpmCountTimerFinish();
            }
        }));
        ingCsvCountDownTimer.setTime(() -> ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                afterIngCountTimerFinish();
            }
        }));
    }


    /**
     * Lazy singleton with double-checked locking on the class monitor. The same monitor also
     * guards the CSV lists.
     */
    public static DigiScaleProductTransfer getInstance() {
        if (instance == null) {
            synchronized (DigiScaleProductTransfer.class) {
                if (instance == null) {
                    instance = new DigiScaleProductTransfer();
                }
            }
        }

        return instance;
    }

    /**
     * 收到文件后复制到临时目录，并重新开始对应的接收计时
     *
     * @param fileName 接收到的文件名
     */
    @Override
    public void onUploadSuccess(String fileName){
        // The class monitor is also taken by the timer callbacks when they snapshot or trim a
        // list, so an upload cannot append while a list is being copied or trimmed.
        synchronized (DigiScaleProductTransfer.class) {
            if (!isFileValid(fileName)) return;

            // The scale always uploads to the same fixed name under rootPath. Copying each upload
            // to a unique name keeps a later upload from overwriting an earlier one that is still
            // waiting to be parsed.
            String tempFileName = UUID.randomUUID().toString().replace("-", "") + ".CSV";

            switch (fileName.toUpperCase()) {
                case FILE_PLU:
                    // An empty list means no queued copy is still waiting, so clearing the
                    // directory cannot remove a file a callback still needs. While a batch is
                    // being parsed its paths stay in the list, so this branch is skipped.
                    if(pluCsvList.size() == 0){
                        FileUtils.delAllFile(tempPluPath);
                    }

                    String tempPluFilePath = tempPluPath + tempFileName;
                    // The copy reads the name as received, in its original case. If the copy
                    // fails, nothing is queued and the timer is not restarted, so files already
                    // queued are still handled when the running countdown ends.
                    if(!FileUtils.copyFile(rootPath + fileName, tempPluFilePath)){
                        return;
                    }

                    pluCsvList.add(tempPluFilePath);
                    // Cancelling before starting makes each upload restart the countdown instead
                    // of stacking a second one.
                    pluCsvCountDownTimer.cancelTime();
                    pluCsvCountDownTimer.startTime();
                    break;
                case FILE_ADDITIONAL_TEXT_1_5:
                    if(spmCsvList.size() == 0){
                        FileUtils.delAllFile(tempSpmPath);
                    }

                    String tempSpmFilePath = tempSpmPath + tempFileName;
                    if(!FileUtils.copyFile(rootPath + fileName, tempSpmFilePath)){
                        return;
                    }

                    spmCsvList.add(tempSpmFilePath);
                    spmCsvCountDownTimer.cancelTime();
                    spmCsvCountDownTimer.startTime();
                    break;
                case FILE_ADDITIONAL_TEXT_6_10:
                    if(ingCsvList.size() == 0){
                        FileUtils.delAllFile(tempIngPath);
                    }

                    String tempIngFilePath = tempIngPath + tempFileName;
                    if(!FileUtils.copyFile(rootPath + fileName, tempIngFilePath)){
                        return;
                    }

                    ingCsvList.add(tempIngFilePath);
                    ingCsvCountDownTimer.cancelTime();
                    ingCsvCountDownTimer.startTime();
                    break;
                default:
                    XLog.d("%s文件is invalid!", fileName);
                    break;
            }
        }
    }

    /**
     * Synchronized on the instance, so a second PLU run waits for the first. This is a different
     * monitor from the class one used by uploads, so uploads are not blocked while parsing runs.
     */
    private synchronized void afterPluCountTimerFinish() {
        FileInputStream inputStream = null;
        Scanner scanner = null;

        List<StoreProductDTO> productList = new ArrayList<>();

        if (pluCsvList == null) {
            return;
        }

        List<String> pluCsvBatch;
        synchronized (DigiScaleProductTransfer.class) {
            // Working on a copy lets uploads keep appending to pluCsvList during the slow parse
            // and save, without changing the list being iterated.
            pluCsvBatch = new ArrayList<>(pluCsvList);
        }

        // A missing file is logged and skipped. A parse exception ends only that file, and rows
        // already added to productList from it are still saved.
        for (String pluCsv : pluCsvBatch) {
            File file = new File(pluCsv);
            if (!file.exists()) {
                XLog.e(String.format("文件%s不存在", pluCsv));
                continue;
            }
            try {
                // Stream and Scanner are opened per file and closed in finally. The variables are
                // reused across iterations.
                inputStream = new FileInputStream(file);
                scanner = new Scanner(inputStream, ENCODING);
                processPluFile(scanner, productList);
            } catch (Exception e) {
                XLog.e(String.format("解析CSV文件异常%s", e.toString()));
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (scanner != null) {
                    scanner.close();
                }
            }
        }

        // 启用货架传输且有商品时，先更新所有商品的上下架状态
        if (WMPOSApplication.getInstance().posProjectSetting.getTransferShelves() == 1
                && productList.size() > 0) {
            // Runs before the saves below, so the ON shelf status that parsePluFile sets on every
            // parsed product is written after this bulk update.
            ProductRepository.getInstance().updateAllProductShelvesStatus();
        }

        //  保存商品
        long startTime = System.currentTimeMillis();
        // Products are saved one at a time in list order. A PLU that appears in two files of one
        // batch is saved twice, and the later file's row is written last.
        for (StoreProductDTO storeProduct : productList) {
            ProductRepository.getInstance().save(storeProduct);
            //  PLU调试
            System.out.println(String.format("%s保存完成", storeProduct.getProductNumber()));
        }

        /* ============================= hanshow start ============================ */
        if (hanShowConfig && productList.size() > 0) {
            // hanShowConfig is read once in the constructor, and getInstance keeps one instance,
            // so a later change to that preference is not seen here.
            Log.i("定时器结束", "开始上传汉硕");
            this.uploadHanShowProduct(productList);
        }
        /* ============================= hanshow end ============================ */

        // 记录日志
        XLog.d(String.format("PLU全部保存完成，总计:%s个，耗时:%s ms",
                productList.size(), System.currentTimeMillis() - startTime));
        // Removing the parsed entries from pluCsvList marks the batch as consumed. Once it is empty,
        // the next PLU upload wipes the temp directory.
        productList.clear();
        synchronized (DigiScaleProductTransfer.class) {
            // removeAll matches by value, and every path is unique thanks to the UUID name, so
            // only this batch's entries go. Paths added during the run stay queued for the run
            // their own timer restart triggers. Files that failed to parse are removed too and are
            // not retried.
            pluCsvList.removeAll(pluCsvBatch);
        }
    }

    /* ============================= hanshow start ============================ */
    private void uploadHanShowProduct(List<StoreProductDTO> products){
        // 上传产品
        DigitLabelFactory.getDigitLabel().uploadProducts(products);
    }
    /* ============================= hanshow end ============================ */


    private void afterSpmCountTimerFinish() {
        // The null check, snapshot, parse, write and trim all happen inside the shared lock, so an
        // ING batch cannot interleave with this one.
        synchronized (mSyncAdditionalTextLock) {
            FileInputStream inputStream = null;
            Scanner scanner = null;

            // One list serves the whole batch, so rows for the same accNo in different SPM files
            // merge into a single record before the write.
            List<AdditionalText> additionalTextList = new ArrayList<>();

            if (spmCsvList == null) {
                return;
            }

            List<String> spmCsvBatch;
            synchronized (DigiScaleProductTransfer.class) {
                spmCsvBatch = new ArrayList<>(spmCsvList);
            }

            for (String spmCsv: spmCsvBatch) {
                File file = new File(spmCsv);
                if (!file.exists()) {
                    XLog.e(String.format("文件%s不存在", spmCsv));
                    continue;
                }
                try {
                    inputStream = new FileInputStream(file);
                    scanner = new Scanner(inputStream, ENCODING);
                    processSpmFile(scanner, additionalTextList);
                } catch (Exception e) {
                    XLog.e(String.format("解析CSV文件异常%s", e.toString()));
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (scanner != null) {
                        scanner.close();
                    }
                }
            }

            // An empty batch does no database write but still removes its files from the queue below.
            if (additionalTextList.size() > 0) {
                long startTime = System.currentTimeMillis();
                // A single batch insert-or-replace per run writes every record gathered from all
                // files, including slots 6-10 that were loaded unchanged from the database.
                AdditionalTextRepository.getInstance().batchInsertOrReplace(additionalTextList);
                XLog.d(String.format("SPM保存完成，总计:%s个，耗时:%s ms",
                        additionalTextList.size(), System.currentTimeMillis() - startTime));
            }

            additionalTextList.clear();
            synchronized (DigiScaleProductTransfer.class) {
                spmCsvList.removeAll(spmCsvBatch);
            }
        }
    }

    private void afterIngCountTimerFinish() {
        // Mirrors afterSpmCountTimerFinish but fills slots 6-10 from the ING queue. It takes the
        // same lock, so its getByAccNo calls see whatever an earlier SPM run wrote.
        synchronized (mSyncAdditionalTextLock) {
            FileInputStream inputStream = null;
            Scanner scanner = null;

            List<AdditionalText> additionalTextList = new ArrayList<>();

            if (ingCsvList == null) {
                return;
            }

            List<String> ingCsvBatch;
            synchronized (DigiScaleProductTransfer.class) {
                ingCsvBatch = new ArrayList<>(ingCsvList);
            }

            for (String ingCsv: ingCsvBatch) {
                File file = new File(ingCsv);
                if (!file.exists()) {
                    XLog.e(String.format("文件%s不存在", ingCsv));
                    continue;
                }
                try {
                    inputStream = new FileInputStream(file);
                    scanner = new Scanner(inputStream, ENCODING);
                    processIngFile(scanner, additionalTextList);
                } catch (Exception e) {
                    XLog.e(String.format("解析CSV文件异常%s", e.toString()));
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (scanner != null) {
                        scanner.close();
                    }
                }
            }

            if (additionalTextList.size() > 0) {
                long startTime = System.currentTimeMillis();
                AdditionalTextRepository.getInstance().batchInsertOrReplace(additionalTextList);
                XLog.d(String.format("ING保存完成，总数:%s个，耗时:%s ms",
                        additionalTextList.size(), System.currentTimeMillis() - startTime));
            }

            additionalTextList.clear();
            synchronized (DigiScaleProductTransfer.class) {
                ingCsvList.removeAll(ingCsvBatch);
            }
        }
    }

    /**
     * 解析PLU商品文件，加入商品列表
     *
     * @param scanner scanner of parser
     * @throws Exception exception
     */
    private void processPluFile(Scanner scanner, List<StoreProductDTO> productList) throws Exception {
        // The counters cover this file only and are used just for the log line.
        int countSum = 0;
        int countExc = 0;

        while (scanner.hasNextLine()) {
            // split(",") drops trailing empty fields, so the line "5,,7,," yields 3 fields, not 5.
            // Column positions in the parse methods count commas from the start of the line.
            String[] dataString = scanner.nextLine().split(",");
            StoreProductDTO storeProduct = parsePluFile(dataString);

            if (storeProduct != null) {
                productList.add(storeProduct);
                countSum++;
            } else {
                countExc++;
            }
        }

        XLog.d(String.format("PLU数据解析成功数量：%s,失败数量：%s", countSum, countExc));
    }

    /**
     * 解析SPM附加文本文件，加入附加文本列表
     *
     * @param scanner scanner of parser
     * @throws Exception exception
     */
    private void processSpmFile(Scanner scanner, List<AdditionalText> additionalTextList) throws Exception {
        // countSum counts accepted lines, not records. Several lines for one accNo each count once
        // here, but they add only one record to the list.
        int countSum = 0;
        int countExc = 0;

        AdditionalText additionalText;
        while (scanner.hasNextLine()) {
            String[] dataString = scanner.nextLine().split(",");
            additionalText = parseSpmFile(dataString, additionalTextList);

            if (additionalText != null) {
                countSum++;
            } else {
                countExc++;
            }
        }

        XLog.d(String.format("SPM接收成功数量：%s，失败数量：%s", countSum, countExc));
        // The list is shared across the batch, so this size counts distinct accNo values from
        // every file parsed so far, not just this one.
        XLog.d(String.format("附加文本数量：%s", additionalTextList.size()));
    }

    /**
     * 解析ING附加文本文件，加入附加文本列表
     *
     * @param scanner scanner of parser
     * @throws Exception exception
     */
    private void processIngFile(Scanner scanner, List<AdditionalText> additionalTextList) throws Exception {
        int countSum = 0;
        int countExc = 0;

        AdditionalText additionalText;
        while (scanner.hasNextLine()) {
            String[] dataString = scanner.nextLine().split(",");
            additionalText = parseIngFile(dataString, additionalTextList);

            if (additionalText != null) {
                countSum++;
            } else {
                countExc++;
            }
        }

        XLog.d(String.format("ING接收成功数量：%s，失败数量：%s", countSum, countExc));
        XLog.d(String.format("附加文本数量：%s", additionalTextList.size()));
    }

    /**
     * check file valid
     * @param fileName from Digi-Scales
     * @return true - valid
     */
    private boolean isFileValid(String fileName) {
        // The comparison ignores the case of the incoming name, so "plu0uall.csv" is accepted as
        // FILE_PLU.
        boolean isCheckResult = false;
        XLog.i("check %s valid", fileName);

        for (String validFileName: validFileNameArray) {
            if (validFileName.equals(fileName.toUpperCase())) {
                isCheckResult = true;
                break;
            }
        }

        return isCheckResult;
    }

    /**
     * 解析PLU商品文件，返回数据 StoreProductDTO
     *
     * @param dataString data of csv file
     * @return StoreProductDTO
     */
    private StoreProductDTO parsePluFile(String[] dataString) {
        // The name sits at index 102, so at least 103 fields are needed. Because split drops
        // trailing empties, a row whose last columns are all empty also fails here.
        if (dataString.length < 103) {
            return null;
        }

        String pluNo = dataString[0];// ET券编号

        if (TextUtils.isEmpty(pluNo)) {
            return null;
        }

        // An existing product is updated in place, so it keeps its id, style, sold count and
        // flags. Only a new product gets the defaults set at the end.
        StoreProductDTO storeProduct = queryProductByPluCode(pluNo);
        int permission = 1;
        boolean isUpdate = storeProduct != null;  // 是否更新

        if (storeProduct == null) {
            storeProduct = new StoreProductDTO();
            // 产品号字段填充ET券编号
            storeProduct.setProductNumber(pluNo);
        }

        // The ET number must be a whole number. "00123" sets etNo to 123, while a new product's
        // product number keeps the text "00123".
        try {
            storeProduct.setEtNo(Integer.parseInt(pluNo));// 设置秤码
        } catch (NumberFormatException e) {
            return null;
        }

        // 条码未填充时，默认使用Plu代码替代
        String barcode = dataString[23];// 我行條碼
        // Example: with pluNo "1234" and column 23 empty, the barcode saved is "1234".
        if (TextUtils.isEmpty(barcode)) {
            barcode = pluNo;
        }
        storeProduct.setBarCode(barcode);// 条码

        String name = dataString[102];// 名称

        if (TextUtils.isEmpty(name)) {
            return null;
        }

        storeProduct.setName(name);
        storeProduct.setKeywords(GetKeyWordsUtils.getKeyWords(name));
        // 类 型
        String category = dataString[2];
        // 计重单位：1-一百克，其他-千克
        String type = dataString[11];
        // 单价/单件
        String price = dataString[18];

        // Only category "0" (weighed) and "1" (per unit) are accepted. Any other value rejects the
        // whole row.
        if (TextUtils.isEmpty(category) || !(category.equals("0") || category.equals("1"))) {
            return null;
        }

        // 计重类
        if (category.equals("0") && TextUtils.isEmpty(type)) {
            // A weighed item needs column 11 to choose its unit. A per-unit item never reads it.
            return null;
        }

        if (TextUtils.isEmpty(price)) {
            return null;
        }

        int sellPrice;
        // The price must be a plain integer: "1250" is accepted, while "12.50" makes the row fail.
        try {
            sellPrice = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            return null;
        }

        // Category "0" is sold by weight: type "1" means per 100 g, any other type means per kg.
        // Category "1" is sold per unit.
        SaleUnitEnum saleUnitEnum = category.equals("0")
                ? (type.equals("1") ? SaleUnitEnum.ONE_HUNDRED_G : SaleUnitEnum.KG)
                : SaleUnitEnum.UNIT;

        // Receives the raw integer price and the unit chosen above. Example: category "0", type
        // "2", price "1200" passes 1200 with KG; type "1" would pass ONE_HUNDRED_G.
        convertProductSellPrice(storeProduct, sellPrice, saleUnitEnum);

        // 设置商品部（部门）
        storeProduct.setOrgId(dataString[19]);

        // 保质期
        if (!TextUtils.isEmpty(dataString[31])) {
            // When column 31 has a value, the product's property list is replaced by a one-entry
            // list. When it is empty, existing properties are left as they are.
            List<ProductPropertyDTO> productPropertyList = new ArrayList<>();
            ProductPropertyDTO productProperty = new ProductPropertyDTO();
            productProperty.setPropertyName("保质期");
            productProperty.setPropertyValue(dataString[31]);
            productPropertyList.add(productProperty);
            storeProduct.setProductProperties(productPropertyList);
        }

        // 改价权限，解析失败时保持默认值
        if (!TextUtils.isEmpty(dataString[14])) {
            // Column 14 is read as an integer. An empty or non-numeric value keeps the default of
            // 1.
            try {
                permission = Integer.parseInt(dataString[14]);
            } catch (NumberFormatException ignored) {
                // 不考虑异常
            }
        }

        // The same value sets both the temporary and the permanent price-change permission.
        storeProduct.setPermissionTempChangePrice(permission);
        storeProduct.setPermissionPermanentChangePrice(permission);

        // Every parsed product is marked ON, whether it is new or updated.
        storeProduct.setShelvesStatus(StoreProductDTO.ShelvesStatusEnum.ON);  // 默认上架
        // These defaults apply only to new products. Style is SINGLE for UNIT and WEIGHT for both
        // KG and ONE_HUNDRED_G.
        if (!isUpdate) {
            storeProduct.setUploaded(false);
            storeProduct.setHot(false);
            storeProduct.setStatus(StoreProductDTO.StatusEnum.NORMAL);
            storeProduct.setStyle(saleUnitEnum == SaleUnitEnum.UNIT ? StoreProductDTO.StyleEnum.SINGLE : StoreProductDTO.StyleEnum.WEIGHT);
            storeProduct.setSoldCount(BigDecimal.ZERO);
            // 主键
            String id = genProductId(pluNo);
            // The id comes from genProductId(pluNo) only when the product was not found by its PLU
            // code.
            storeProduct.setId(id);
        }

        return storeProduct;
    }

    /**
     * 解析SPM附加文本行，写入文本1-5
     *
     * @param dataString   data of csv file
     * @param additionalTextList according with AccNo
     * @return AdditionalText
     */
    private AdditionalText parseSpmFile(String[] dataString, List<AdditionalText> additionalTextList) {
        // A row is rejected, and counted as failed, when it has fewer than 3 fields, an empty or
        // non-numeric accNo, or an empty reporting code.
        if (dataString.length < 3) {
            return null;
        }

        String textIdentifyNo = dataString[0];

        if (TextUtils.isEmpty(textIdentifyNo)) {
            return null;
        }

        long accNo;
        try {
            // 区分识别码
            accNo = Long.parseLong(textIdentifyNo);
        } catch (NumberFormatException ignored) {
            return null;
        }
        // 操作码
        String operationNo = dataString[2];
        if (operationNo == null) operationNo = "";

        // 制处码
        String reportingNo = dataString[1];
        if(TextUtils.isEmpty(reportingNo)){
            return null;
        }

        String content = "";
        // Index 3 is never read. Example: "12,3,1,x,Hello" sets content3 of accNo 12 to "Hello",
        // while "12,3,1" has only 3 fields and sets it to "".
        if(dataString.length >= 5){
            content = dataString[4];// 文本内容
        }

        // Checks the batch list first, then the database. The database is only read for an accNo
        // not yet met in this batch.
        AdditionalText additionalText = queryDuplicateAdditionalText(accNo, additionalTextList);
        boolean isDuplicate = additionalText != null; // 判断重复
        // Clearing on operation code "2" happens only for the first row of an accNo in the batch,
        // before that row's own text is written below. Later rows for the same accNo add to the
        // cleared slots and do not clear again.
        if (!isDuplicate) {
            additionalText = AdditionalTextRepository.getInstance().getByAccNo(accNo);
            // 判断数据库是否存在
            if (additionalText == null) {
                additionalText = new AdditionalText();
                additionalText.setAccNo(accNo);
            }
            // 操作码为2，则清空对应accNo的附加文本
            if (operationNo.equals("2")) {
                additionalText.setContent1("");
                additionalText.setContent2("");
                additionalText.setContent3("");
                additionalText.setContent4("");
                additionalText.setContent5("");
            }
            // Added once per accNo, so the list holds at most one record for each accNo.
            additionalTextList.add(additionalText);
        }
        // 按制处码写入对应的附加文本
        switch (reportingNo) {
            // A reporting code outside "1"-"5" writes nothing, yet the row still counts as
            // accepted and a new record is still queued.
            case "1":
                additionalText.setContent1(content);
                break;
            case "2":
                additionalText.setContent2(content);
                break;
            case "3":
                additionalText.setContent3(content);
                break;
            case "4":
                additionalText.setContent4(content);
                break;
            case "5":
                additionalText.setContent5(content);
                break;
        }

        return additionalText;
    }

    /**
     * 解析ING附加文本行，写入文本6-10
     *
     * @param dataString   data of csv file
     * @param additionalTextList according with AccNo
     * @return AdditionalText
     */
    private AdditionalText parseIngFile(String[] dataString, List<AdditionalText> additionalTextList) {
        // Same validation and merge rules as parseSpmFile, applied to slots 6-10.
        if (dataString.length < 3) {
            return null;
        }

        String textIdentifyNo = dataString[0];

        if (TextUtils.isEmpty(textIdentifyNo)) {
            return null;
        }

        long accNo;
        try {
            // 区分识别码
            accNo = Long.parseLong(textIdentifyNo);
        } catch (NumberFormatException ignored) {
            return null;
        }
        // 操作码
        String operationNo = dataString[2];
        if (operationNo == null) operationNo = "";

        // 制处码
        String reportingNo = dataString[1];
        if(TextUtils.isEmpty(reportingNo)){
            return null;
        }

        String content = "";
        if(dataString.length >= 5){
            content = dataString[4];// 文本内容
        }

        AdditionalText additionalText = queryDuplicateAdditionalText(accNo, additionalTextList);
        boolean isDuplicate = additionalText != null; // 判断重复
        // Operation code "2" clears only slots 6-10, so texts 1-5 loaded from the database are
        // kept.
        if (!isDuplicate) {
            additionalText = AdditionalTextRepository.getInstance().getByAccNo(accNo);
            // 判断数据库是否存在
            if (additionalText == null) {
                additionalText = new AdditionalText();
                additionalText.setAccNo(accNo);
            }
            // 操作码为2，则清空对应accNo的附加文本
            if (operationNo.equals("2")) {
                additionalText.setContent6("");
                additionalText.setContent7("");
                additionalText.setContent8("");
                additionalText.setContent9("");
                additionalText.setContent10("");
            }
            additionalTextList.add(additionalText);
        }
        // 按制处码写入对应的附加文本
        switch (reportingNo) {
            // Reporting codes shift by five: "1" fills content6 and "5" fills content10. Example:
            // "12,2,1,x,Salt" sets content7 of accNo 12 to "Salt".
            case "1":
                additionalText.setContent6(content);
                break;
            case "2":
                additionalText.setContent7(content);
                break;
            case "3":
                additionalText.setContent8(content);
                break;
            case "4":
                additionalText.setContent9(content);
                break;
            case "5":
                additionalText.setContent10(content);
                break;
        }

        return additionalText;
    }

    /**
     * query additional text by accNo
     *
     * @param accNo accNo to look for
     * @param additionalTextList texts already parsed
     * @return the matching text, or null
     */
    private AdditionalText queryDuplicateAdditionalText(long accNo, List<AdditionalText> additionalTextList) {
        // Linear scan over the batch list, returning the first record whose accNo matches. Only
        // one can match, because the parse methods add a record only after this lookup finds none.
        return additionalTextList.stream()
                .filter(additionalText -> additionalText.getAccNo() == accNo)
                .findFirst().orElse(null);
    }
}
