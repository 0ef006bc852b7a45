/*
 * Keeps the point-of-sale app's local settings and cached server objects in one key-value store,
 * the default MMKV instance. The only instance is built by init(Context), which has to run before
 * getInstance() is used, and it also hands that same store to OptionManager and PosConfigManager.
 * Some methods go through the SharedPreferences view and editor fields, and others call
 * MMKV.defaultMMKV() directly, but both paths reach the same store, so a value written one way can
 * be read the other way. Objects are kept as JSON strings. Getters read them back and hide missing
 * or unparsable data behind null, empty or default values.
 */
package com.minevo.wmpos.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.minevo.wmpos.data.local.option.OptionManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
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
import com.minevo.wmpos.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PreferencesApi. Each value lives under one of the key constants below, and the
 * template keys add an underscore and a merchant code to a base key.
 */
public class PreferencesManager implements PreferencesApi {
    private String TAG = PreferencesManager.class.getSimpleName();
    private static final String PREFERENCE_NAME = "merchant_preferences";
    private static final String USERNAME = "userName";
    private static final String SN_NO = "sn_no";
    private static final String SN_NO_SHORT = "sn_no_short";
    private static final String TRIAL_EXPIRED_DATE = "trial_expired_date";
    private static final String HANSHOWCONFIGRESPONSE = "hanShowConfigResponse";
    private static final String LOCK_SCREEN_PASSWORD = "lock_screen_password";
    private static final String CHANGE_PRICE_PERMISSION_PASSWORD = "change_price_permission_password";
    private static final String NEED_INPUT_LOCK_PASSWORD = "need_input_lock_password";
    private static final String PASSWORD = "passWord";
    private static final String BAND_POST = "bandPost";
    private static final String COMPANY_CODE = "companyCode";
    private static final String IS_FIRST = "isFirst";
    private static final String IS_BALANCE_VISIBLE = "isBalanceVisible";
    private static final String USB_CAMERA_SETTING = "USBCameraSetting";
    private static final String POS = "POS";
    private static final String USER = "user";
    private static final String BARCODE_CUSTOM_UNIT_OPTIONS = "barcode_custom_unit_options";
    private static final String BARCODE_CUSTOM_WEIGHT_OPTIONS = "barcode_custom_weight_options";
    private static final String BARCODE_OPTIONS = "barcode_options";
    private static final String BARCODE_OPTIONS_BY_TRANSFER = "barcode_options_by_transfer";
    private static final String BARCODE_OPTIONS_BY_LOCAL = "barcode_options_by_local";
    private static final String LOGIN_USER_LIST = "loginUserList";
    private static final String PRODUCT_IDENTIFY_CODE_LIST = "ProductIdentifyCodeList";
    private static final String PRICE_TAG_OPTION_LIST = "priceTagOptionList";
    private static final String AIVERSION = "aiversion";
    private static final String VAILDPWDTIME = "vaildpwdtime";
    private static final String HISTORY_SEARCH_PRODUCT = "HistorySearchProduct";
    private static final String PRINTTEMPLATE = "PrintTemplate";
    private static final String POS_PROJECT_SETTING = "PosProjectSetting";
    private static final String STORE = "store";
    private static final String LOGINRESPONSE = "loginResponse";
    private static final String TOKEN_EXPIRES_IN = "tokenExpiresIn";
    private static final String POS_TEMPLATE = "pos_template";
    private static final String POS_TEMPLATE_BY_TRANSFER = "pos_template1_by_transfer";
    /**
     * Set by init and returned by getInstance. It stays null until init has run, and a later init
     * replaces it with a new object over the same default store.
     */
    private static PreferencesManager mPreferencesManager;
    /**
     * Both this field and mEditor come from the one default MMKV object. Reads here therefore see
     * what the editor and the direct MMKV.defaultMMKV() calls write.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * MMKV.initialize must come first, because defaultMMKV() and the two manager inits below
     * depend on an initialised MMKV.
     */
    private PreferencesManager(Context context) {
        MMKV.initialize(context);
        MMKV mmkv = MMKV.defaultMMKV();
        mSharedPreferences = mmkv;
        mEditor = mmkv.edit();
        OptionManager.init(context, mmkv);
        PosConfigManager.init(context, mmkv);
    }

    /**
     * Synchronized, like getInstance, so a caller on another thread never sees a half-built
     * manager.
     */
    public static synchronized void init(Context context) {
        mPreferencesManager = new PreferencesManager(context);
    }

    public static synchronized PreferencesApi getInstance() {
        return mPreferencesManager;
    }

