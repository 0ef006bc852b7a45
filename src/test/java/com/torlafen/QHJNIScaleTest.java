/*
 * Maps a simulated QH A/D board onto ttyS7, opens QHJNIScale on it, and turns each weight callback
 * into a "net tare stable tared zero" string in a queue. The test sets weights on the simulator
 * and sends tare, preset-tare, clear and zero commands through the scale, waiting after each for
 * the matching reading. A garbled line at the end must not change the readings. The scale is
 * deleted in finally and the simulator is closed by try-with-resources.
 */
package com.torlafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torlafen.data.QHADCallback;
import com.torlafen.data.WeightV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sim.scale.QhScaleSim;

/** QHJNIScale (the QH-R66B scale) against the simulated QH A/D board on a loopback socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QHJNIScaleTest {
    /**
     * A thread-safe queue, since the callback adds readings from the scale's side while the test
     * polls them.
     */
    private final BlockingQueue<String> readings = new LinkedBlockingQueue<>();

    /** Waits for the reading "net tare stable tared zero". */
    private void await(String expected) throws InterruptedException {
        // Polls in 200 ms slices for up to 5 s and skips readings that differ. If the expected one
        // never comes, the test fails against the last poll, which is null if that slice was
        // empty.
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = readings.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        assertEquals(expected, last);
    }

    @Test
    public void weightTareZeroAndCorruptLine() throws Exception {
        try (QhScaleSim sim = new QhScaleSim()) {
            sim.mapDevice("dev/ttyS7");
            sim.setWeight(1234, false);
            QHJNIScale scale = QHJNIScale.Companion.getScale("ttyS7");
            try {
                assertTrue(scale.setCallback(new QHADCallback() {
                    @Override
                    public void onWeightUpdate(WeightV2 weight, boolean isStable, boolean isTared, boolean isZero) {
                        readings.add(weight.getWeight() + " " + weight.getTare() + " " + isStable + " " + isTared + " " + isZero);
                    }

                    @Override
                    public void onCalibrationSwitchEvent() {
                    }
                }));
                // Weights come back in kilograms with three decimals, so the 1234 g set on the
                // simulator reads 1.234.
                await("1.234 0.000 false false false");
                sim.setWeight(1234, true);
                await("1.234 0.000 true false false");
                // the settings line read at start-up
                assertEquals("V1.02", scale.getADVersion());

                scale.tare();
                // Tare moves the whole 1.234 into the tare and sets isTared, leaving net 0.000.
                await("0.000 1.234 true true false");
                sim.setWeight(1500, true);
                // 1.500 - 1.234 = 0.266 while the tare holds.
                await("0.266 1.234 true true false");
                assertTrue(scale.preTareWeight("0.5"));
                // A preset of "0.5" replaces the tare: 1.500 - 0.500 = 1.000.
                await("1.000 0.500 true true false");
                scale.clear();
                // Clear drops the tare and the tared flag, so the full 1.500 shows again.
                await("1.500 0.000 true false false");

                sim.setWeight(20, true);
                await("0.020 0.000 true false false");
                scale.zero();
                // Zeroing at 20 g gives net 0.000 and raises isZero.
                await("0.000 0.000 true false true");

                // a garbled line of the right length is dropped: the next readings are the real one
                sim.setWeight(700, true);
                // The 20 g zero point still applies, so 700 g reads 700 - 20 = 0.680.
                await("0.680 0.000 true false false");
                // Emptying the queue leaves only readings that arrive after the garbled line.
                readings.clear();
                sim.send("TW000.000kg,+0#9.9#9kg,N,G,S,\r\n".getBytes(StandardCharsets.ISO_8859_1));
                // Five readings, each within 2 s, must all still be 0.680. A null or any other
                // value fails.
                for (int i = 0; i < 5; i++) {
                    String reading = readings.poll(2, TimeUnit.SECONDS);
                    assertNotNull(reading);
                    assertEquals("0.680 0.000 true false false", reading);
                }
            } finally {
                scale.deleteScale();
            }
        }
    }
}
