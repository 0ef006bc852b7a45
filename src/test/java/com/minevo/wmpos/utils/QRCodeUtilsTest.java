/*
 * Renders QR codes with QRCodeUtils and decodes them back with ZXing. The bitmap's ARGB pixels
 * become a luminance source, then a binary bitmap, and the reader decodes that. Empty content or a
 * size of 0 must give null.
 */
package com.minevo.wmpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QRCodeUtilsTest {

    /**
     * Copies every pixel row by row into one int array, since RGBLuminanceSource takes packed ARGB
     * ints.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new QRCodeReader().decode(binary).getText();
    }

    @Test
    public void qrCodeDecodesBackToItsContent() throws Exception {
        // The non-ASCII name checks that the encoding survives the round trip through the QR code.
        String content = "https://127.0.0.1/trace?code=2210608001080&name=红富士苹果";
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(content, 300);
        // The bitmap has exactly the requested size of 300 px.
        assertEquals(300, bitmap.getWidth());
        assertEquals(content, decode(bitmap));
    }

    @Test
    public void emptyContentOrSizeGivesNoBitmap() {
        assertNull(QRCodeUtils.createQRCodeBitmap("", 300));
        assertNull(QRCodeUtils.createQRCodeBitmap("x", 0));
    }
}
