/*
 * Binds MtWeighApi through Robolectric's bind-service shadow to an in-process IMtWeighService stub
 * that simulates a scale platter in grams. It then drives the scale through connect, a pushed
 * reading, tare, preset tare, zero and disconnect. The stub reports net as gross minus zero minus
 * tare in a JSON string, and pushes that string to its registered listener whenever place changes
 * the load. The anonymous view records connection events and pushed readings in seen, in arrival
 * order.
 */
package com.mt.retail.weighapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import com.mt.retail.platform.weigh.IMtWeighService;
import com.mt.retail.platform.weigh.IMtWeighServiceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** MtWeighApi bound through Robolectric to a weigh service that holds a simulated scale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MtWeighApiTest {

    /** The weigh service: a platter with gross weight, tare and stable flag, in grams. */
    static class WeighService extends IMtWeighService.Stub {
        /**
         * gross is the current load, zero is the gross captured by the last setZero, and tare is
         * in grams. All of them start at 0.
         */
        int gross, tare, zero;
        boolean stable = true;
        IMtWeighServiceListener listener;

        /**
         * For example, gross 1500, zero 0 and tare 1234 give
         * {"net":266,"tare":1234,"stable":true}.
         */
        String weight() {
            return String.format("{\"net\":%d,\"tare\":%d,\"stable\":%b}", gross - zero - tare, tare, stable);
        }

        void place(int grams) throws RemoteException {
            gross = grams;
            // A reading is pushed only once a listener has registered, which happens after the api
            // connects.
            if (listener != null) listener.onWeightChanged(weight());
        }

        @Override public void registerCallback(IMtWeighServiceListener l) { listener = l; }
        @Override public void unregisterCallback(IMtWeighServiceListener l) { listener = null; }
        @Override public String getBaseInfo() { return "{\"model\":\"sim\"}"; }
        @Override public String getWeight() { return weight(); }
        /**
         * Zeroing takes the current gross as the zero point and drops the tare, so net becomes 0
         * at the current load.
         */
        @Override public int setZero() { zero = gross; tare = 0; return 0; }
        @Override public int setZeroAsync() { return setZero(); }
        /**
         * Converts the kilogram string to whole grams, so "0.5" gives 500 and "0.000" gives 0. The
         * new value replaces any earlier tare.
         */
        @Override public String setPresetTare(String kg) { tare = (int) Math.round(Double.parseDouble(kg) * 1000); return "{\"result\":\"0\"}"; }
        @Override public int setPresetTareAsync(String kg) { setPresetTare(kg); return 0; }
        /**
         * Tare takes the current zeroed gross, so at 1234 g on a fresh zero the tare is 1234.
         */
        @Override public String setTare() { tare = gross - zero; return "{\"result\":\"0\"}"; }
        @Override public int setTareAsync() { setTare(); return 0; }
        @Override public int clearTare() { tare = 0; return 0; }
        @Override public int openCashDrawer() { return 0; }
    }

    @Test
    public void readsWeightTareAndZeroFromBoundService() throws Exception {
        WeighService service = new WeighService();
        Application app = RuntimeEnvironment.getApplication();
        // The shadow hands this stub back for a bindService call whose intent equals this one,
        // with this action and this package.
        Intent intent = new Intent("com.mt.retail.weighservice").setPackage("com.mt.retail.platform.weigh");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.mt.retail.platform.weigh", "WeighService"), service);

        List<String> seen = new ArrayList<>();
        IMtWeighView view = new IMtWeighView() {
            @Override public void onWeightChanged(String newWeight) { seen.add(newWeight); }
            @Override public void onBaseInfoChanged(String newBaseInfo) { }
            @Override public void onSetTareFinished(String newBaseInfo) { }
            @Override public void onZeroFinished(int status) { }
            @Override public void onMtWeighServiceConnected() { seen.add("connected"); }
            @Override public void onMtWeighServiceDisconnected() { seen.add("disconnected"); }
        };
        MtWeighApi api = MtWeighApi.getInstance();
        // Before any connection, getWeight answers with the -1 result JSON instead of a reading.
        assertEquals("{\"result\":\"-1\"}", api.getWeight());
        assertTrue(api.connectToService(app, view));
        // Idling the main looper delivers the service connection, which puts "connected" first in
        // seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("connected", seen.get(0));

        service.place(1234);
        // seen[1] is the reading that place pushed through the registered listener.
        assertEquals("{\"net\":1234,\"tare\":0,\"stable\":true}", seen.get(1));
        assertEquals("{\"net\":1234,\"tare\":0,\"stable\":true}", api.getWeight());
        api.setTare();
        service.place(1500);
        // setTare at 1234 g fixed the tare at 1234, so 1500 g reads net 1500 - 0 - 1234 = 266.
        assertEquals("{\"net\":266,\"tare\":1234,\"stable\":true}", api.getWeight());
        api.setPresetTare("0.5");
        // The preset tare replaces 1234, so the net is 1500 - 500 = 1000.
        assertEquals("{\"net\":1000,\"tare\":500,\"stable\":true}", api.getWeight());
        api.setPresetTare("0.000");
        // A preset of "0.000" clears the tare, and the full 1500 shows as net.
        assertEquals("{\"net\":1500,\"tare\":0,\"stable\":true}", api.getWeight());
        assertEquals(0, api.setZero());
        // Zero stores 1500 as the zero point, so net becomes 1500 - 1500 - 0 = 0.
        assertEquals("{\"net\":0,\"tare\":0,\"stable\":true}", api.getWeight());

        api.disconnectService(app);
        // Once disconnected, setZero returns -1 instead of reaching the stub.
        assertEquals(-1, api.setZero());
    }
}
