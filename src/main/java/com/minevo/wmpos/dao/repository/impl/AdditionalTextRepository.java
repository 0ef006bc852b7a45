/*
 * Stores the extra texts of scale products in the AdditionalText table and reads them back. It
 * reaches the table through the DAO of the session DbManager holds. add turns a scale's
 * ExtraMessage into one row by splitting its text into numbered content fields through setContent.
 * Because the row is written with insertOrReplace, a later message with the same id replaces the
 * whole stored row.
 */
package com.minevo.wmpos.dao.repository.impl;

import com.ehe.etlasdk.ExtraMessage;
import com.minevo.wmpos.dao.AdditionalTextDao;
import com.minevo.wmpos.dao.po.AdditionalText;

import java.util.List;

/**
 * Extra texts of scale products, keyed by their text number (accNo, the products' etNo).
 */
public class AdditionalTextRepository extends AbstractRepository {

    /**
     * Created when the class loads, so getInstance needs no locking. The DAO is fetched from
     * DbManager on every call, so a session reopened by DbManager.init is used from then on.
     */
    private static AdditionalTextRepository instance = new AdditionalTextRepository();

    private AdditionalTextRepository() {
    }

    public static AdditionalTextRepository getInstance() {
        return instance;
    }

    private AdditionalTextDao getAdditionalTextDao() {
        return getDaoSession().getAdditionalTextDao();
    }

    /**
     * Returns null when no text is stored under this number.
     */
    public AdditionalText getByAccNo(long accNo) {
        // load looks up by primary key, so accNo is matched against the table's key column.
        return getAdditionalTextDao().load(accNo);
    }

    /**
     * Stores the extra text an Aclas scale sent: its lines become content1, content2, ... (at most
     * twenty), replacing what was stored under the same number.
     */
    public void add(ExtraMessage message) {
        // A null message writes nothing and leaves the stored text as it was.
        if (message == null) {
            return;
        }
        AdditionalText text = new AdditionalText();
        // The message id becomes the key. A content field that the new message does not fill is
        // not kept from the row it replaces.
        text.setAccNo((long) message.id);
        if (message.msg1 != null) {
            // Splits on LF or CRLF. The -1 limit keeps trailing empty strings, so "a\n\n" gives
            // "a", "", "" and sets content1 to content3.
            String[] lines = message.msg1.split("\r?\n", -1);
            // Line i goes to content i+1, and any lines after the twentieth are dropped.
            for (int i = 0; i < lines.length && i < 20; i++) {
                setContent(text, i + 1, lines[i]);
            }
        }
        getAdditionalTextDao().insertOrReplace(text);
    }

    public void batchInsertOrReplace(List<AdditionalText> additionalTexts) {
        // Writes the whole list in one transaction, replacing rows whose keys already exist.
        getAdditionalTextDao().insertOrReplaceInTx(additionalTexts);
    }

    public void deleteAll() {
        getAdditionalTextDao().deleteAll();
    }

    /**
     * An index outside 1 to 20 sets nothing; add only passes 1 to 20.
     */
    private void setContent(AdditionalText text, int index, String content) {
        switch (index) {
            case 1: text.setContent1(content); break;
            case 2: text.setContent2(content); break;
            case 3: text.setContent3(content); break;
            case 4: text.setContent4(content); break;
            case 5: text.setContent5(content); break;
            case 6: text.setContent6(content); break;
            case 7: text.setContent7(content); break;
            case 8: text.setContent8(content); break;
            case 9: text.setContent9(content); break;
            case 10: text.setContent10(content); break;
            case 11: text.setContent11(content); break;
            case 12: text.setContent12(content); break;
            case 13: text.setContent13(content); break;
            case 14: text.setContent14(content); break;
            case 15: text.setContent15(content); break;
            case 16: text.setContent16(content); break;
            case 17: text.setContent17(content); break;
            case 18: text.setContent18(content); break;
            case 19: text.setContent19(content); break;
            case 20: text.setContent20(content); break;
            default: break;
        }
    }
}
