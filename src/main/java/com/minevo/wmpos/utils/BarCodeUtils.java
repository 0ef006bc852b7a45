/*
 * Draws one-dimensional barcodes as black-on-white bitmaps through ZXing. Every path ends in
 * encode, which lays the bars at the size ZXing returns, with no quiet zone. Text of 12 or 13
 * digits is tried as EAN-13, and anything else, or an EAN-13 that ZXing refuses, becomes CODE-128.
 * The vertical variants rotate the finished horizontal bitmap, and createBarCode can also write
 * the text on a line under the bars.
 */
package com.minevo.wmpos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 一维条码位图：EAN-13（12 或 13 位数字）或 CODE-128，横排或竖排
 */
public class BarCodeUtils {

    /**
     * CODE-128 条码，displayCode 为 true 时在条码下方写出内容
     */
    public static Bitmap createBarCode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        if (!displayCode) {
            return encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight);
        }
        // The text is a fifth of the height, at least 12: a height of 100 gives 20 and bars 100 -
        // 20 - 4 = 76 high, and a height of 40 gives 12 and bars 24 high.
        int textSize = Math.max(12, desiredHeight / 5);
        // The floor of 1 keeps the requested bar height positive when desiredHeight is very small.
        Bitmap bars = encode(contents, BarcodeFormat.CODE_128, desiredWidth, Math.max(1, desiredHeight - textSize - 4));
        Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without the white fill, the strip under the bars would stay transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The centred baseline sits 4 px above the bottom edge, in the band kept free under the
        // bars.
        canvas.drawText(contents, desiredWidth / 2f, desiredHeight - 4, paint);
        return bitmap;
    }

    /**
     * 横排条码，宽 width 高 height
     */
    public static Bitmap getBarcodeBitmapHorizontal(String contents, int width, int height) {
        return encode(contents, formatFor(contents), width, height);
    }

    /**
     * 竖排条码：先按 width x height 生成，再顺时针转 90 度
     */
    public static Bitmap getBarcodeBitmapVertical(String contents, int width, int height) {
        return BitmapUtils.rotate(encode(contents, formatFor(contents), width, height), 90);
    }

    /**
     * 竖排条码：先按 width x height 生成，再逆时针转 90 度
     */
    public static Bitmap getBarcodeBitmapVerticalRight(String contents, int width, int height) {
        return BitmapUtils.rotate(encode(contents, formatFor(contents), width, height), 270);
    }

    /**
     * 竖排 CODE-128 条码，顺时针转 90 度
     */
    public static Bitmap getBarcode128BitmapVertical(String contents, int width, int height) {
        return BitmapUtils.rotate(encode(contents, BarcodeFormat.CODE_128, width, height), 90);
    }

    /**
     * 12 或 13 位数字用 EAN-13，其余用 CODE-128
     */
    static BarcodeFormat formatFor(String contents) {
        // The whole string must match, so 11 or 14 digits, letters or null all go to CODE-128.
        return contents != null && contents.matches("\\d{12,13}") ? BarcodeFormat.EAN_13 : BarcodeFormat.CODE_128;
    }

    /**
     * 生成黑白条码位图，无边距。EAN-13 校验位不对时改用 CODE-128
     */
    static Bitmap encode(String contents, BarcodeFormat format, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 0 leaves no quiet zone, so the bars reach the bitmap's edges.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // The fallback runs once at most: a CODE-128 failure is thrown, not retried.
            if (format == BarcodeFormat.CODE_128) {
                throw new IllegalArgumentException("cannot encode " + contents, e);
            }
            return encode(contents, BarcodeFormat.CODE_128, width, height);
        }
        // The bitmap takes the matrix's own size, which need not equal the requested width and
        // height.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row, so with w = 200 the point (3, 2) is index 2 * 200 + 3
            // = 403.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
