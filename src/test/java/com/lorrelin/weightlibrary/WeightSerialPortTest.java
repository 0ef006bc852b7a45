/*
 * Drives the type 106 control from NewWeight against LorrelinScaleSim mapped on /dev/ttyLorrelin,
 * recording every IinfoCallback call as a string in events. The test walks through connect,
 * reading, a stability change, tare, preset tare, clearing the tare, zero and disconnect. It then
 * checks that a frame with a corrupted BCC yields no new reading. Weights set in grams come back
 * as kilograms with three decimals, e.g. 1234 as "1.234".
 */
package com.lorrelin.weightlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.lorrelin.weightlibrary.Connector.IBleControl;
import com.lorrelin.weightlibrary.Connector.IinfoCallback;
import com.lorrelin.weightlibrary.Connector.NewWeight;
import com.lorrelin.weightlibrary.Connector.WeightData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sim.scale.LorrelinScaleSim;

/** The lorrelin serial scale (type 106) against its simulator on a loopback socket. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightSerialPortTest {
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Takes events until one equals expected, so readings still streaming in from the previous
     * state are skipped. After 5 s the assert fails and shows the last event seen, or null if none
     * came.
     */
    private void await(String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        String last = null;
        while (System.currentTimeMillis() < end) {
            last = events.poll(200, TimeUnit.MILLISECONDS);
            if (expected.equals(last)) return;
        }
        assertEquals(expected, last);
    }

    @Test
    public void weightTareZeroAndCorruptFrame() throws Exception {
        try (LorrelinScaleSim sim = new LorrelinScaleSim()) {
            sim.mapDevice("/dev/ttyLorrelin");
            sim.setWeight(1234, true);
            WeightData data = new WeightData();
            data.setPort("ttyLorrelin");
            data.setBaudrate(9600);
            IBleControl control = NewWeight.getInstance().NewControl(106, RuntimeEnvironment.getApplication(), new IinfoCallback() {
                @Override
                public void onConnect(String info, boolean isConnect) {
                    events.add("connect " + isConnect);
                }

                @Override
                public void onDisconnect(String info, boolean isDisconnect) {
                    events.add("disconnect " + isDisconnect);
                }

                @Override
                public void onGetWeight(String netWeight, String tareWeight, boolean isStable) {
                    events.add(netWeight + " " + tareWeight + " " + isStable);
                }
            }, data);
            control.bleConnect();
            await("connect true");
            control.getWeight();
            await("1.234 0.000 true");
            sim.setWeight(1234, false);
            await("1.234 0.000 false");

            sim.setWeight(1000, true);
            control.tare();
            // With 1000 g on the scale, tare moves the whole load into the tare: net 0.000, tare
            // 1.000.
            await("0.000 1.000 true");
            control.prefabTare(400);
            // The preset tare of 400 replaces the 1000 g tare: net 1000 − 400 = 600 g, shown as
            // 0.600 with tare 0.400.
            await("0.600 0.400 true");
            control.clearTare();
            await("1.000 0.000 true");
            sim.setWeight(30, true);
            await("0.030 0.000 true");
            control.zero();
            // Zero with 30 g on the platter brings the net to 0.000 while the tare stays 0.000, so
            // the 30 g is not treated as tare.
            await("0.000 0.000 true");

            // a frame with a wrong BCC is dropped
            byte[] bad = LorrelinScaleSim.frame(true, 5000, 0);
            // XOR with 0x55 changes that byte, so the frame no longer matches its check and its
            // 5000 g must never be reported.
            bad[19] ^= 0x55;
            events.clear();
            sim.send(bad);
            // Three readings in a row, each arriving within 2 s, must still show the zeroed load;
            // this proves the bad frame was dropped and that readings kept flowing after it.
            for (int i = 0; i < 3; i++) {
                String event = events.poll(2, TimeUnit.SECONDS);
                assertNotNull(event);
                assertEquals("0.000 0.000 true", event);
            }
            control.stopWeight();
            control.bleDisconnect();
            await("disconnect true");
        }
    }
}
