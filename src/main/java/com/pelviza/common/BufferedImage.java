package com.pelviza.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * An image the printer drivers draw on and read back: a bitmap with its canvas and paint. A new
 * image starts white, so what is not drawn on is not printed.
 */
public class BufferedImage {
    /** One bit per dot: the printers turn the image into black and white dots. */
    public static final int TYPE_BYTE_BINARY = 12;

    private final Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;

    public BufferedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BufferedImage(int width, int height, int type) {
        this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.bitmap.eraseColor(Color.WHITE);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Canvas getCanvas() {
        if (canvas == null) {
            canvas = new Canvas(bitmap);
        }
        return canvas;
    }

    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        return paint;
    }
}
