package com.pelviza.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Debug switches of the printing path. With the system property "pelviza.debug" set to true every
 * printed bitmap gets a frame that shows the printed area on paper; with "pelviza.debug.dots" the
 * printers also save the dots they send as PNG files in the folder "pelviza.debug.dir".
 */
public class CommonFunctions {
    private static final Logger logger = new Logger(CommonFunctions.class.getName());
    private static int sFileCount = 0;

    public static boolean isDebug() {
        return Boolean.getBoolean("pelviza.debug");
    }

    public static boolean isDebugDotBitmapOutput() {
        return Boolean.getBoolean("pelviza.debug.dots");
    }

    /**
     * A framed copy of the bitmap, or null when it cannot be made.
     */
    public static Bitmap createDebugBmp(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        Bitmap framed = bmp.copy(Bitmap.Config.ARGB_8888, true);
        if (framed == null) {
            return null;
        }
        Canvas canvas = new Canvas(framed);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(0, 0, framed.getWidth() - 1, framed.getHeight() - 1, paint);
        return framed;
    }

    /**
     * Saves the bitmap (framed when asked) as debug_N_INDEX.png in the debug folder and returns
     * what was saved, or null if it could not be written.
     */
    public static Bitmap createDebugBmp(Bitmap bmp, int index, boolean framed) {
        Bitmap out = framed ? createDebugBmp(bmp) : bmp;
        if (out == null) {
            return null;
        }
        File dir = new File(System.getProperty("pelviza.debug.dir", System.getProperty("java.io.tmpdir")));
        File file = new File(dir, "debug_" + (sFileCount++) + "_" + index + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            logger.error("debug bitmap not written: " + e.getMessage());
            return null;
        }
        return out;
    }
}
