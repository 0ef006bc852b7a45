/*
 * Runs SerialConnectActivity under Robolectric against LorrelinScaleSim. A temporary folder stands
 * for the device directory through the "serial.dev" property, and the simulator answers on
 * /dev/ttyS3. The test checks the listed ports, the result of the connection test and the Intent
 * returned on confirm. The property is cleared in finally, so later tests see the default again.
 */
package com.lorrelin.weightlibrary.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrelin.weightlibrary.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sim.scale.LorrelinScaleSim;

/** The lorrelin serial picker lists the ports and returns the chosen port and baud rate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialConnectActivityTest {
    @Rule
    public TemporaryFolder dev = new TemporaryFolder();

    @Test
    public void listsPortsAndReturnsChosenOne() throws Exception {
        // Only ttyS3 exists in the fake device directory; the other three names the spinner is
        // expected to list are not files in it.
        new File(dev.getRoot(), "ttyS3").createNewFile();
        System.setProperty("serial.dev", dev.getRoot().getPath());
        try (LorrelinScaleSim sim = new LorrelinScaleSim()) {
            sim.mapDevice("/dev/ttyS3");
            sim.setWeight(500, true);
            // The "key" extra 106 is expected back unchanged in the result Intent.
            Activity activity = Robolectric.buildActivity(SerialConnectActivity.class, new Intent().putExtra("key", 106)).setup().get();

            Spinner ports = activity.findViewById(R.id.sp_port);
            List<Object> listed = new ArrayList<>();
            for (int i = 0; i < ports.getCount(); i++) listed.add(ports.getItemAtPosition(i));
            assertEquals(List.of("ttyS3", "ttySerialScale", "ttyHSL1", "ttyHSL0"), listed);

            Spinner baudrates = activity.findViewById(R.id.sp_baudrate);
            // Baud rate index 1 is expected to come back as 9600 in the result Intent.
            baudrates.setSelection(1);
            // Idling the main looper lets the spinner's selection callback run before the button
            // is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.ButTest).performClick();
            TextView result = activity.findViewById(R.id.tv_connectResult);
            String before = result.getText().toString();
            // The connection result arrives asynchronously, so the test polls for up to 5 s,
            // sleeping 50 ms and idling the looper each time, until the text differs from what it
            // was before the click.
            long end = System.currentTimeMillis() + 5000;
            while (result.getText().toString().equals(before) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("连接设备成功", result.getText().toString());

            activity.findViewById(R.id.ButComfirm).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent chosen = shadowOf(activity).getResultIntent();
            assertEquals("ttyS3", chosen.getStringExtra("sp_serial_port"));
            assertEquals(9600, chosen.getIntExtra("sp_serial_brate", 0));
            assertEquals(106, chosen.getIntExtra("key", 0));
        } finally {
            System.clearProperty("serial.dev");
        }
    }
}
