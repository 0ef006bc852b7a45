/*
 * Host side of the simulated printers (used by the printer stand-ins): turns a Bitmap into the
 * 1-bit raster that raster-image commands carry (widthBytes bytes a row, most significant bit
 * first, a set bit a black dot: a pixel darker than middle grey that is not transparent).
 */
package sim.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

public class RasterImage {
    public final int widthBytes;
    public final int height;
    public final byte[] data;

    public RasterImage(int widthBytes, int height, byte[] data) {
        this.widthBytes = widthBytes;
        this.height = height;
        this.data = data;
    }

    public static RasterImage of(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[widthBytes * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int pixel = row[x];
                int grey = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) > 127 && grey < 128) {
                    data[y * widthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return new RasterImage(widthBytes, height, data);
    }

    /** Draws another raster onto this one at (left, top), dots outside clipped. */
    public void draw(RasterImage image, int left, int top) {
        for (int y = 0; y < image.height; y++) {
            int ty = top + y;
            if (ty < 0 || ty >= height) continue;
            for (int x = 0; x < image.widthBytes * 8; x++) {
                int tx = left + x;
                if (tx < 0 || tx >= widthBytes * 8) continue;
                if ((image.data[y * image.widthBytes + x / 8] & (0x80 >> (x % 8))) != 0) {
                    data[ty * widthBytes + tx / 8] |= (byte) (0x80 >> (tx % 8));
                }
            }
        }
    }

    public boolean sendTo(SimulatedPrinter printer) {
        return printer != null && printer.printRaster(widthBytes, height, data);
    }
}
