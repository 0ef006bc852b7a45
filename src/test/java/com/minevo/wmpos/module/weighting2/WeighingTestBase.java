/*
 * Base for the weighing screen tests. The cloud stub, the simulated scale, printer and camera
 * bench, and a LAN peer socket are started once per class. Before each test the bench is reset,
 * the camera folder emptied and the beforeScreen hook run, then Weighing2Activity is launched
 * through ScreenDriver. The helpers drive and read the screen by view id or product name, and they
 * poll with short settles for up to 5 s while the app reacts on its own timing. relayToApp plays
 * the LAN peer, taking what the app sent and sending it back to the app's own port.
 */
package com.minevo.wmpos.module.weighting2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.minevo.wmpos.app.AppFixture;
import com.minevo.wmpos.app.ScreenDriver;
import com.minevo.wmpos.app.WeighingBench;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.cloud.CloudServer;

/** The weighing screen on the simulated scale, printer and camera, opened after login, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w1280dp-h800dp-land-mdpi")
public abstract class WeighingTestBase {
    /**
     * Shared by every test in a class and stopped in stopDevices.
     */
    protected static CloudServer cloud;
    protected static WeighingBench bench;
    /**
     * A new driver for each test instance, closed after each test.
     */
    protected final ScreenDriver screen = new ScreenDriver();

    /** The LAN link: this app receives on one loopback port and sends to a peer's port. */
    protected static java.net.DatagramSocket peer;

    @BeforeClass
    public static void startDevices() throws Exception {
        cloud = AppFixture.startCloud("02:00:00:00:00:00");
        bench = new WeighingBench();
        // The peer binds any free loopback port, and that port becomes the app's send target
        // through wmpos.udp.peer.port.
        peer = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress());
        // A free receive port is found by binding port 0 and releasing it, so the app can bind
        // that number itself.
        java.net.DatagramSocket free = new java.net.DatagramSocket(0);
        System.setProperty("wmpos.udp.port", String.valueOf(free.getLocalPort()));
        free.close();
        System.setProperty("wmpos.udp.address", "127.0.0.1");
        System.setProperty("wmpos.udp.peer.port", String.valueOf(peer.getLocalPort()));
    }

    @AfterClass
    public static void stopDevices() throws Exception {
        bench.close();
        cloud.stop();
        peer.close();
    }

    @Before
    public void openScreen() throws Exception {
        // Static screen state left by the previous test is cleared first, then the bench is reset.
        AppFixture.resetScreenStatics();
        bench.reset();
        // Old camera frames are deleted so recognition sees only pictures the current test writes;
        // with none, recognition ends in the camera error.
        for (java.io.File picture : bench.cameraFrames.listFiles()) {
            picture.delete();
        }
        bench.configure();
        // The hook runs after configure and before launch, so what it sets holds as the screen
        // opens.
        beforeScreen();
        screen.launch(Weighing2Activity.class);
        // 1.5 s for the screen to finish opening before the test taps anything.
        screen.settle(1500);
    }

    /** What a test sets up before the weighing screen opens. */
    protected void beforeScreen() throws Exception {
    }

    @After
    public void closeScreen() {
        screen.close();
    }

    /**
     * Text of the view with that id; fails the test if the view is absent, and throws
     * ClassCastException if it is not a TextView.
     */
    protected String text(String id) {
        View v = screen.find(id);
        assertNotNull(id, v);
        return ((TextView) v).getText().toString();
    }

    /** Polls until the view shows the text. */
    protected void await(String id, String expected) {
        // A 5 s deadline with 100 ms settles. The final assertEquals reports the last text shown,
        // or text fails if the view never appeared.
        long end = System.currentTimeMillis() + 5000;
        while ((screen.find(id) == null || !expected.equals(text(id))) && System.currentTimeMillis() < end) {
            screen.settle(100);
        }
        assertEquals(expected, text(id));
    }

    /** Polls until the condition holds (work the app finishes on its background threads). */
    protected void awaitTrue(java.util.function.BooleanSupplier condition) {
        // Unlike await, this returns quietly when time runs out, leaving the failure to the
        // caller's own assertion.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            screen.settle(100);
        }
    }

    /** Taps keys of the on-screen keyboards: "P", "G" letters, "1", "0" digits. */
    protected void keys(String keys) {
        for (char c : keys.toCharArray()) {
            // Digits map to tv_number_N and anything else to tv_english_ with the lower-cased
            // letter, so "PG" taps tv_english_p then tv_english_g. The 600 ms after each key gives
            // the search time to refresh.
            screen.tap(Character.isDigit(c) ? "tv_number_" + c : "tv_english_" + Character.toLowerCase(c));
            screen.settle(600);
        }
    }

    /** Names shown in the product list. */
    protected java.util.List<String> listed() {
        screen.settle(300);
        java.util.List<String> names = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("rlv_product");
        // With no list on screen the result is empty, which tests read as nothing found.
        if (list == null) {
            return names;
        }
        // Only rows attached to the RecyclerView are read, so rows outside the laid-out area are
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(com.minevo.wmpos.R.id.productItem_name);
            if (name instanceof TextView) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /** What the camera sees: a picture of one colour with some grain. */
    protected static void picture(String name, int rgb, long seed) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Seeded, so the same call writes the same picture each time.
        java.util.Random random = new java.util.Random(seed);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                // One offset d in −12..11 shifts all three channels of a pixel, each clamped to
                // 0..255; a channel of 250 with d = 11 stays at 255.
                int d = random.nextInt(24) - 12;
                int r = Math.max(0, Math.min(255, ((rgb >> 16) & 0xFF) + d));
                int g = Math.max(0, Math.min(255, ((rgb >> 8) & 0xFF) + d));
                int b = Math.max(0, Math.min(255, (rgb & 0xFF) + d));
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        java.io.File file = new java.io.File(bench.cameraFrames, name);
        javax.imageio.ImageIO.write(image, "png", file);
        // Modified time is now plus seed, so a picture with a higher seed carries the later time.
        file.setLastModified(System.currentTimeMillis() + seed);
    }

    /** A message the app sent to its peer, passed on to the app's own receiving port. */
    protected String relayToApp() throws Exception {
        // 65507 bytes is the largest UDP payload over IPv4, so any datagram fits.
        java.net.DatagramPacket packet = new java.net.DatagramPacket(new byte[65507], 65507);
        // receive throws SocketTimeoutException if the app sends nothing within 5 s.
        peer.setSoTimeout(5000);
        peer.receive(packet);
        String message = new String(packet.getData(), 0, packet.getLength(), java.nio.charset.StandardCharsets.UTF_8);
        // The same bytes go to the app's receiving port, read back from the property startDevices
        // set.
        peer.send(new java.net.DatagramPacket(packet.getData(), packet.getLength(), java.net.InetAddress.getLoopbackAddress(),
                Integer.getInteger("wmpos.udp.port")));
        return message;
    }


    /** A text in the list row of the named product. */
    protected String itemText(String name, String id) {
        screen.settle(300);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("rlv_product");
        // A null list or no row with that name gives null. The id string is resolved to a resource
        // id through the current activity.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowName = row.findViewById(com.minevo.wmpos.R.id.productItem_name);
            if (rowName != null && name.contentEquals(rowName.getText())) {
                return ((TextView) row.findViewById(screen.current().getResources().getIdentifier(id, "id", screen.current().getPackageName()))).getText().toString();
            }
        }
        return null;
    }
}
