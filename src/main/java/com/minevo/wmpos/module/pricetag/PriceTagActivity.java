/*
 * Shows the price tag template editor, an HTML page loaded from the app assets into a WebView, and
 * exposes this activity to the page's JavaScript as the object "Android". onCreate builds priceTag
 * from the intent extras before it loads the page, so getPriceTag always has an object to
 * serialize. The page sends edits back through save, which checks them, writes them into priceTag,
 * stores it through PriceTagRepository and closes the editor. close lets the page leave without
 * saving.
 */
package com.minevo.wmpos.module.pricetag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minevo.wmpos.R;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.databinding.ActivityPriceTagBinding;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.util.List;

/**
 * 价签模板编辑：WebView 加载 assets 中的编辑页，显示模板，修改后保存回 PriceTagRepository。
 * 没有传入模板时新建一个本地模板。
 */
public class PriceTagActivity extends AppCompatActivity {

    /**
     * Holds the whole template as PriceTag JSON. The two extras below override the id and the data
     * source of whatever was parsed or newly built.
     */
    public static final String PRICE_TAG_JSON = "PRICE_TAG_JSON";
    public static final String PRICE_TAG_ID = "PRICE_TAG_ID";
    public static final String PRICE_TAG_DATA_FROM = "PRICE_TAG_DATA_FROM";

    private static final String EDITOR_URL = "file:///android_asset/price_tag/index.html";

    private ActivityPriceTagBinding viewBinding;
    private PriceTag priceTag;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPriceTagBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        // This must run before loadUrl, because the page can call getPriceTag as soon as it loads.
        priceTag = readPriceTag();

        viewBinding.webPriceTag.getSettings().setJavaScriptEnabled(true);
        viewBinding.webPriceTag.getSettings().setAllowFileAccess(true);
        // Only the methods marked @JavascriptInterface can be called from the page, as
        // Android.getPriceTag(), Android.save(...) and Android.close().
        viewBinding.webPriceTag.addJavascriptInterface(this, "Android");
        viewBinding.webPriceTag.loadUrl(EDITOR_URL);
    }

    /**
     * Never returns null. A missing or unparsable JSON extra falls through to the new-template
     * branch. A parse error is only logged.
     */
    private PriceTag readPriceTag() {
        PriceTag tag = null;
        String json = getIntent().getStringExtra(PRICE_TAG_JSON);
        if (!TextUtils.isEmpty(json)) {
            try {
                tag = new Gson().fromJson(json, PriceTag.class);
            } catch (Exception e) {
                XLog.e("价签模板解析失败：" + e);
            }
        }
        if (tag == null) {
            // 新建的本地模板
            tag = new PriceTag();
            tag.setMerchantCode("");
            tag.setWidth("40");
            tag.setHeight("30");
            tag.setTemplateJson("[]");
            tag.setDataFrom(1);
        }
        // The hasExtra check keeps the parsed id when no id extra is passed, instead of
        // overwriting it with the default 0.
        if (getIntent().hasExtra(PRICE_TAG_ID)) {
            tag.setId(getIntent().getLongExtra(PRICE_TAG_ID, 0L));
        }
        if (getIntent().hasExtra(PRICE_TAG_DATA_FROM)) {
            tag.setDataFrom(getIntent().getIntExtra(PRICE_TAG_DATA_FROM, tag.getDataFrom()));
        }
        return tag;
    }

    /**
     * 编辑页读取模板
     */
    @JavascriptInterface
    public String getPriceTag() {
        // Serializes the current priceTag on every call, so the page sees the fields as they last
        // stood.
        return new Gson().toJson(priceTag);
    }

    /**
     * 编辑页保存模板
     */
    @JavascriptInterface
    public void save(String templateJson, String width, String height) {
        // JavaScript interface calls arrive off the UI thread. Toasts and finish() are therefore
        // posted to the UI thread.
        runOnUiThread(() -> {
            try {
                List<TemplateContentBean> elements = new Gson().fromJson(templateJson, new TypeToken<List<TemplateContentBean>>() {
                }.getType());
                // Gson returns null for the JSON text "null". A non-numeric size throws
                // NumberFormatException, which the catch handles the same way. For example, width
                // "0" gives an error toast, nothing is saved and the editor stays open.
                if (elements == null || Integer.parseInt(width) <= 0 || Integer.parseInt(height) <= 0) {
                    throw new IllegalArgumentException(templateJson);
                }
            } catch (Exception e) {
                XLog.e("价签模板无效：" + e);
                ToastShowUtils.showToastErrorMsg(e.toString());
                return;
            }
            priceTag.setTemplateJson(templateJson);
            priceTag.setWidth(width);
            priceTag.setHeight(height);
            // priceTag is changed only after the checks pass. The id returned by the repository is
            // written back into it.
            long id = PriceTagRepository.getInstance().savePriceTagPo(priceTag);
            priceTag.setId(id);
            ToastShowUtils.showToastMsg(getString(R.string.price_tag_save_success));
            finish();
        });
    }

    @JavascriptInterface
    public void close() {
        runOnUiThread(this::finish);
    }

    @Override
    protected void onDestroy() {
        // The bridge is detached before destroy(), so the page can no longer call into a finishing
        // activity.
        viewBinding.webPriceTag.removeJavascriptInterface("Android");
        viewBinding.webPriceTag.destroy();
        super.onDestroy();
    }
}
