/*
 * Holds every per-terminal option as one mutable bean that Gson converts to and from JSON; it has
 * no logic beyond field initializers, getters and setters. Because the class has a no-argument
 * constructor, Gson runs the initializers first and then overwrites only the keys present in the
 * JSON. A key missing from older saved text therefore keeps the default written here, while an
 * explicit JSON null replaces it. JobFactory schedules SFTP image downloads from the in-memory
 * copy held by WMPOSApplication, and SyncOptionJob uploads the whole object as PreferencesManager
 * returns it.
 */
package com.minevo.wmpos.model;

/**
 * 机头配置，以 JSON（Gson）保存在本地。
 * 秤、打印机和端口在 WMPOSApplication 首次启动时按机型填入：scaleMode 或 printerMode 为 null 表示还没填过。
 * 端口位置为负数表示没有保存过；singleLineProductsNumber 为 -1 表示按屏幕决定每行商品数；
 * numberDecimalPlaces 和 remainderProcessingMethod 为 null 时按价签模板生成。
 * 文字项未填时为 ""（与设置页保存空输入框的结果相同）。
 */
public class PosProjectSetting {
    private String storeName = "";
    private String storeContactNumber = "";
    private String storeAddress = "";
    private String scaleNumber = "";
    /**
     * Most int options here default to 0, which is what a new object, or older saved JSON without
     * the key, ends up with. The exceptions are the two port positions, the two server ports,
     * singleLineProductsNumber and lockScreenTime.
     */
    private int scaleType;
    private Integer scaleMode;
    /**
     * Starts at -1, so a new object and older JSON lacking this key both read as unsaved under the
     * negative-means-unsaved rule.
     */
    private int scalePortPosition = -1;
    private int scaleBaudrate;
    private Integer printerMode;
    private int printerBrand;
    private int printerRedirect;
    /**
     * Starts at -1 for the same reason as scalePortPosition.
     */
    private int hidPortsPosition = -1;
    private int baudrate;
    private int priceTagType;
    private int priceTagSource;
    private boolean multipleTag;
    private int printModelCode;
    private boolean productNameCenterAlignment;
    private boolean stableNetPrint;
    /**
     * Defaults to true, unlike the other print switches around it, which default to false.
     */
    private boolean paperOut = true;
    private int barCodeRule;
    private int rulePluOffset;
    private int barcodeSource;
    private int barcodeDigit;
    private int barcodeTypeWith13;
    private int barcodeTypeWith18;
    private int barcode18Verify;
    private int countType;
    private String weightPrefix = "";
    private String unitPrefix = "";
    private int currency;
    private String currencyText = "";
    private int superSaleUnit;
    private int saleUnit;
    private String saleUnitText = "";
    private int labelNetUnit;
    private String labelNetText = "";
    private Integer numberDecimalPlaces;
    private Integer remainderProcessingMethod;
    private int discountMode;
    /**
     * These three price switches default to true, so a new or older saved setting allows temporary
     * prices, price changes and discounts until each one is turned off.
     */
    private boolean tempPriceEnable = true;
    private boolean changePriceEnable = true;
    private boolean discountEnable = true;
    private boolean sendPrice;
    private boolean receivePrice;
    private int transmitAgreement;
    private int transferShelves;
    private boolean sftpTransfer;
    private int sftpTransferProtocol;
    private String sftpIpAddress = "";
    /**
     * Defaults to 22, the standard SSH/SFTP port, until another value is saved;
     * ftpTransferImageServerPort starts at the same value.
     */
    private int sftpPort = 22;
    private String sftpUsername = "";
    private String sftpPassword = "";
    private int sftpDownloadInterval;
    /**
     * JobFactory.registerDownloadImageFromSftpJob schedules the periodic image download only when
     * this is true, ftpTransferImageProtocol is 1 and the grab interval maps to a non-zero number
     * of hours. Any other combination cancels that job.
     */
    private boolean ftpTransferImageEnable;
    /**
     * Only the value 1 lets JobFactory schedule the SFTP image job; with the default 0, the job is
     * cancelled even when image transfer is enabled.
     */
    private int ftpTransferImageProtocol;
    private String ftpTransferImageServerIp = "";
    private int ftpTransferImageServerPort = 22;
    private String ftpTransferImageAccount = "";
    private String ftpTransferImagePassword = "";
    /**
     * Index into JobFactory's table of hours {0, 1, 6, 12, 24}. For example, 3 gives a 12-hour
     * period, while the default 0, any negative value, or 5 and above all give 0 hours and cancel
     * the job.
     */
    private int ftpTransferImageGrabInterval;
    private boolean hanshowElectronicPriceTag;
    private int digitLabelBrand;
    private boolean showSecondScreen;
    private boolean goneImage;
    private boolean visibilityVector;
    private boolean visibilityLogo;
    private boolean tare;
    private int previewViewAngle;
    private int resolution;
    /**
     * Defaults to LANDSCAPE_MODE. Gson writes the enum by constant name, so renaming a ScreenMode
     * constant would stop older saved values from matching it.
     */
    private ScreenMode screenMode = ScreenMode.LANDSCAPE_MODE;
    private int singleLineProductsNumber = -1;
    private boolean openTextToSpeech;
    private int textToSpeech;
    private String textToSpeechCustom = "";
    private boolean lockScreen;
    private int lockScreenMode;
    /**
     * Starts at 10 rather than 0, so turning lockScreen on without choosing a time still yields a
     * non-zero value.
     */
    private int lockScreenTime = 10;
    private boolean enterSettingPage;
    private boolean selfHelpMode;
    private boolean offlineLogin;
    private boolean lemengDataUpload;
    /**
     * Recognition is on by default, unlike most of the other boolean switches.
     */
    private boolean openRecognition = true;
    /**
     * Starts at 0, unlike scaleMode, but it is boxed, so explicit null in the JSON still makes it
     * null, and unboxing it then throws NullPointerException.
     */
    private Integer superModel = 0;
    /**
     * Defaults to 0.85f and is used only where it is read; Gson fills it from any JSON number.
     */
    private float detectThreshold = 0.85f;
    private int detectCount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreContactNumber() {
        return storeContactNumber;
    }

