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

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sim.scale.AclasScaleSim;

/** Scale mode 10 (the Aclas module on /dev/ttyS3) through WeighingScaleFactory, against its simulator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeighingScaleFactoryTest {
    private final BlockingQueue<String> readings = new LinkedBlockingQueue<>();

    /** Waits for the reading "net tare stable". */
    private void await(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = readings.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        assertEquals(expected, last);
    }

    @Test
    public void weightTareAndZeroReachTheListener() throws Exception {
        XLog.init(LogLevel.ALL);
        PreferencesManager.init(RuntimeEnvironment.getApplication());
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        setting.setScaleMode(10);
        setting.setScalePortPosition(3);
        PreferencesManager.getInstance().savePosProjectSetting(setting);

        try (AclasScaleSim sim = new AclasScaleSim()) {
            sim.mapDevice("/dev/ttyS3");
            sim.setWeight(1234, false);
            WeighingScale scale = WeighingScaleFactory.getScale();
            scale.initScale(RuntimeEnvironment.getApplication(), new WeightListener() {
                @Override
                public void weight(int net, int tare, boolean stable) {
                    readings.add(net + " " + tare + " " + stable);
                }

                @Override
                public void weightWithMoreState(int net, int tare, int state) {
                    readings.add(net + " " + tare + " state " + state);
                }
            });
            try {
                await("1234 0 false");
                sim.setWeight(1234, true);
                await("1234 0 true");
                scale.tare();
                await("0 1234 true");
                sim.setWeight(1500, true);
                await("266 1234 true");
                assertTrue(scale.digitalTare(500));
                await("1000 500 true");
                scale.clearTare();
                await("1500 0 true");
                sim.setWeight(20, true);
                await("20 0 true");
                scale.zero();
                await("0 0 true");
            } finally {
                scale.close();
            }
        }
    }
}
