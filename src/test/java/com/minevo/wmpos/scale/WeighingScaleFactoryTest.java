/*
 * Drives scales that the factory builds from stored settings against simulated hardware, and
 * checks the net, tare and stability readings they report. start stores the scale mode and port
 * position, gets the scale from WeighingScaleFactory, and hooks up a listener that turns each
 * callback into a text line in the readings queue. await then drains that queue until the expected
 * line shows up. Each test changes the simulated weight or calls tare, digital tare, clear tare or
 * zero, waits for the reading that step should cause, and closes the scale in a finally block.
 */
package com.minevo.wmpos.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.scale.factory.WeighingScaleFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sim.scale.AclasScaleSim;

/** Scales through WeighingScaleFactory, against their simulators: mode 10 (the Aclas module on /dev/ttyS3), mode 13. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeighingScaleFactoryTest {
    /**
     * Filled by the listener and drained by await; a blocking queue, so the callback side and the
     * polling test can sit on different threads.
     */
    private final BlockingQueue<String> readings = new LinkedBlockingQueue<>();

    /** Waits for the reading "net tare stable". */
    private void await(String expected) throws InterruptedException {
        // Readings are taken in 200 ms polls for up to 5 s, and any reading that does not match is
        // thrown away. A stale "1234 0 false" left in the queue is skipped on the way to "1234 0
        // true".
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = readings.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        // Reached only when nothing matched in time; the failure shows the last poll's result,
        // which is null if that final 200 ms poll got nothing.
        assertEquals(expected, last);
    }

    /** The scale of the given mode from the factory, started with its readings going to the queue. */
    private WeighingScale start(int scaleMode) {
        // Logging and the preferences singleton are set up first, because getInstance and the
        // factory come after them.
        XLog.init(LogLevel.ALL);
        PreferencesManager.init(RuntimeEnvironment.getApplication());
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        // The settings are saved before getScale, so the stored mode (10 or 13) and port position
        // 3 are in place when the factory picks and opens the scale.
        setting.setScaleMode(scaleMode);
        setting.setScalePortPosition(3);
        PreferencesManager.getInstance().savePosProjectSetting(setting);
        WeighingScale scale = WeighingScaleFactory.getScale();
        scale.initScale(RuntimeEnvironment.getApplication(), new WeightListener() {
            @Override
            public void weight(int net, int tare, boolean stable) {
                // The format "net tare stable" is the one the await calls compare against.
                readings.add(net + " " + tare + " " + stable);
            }

            @Override
            public void weightWithMoreState(int net, int tare, int state) {
                // This format has the extra word "state", so it never equals a three-field
                // expected line.
                readings.add(net + " " + tare + " state " + state);
            }
        });
        return scale;
    }

    @Test
    public void weightTareAndZeroReachTheListener() throws Exception {
        // The simulator is closed by try-with-resources only after the inner finally has closed
        // the scale.
        try (AclasScaleSim sim = new AclasScaleSim()) {
            // The device is mapped and given a weight before start, so the scale's first readings
            // already come from the simulator.
            sim.mapDevice("/dev/ttyS3");
            sim.setWeight(1234, false);
            WeighingScale scale = start(10);
            try {
                await("1234 0 false");
                sim.setWeight(1234, true);
                await("1234 0 true");
                // Taring moves the whole 1234 into tare, so net becomes 0.
                scale.tare();
                await("0 1234 true");
                sim.setWeight(1500, true);
                // The gross weight rises to 1500 with tare 1234 still held, so net = 1500 - 1234 =
                // 266.
                await("266 1234 true");
                // A digital tare of 500 replaces the 1234, so net = 1500 - 500 = 1000.
                assertTrue(scale.digitalTare(500));
                await("1000 500 true");
                scale.clearTare();
                // With tare cleared, net is the full gross of 1500 again.
                await("1500 0 true");
                sim.setWeight(20, true);
                await("20 0 true");
                // Zeroing makes the 20 on the platter the new zero, so net reads 0.
                scale.zero();
                await("0 0 true");
            } finally {
                scale.close();
            }
        }
    }

    /** Scale mode 13, the 碧彩 scale: its platter is the file of APITEST_SCALE (see stubs/native/APITest.c). */
    @Test
    public void bizerbaClearTareTakesTheTareOff() throws Exception {
        // The platter file holds "weight flag"; writing "342 1" gives the reading "342 0 true", so
        // a flag of 1 reads as stable.
        Path platter = Paths.get(System.getenv("APITEST_SCALE"));
        Files.write(platter, "342 1".getBytes());
        WeighingScale scale = start(13);
        try {
            await("342 0 true");
            scale.tare();
            await("0 342 true");
            Files.write(platter, "0 1".getBytes());
            // After taring 342, an empty platter reads gross 0, so net = 0 - 342 = -342.
            await("-342 342 true");
            scale.clearTare();
            // Clearing the tare with nothing on the platter leaves both net and tare at 0.
            await("0 0 true");
        } finally {
            scale.close();
        }
    }
}