    public void setStoreContactNumber(String storeContactNumber) {
        this.storeContactNumber = storeContactNumber;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getScaleNumber() {
        return scaleNumber;
    }

    public void setScaleNumber(String scaleNumber) {
        this.scaleNumber = scaleNumber;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Returns the boxed value as stored; assigning it to an int while it is still null throws
     * NullPointerException through auto-unboxing.
     */
    public Integer getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(Integer scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getScalePortPosition() {
        return scalePortPosition;
    }

    /**
     * Takes any int without a check; storing a negative value puts the port back in the unsaved
     * state.
     */
    public void setScalePortPosition(int scalePortPosition) {
        this.scalePortPosition = scalePortPosition;
    }

    public int getScaleBaudrate() {
        return scaleBaudrate;
    }

    public void setScaleBaudrate(int scaleBaudrate) {
        this.scaleBaudrate = scaleBaudrate;
    }

    /**
     * Same null rule as getScaleMode: test for null before unboxing.
     */
    public Integer getPrinterMode() {
        return printerMode;
    }

    public void setPrinterMode(Integer printerMode) {
        this.printerMode = printerMode;
    }

    public int getPrinterBrand() {
        return printerBrand;
    }

    public void setPrinterBrand(int printerBrand) {
        this.printerBrand = printerBrand;
    }

    public int getPrinterRedirect() {
        return printerRedirect;
    }

    public void setPrinterRedirect(int printerRedirect) {
        this.printerRedirect = printerRedirect;
    }

    public int getHidPortsPosition() {
        return hidPortsPosition;
    }

    public void setHidPortsPosition(int hidPortsPosition) {
        this.hidPortsPosition = hidPortsPosition;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public int getPriceTagType() {
        return priceTagType;
    }

    public void setPriceTagType(int priceTagType) {
        this.priceTagType = priceTagType;
    }

    public int getPriceTagSource() {
        return priceTagSource;
    }

    public void setPriceTagSource(int priceTagSource) {
        this.priceTagSource = priceTagSource;
    }

    public boolean isMultipleTag() {
        return multipleTag;
    }

    public void setMultipleTag(boolean multipleTag) {
        this.multipleTag = multipleTag;
    }

    public int getPrintModelCode() {
        return printModelCode;
    }

    public void setPrintModelCode(int printModelCode) {
        this.printModelCode = printModelCode;
    }

    public boolean isProductNameCenterAlignment() {
        return productNameCenterAlignment;
    }

    public void setProductNameCenterAlignment(boolean productNameCenterAlignment) {
        this.productNameCenterAlignment = productNameCenterAlignment;
    }

    public boolean isStableNetPrint() {
        return stableNetPrint;
    }

    public void setStableNetPrint(boolean stableNetPrint) {
        this.stableNetPrint = stableNetPrint;
    }

    public boolean isPaperOut() {
        return paperOut;
    }

    public void setPaperOut(boolean paperOut) {
        this.paperOut = paperOut;
    }

    public int getBarCodeRule() {
        return barCodeRule;
    }

    public void setBarCodeRule(int barCodeRule) {
        this.barCodeRule = barCodeRule;
    }

    public int getRulePluOffset() {
        return rulePluOffset;
    }

    public void setRulePluOffset(int rulePluOffset) {
        this.rulePluOffset = rulePluOffset;
    }

    public int getBarcodeSource() {
        return barcodeSource;
    }

    public void setBarcodeSource(int barcodeSource) {
        this.barcodeSource = barcodeSource;
    }

    public int getBarcodeDigit() {
        return barcodeDigit;
    }

    public void setBarcodeDigit(int barcodeDigit) {
        this.barcodeDigit = barcodeDigit;
    }

    public int getBarcodeTypeWith13() {
        return barcodeTypeWith13;
    }

    public void setBarcodeTypeWith13(int barcodeTypeWith13) {
        this.barcodeTypeWith13 = barcodeTypeWith13;
    }

    public int getBarcodeTypeWith18() {
        return barcodeTypeWith18;
    }

    public void setBarcodeTypeWith18(int barcodeTypeWith18) {
        this.barcodeTypeWith18 = barcodeTypeWith18;
    }

    public int getBarcode18Verify() {
        return barcode18Verify;
    }

    public void setBarcode18Verify(int barcode18Verify) {
        this.barcode18Verify = barcode18Verify;
    }

    public int getCountType() {
        return countType;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public String getWeightPrefix() {
        return weightPrefix;
    }

    public void setWeightPrefix(String weightPrefix) {
        this.weightPrefix = weightPrefix;
    }

    public String getUnitPrefix() {
        return unitPrefix;
    }

    public void setUnitPrefix(String unitPrefix) {
        this.unitPrefix = unitPrefix;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getCurrencyText() {
        return currencyText;
    }

    public void setCurrencyText(String currencyText) {
        this.currencyText = currencyText;
    }

    public int getSuperSaleUnit() {
        return superSaleUnit;
    }

    public void setSuperSaleUnit(int superSaleUnit) {
        this.superSaleUnit = superSaleUnit;
    }

    public int getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(int saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getSaleUnitText() {
        return saleUnitText;
    }

    public void setSaleUnitText(String saleUnitText) {
        this.saleUnitText = saleUnitText;
    }

    public int getLabelNetUnit() {
        return labelNetUnit;
    }

    public void setLabelNetUnit(int labelNetUnit) {
        this.labelNetUnit = labelNetUnit;
    }

    public String getLabelNetText() {
        return labelNetText;
    }

    public void setLabelNetText(String labelNetText) {
        this.labelNetText = labelNetText;
    }

    /**
     * May return null, meaning the price tag template decides; unboxing before a null test throws
     * NullPointerException.
     */
    public Integer getNumberDecimalPlaces() {
        return numberDecimalPlaces;
    }

    public void setNumberDecimalPlaces(Integer numberDecimalPlaces) {
        this.numberDecimalPlaces = numberDecimalPlaces;
    }

    /**
     * May return null, with the same unboxing caution as getNumberDecimalPlaces.
     */
    public Integer getRemainderProcessingMethod() {
        return remainderProcessingMethod;
    }

    public void setRemainderProcessingMethod(Integer remainderProcessingMethod) {
        this.remainderProcessingMethod = remainderProcessingMethod;
    }

    public int getDiscountMode() {
        return discountMode;
    }

    public void setDiscountMode(int discountMode) {
        this.discountMode = discountMode;
    }

    public boolean isTempPriceEnable() {
        return tempPriceEnable;
    }

    public void setTempPriceEnable(boolean tempPriceEnable) {
        this.tempPriceEnable = tempPriceEnable;
    }

    public boolean isChangePriceEnable() {
        return changePriceEnable;
    }

    public void setChangePriceEnable(boolean changePriceEnable) {
        this.changePriceEnable = changePriceEnable;
    }

    public boolean isDiscountEnable() {
        return discountEnable;
    }

    public void setDiscountEnable(boolean discountEnable) {
        this.discountEnable = discountEnable;
    }

    public boolean isSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(boolean sendPrice) {
        this.sendPrice = sendPrice;
    }

    public boolean isReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(boolean receivePrice) {
        this.receivePrice = receivePrice;
    }

    public int getTransmitAgreement() {
        return transmitAgreement;
    }

    public void setTransmitAgreement(int transmitAgreement) {
        this.transmitAgreement = transmitAgreement;
    }

    public int getTransferShelves() {
        return transferShelves;
    }

    public void setTransferShelves(int transferShelves) {
        this.transferShelves = transferShelves;
    }

    public boolean isSftpTransfer() {
        return sftpTransfer;
    }

    public void setSftpTransfer(boolean sftpTransfer) {
        this.sftpTransfer = sftpTransfer;
    }

    public int getSftpTransferProtocol() {
        return sftpTransferProtocol;
    }

    public void setSftpTransferProtocol(int sftpTransferProtocol) {
        this.sftpTransferProtocol = sftpTransferProtocol;
    }

    public String getSftpIpAddress() {
        return sftpIpAddress;
    }

    public void setSftpIpAddress(String sftpIpAddress) {
        this.sftpIpAddress = sftpIpAddress;
    }

    public int getSftpPort() {
        return sftpPort;
    }

    public void setSftpPort(int sftpPort) {
        this.sftpPort = sftpPort;
    }

    public String getSftpUsername() {
        return sftpUsername;
    }

    public void setSftpUsername(String sftpUsername) {
        this.sftpUsername = sftpUsername;
    }

    public String getSftpPassword() {
        return sftpPassword;
    }

    public void setSftpPassword(String sftpPassword) {
        this.sftpPassword = sftpPassword;
    }

    public int getSftpDownloadInterval() {
        return sftpDownloadInterval;
    }

    public void setSftpDownloadInterval(int sftpDownloadInterval) {
        this.sftpDownloadInterval = sftpDownloadInterval;
    }

    public boolean isFtpTransferImageEnable() {
        return ftpTransferImageEnable;
    }

    public void setFtpTransferImageEnable(boolean ftpTransferImageEnable) {
        this.ftpTransferImageEnable = ftpTransferImageEnable;
    }

    public int getFtpTransferImageProtocol() {
        return ftpTransferImageProtocol;
    }

    /**
     * Accepts any int; JobFactory schedules image downloads only for 1.
     */
    public void setFtpTransferImageProtocol(int ftpTransferImageProtocol) {
        this.ftpTransferImageProtocol = ftpTransferImageProtocol;
    }

    public String getFtpTransferImageServerIp() {
        return ftpTransferImageServerIp;
    }

    public void setFtpTransferImageServerIp(String ftpTransferImageServerIp) {
        this.ftpTransferImageServerIp = ftpTransferImageServerIp;
    }

    public int getFtpTransferImageServerPort() {
        return ftpTransferImageServerPort;
    }

    public void setFtpTransferImageServerPort(int ftpTransferImageServerPort) {
        this.ftpTransferImageServerPort = ftpTransferImageServerPort;
    }

    public String getFtpTransferImageAccount() {
        return ftpTransferImageAccount;
    }

    public void setFtpTransferImageAccount(String ftpTransferImageAccount) {
        this.ftpTransferImageAccount = ftpTransferImageAccount;
    }

    public String getFtpTransferImagePassword() {
        return ftpTransferImagePassword;
    }

    public void setFtpTransferImagePassword(String ftpTransferImagePassword) {
        this.ftpTransferImagePassword = ftpTransferImagePassword;
    }

    /**
     * Returns the raw index with no range check; JobFactory does the bounds check itself.
     */
    public int getFtpTransferImageGrabInterval() {
        return ftpTransferImageGrabInterval;
    }

    /**
     * Accepts any int. JobFactory treats values outside 0 to 4 as manual rather than rejecting
     * them, so a bad value here simply cancels the periodic download.
     */
    public void setFtpTransferImageGrabInterval(int ftpTransferImageGrabInterval) {
        this.ftpTransferImageGrabInterval = ftpTransferImageGrabInterval;
    }

    /**
     * This boolean getter uses the get prefix rather than is. Gson reads and writes the field
     * directly, so the JSON key stays the field name whatever the accessor is called.
     */
    public boolean getHanshowElectronicPriceTag() {
        return hanshowElectronicPriceTag;
    }

    public void setHanshowElectronicPriceTag(boolean hanshowElectronicPriceTag) {
        this.hanshowElectronicPriceTag = hanshowElectronicPriceTag;
    }

    public int getDigitLabelBrand() {
        return digitLabelBrand;
    }

    public void setDigitLabelBrand(int digitLabelBrand) {
        this.digitLabelBrand = digitLabelBrand;
    }

    public boolean isShowSecondScreen() {
        return showSecondScreen;
    }

    public void setShowSecondScreen(boolean showSecondScreen) {
        this.showSecondScreen = showSecondScreen;
    }

    public boolean isGoneImage() {
        return goneImage;
    }

    public void setGoneImage(boolean goneImage) {
        this.goneImage = goneImage;
    }

    public boolean isVisibilityVector() {
        return visibilityVector;
    }

    public void setVisibilityVector(boolean visibilityVector) {
        this.visibilityVector = visibilityVector;
    }

    public boolean isVisibilityLogo() {
        return visibilityLogo;
    }

    public void setVisibilityLogo(boolean visibilityLogo) {
        this.visibilityLogo = visibilityLogo;
    }

    public boolean isTare() {
        return tare;
    }

    public void setTare(boolean tare) {
        this.tare = tare;
    }

    public int getPreviewViewAngle() {
        return previewViewAngle;
    }

    public void setPreviewViewAngle(int previewViewAngle) {
        this.previewViewAngle = previewViewAngle;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(ScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    public int getSingleLineProductsNumber() {
        return singleLineProductsNumber;
    }

    public void setSingleLineProductsNumber(int singleLineProductsNumber) {
        this.singleLineProductsNumber = singleLineProductsNumber;
    }

    /**
     * Uses the get prefix for a boolean, like the getter above; the JSON key is still the field
     * name openTextToSpeech.
     */
    public boolean getOpenTextToSpeech() {
        return openTextToSpeech;
    }

    public void setOpenTextToSpeech(boolean openTextToSpeech) {
        this.openTextToSpeech = openTextToSpeech;
    }

    public int getTextToSpeech() {
        return textToSpeech;
    }

    public void setTextToSpeech(int textToSpeech) {
        this.textToSpeech = textToSpeech;
    }

    public String getTextToSpeechCustom() {
        return textToSpeechCustom;
    }

    public void setTextToSpeechCustom(String textToSpeechCustom) {
        this.textToSpeechCustom = textToSpeechCustom;
    }

    public boolean isLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }

    public int getLockScreenMode() {
        return lockScreenMode;
    }

    public void setLockScreenMode(int lockScreenMode) {
        this.lockScreenMode = lockScreenMode;
    }

    public int getLockScreenTime() {
        return lockScreenTime;
    }

    /**
     * Stores any int without a range check, including 0 or negative values.
     */
    public void setLockScreenTime(int lockScreenTime) {
        this.lockScreenTime = lockScreenTime;
    }

    public boolean isEnterSettingPage() {
        return enterSettingPage;
    }

    public void setEnterSettingPage(boolean enterSettingPage) {
        this.enterSettingPage = enterSettingPage;
    }

    public boolean isSelfHelpMode() {
        return selfHelpMode;
    }

    public void setSelfHelpMode(boolean selfHelpMode) {
        this.selfHelpMode = selfHelpMode;
    }

    public boolean isOfflineLogin() {
        return offlineLogin;
    }

    public void setOfflineLogin(boolean offlineLogin) {
        this.offlineLogin = offlineLogin;
    }

    public boolean isLemengDataUpload() {
        return lemengDataUpload;
    }

    public void setLemengDataUpload(boolean lemengDataUpload) {
        this.lemengDataUpload = lemengDataUpload;
    }

    public boolean isOpenRecognition() {
        return openRecognition;
    }

    public void setOpenRecognition(boolean openRecognition) {
        this.openRecognition = openRecognition;
    }

    /**
     * Can return null once JSON with an explicit null has been loaded, even though the field
     * starts at 0.
     */
    public Integer getSuperModel() {
        return superModel;
    }

    public void setSuperModel(Integer superModel) {
        this.superModel = superModel;
    }

    public float getDetectThreshold() {
        return detectThreshold;
    }

    public void setDetectThreshold(float detectThreshold) {
        this.detectThreshold = detectThreshold;
    }

    public int getDetectCount() {
        return detectCount;
    }

    public void setDetectCount(int detectCount) {
        this.detectCount = detectCount;
    }

    /**
     * 屏幕方向：横屏或竖屏
     */
    public enum ScreenMode {
        /**
         * The first constant and the default for screenMode; Gson stores it as the name
         * LANDSCAPE_MODE, not by position.
         */
        LANDSCAPE_MODE,
        PORTRAIT_MODE
    }
}
