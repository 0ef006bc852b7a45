/*
 * Declares the app's local settings as pairs of save or set and get methods, one pair per value,
 * plus a few clear methods that drop groups of cached values. ApiService reads getLoginResponse
 * through PreferencesManager on every cloud request and attaches its access token, so the value
 * saved with saveLoginResponse decides how requests are authorised. The separate YP login response
 * is not read by that interceptor. Templates and barcode options each come in plain, ByTransfer
 * and local variants, each with its own getters and setters.
 */
package com.minevo.wmpos.data.local;

import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.model.HistorySearchProduct;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.ProxySettings;
import com.minevo.wmpos.model.swagger.HanshowConfigResponse;
import com.minevo.wmpos.model.swagger.LoginResponse;
import com.minevo.wmpos.model.swagger.LoginUser;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.StoreDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.socket.data.CustomBarcodeByTransfer;

import java.util.List;

/**
 * The app's local settings: login, POS registration, store, templates, barcode options, passwords
 * and project settings. PreferencesManager keeps them in MMKV.
 */
public interface PreferencesApi {

    void intoGuide();

    boolean isFirst();

    boolean isBalanceVisible();

    void setBalanceVisible(boolean b);

    void saveUserName(String userName);

    String getUserName();

    void savePassWord(String password);

    /**
     * The access token of this response is what ApiService puts into the Authorization header of
     * later requests.
     */
    void saveLoginResponse(LoginResponse loginResponse);

    void saveHanShowConfig(HanshowConfigResponse hanshowConfigResponse);

    HanshowConfigResponse getHanShowConfig();

    /**
     * ApiService calls this for each request; when it returns null, or the response has no token,
     * requests go out without an Authorization header.
     */
    LoginResponse getLoginResponse();

    void saveTokenExpiresIn(long tokenExpiresIn);

    long getTokenExpiresIn();

    long getTrialExpiredDate();

    void saveShortSn(String snNoShort);

    String getShortSn();

    void saveTrialExpiredDate(long expiredDatetime);

    String getPassWord();

    void saveUser(LoginUser user);

    LoginUser getUser();

    void saveLoginUserList(List<LoginUser> loginUserList);

    List<LoginUser> getLoginUserList();

    /**
     * Clears stored messages as a group rather than one value at a time.
     */
    void clearMessage();

    BarCodeOptions getBarCodeOptions();

    /**
     * Unit and weight custom barcode lists are set and read separately, each through its own pair
     * of methods.
     */
    void setCustomUnitBarCodeOptions(List<CustomBarcodeByTransfer> barCodeOptions);

    void setCustomWeightBarCodeOptions(List<CustomBarcodeByTransfer> barCodeOptions);

    List<CustomBarcodeByTransfer> getCustomUnitBarCodeOptions();

    List<CustomBarcodeByTransfer> getCustomWeightBarCodeOptions();

    void setBarCodeOptions(BarCodeOptions barCodeOptions);

    void savePosProjectSetting(PosProjectSetting posProjectSetting);

    PosProjectSetting getPosProjectSetting();

    HistorySearchProduct getHistorySearchProduct();

    void setHistorySearchProduct(HistorySearchProduct historySearchProduct);

    void savePos(PosMachineDTO pos);

    PosMachineDTO getPos();

    String getCompanyCode();

    void saveCompanyCode(String companyCode);

    /**
     * A separate check from getPos, answered by the implementation.
     */
    boolean isPosRegister();

    String getPostCode();

    String getPostId();

    /**
     * Takes and returns a boxed Integer, so the stored version can be null.
     */
    void saveAiVersion(Integer sncode);

    Integer getAiVersion();

    void saveVaildPwdTime(long vaildpwdtime);

    long getVaildPwdTime();

    void addHistorySearchProduct(StoreProductDTO storeProduct);

    void clearHistorySearchProduct();

    String getStoreId();

    StoreDTO getStore();

    void saveStore(StoreDTO store);

