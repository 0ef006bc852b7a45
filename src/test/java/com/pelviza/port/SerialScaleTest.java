package com.pelviza.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelviza.common.ScaleData;
import com.pelviza.sim.Ad2kSimScale;
import com.pelviza.sim.Ds983SimScale;
import com.pelviza.sim.SimScale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * The serial scales as the app opens them through Device: an AD2K board (Web201 frames) and a
 * DS983, each against its simulator on a loopback socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialScaleTest {
    private volatile ScaleData last;
    private SimScale sim;

    @After
    public void tearDown() {
        Device.closeScale();
        Device.setScaleDataListener(null);
        if (sim != null) {
            sim.close();
        }
    }

    private void open(SimScale scale, int scaleType, int port) throws Exception {
        sim = scale;
        System.setProperty("serial./dev/ttyS" + port, scale.serveTcp());
        ConfigInfo config = new ConfigInfo();
        config.scaleType = scaleType;
        config.scalePort = port;
        config.checkSum = "5A5A";
        Device.setScaleDataListener(new IScaleDataListener() {
            @Override
            public void onGetScaleData(ScaleData data) {
                last = data;
            }
        });
        assertNotNull(Device.openScale(0, config));
        assertEquals(0, Device.getScaleOpenStatus());
    }

    /** Waits for a reading with this gross weight and tare, and returns it. */
    private ScaleData await(int gross, int tare) throws InterruptedException {
        long limit = System.currentTimeMillis() + 5000;
        ScaleData d = null;
        while (System.currentTimeMillis() < limit) {
            d = last;
            if (d != null && d.getWeight().intValue() == gross && new BigDecimal(d.tare_g.trim()).intValue() == tare) {
                return d;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no reading " + gross + "/" + tare + ", last " + (d == null ? null : d.weight_g + "/" + d.tare_g));
    }

    @Test
    public void ad2kWeightTareZeroAndBrokenFrame() throws Exception {
        Ad2kSimScale scale = new Ad2kSimScale();
        scale.setCheckSum("5A5A");
        open(scale, 1, 91);

        scale.setWeight(1250);
        ScaleData d = await(1250, 0);
        assertEquals(1, d.stabilizeFg);
        assertEquals(0, d.netFg);

        assertTrue(Device.oneTouchTare());
        d = await(1250, 1250);
        assertEquals(1, d.netFg);
        assertEquals(1, d.oneTouchTareFg);

        assertTrue(Device.presetTare(new BigDecimal(200)));
        d = await(1250, 200);
        assertEquals(1, d.presetTareFg);

        assertTrue(Device.presetTare(BigDecimal.ZERO));
        scale.setWeight(30);
        await(30, 0);
        assertTrue(Device.zeroReset());
        d = await(0, 0);
        assertEquals(1, d.zeroPointFg);

        scale.setStable(false);
        scale.setWeight(530);
        assertEquals(0, await(500, 0).stabilizeFg);

        // a frame cut short by the next STX is dropped: 9999 never shows
        scale.sendRaw("\u00020    9999g".getBytes(StandardCharsets.ISO_8859_1));
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            assertEquals(500, last.getWeight().intValue());
            Thread.sleep(20);
        }
    }

    @Test
    public void ds983WeightTareAndCorruptFrame() throws Exception {
        Ds983SimScale scale = new Ds983SimScale();
        open(scale, 10, 92);

        scale.setWeight(800);
        ScaleData d = await(800, 0);
        assertEquals(1, d.stabilizeFg);

        scale.tare();
        scale.setWeight(1000);
        d = await(1000, 800);
        assertEquals(1, d.netFg);

        scale.setWeight(1200);
        scale.zero();
        scale.setTare(0, SimScale.TARE_NONE);
        d = await(0, 0);
        assertEquals(1, d.zeroPointFg);

        // 19 bytes without the CR at byte 2, and a short one: both ignored
        scale.sendRaw(" \"X 007777  000000 \n".getBytes(StandardCharsets.ISO_8859_1));
        scale.sendRaw(" \"\r 0077\n".getBytes(StandardCharsets.ISO_8859_1));
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            assertEquals(0, last.getWeight().intValue());
            Thread.sleep(20);
        }

        // 40 bytes without LF overflow the buffer; the frame right after them still counts
        // (holding the scale's lock keeps its own readings back meanwhile)
        synchronized (scale) {
            scale.sendRaw(("0123456789012345678901234567890123456789" + " \"\r 007777  000000 \n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            await(7777, 0);
        }
    }
}
