/*
 * Maps the simulated Longfly board to /dev/ttymxc3, builds Longfly_Scale on it, and polls
 * get_weights_longfly until the "state net tare stable" string matches. Each tare, digital tare,
 * cancel-tare and clear-zero command must return 0 before its effect is awaited. A frame with a
 * changed byte at the end must leave the reading as it was. scale.stop runs in finally, and the
 * simulator closes through try-with-resources.
 */
package com.zensavik;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sim.scale.LongflyScaleSim;

/** Longfly_Scale (the LONGFLY L151910 scale) against the simulated board on a loopback socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Longfly_ScaleTest {

    private static String read(Longfly_Scale scale) {
        // One-element arrays act as out parameters that get_weights_longfly fills. Its return
        // value is the state.
        int[] net = new int[1], tare = new int[1], stable = new int[1];
        int state = scale.get_weights_longfly(net, tare, stable);
        return state + " " + net[0] + " " + tare[0] + " " + stable[0];
    }

    /** Waits for the reading "state net tare stable". */
    private static void await(Longfly_Scale scale, String expected) throws InterruptedException {
        // The do-while reads at least once, every 50 ms for up to 5 s, then fails against the last
        // reading.
        long end = System.currentTimeMillis() + 5000;
        String last;
        do {
            last = read(scale);
            if (expected.equals(last)) return;
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertEquals(expected, last);
    }

    @Test
    public void weightTareZeroAndCorruptFrame() throws Exception {
        try (LongflyScaleSim sim = new LongflyScaleSim()) {
            sim.mapDevice("/dev/ttymxc3");
            sim.setWeight(1234, true);
            Longfly_Scale scale = new Longfly_Scale(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
            try {
                await(scale, "0 1234 0 1");
                sim.setWeight(1000, false);
                // While the weight is unstable the expected net is 1002, not 1000, and the stable
                // field is 0.
                await(scale, "0 1002 0 0");
                sim.setWeight(1000, true);
                await(scale, "0 1000 0 1");

                assertEquals(0, scale.Order_Tare());
                await(scale, "0 0 1000 1");
                sim.setWeight(1500, true);
                // The 1000 tare holds, so 1500 g reads net 500.
                await(scale, "0 500 1000 1");
                assertEquals(0, scale.Order_DigitalTare(300));
                // A digital tare of 300 replaces 1000: 1500 - 300 = 1200.
                await(scale, "0 1200 300 1");
                assertEquals(0, scale.Order_Cancel_Tare());
                await(scale, "0 1500 0 1");

                sim.setWeight(20, true);
                await(scale, "0 20 0 1");
                assertEquals(0, scale.Order_Clear_Zero());
                await(scale, "0 0 0 1");

                // a frame with a wrong check byte is dropped
                byte[] bad = LongflyScaleSim.frame(0x55, 1000000, 9000000, 1);
                // Incrementing byte 18 leaves the frame's length as it is but breaks its check.
                bad[18]++;
                // Three sends, 60 ms apart, must each leave the zeroed reading in place. The
                // frame's own values never show.
                for (int i = 0; i < 3; i++) {
                    sim.send(bad);
                    Thread.sleep(60);
                    assertEquals("0 0 0 1", read(scale));
                }
            } finally {
                scale.stop();
            }
        }
    }
}
