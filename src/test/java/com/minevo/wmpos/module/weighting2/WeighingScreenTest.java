/*
 * Exercises the weighing screen's core loop: the live weight with zero, tare and a typed preset
 * tare, and search by keyword, code and the search pop-up with its history. It also covers camera
 * recognition that learns from a pick and shares the learned feature over the LAN, and selling
 * weighed and unit products with printing, speech and day statistics. Camera pictures come from
 * WeighingTestBase.picture and LAN messages come back through relayToApp. Statistics are polled
 * with awaitTrue because the app writes them from its background threads.
 */
package com.minevo.wmpos.module.weighting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Weighing, search, recognition and learning, and selling on the weighing screen. */
public class WeighingScreenTest extends WeighingTestBase {
    @Test
    public void liveWeightTareZeroAndPresetTare() {
        // the empty pan drifts to 20 g, and zero takes it back
        bench.scale.setWeight(20, true);
        // 20 g shows as 0.020 kg until zero is tapped.
        await("tv_real_time_weight", "0.020");
        screen.tap("tv_number_zero");
        await("tv_real_time_weight", "0.000");

        // After zeroing at 20 g, a raw 1254 g reads 1254 − 20 = 1234 g, shown as 1.234; while
        // unstable there is no tv_stable view.
        bench.scale.setWeight(1254, false);
        await("tv_real_time_weight", "1.234");
        assertNull("not stable", screen.find("tv_stable"));
        bench.scale.setWeight(1254, true);
        await("tv_stable", "稳定");
        screen.settle(600);
        // Tare takes the stable 1.234 kg, so the net drops to 0.000 and the tare line shows 1.234.
        screen.tap("tv_number_tare");
        await("tv_real_time_weight", "0.000");
        await("tv_tare_weight", "皮重：1.234");

        // the preset tare replaces it: 0.5 kg typed in
        screen.longPress("tv_number_tare");
        screen.type("et_fixed_weight", "0.5");
        screen.tap("tv_confirm");
        // Same load, preset tare 0.500 in place of 1.234: the net is 1.234 − 0.500 = 0.734.
        await("tv_real_time_weight", "0.734");
        await("tv_tare_weight", "皮重：0.500");
    }

    @Test
    public void searchByKeywordCodeAndBarcode() throws Exception {
        // Keyword PG and code 10002 each list exactly one product.
        keys("PG");
        assertEquals(java.util.Collections.singletonList("苹果"), listed());
        screen.tap("tv_number_back");
        keys("10002");
        assertEquals(java.util.Collections.singletonList("香蕉"), listed());
        screen.tap("tv_number_back");
        bench.scale.setWeight(1000, true);
        screen.settle(1000);
        // 10005 is keyed and confirmed with print, with no row tapped, which sells it at 1.000 kg.
        keys("10005");
        screen.tap("txt_print");
        screen.settle(1000);
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // The statistics row is written in the background, so it is polled until non-zero before
        // its exact 4.6 is asserted.
        awaitTrue(() -> com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository.getInstance().queryToday().getKgTotalAmount() > 0f);
        assertEquals(4.6f, com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository.getInstance().queryToday().getKgTotalAmount(), 0.001f);

        // the search pop-up: 香蕉 picked there is its history when it opens again
        screen.tap("ic_search");
        screen.type("a_main_product_search", "香蕉");
        screen.tap("a_main_product_searchButton");
        screen.settle(1000);
        screen.tap("productItem_name");
        screen.settle(1000);
        screen.tap("ic_search");
        screen.settle(1000);
        // Reads the pop-up adapter's data rather than the laid-out rows, so the history check does
        // not depend on what is drawn.
        java.util.List<?> history = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) screen.find("recycler_view_search_product")).getAdapter()).getData();
        assertEquals(1, history.size());
        assertEquals("香蕉", ((com.minevo.wmpos.model.swagger.StoreProductDTO) history.get(0)).getName());
    }

    @Test
    public void recognitionLearnsFromAPickAndSharesIt() throws Exception {
        // Seed 1 makes the grain repeatable; with no learned features yet, the stable weight
        // recognises nothing.
        picture("apple-1.png", 0xC0201C, 1);
        bench.scale.setWeight(500, true);
        screen.settle(2000);
        assertTrue("nothing recognised with an empty index", listed().isEmpty());

        // the clerk finds the apple by its keyword and picks it: sold, and learned from the picture
        keys("PG");
        screen.tap("苹果");
        screen.settle(1000);
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // The pick stores one feature for 10001.
        assertEquals(1, com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository.getInstance().queryCountByProductCode("10001"));
        String message = relayToApp();
        // Message type 3 with 10001 carries the learned feature. Relayed back to the app's own
        // port, it is learned a second time, which the count of 2 then shows.
        assertTrue(message, message.contains("\"type\":3") && message.contains("10001"));
        screen.settle(1000);
        assertEquals("learned on the peer", 2, com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository.getInstance().queryCountByProductCode("10001"));

        // a new apple on the pan is recognised, the learned product first
        bench.scale.setWeight(0, true);
        screen.settle(1000);
        picture("apple-2.png", 0xC4241A, 2);
        bench.scale.setWeight(480, true);
        screen.settle(2500);
        assertEquals("苹果", listed().get(0));
    }

    @Test
    public void sellWeighedAndUnitProductsPrintAndCount() throws Exception {
        // the speech engine is ready
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        bench.scale.setWeight(1500, true);
        screen.settle(1500);
        keys("10004");
        screen.tap("土豆");
        assertNotNull(bench.printer.awaitPage(1, 5000));
        // Nothing is spoken while voice is at its default.
        assertNull("voice off by default", spoken());

        // voice on, content 1: the product name only
        com.minevo.wmpos.model.PosProjectSetting setting = com.minevo.wmpos.data.local.PreferencesManager.getInstance().getPosProjectSetting();
        setting.setOpenTextToSpeech(true);
        setting.setTextToSpeech(1);
        com.minevo.wmpos.data.local.PreferencesManager.getInstance().savePosProjectSetting(setting);
        keys("20001");
        screen.tap("玉米");
        // Two corn pieces typed as the count.
        screen.type("txt_num_unit", "2");
        screen.tap("txt_print");
        assertNotNull(bench.printer.awaitPage(2, 5000));
        assertEquals("玉米", spoken());
        awaitTrue(() -> com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository.getInstance().queryToday().getPcsCount() == 2);

        com.minevo.wmpos.dao.po.ReportStatistics today = com.minevo.wmpos.dao.repository.impl.ReportStatisticsRepository.getInstance().queryToday();
        // 4.5 is the potato sale at 1.5 kg, and the piece total of 5.0 is 2 × 2.50 for the corn.
        assertEquals(4.5f, today.getKgTotalAmount(), 0.001f);
        assertEquals(2, today.getPcsCount());
        assertEquals(5.0f, today.getPcsTotalAmount(), 0.001f);
        assertEquals(2, com.minevo.wmpos.data.local.record.DetectRecordManager.getInstance().getRecord().getNumDetectNoResult());
    }

    /**
     * Last text handed to Robolectric's speech shadow, or null if nothing was spoken.
     */
    private static String spoken() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    @Test
    public void recognitionWithoutAPictureFailsAsTheCameraError() {
        // the camera is on but has nothing to show
        bench.scale.setWeight(500, true);
        screen.settle(2000);
        assertTrue(screen.screenText().contains("toast: 相机异常"));
        assertTrue(listed().isEmpty());
    }
}