    /**
     * Copies every entry from the old SharedPreferences file named PREFERENCE_NAME into the
     * default MMKV store, then empties that file. The import has to finish before the clear, or
     * the data would be lost.
     */
    private void migration(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.importFromSharedPreferences(preferences);
        preferences.edit().clear().commit();
    }

    @Override
    public void intoGuide() {
        // After this write isFirst() returns false; until then it falls back to true.
        mEditor.putBoolean(IS_FIRST, false).commit();
    }

    @Override
    public boolean isFirst() {
        return mSharedPreferences.getBoolean(IS_FIRST, true);
    }

    /**
     * Defaults to true when setBalanceVisible has never been called.
     */
    @Override
    public boolean isBalanceVisible() {
        return mSharedPreferences.getBoolean(IS_BALANCE_VISIBLE, true);
    }

    @Override
    public void setBalanceVisible(boolean b) {
        mEditor.putBoolean(IS_BALANCE_VISIBLE, b).commit();
    }

    @Override
    public void saveUserName(String userName) {
        mEditor.putString(USERNAME, userName).commit();
    }

    /**
     * Falls back to an empty string when no user name has been saved.
     */
    @Override
    public String getUserName() {
        String s = mSharedPreferences.getString(USERNAME, "");
        if (s != null) {
            return s;
        }
        return null;
    }

    @Override
    public void savePassWord(String password) {
        mEditor.putString(PASSWORD, password).commit();
    }

    /**
     * A null response stores an empty string, and getLoginResponse turns that back into null.
     */
    @Override
    public void saveLoginResponse(LoginResponse loginResponse) {
        if (loginResponse != null) {
            String json = GsonUtils.toJson(loginResponse);
            mEditor.putString(LOGINRESPONSE, json).commit();
        } else {
            mEditor.putString(LOGINRESPONSE, "").commit();
        }
    }

    @Override
    public void saveHanShowConfig(HanshowConfigResponse hanshowConfigResponse) {
        if (hanshowConfigResponse != null) {
            String json = GsonUtils.toJson(hanshowConfigResponse);
            XLog.d("电子价签JSON：" + json);
            mEditor.putString(HANSHOWCONFIGRESPONSE, json).commit();
        } else {
            mEditor.putString(HANSHOWCONFIGRESPONSE, "").commit();
        }
    }

    /**
     * Returns null when nothing is stored, when the stored string is empty, or when parsing
     * throws; the exception is swallowed.
     */
    @Override
    public HanshowConfigResponse getHanShowConfig() {
        try {
            String response = mSharedPreferences.getString(HANSHOWCONFIGRESPONSE, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, HanshowConfigResponse.class);
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Reads back what saveLoginResponse wrote. A missing value, an empty value or a parse error
     * all give null.
     */
    @Override
    public LoginResponse getLoginResponse() {
        try {
            String response = mSharedPreferences.getString(LOGINRESPONSE, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public void saveTokenExpiresIn(long tokenExpiresIn) {
        mEditor.putLong(TOKEN_EXPIRES_IN, tokenExpiresIn).commit();
    }

    /**
     * Returns 0 when no expiry has been saved.
     */
    @Override
    public long getTokenExpiresIn() {
        return mSharedPreferences.getLong(TOKEN_EXPIRES_IN, 0);
    }

    /**
     * Reads the same default store as the other getters, but through MMKV directly. Returns 0
     * until saveTrialExpiredDate has run.
     */
    @Override
    public long getTrialExpiredDate() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getLong(TRIAL_EXPIRED_DATE, 0);
    }

    @Override
    public void saveShortSn(String snNoShort) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(SN_NO_SHORT, snNoShort);
    }

    /**
     * Returns an empty string when no short serial has been stored.
     */
    @Override
    public String getShortSn() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(SN_NO_SHORT, "");
    }

    @Override
    public void saveTrialExpiredDate(long expiredDatetime) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(TRIAL_EXPIRED_DATE, expiredDatetime);
    }

    @Override
    public String getPassWord() {
        String s = mSharedPreferences.getString(PASSWORD, "");
        if (s != null) {
            return s;
        }
        return null;
    }

    /**
     * Writes through MMKV.encode, while getUser reads through mSharedPreferences. This works only
     * because both refer to the one default store.
     */
    @Override
    public void saveUser(LoginUser user) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(USER, GsonUtils.toJson(user));
    }

