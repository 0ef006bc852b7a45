/*
 * Checks PriceTagActivity as an editor for one stored price tag. The tag is saved through
 * PriceTagRepository, and the activity is opened with the tag's JSON, id and data source as
 * extras. The test checks that the bundled asset page is loaded and that the tag reaches the
 * editor. It then calls save as the page would and confirms that the same row was updated in place
 * and the activity finished.
 */
package com.minevo.wmpos.module.pricetag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.support.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriceTagActivityTest {

    @Test
    public void editorShowsTheTemplateAndSavesTheChangeBack() {
        // The test runs on a plain Application, so the database has to be initialised here before
        // the repository is used.
        DbManager.init(RuntimeEnvironment.getApplication());
        PriceTag tag = new PriceTag();
        tag.setWidth("40");
        tag.setHeight("30");
        tag.setDataFrom(2);
        tag.setDefault(1);
        tag.setTemplateJson("[]");
        // The new row's id is set on the tag so that the JSON extra carries it.
        long id = PriceTagRepository.getInstance().savePriceTagPo(tag);
        tag.setId(id);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceTagActivity.class)
                .putExtra("PRICE_TAG_JSON", new Gson().toJson(tag))
                .putExtra("PRICE_TAG_ID", Long.valueOf(id))
                .putExtra("PRICE_TAG_DATA_FROM", tag.getDataFrom());
        // setup() moves the activity through create, start and resume, so the WebView has already
        // been asked to load its page.
        ActivityController<PriceTagActivity> controller = Robolectric.buildActivity(PriceTagActivity.class, intent).setup();
        PriceTagActivity activity = controller.get();
        ShadowWebView web = shadowOf(activity.<android.webkit.WebView>findViewById(com.minevo.wmpos.R.id.web_price_tag));
        assertEquals("file:///android_asset/price_tag/index.html", web.getLastLoadedUrl());
        // getPriceTag is the JSON handed to the page; it must hold the stored width.
        assertTrue(activity.getPriceTag().contains("\"width\":\"40\""));

        // what the page sends when the user moved the product name and pressed save
        String edited = "[{\"type\":\"ProductName\",\"position\":{\"left\":30,\"top\":12},\"component\":{\"type\":1,\"rotate\":0,"
                + "\"props\":{\"fieldName\":\"\",\"showFieldName\":false,\"textStyle\":{\"fontSize\":30,\"isBold\":true}}}}]";
        // Arguments are the template, the width and the height, as the page sends them after an
        // edit.
        activity.save(edited, "58", "40");
        // Runs the work that save posted to the main looper before the database is read.
        ShadowLooper.idleMainLooper();

        PriceTag saved = PriceTagRepository.getInstance().getDefaultPriceTag();
        // Same id, new width, data source kept, and still one row: the save updated the tag
        // instead of inserting another.
        assertEquals(Long.valueOf(id), saved.getId());
        assertEquals(edited, saved.getTemplateJson());
        assertEquals("58", saved.getWidth());
        assertEquals(2, saved.getDataFrom());
        assertEquals(1, PriceTagRepository.getInstance().loadAll().size());
        assertTrue(activity.isFinishing());
    }
}