    PriceTagTemplateDTO getPosTemplate();

    /**
     * An overload of getPosTemplate that looks a template up by posTempNo.
     */
    PriceTagTemplateDTO getPosTemplate(String posTempNo);

    void savePosTemplate(PriceTagTemplateDTO posTemplate);

    /**
     * Saves a template by its code, next to savePosTemplate, which saves the current one.
     */
    void savePosTemplateByCode(PriceTagTemplateDTO posTemplate);

    void clearTemplatesCache();

    /**
     * One of three cache clears, alongside clearTemplatesCache and clearTransferTemplatesCache.
     */
    void clearTemplatesCacheWithoutMultiple();

    /**
     * The ByTransfer template methods mirror the plain ones, with their own getters and setters.
     */
    PriceTagTemplateDTO getPosTemplateByTransfer(String posTempNo);

    PriceTagTemplateDTO getPosTemplateByTransfer();

    void savePosTemplateByTransfer(PriceTagTemplateDTO posTemplate);

    void savePosTemplateByCodeByTransfer(PriceTagTemplateDTO posTemplate);

    void setBarCodeOptionsByTransfer(BarCodeOptions barCodeOptions);

    /**
     * Local barcode options have their own setter and getter, apart from the plain and ByTransfer
     * options.
     */
    void setBarcodeOptionWithLocal(BarCodeOptions barCodeOptions);

    BarCodeOptions getBarCodeOptionsByTransfer();

    BarCodeOptions getBarCodeOptionsWithLocal();

    List<PriceTagTemplateDTO> getAllTemplate();

    List<PriceTagTemplateDTO> getAllTemplateFromTrans();

    String getChangePricePermissionPassword();

    void setChangePricePermissionPassword(String changePricePermissionPassword);

    String getLockScreenPassword();

    void setLockScreenPassword(String lockScreenPassword);

    void clearTransferTemplatesCache();

    /**
     * The lock-password need is kept as an int, not a boolean.
     */
    void setNeedLockPassword(int need);

    int getNeedLockPassword();

    void saveMacCode(String mac);

    String getMacCode();

    void saveSnNo(String snNo);

    String getSnNo();

    void saveIsPreLearn(boolean isPreLearn);

    boolean getIsPreLearn();

    String getHuaLianStoreCode();

    /**
     * Unlike most setters here, it returns a boolean.
     */
    boolean setHuaLianStoreCode(String code);

    /**
     * Returns a boxed Long, while setLastQueryLongTime takes a primitive long and, like
     * setHuaLianStoreCode, returns a boolean.
     */
    Long getLastQueryLongTime();

    boolean setLastQueryLongTime(long time);

    void setTuoLiDuoPort(String port);

    String getTuoLiDuoPort();

    ProxySettings getHttpProxy();

    void setHttpProxy(ProxySettings setting);

    String getJJYToken();

    void setJJYToken(String token);

    /**
     * Kept apart from saveLoginResponse; ApiService does not attach this response's token.
     */
    void saveYPLoginResponse(LoginResponse loginResponse);

    LoginResponse getYpLoginResponse();

    String getUpdateTimeBigger();

    void setUpdateTimeBigger(String updateTime);

    void saveSanyuDigitLabelMchUrl(String merchantCodeUrl);

    String getSanyuDigitLabelMchUrl();

    void saveDigitLabelToken(String merchantCodeToken);

    String getDigitLabelToken();

    void saveLemengSystemBookCode(String lemengBookCode);

    String getLemengSystemBookCode();

    void saveLemengBranchNum(int branchNum);

    /**
     * Returns a boxed Integer, although saveLemengBranchNum takes an int.
     */
    Integer getLemengBranchNum();

    void saveLemengWeightingRecordUrl(String weightingRecordUrl);

    String getLemengWeightingRecordUrl();

    void saveLemengOperatorName(String lemengOperatorName);

    String getLemengOperatorName();
}
