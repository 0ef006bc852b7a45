package com.minevo.wmpos.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;

/**
 * 价签模板里的条码与二维码：按模板给出的宽高、字号和旋转角度生成位图
 */
public class CodeUtils {

    /**
     * 条码位图，整体大小为 width x height（旋转后）。fontSize 大于 0 时条码下方写出内容。
     * type 为 1 用 CODE-128，其他值在内容是 12 或 13 位数字时用 EAN-13，否则用 CODE-128。
     * rotate 为顺时针角度，90 或 270 时先按 height x width 生成再旋转
     */
    public static Bitmap createBarCode(String content, int width, int height, int fontSize, int rotate, int type) {
        boolean sideways = Math.abs(rotate) % 180 == 90;
        int w = sideways ? height : width;
        int h = sideways ? width : height;
        BarcodeFormat format = type == 1 ? BarcodeFormat.CODE_128 : BarCodeUtils.formatFor(content);
        Bitmap bitmap;
        if (fontSize > 0) {
            int textHeight = fontSize + 2;
            Bitmap bars = BarCodeUtils.encode(content, format, w, Math.max(1, h - textHeight));
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bars, (w - bars.getWidth()) / 2f, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(fontSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(content, w / 2f, h - paint.descent(), paint);
        } else {
            bitmap = BarCodeUtils.encode(content, format, w, h);
        }
        return BitmapUtils.rotate(bitmap, rotate);
    }

    /**
     * 二维码位图，边长取 width 与 height 中较小者，无白边，按 rotate 顺时针旋转。
     * fontSize 与 printDirection 不影响二维码。内容为空或边长不为正时返回 null
     */
    public static Bitmap createQrCode(String content, int width, int height, int fontSize, int rotate, int printDirection) {
        Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(content, Math.min(width, height), "UTF-8", "M", "0",
                Color.BLACK, Color.WHITE, null, null, 0);
        if (bitmap == null) {
            return null;
        }
        return BitmapUtils.rotate(bitmap, rotate);
    }
}