    /**
     * A missing value, an empty value or a parse failure gives null.
     */
    @Override
    public LoginUser getUser() {
        try {
            String response = mSharedPreferences.getString(USER, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, LoginUser.class);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Written with a plain Gson instance rather than GsonUtils; getLoginUserList reads it back the
     * same way. A null list stores an empty string.
     */
    @Override
    public void saveLoginUserList(List<LoginUser> loginUserList) {
        if (loginUserList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(loginUserList);
            mEditor.putString(LOGIN_USER_LIST, json).commit();
        } else {
            mEditor.putString(LOGIN_USER_LIST, "").commit();
        }
    }

    /**
     * Never returns the null a failed parse might suggest. It starts from an empty list, and that
     * list is what comes back when nothing is stored or when Gson throws before the assignment.
     */
    @Override
    public List<LoginUser> getLoginUserList() {
        List<LoginUser> loginUserList = new ArrayList<>();
        try {
            String loginUserListString = mSharedPreferences.getString(LOGIN_USER_LIST, "");
            if (!TextUtils.isEmpty(loginUserListString)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the element type LoginUser at runtime.
                // Without it, generic erasure would lose that type and Gson could not build
                // LoginUser objects.
                Type listType = new TypeToken<List<LoginUser>>() {

                }.getType();
                loginUserList = gson.fromJson(loginUserListString, listType);
            }
        } catch (Exception e) {

        }
        return loginUserList;
    }

    /**
     * Clears every key in the default store, not only the ones written through mEditor. POS,
     * STORE, templates, barcode options and passwords written through MMKV.defaultMMKV() are
     * removed too, since they share the same store.
     */
    @Override
    public void clearMessage() {
        mEditor.clear();
        mEditor.commit();
    }

    /**
     * decodeString has no default here. Any exception from decoding or parsing a missing or bad
     * value is swallowed and gives null.
     */
    @Override
    public BarCodeOptions getBarCodeOptions() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(BARCODE_OPTIONS);
            return GsonUtils.fromJson(response, BarCodeOptions.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The list is kept as one JSON string. Failures are only logged, with the key as the log tag.
     */
    @Override
    public void setCustomUnitBarCodeOptions(List<CustomBarcodeByTransfer> barCodeOptions) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(BARCODE_CUSTOM_UNIT_OPTIONS, GsonUtils.toJson(barCodeOptions));
        } catch (Exception e) {
            XLog.i(BARCODE_CUSTOM_UNIT_OPTIONS, e.getMessage());
        }
    }

    @Override
    public void setCustomWeightBarCodeOptions(List<CustomBarcodeByTransfer> barCodeOptions) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(BARCODE_CUSTOM_WEIGHT_OPTIONS, GsonUtils.toJson(barCodeOptions));
        } catch (Exception e) {
            XLog.i(BARCODE_CUSTOM_WEIGHT_OPTIONS, e.getMessage());
        }
    }

    /**
     * Returns an empty list when nothing is stored, but null when decoding or parsing throws.
     * Callers must handle both cases.
     */
    @Override
    public List<CustomBarcodeByTransfer> getCustomUnitBarCodeOptions() {
        List<CustomBarcodeByTransfer> result = new ArrayList<>();
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(BARCODE_CUSTOM_UNIT_OPTIONS);
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CustomBarcodeByTransfer>>() {

                }.getType();
                result = gson.fromJson(response, listType);
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Same contract as the unit variant, read from BARCODE_CUSTOM_WEIGHT_OPTIONS: empty list when
     * absent, null on exception.
     */
    @Override
    public List<CustomBarcodeByTransfer> getCustomWeightBarCodeOptions() {
        List<CustomBarcodeByTransfer> result = new ArrayList<>();
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(BARCODE_CUSTOM_WEIGHT_OPTIONS);
            if (!TextUtils.isEmpty(response)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CustomBarcodeByTransfer>>() {

                }.getType();
                result = gson.fromJson(response, listType);
            }
            return result;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Writes the main barcode options under BARCODE_OPTIONS. The transfer and local copies use
     * separate keys and are not affected.
     */
    @Override
    public void setBarCodeOptions(BarCodeOptions barCodeOptions) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(BARCODE_OPTIONS, GsonUtils.toJson(barCodeOptions));
        } catch (Exception e) {
            XLog.i(BARCODE_OPTIONS, e.getMessage());
        }
    }

    @Override
    public void savePosProjectSetting(PosProjectSetting posProjectSetting) {
        String json = GsonUtils.toJson(posProjectSetting);
        mEditor.putString(POS_PROJECT_SETTING, json).commit();
    }

    /**
     * Unlike most getters, this never returns null. A missing, empty or unparsable value gives a
     * freshly built PosProjectSetting.
     */
    @Override
    public PosProjectSetting getPosProjectSetting() {
        try {
            String response = mSharedPreferences.getString(POS_PROJECT_SETTING, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, PosProjectSetting.class);
            }
        } catch (Exception e) {

        }
        return new PosProjectSetting();
    }

    /**
     * Returns null when nothing is stored or parsing fails; addHistorySearchProduct replaces that
     * null with a new empty object.
     */
    @Override
    public HistorySearchProduct getHistorySearchProduct() {
        try {
            String response = mSharedPreferences.getString(HISTORY_SEARCH_PRODUCT, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, HistorySearchProduct.class);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * A null argument stores an empty string, which getHistorySearchProduct then reports as null.
     */
    @Override
    public void setHistorySearchProduct(HistorySearchProduct historySearchProduct) {
        if (historySearchProduct != null) {
            String json = GsonUtils.toJson(historySearchProduct);
            mEditor.putString(HISTORY_SEARCH_PRODUCT, json).commit();
        } else {
            mEditor.putString(HISTORY_SEARCH_PRODUCT, "").commit();
        }
    }

    /**
     * A null machine stores an empty string instead of removing the key, so getPos then has to
     * parse an empty value.
     */
    @Override
    public void savePos(PosMachineDTO pos) {
        if (pos == null) {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(POS, "");
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(POS, GsonUtils.toJson(pos));
    }

    /**
     * Synchronized on the manager instance, so only one thread reads and parses at a time. Any
     * exception gives null, and isPosRegister, getPostCode and getPostId all build on that result.
     */
    @Override
    public synchronized PosMachineDTO getPos() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(POS);
            return GsonUtils.fromJson(response, PosMachineDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public String getCompanyCode() {
        String s = mSharedPreferences.getString(COMPANY_CODE, "");
        if (s != null) {
            return s;
        }
        return "";
    }

    @Override
    public void saveCompanyCode(String companyCode) {
        mEditor.putString(COMPANY_CODE, companyCode).commit();
    }

    /**
     * Registration is judged only by whether getPos produced an object; a parse exception counts
     * as not registered.
     */
    @Override
    public boolean isPosRegister() {
        PosMachineDTO pos = getPos();
        return pos != null;
    }

    /**
     * Returns null when there is no machine, otherwise that machine's code.
     */
    @Override
    public String getPostCode() {
        PosMachineDTO pos = getPos();
        if (pos == null) {
            return null;
        }
        return pos.getCode();
    }

    /**
     * Returns null when there is no machine, otherwise that machine's id.
     */
    @Override
    public String getPostId() {
        PosMachineDTO pos = getPos();
        if (pos == null) {
            return null;
        }
        return pos.getId();
    }

    @Override
    public void saveAiVersion(Integer sncode) {
        mEditor.putInt(AIVERSION, sncode).commit();
    }

    /**
     * Returns 0 when no version has been saved; the int is boxed to Integer.
     */
    @Override
    public Integer getAiVersion() {
        return mSharedPreferences.getInt(AIVERSION, 0);
    }

    @Override
    public void saveVaildPwdTime(long vaildpwdtime) {
        mEditor.putLong(VAILDPWDTIME, vaildpwdtime).commit();
    }

    @Override
    public long getVaildPwdTime() {
        return mSharedPreferences.getLong(VAILDPWDTIME, 0);
    }

    /**
     * Keeps a most-recent-first list of searched products with at most 10 entries and one entry
     * per product id. It reads the stored object, changes the list returned by
     * getHistorySearchProductList in place, and then saves the whole object again.
     */
    @Override
    public void addHistorySearchProduct(StoreProductDTO storeProduct) {
        if (storeProduct == null) {
            return;
        }
        HistorySearchProduct historySearchProduct = getHistorySearchProduct();
        if (historySearchProduct == null) {
            historySearchProduct = new HistorySearchProduct();
        }
        // With an empty list the product is simply appended. No duplicate check or size cap is
        // needed for a single entry.
        if (historySearchProduct.getHistorySearchProductList().size() == 0) {
            historySearchProduct.getHistorySearchProductList().add(storeProduct);
        } else {
            boolean contains = false;
            int rm = -1;
            // The scan does not stop at the first match, so rm ends up as the index of the last
            // entry with the same id.
            for (int i = 0; i < historySearchProduct.getHistorySearchProductList().size(); i++) {
                if (storeProduct.getId().equals(historySearchProduct.getHistorySearchProductList().get(i).getId())) {
                    contains = true;
                    rm = i;
                }
            }
            // Removing the old copy first means a product searched again moves to the front
            // instead of appearing twice. For example, with 10 entries and a match at index 4,
            // removal leaves 9 and the insert brings it back to 10.
            if (contains) {
                if (rm != -1 && rm >= 0 && rm < historySearchProduct.getHistorySearchProductList().size()) {
                    historySearchProduct.getHistorySearchProductList().remove(rm);
                }
            }
            historySearchProduct.getHistorySearchProductList().add(0, storeProduct);
            // Only a product that was not already present can push the size to 11; then the oldest
            // entry, at the tail, is dropped to bring it back to 10.
            if (historySearchProduct.getHistorySearchProductList().size() > 10) {
                historySearchProduct.getHistorySearchProductList().remove(historySearchProduct.getHistorySearchProductList().size() - 1);
            }
        }
        setHistorySearchProduct(historySearchProduct);
    }

    /**
     * Stores an empty HistorySearchProduct rather than clearing the key, so later reads get an
     * object with no entries.
     */
    @Override
    public void clearHistorySearchProduct() {
        setHistorySearchProduct(new HistorySearchProduct());
    }

    /**
     * Returns null when no store is saved or it fails to parse, otherwise the store's id.
     */
    @Override
    public String getStoreId() {
        StoreDTO store = getStore();
        if (store == null) {
            return null;
        }
        return store.getId();
    }

    @Override
    public StoreDTO getStore() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(STORE);
            return GsonUtils.fromJson(response, StoreDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Any exception while serialising or writing is swallowed without logging.
     */
    @Override
    public void saveStore(StoreDTO store) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(STORE, GsonUtils.toJson(store));
        } catch (Exception e) {

        }
    }

    /**
     * Reads the single default template stored under POS_TEMPLATE itself, with no code suffix.
     */
    @Override
    public PriceTagTemplateDTO getPosTemplate() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(POS_TEMPLATE);
            return GsonUtils.fromJson(response, PriceTagTemplateDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * An empty code falls back to the default template. Otherwise it reads the key POS_TEMPLATE +
     * "_" + code, the same key savePosTemplateByCode builds from the merchant code.
     */
    @Override
    public PriceTagTemplateDTO getPosTemplate(String posTempNo) {
        if (TextUtils.isEmpty(posTempNo)) {
            return getPosTemplate();
        }
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(POS_TEMPLATE + "_" + posTempNo);
            return GsonUtils.fromJson(response, PriceTagTemplateDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void savePosTemplate(PriceTagTemplateDTO posTemplate) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(POS_TEMPLATE, GsonUtils.toJson(posTemplate));
        } catch (Exception e) {
            XLog.i(POS_TEMPLATE, e.getMessage());
        }
    }

    /**
     * The key suffix comes from the template's merchant code. A null template fails at
     * getMerchantCode, and that failure is only logged.
     */
    @Override
    public void savePosTemplateByCode(PriceTagTemplateDTO posTemplate) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(POS_TEMPLATE + "_" + posTemplate.getMerchantCode(), GsonUtils.toJson(posTemplate));
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * Removes every per-code template whose key starts with "pos_template_". The transfer keys
     * begin "pos_template1_by_transfer", so the character after "pos_template" is '1' and they do
     * not match. The unsuffixed default key does not match either.
     */
    @Override
    public void clearTemplatesCache() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String[] allKeys = mmkv.allKeys();
            for (String key : allKeys) {
                if (key.startsWith(POS_TEMPLATE + "_")) {
                    mmkv.remove(key);
                }
            }
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * The opposite of clearTemplatesCache: only the exact POS_TEMPLATE key, the default template,
     * is removed, and all per-code entries stay.
     */
    @Override
    public void clearTemplatesCacheWithoutMultiple() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String[] allKeys = mmkv.allKeys();
            for (String key : allKeys) {
                if (key.equals(POS_TEMPLATE)) {
                    mmkv.remove(key);
                }
            }
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * Uses the same fallback as getPosTemplate(String), but on the transfer key family
     * POS_TEMPLATE_BY_TRANSFER and POS_TEMPLATE_BY_TRANSFER + "_" + code.
     */
    @Override
    public PriceTagTemplateDTO getPosTemplateByTransfer(String posTempNo) {
        if (TextUtils.isEmpty(posTempNo)) {
            return getPosTemplateByTransfer();
        }
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(POS_TEMPLATE_BY_TRANSFER + "_" + posTempNo);
            return GsonUtils.fromJson(response, PriceTagTemplateDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Reads the unsuffixed transfer template. A missing value or a parse error gives null.
     */
    @Override
    public PriceTagTemplateDTO getPosTemplateByTransfer() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(POS_TEMPLATE_BY_TRANSFER);
            return GsonUtils.fromJson(response, PriceTagTemplateDTO.class);
        } catch (Exception e) {

        }
        return null;
    }

    @Override
    public void savePosTemplateByTransfer(PriceTagTemplateDTO posTemplate) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(POS_TEMPLATE_BY_TRANSFER, GsonUtils.toJson(posTemplate));
        } catch (Exception e) {
            XLog.i(POS_TEMPLATE, e.getMessage());
        }
    }

    /**
     * Stores the template under the transfer base key plus "_" and its merchant code.
     * getAllTemplateFromTrans and clearTransferTemplatesCache find it later by that prefix.
     */
    @Override
    public void savePosTemplateByCodeByTransfer(PriceTagTemplateDTO posTemplate) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(POS_TEMPLATE_BY_TRANSFER + "_" + posTemplate.getMerchantCode(), GsonUtils.toJson(posTemplate));
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * The transfer copy of the barcode options, kept apart from BARCODE_OPTIONS and
     * BARCODE_OPTIONS_BY_LOCAL.
     */
    @Override
    public void setBarCodeOptionsByTransfer(BarCodeOptions barCodeOptions) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(BARCODE_OPTIONS_BY_TRANSFER, GsonUtils.toJson(barCodeOptions));
        } catch (Exception e) {
            XLog.i(BARCODE_OPTIONS, e.getMessage());
        }
    }

    /**
     * A third, separate copy under BARCODE_OPTIONS_BY_LOCAL, read back by
     * getBarCodeOptionsWithLocal.
     */
    @Override
    public void setBarcodeOptionWithLocal(BarCodeOptions barCodeOptions) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(BARCODE_OPTIONS_BY_LOCAL, GsonUtils.toJson(barCodeOptions));
        } catch (Exception e) {
            XLog.i("setBarcodeOptionWithLocal异常:",e.getMessage());
        }
    }

    /**
     * Reads the transfer copy; missing or bad data gives null.
     */
    @Override
    public BarCodeOptions getBarCodeOptionsByTransfer() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(BARCODE_OPTIONS_BY_TRANSFER);
            return GsonUtils.fromJson(response, BarCodeOptions.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Reads the local copy; missing or bad data gives null.
     */
    @Override
    public BarCodeOptions getBarCodeOptionsWithLocal() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(BARCODE_OPTIONS_BY_LOCAL);
            return GsonUtils.fromJson(response, BarCodeOptions.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Gathers every per-code template by scanning all keys in the store for the "pos_template_"
     * prefix.
     */
    @Override
    public List<PriceTagTemplateDTO> getAllTemplate() {
        List<PriceTagTemplateDTO> result = new ArrayList<>();
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String[] allKeys = mmkv.allKeys();
            for (String key : allKeys) {
                if (key.startsWith(POS_TEMPLATE + "_")) {
                    String value = mmkv.decodeString(key);
                    result.add(GsonUtils.fromJson(value, PriceTagTemplateDTO.class));
                }
            }
            // If one entry throws while parsing, the loop stops there and the catch below returns
            // the templates gathered before it, not an empty list.
            return result;
        } catch (Exception e) {
            XLog.e(e.toString());
        }
        return result;
    }

    /**
     * Same scan as getAllTemplate over the transfer prefix. A parse failure also returns the
     * partial list collected so far.
     */
    @Override
    public List<PriceTagTemplateDTO> getAllTemplateFromTrans() {
        List<PriceTagTemplateDTO> result = new ArrayList<>();
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String[] allKeys = mmkv.allKeys();
            for (String key : allKeys) {
                if (key.startsWith(POS_TEMPLATE_BY_TRANSFER + "_")) {
                    String value = mmkv.decodeString(key);
                    result.add(GsonUtils.fromJson(value, PriceTagTemplateDTO.class));
                }
            }
            return result;
        } catch (Exception e) {
            XLog.e(e.toString());
        }
        return result;
    }

    /**
     * Returns what decodeString gives for the key, or null if reading throws. No default value is
     * supplied.
     */
    @Override
    public String getChangePricePermissionPassword() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(CHANGE_PRICE_PERMISSION_PASSWORD);
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setChangePricePermissionPassword(String changePricePermissionPassword) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(CHANGE_PRICE_PERMISSION_PASSWORD, changePricePermissionPassword);
        } catch (Exception e) {

        }
    }

    /**
     * Same pattern as the price-permission password: the decoded value, or null on an exception.
     */
    @Override
    public String getLockScreenPassword() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(LOCK_SCREEN_PASSWORD);
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setLockScreenPassword(String lockScreenPassword) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(LOCK_SCREEN_PASSWORD, lockScreenPassword);
        } catch (Exception e) {

        }
    }

    /**
     * Removes every key beginning with the transfer base key plus "_". The unsuffixed transfer
     * template is kept.
     */
    @Override
    public void clearTransferTemplatesCache() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String[] allKeys = mmkv.allKeys();
            for (String key : allKeys) {
                if (key.startsWith(POS_TEMPLATE_BY_TRANSFER + "_")) {
                    mmkv.remove(key);
                }
            }
        } catch (Exception e) {
            XLog.e(e.toString());
        }
    }

    /**
     * Stored as an int flag; getNeedLockPassword reads 0 when it has never been set.
     */
    @Override
    public void setNeedLockPassword(int need) {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode(NEED_INPUT_LOCK_PASSWORD, need);
        } catch (Exception e) {

        }
    }

    @Override
    public int getNeedLockPassword() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeInt(NEED_INPUT_LOCK_PASSWORD, 0);
    }


    private static final String MAC_CODE = "mac_code";

    /**
     * getMacCode returns an empty string until this has been called.
     */
    @Override
    public void saveMacCode(String mac) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(MAC_CODE, mac);
    }

    @Override
    public String getMacCode() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString(MAC_CODE, "");
    }

    @Override
    public void saveSnNo(String snNo) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(SN_NO, snNo);
    }

    /**
     * Unlike getShortSn and getMacCode, this passes no default to decodeString.
     */
    @Override
    public String getSnNo() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString(SN_NO);
    }

    private final static String IS_PRE_LEARN = "is_pre_learn";

    /**
     * getIsPreLearn falls back to false when unset.
     */
    @Override
    public void saveIsPreLearn(boolean isPreLearn) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(IS_PRE_LEARN, isPreLearn);
    }

    @Override
    public boolean getIsPreLearn() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeBool(IS_PRE_LEARN, false);
    }

    private final static String POS_HUALIAN_STORE_CODE = "pos_hualian_store_code";

    @Override
    public String getHuaLianStoreCode() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString(POS_HUALIAN_STORE_CODE);
    }

    /**
     * Returns MMKV's own result from encode, and false if the write throws.
     */
    @Override
    public boolean setHuaLianStoreCode(String code) {
        try {
            return MMKV.defaultMMKV().encode(POS_HUALIAN_STORE_CODE, code);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(POS_HUALIAN_STORE_CODE, e.getMessage());
            return false;
        }

    }

    /**
     * lastQueryLongTime 最后查询的时间
     **/
    private final static String lastQueryLongTime = "lastQueryLongTime";

    /**
     * Returns 0 when no time has been stored, boxed as Long.
     */
    @Override
    public Long getLastQueryLongTime() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeLong(lastQueryLongTime, 0);
    }

    /**
     * Returns the encode result, or false after printing the stack trace of any exception.
     */
    @Override
    public boolean setLastQueryLongTime(long time) {
        try {
            return MMKV.defaultMMKV().encode(lastQueryLongTime, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * tuoliduo 使用的端口号
     */
    private final static String tuoliduoPort = "tuoliduoPort";

    @Override
    public void setTuoLiDuoPort(String port) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(tuoliduoPort, port);
    }

    /**
     * Falls back to the fixed default string shown when no port has been set.
     */
    @Override
    public String getTuoLiDuoPort() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.decodeString(tuoliduoPort, "3001");
    }

    /**
     * 代理配置
     */
    private static final String HTTP_PROXY = "HTTP_PROXY";

    /**
     * Returns null when nothing is stored or the JSON fails to parse.
     */
    @Override
    public ProxySettings getHttpProxy() {
        try {
            MMKV mmkv = MMKV.defaultMMKV();
            String response = mmkv.decodeString(HTTP_PROXY);
            return GsonUtils.fromJson(response, ProxySettings.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The settings are serialised through GsonUtils and replace any earlier value.
     */
    @Override
    public void setHttpProxy(ProxySettings setting) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(HTTP_PROXY, GsonUtils.toJson(setting));
    }

    /**
     * JJY 令牌
     */
    private final static String JJY_TOKEN = "JJY_TOKEN";

    @Override
    public String getJJYToken() {
        return MMKV.defaultMMKV().decodeString(JJY_TOKEN);
    }

    @Override
    public void setJJYToken(String token) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(JJY_TOKEN, token);
    }

    /**
     * YP 登录记录
     */
    private static final String YP_LOGINRESPONSE = "yp_loginResponse";

    /**
     * Kept under its own key, so it never overwrites the main login response. A null response
     * stores an empty string.
     */
    @Override
    public void saveYPLoginResponse(LoginResponse loginResponse) {
        if (loginResponse != null) {
            String json = GsonUtils.toJson(loginResponse);
            mEditor.putString(YP_LOGINRESPONSE, json).commit();
        } else {
            mEditor.putString(YP_LOGINRESPONSE, "").commit();
        }
    }

    /**
     * Reads back the separate login response; empty, missing or unparsable data gives null.
     */
    @Override
    public LoginResponse getYpLoginResponse() {
        try {
            String response = mSharedPreferences.getString(YP_LOGINRESPONSE, "");
            if (!TextUtils.isEmpty(response)) {
                return GsonUtils.fromJson(response, LoginResponse.class);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 数据更新时间最大值
     */
    private static final String UPDATE_TIME = "UPDATE_TIME";

    /**
     * Returns an empty string until setUpdateTimeBigger has stored a value.
     */
    @Override
    public String getUpdateTimeBigger() {
        return mSharedPreferences.getString(UPDATE_TIME, "");
    }

    @Override
    public void setUpdateTimeBigger(String updateTime) {
        mEditor.putString(UPDATE_TIME, updateTime).commit();
    }

    /**
     * 数字价签商户后台地址
     */
    private static final String SANYU_DIGIT_LABEL_MCH_URL = "sanyu_digit_label_mch_url";

    /**
     * Empty or null input is ignored, so an earlier URL is never overwritten by a blank one.
     */
    @Override
    public void saveSanyuDigitLabelMchUrl(String merchantCodeUrl) {
        if (TextUtils.isEmpty(merchantCodeUrl)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(SANYU_DIGIT_LABEL_MCH_URL, merchantCodeUrl);
    }

    @Override
    public String getSanyuDigitLabelMchUrl() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(SANYU_DIGIT_LABEL_MCH_URL, "");
    }

    /**
     * 数字价签商户后台返回的token
     */
    private static final String DIGIT_LABEL_TOKEN = "DIGIT_LABEL_TOKEN";

    /**
     * Ignores empty input, so the last non-empty token stays in place.
     */
    @Override
    public void saveDigitLabelToken(String merchantCodeToken) {
        if (TextUtils.isEmpty(merchantCodeToken)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(DIGIT_LABEL_TOKEN, merchantCodeToken);
    }

    @Override
    public String getDigitLabelToken() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(DIGIT_LABEL_TOKEN, "");
    }
    /**
     * 帐套码
     */
    private static final String LEMENG_SYSTEM_BOOK_CODE = "LEMENG_SYSTEM_BOOK_CODE";

    /**
     * Skips empty codes; getLemengSystemBookCode returns null, not an empty string, when nothing
     * was saved.
     */
    @Override
    public void saveLemengSystemBookCode(String lemengBookCode) {
        if(TextUtils.isEmpty(lemengBookCode)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(LEMENG_SYSTEM_BOOK_CODE, lemengBookCode);
    }

    @Override
    public String getLemengSystemBookCode() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(LEMENG_SYSTEM_BOOK_CODE, null);
    }
    /**
     * 分店号
     */
    private static final String LEMENG_BRANCH_NUM = "LEMENG_BRANCH_NUM";
    /**
     * No empty check is possible for an int; the getter returns 0 when unset.
     */
    @Override
    public void saveLemengBranchNum(int branchNum) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putInt(LEMENG_BRANCH_NUM, branchNum);
    }

    @Override
    public Integer getLemengBranchNum() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getInt(LEMENG_BRANCH_NUM, 0);
    }
    /**
     * 电子秤称重记录地址
     */
    private static final String LEMENG_WEIGHTING_RECORD_URL = "LEMENG_WEIGHTING_RECORD_URL";
    /**
     * An empty URL is ignored, leaving any earlier URL in place.
     */
    @Override
    public void saveLemengWeightingRecordUrl(String weightingRecordUrl) {
        if(TextUtils.isEmpty(weightingRecordUrl)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(LEMENG_WEIGHTING_RECORD_URL, weightingRecordUrl);
    }
    /**
     * Returns null when no URL has been saved.
     */
    @Override
    public String getLemengWeightingRecordUrl() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(LEMENG_WEIGHTING_RECORD_URL, null);
    }
    /**
     * 当前操作员登录名
     */
    private static final String LEMENG_OPERATOR_NAME = "LEMENG_OPERATOR_NAME";
    /**
     * An empty name is ignored, so the previous operator name remains.
     */
    @Override
    public void saveLemengOperatorName(String lemengOperatorName) {
        if(TextUtils.isEmpty(lemengOperatorName)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString(LEMENG_OPERATOR_NAME, lemengOperatorName);
    }

    /**
     * Returns null until a non-empty name has been saved.
     */
    @Override
    public String getLemengOperatorName() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getString(LEMENG_OPERATOR_NAME, null);
    }
}
