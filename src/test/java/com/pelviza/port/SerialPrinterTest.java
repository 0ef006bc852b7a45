package com.pelviza.port;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.pelviza.sim.SimPrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The TPS1601A serial label printer as the app opens it through Device, against the simulated
 * printer on a loopback socket: a raster page arrives dot for dot, and paper out is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SerialPrinterTest {
    private SimPrinter sim;

    @After
    public void tearDown() {
        Device.closePrinter1();
        if (sim != null) {
            sim.close();
        }
    }

    @Test
    public void rasterPageArrivesIntactAndPaperOutIsReported() throws Exception {
        sim = new SimPrinter(60, new File("target/printer-sim"));
        System.setProperty("serial./dev/ttyS93", sim.serveTcp());
        ConfigInfo config = new ConfigInfo();
        config.printer1Type = 2; // TPS1601A
        config.printer1Port = 93;
        assertNotNull(Device.openPrinter1(config));
        assertTrue(Device.printer1GetDeviceEnabled());

        // 480 x 120 dots: 8x8 checkerboard on the left half, a black bar on the right
        Bitmap page = Bitmap.createBitmap(480, 120, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 480; x++) {
                boolean black = x < 240 ? ((x / 8 + y / 8) % 2 == 0) : (y >= 40 && y < 80);
                if (black) {
                    page.setPixel(x, y, Color.BLACK);
                }
            }
        }
        assertTrue(Device.printer1PrintBitmap(page));

        SimPrinter.Page printed = sim.endPage();
        assertNotNull(printed);
        assertEquals(60, printed.widthBytes);
        assertEquals(120, printed.height);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 480; x++) {
                assertEquals("dot " + x + "," + y, page.getPixel(x, y) == Color.BLACK, printed.isDot(x, y));
            }
        }
        assertTrue(printed.png.isFile());

        assertEquals(0, Device.printer1GetStatus());
        sim.setPaperOut(true);
        assertEquals(5, Device.printer1GetStatus()); // STATUS_NO_PAPER
    }
}
