/*
 * Decodes, scales, rotates, rounds and JPEG-compresses bitmaps, and composes the images printed on
 * labels. Each label builder creates a white canvas of the given width and height in the first
 * bitmap's config, places that bitmap with drawImage, and stacks rows of text with the drawText
 * and drawTextBold variants. Each text call returns a one-line font height that the builder adds
 * to a running top to place the next row. The finished canvas is then turned 180 degrees by
 * adjustPhotoRotation and stretched to a fixed pixel size by zoomImage. There are no fields:
 * resources and colours come from the application instance, and the other helpers work only on
 * their arguments.
 */
package com.minevo.wmpos.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * desc : 处理图片相关操作及标签打印图片的绘制
 */
public class PrintBitmapUtils {

    /**
     * Rotates by alpha degrees and hands ownership to the result: when a new bitmap is created the
     * origin is recycled, so the caller must not touch origin afterwards. A null origin gives
     * null.
     */
    public static Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        // Bitmap.createBitmap can return the source object itself when the transform changes
        // nothing, for example an angle of 0 on an immutable bitmap; recycling it then would
        // return a dead bitmap.
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();

        return newBM;
    }


    /**
     * 按给定宽高的 40% 计算采样率解码图片文件
     */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        // The target box is 40 percent of the given size, using integer arithmetic: 1000 by 800
        // gives a box of 400 by 320.
        int scaleX = width * 40 / 100;
        int scaleY = height * 40 / 100;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        double ratio = 0;
        // An image smaller than the box in either dimension keeps ratio 0, so the sample size
        // becomes (int)(0 + 1) = 1 and the file is decoded at full size.
        if (imgWidth < scaleX || imgHeight < scaleY) {
            scaleX = imgWidth;
            scaleY = imgHeight;
            ratio = 0;
        } else {
            // The ratio comes from the longer side. Example: a 2000 by 1000 image against a 400 by
            // 320 box gives ratio 5 and sample size 6. BitmapFactory rounds sample sizes down to a
            // power of two, so the decode uses 4 and yields 500 by 250.
            if (imgWidth > imgHeight) {
                ratio = (double) imgWidth / (double) scaleX;
                scaleY = (int) (imgHeight / ratio);
            } else {
                ratio = (double) imgHeight / (double) scaleY;
                scaleX = (int) (imgWidth / ratio);
            }
        }
        //计算压缩率，如果不满一，则设置为一
        opts.inSampleSize = (int) (ratio + 1);

        // The same Options object is reused for the real decode, so inJustDecodeBounds must be
        // switched off here, or decodeFile would again return null with only the bounds filled in.
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.outHeight = scaleY;
        opts.outWidth = scaleX;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 解码图片文件
     * 变成一个新的可修改的 bitmap
     */
    public static Bitmap getBitmapFromFile(String path) {
        //解码后复制成一个新的可修改的bitmap
        return BitmapFactory.decodeFile(path).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 解码一个stream对象
     * 变成一个新的bitmap
     */
    public static Bitmap getBitmapFromStream(InputStream inputStream) {
        // The copy gives a mutable ARGB_8888 bitmap that callers can draw on. The stream must hold
        // a decodable image, because decodeStream returns null otherwise and copy is then called
        // on null.
        return BitmapFactory.decodeStream(inputStream).copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * 通过资源文件
     * 创建一个bitmap
     */
    public static Bitmap getBitmapFromDrawable(int pic) {
        //获取应用的resources
        Resources r = WMPOSApplication.getInstance().getResources();
        //通过openRawResource方法来加载一个资源返回一个输入流
        InputStream is = r.openRawResource(pic);
        //从输入流中获取一个bitmap
        try {
            // pic must be the id of a raw image resource, since openRawResource returns its
            // undecoded bytes. The finally block closes the stream whether decoding returns or
            // throws.
            return getBitmapFromStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 使用一个uri
     * 获取一个bitmap
     */
    public static Bitmap getBitmapFromUri(ContentResolver cr, Uri uri) {
        // Returns null when the resolver cannot open the uri, and null from decodeStream when the
        // data is not an image. The bitmap is returned as decoded, not copied to a mutable one.
        try {
            // 通过ContentResolver得到uri对应的输入流
            InputStream input = cr.openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                // ContentResolver.openInputStream may return null, so the close is guarded.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * 生成一个bitmap
     *
     * @return 一个合适大小的bitmap
     */
    public static Bitmap createBitmap(String path, int w, int h) {
        // Works like the sampled getBitmapFromFile, but the box is w by h as given, and any
        // exception, such as a null path, is printed and turned into a null result.
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int scaleX = w;
            int scaleY = h;
            int imgWidth = opts.outWidth;
            int imgHeight = opts.outHeight;
            double ratio = 0;
            // Sampling only starts when the image fills the box in both dimensions. Example: 3000
            // by 2000 with a 600 by 600 box gives ratio 5 and sample size 6, which the decoder
            // rounds down to 4, giving 750 by 500.
            if (imgWidth >= scaleX && imgHeight >= scaleY) {
                //算出相对比率，取其大者
                if (imgWidth > imgHeight) {
                    ratio = (double) imgWidth / (double) scaleX;
                    scaleY = (int) (imgHeight / ratio);
                } else {
                    ratio = (double) imgHeight / (double) scaleY;
                    scaleX = (int) (imgWidth / ratio);
                }
            } else {
                scaleX = imgWidth;
                scaleY = imgHeight;
            }
            //计算压缩率
            opts.inSampleSize = (int) (ratio + 1);
            opts.inJustDecodeBounds = false;
            opts.outHeight = scaleY;
            opts.outWidth = scaleX;

            return BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 压缩图片直到小于size kb
     *
     * @param image image
     */
    public static Bitmap compressImage(Bitmap image, int size) {
        // Encodes at JPEG quality 100, then retries at 95, 90 and so on down to 0 while the size
        // in whole kilobytes is over size. Kilobytes come from integer division, so 102399 bytes
        // counts as 99 KB and passes a limit of 100. The returned bitmap is decoded from the final
        // bytes: it keeps the pixel dimensions and carries the JPEG loss.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > size && options > 0) { //循环判断如果压缩后图片是否大于size kb,大于继续压缩
            options -= 5;//每次都减少5
            baos.reset();//重置baos即清空baos
            //这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Log.e("图片大小", baos.toByteArray().length / 1024 + "k");
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        // This second encode at quality 100 only feeds the log line below; its bytes are
        // discarded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bas);
        Log.e("图片大小", bas.toByteArray().length / 1024 + "k");
        return bitmap;

    }

    /**
     * 压缩图片，直到小于size
     * 默认等比例压缩
     *
     * @param bitamp 源bitmap
     * @param size   bitmap最大允许大小(kb)
     * @return 压缩后的数据
     */
    public static byte[] compressBitmapToByteArray(Bitmap bitamp, int size) {
        // There are at most 21 encodings (qualities 100 down to 0 in steps of 5), and every retry
        // starts from the original bitmap, so the loss does not build up from one step to the
        // next.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // The bytes returned are those of the first quality step whose JPEG fits within size KB,
        // or those at quality 0 when no step fits.
        bitamp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > size && options > 0) {  //循环判断如果压缩后图片是否大于size kb,大于继续压缩
            options -= 5;//每次都减少5
            baos.reset();//重置baos即清空baos
            bitamp.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        Log.e("图片大小", baos.toByteArray().length / 1024 + "k");
        return baos.toByteArray();
    }

    /**
     * Packs the pixel size into a Bundle under the keys "width" and "height"; a null bitmap gives
     * null rather than an empty Bundle.
     */
    @SuppressWarnings("unused")
    public static Bundle getBitmapWidthAndHeight(Bitmap bitmap) {
        if (bitmap != null) {
            Bundle bitmapInfo = new Bundle();
            bitmapInfo.putInt("width", bitmap.getWidth());
            bitmapInfo.putInt("height", bitmap.getHeight());

            return bitmapInfo;
        }
        return null;
    }

    @SuppressWarnings("unused")
    public static boolean bitmapIsLarge(Bitmap bitmap) {
        // Both sides must be strictly over 200 pixels: 201 by 201 is large, but 201 by 200 is not.
        // A null bitmap counts as not large.
        Bundle bitmapInfo = getBitmapWidthAndHeight(bitmap);
        if (bitmapInfo != null) {
            int width = bitmapInfo.getInt("width");
            int height = bitmapInfo.getInt("height");
            return width > 200 && height > 200;
        }
        return false;
    }

    /**
     * @param filePath 原图路径
     * @param ratio    缩放比例
     * @return 新的bitmap
     */
    public static Bitmap CompressionPhoto(float screenWidth, String filePath, int ratio) {
        // The file is decoded through the copying getBitmapFromFile, so an undecodable path fails
        // there before any scaling.
        Bitmap bm = getBitmapFromFile(filePath);//所要转换的bitmap
        // The width becomes screenWidth / ratio and the height keeps the image's aspect. For
        // example, 1080 with ratio 2 turns a 2160x1080 photo into 540x270.
        float scaleWidth = (float) (screenWidth / (bm.getWidth() * ratio));
        float scaleHeight = scaleWidth;
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // If scaling throws, the decoded bitmap is returned at its original size.
        try {
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        } catch (Exception e) {
            return bm;
        }
        return bm;
    }

    /**
     * @param bitmap 原图
     * @param ratio  缩放比例
     * @return 新的bitmap
     */
    public static Bitmap CompressionPhoto(float screenWidth, float screenHeight, Bitmap bitmap, int ratio) {
        // The two axes are scaled separately, so the result is screenWidth / ratio by screenHeight
        // / ratio and the aspect ratio is not kept. Example: an 800 by 600 bitmap with a 1080 by
        // 1920 screen and ratio 2 gives factors 0.675 and 1.6, so 540 by 960.
        float scaleWidth = (float) (screenWidth / (bitmap.getWidth() * ratio));
        float scaleHeight = (float) (screenHeight / (bitmap.getHeight() * ratio));
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // On an exception the input bitmap is returned unscaled. On success the input is not
        // recycled and stays owned by the caller.
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return bitmap;
        }
        return bitmap;
    }


    /**
     * 获取bitmap占用的字节数
     *
     * @param bitmap
     * @return bitmap.getByteCount()
     */
    public long getBitmapSize(Bitmap bitmap) {
        // Instance method, so it needs a PrintBitmapUtils object. getByteCount is bytes per row
        // times height: 100 by 100 in ARGB_8888 is 40000.
        return bitmap.getByteCount();
    }


    /**
     * 计算指定的 TextPaint 的高度
     *
     * @param paint 指定的 paint
     * @return 文字高度
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so the difference is the full glyph height: ascent -28 and descent 7
        // give 35.
        return fm.descent - fm.ascent;
    }


    /**
     * 计算指定的 TextPaint 的高度
     *
     * @param paint 指定的 paint
     * @return 文字高度2
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Adds leading to the height above the baseline; with a leading of 0, which is common, the
        // result equals -ascent.
        return fm.leading - fm.ascent;
    }

    /**
     * Paints an opaque rounded rectangle as a mask on a transparent ARGB_8888 canvas, then draws
     * the source with SRC_IN so source pixels survive only where the mask has alpha. Only the
     * mask's alpha matters, not its grey colour. pixels is the corner radius, and the source
     * bitmap is neither changed nor recycled.
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);//防止锯齿
        // Clearing to fully transparent keeps the corners outside the rounded rectangle at alpha 0
        // after the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // 画圆角图
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rectangles are the same full size, so the bitmap is copied 1:1
        // into the masked area.
        final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, src, rect, paint);
        return output;
    }

    /**
     * Builds a small filled pill of the given colour: 12dp wide, 4dp high, with 2dp corners. At a
     * density of 2.0 this is 24 by 8 pixels with a radius of 4. The context is only used for its
     * display metrics.
     */
    public static Bitmap getRoundBitmap(Context context, int color) {
        float dp = 12f;
        float dp2 = 4f;
        float dp3 = 2f;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        int top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp2, displayMetrics));
        int roundPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp3, displayMetrics));
        Bitmap output = Bitmap.createBitmap(left, top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(color);

        RectF rectF = new RectF(0, 0, left, top);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        return output;
    }

    /**
     * 计算一段文字按行分割后在指定宽度下所占的行数
     *
     * @param textPaint 指定的TextPaint
     * @param water     要绘制的文字
     * @param width     一行的宽度
     * @return 行数
     */
    @SuppressWarnings("All")
    private static int getLinerNumber(TextPaint textPaint, String water, int width) {
        // Each segment between newlines takes its pixel width divided by 97 percent of the line
        // width, truncated, plus one line. Example: width 400 gives 388 usable pixels, so an
        // 800-pixel segment counts (int)(2.06) + 1 = 3 lines and an empty segment counts 1.
        // String.split drops trailing empty segments, so a final newline adds nothing.
        String[] names = water.split("\n");
        int linerNumber = 0;
        //判断每行字符串的长度，看看需要占几行
        for (int i = 0; i < names.length; i++) {
            Rect bounds = new Rect();
            String text = names[i];
            //获取 text 的长度，顺便存到 bounds 里面去了
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            //如果text的长度超过宽度，就多一行
            linerNumber += ((int) (bounds.width() / (width * 0.97)) + 1);
        }
        return linerNumber;
    }

    /**
     * Turns the uri of a picked image into a file path. It first reads the DATA column through the
     * uri. If that is null, it takes the part after ':' in the uri path as a media _id and looks
     * the path up in external images. When the resolver gives no cursor at all, it falls back to
     * the uri's own path, as for a file uri.
     */
    public static String dealImage(Intent data, Activity activity) {
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex(proj[0]));
                // The first cursor is closed before the second query, so only one cursor is open
                // at a time on this path.
                cursor.close();
                if (path == null) {
                    //查不到路径时，从uri路径中取出id再到媒体库中查询
                    path = uri.getPath();
                    String img = path.toString();
                    if (img == null) {
                        return null;
                    }
                    // Example: a path ending in "image:1234" splits into "…image" and "1234", and
                    // "1234" becomes the _id. A path without ':' returns null.
                    String[] parts = img.split(":");
                    if (parts.length < 2) {
                        return null;
                    }
                    String id = parts[1];
                    String[] proj1 = {MediaStore.Images.Media.DATA};
                    // The id is passed as a selection argument, so the "_id=?" placeholder takes
                    // it as a plain value.
                    Cursor cursor1 = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj1, "_id=?", new String[]{id}, null);
                    int columnIndex = cursor1.getColumnIndex(proj1[0]);
                    if (cursor1.moveToFirst()) {
                        path = cursor1.getString(columnIndex);
                    }
                    cursor1.close();
                }
                return path;
            }
            // Reached when the first query returned no rows; the cursor is still closed before
            // returning null.
            cursor.close();
            return null;
        }
        return uri.getPath();
    }

    /*上传图片的质量：最大边长与jpeg压缩质量*/
    public enum UploadQuality {
        /**
         * Each quality pairs the longest allowed side in pixels with a JPEG quality from 0 to 100.
         */
        LOW(640, 75),
        MEDIUM(800, 80),
        HIGH(1080, 85),
        /**
         * Integer.MAX_VALUE marks no size limit; requiresResizing reads this.
         */
        ORIGINAL(Integer.MAX_VALUE, 90);

        private final int mMaxDimension;
        private final int mJpegQuality;

        UploadQuality(int maxDimension, int jpegQuality) {
            mMaxDimension = maxDimension;
            mJpegQuality = jpegQuality;
        }

        public int getMaxDimension() {
            return mMaxDimension;
        }

        public int getJpegQuality() {
            return mJpegQuality;
        }

        /**
         * False only for ORIGINAL, because that is the only constant whose limit is not below
         * Integer.MAX_VALUE.
         */
        public boolean requiresResizing() {
            return mMaxDimension < Integer.MAX_VALUE;
        }

        /**
         * Maps the provided preference quality value to enum
         *
         * @param value the quality value read from shared preferences
         * @return an UploadQuality object mapped from the value provided
         */
        public static UploadQuality mapFromPreference(String value) {
            // default to medium if the value is invalid
            UploadQuality mUploadQuality = MEDIUM;
            // The literals are the receivers, so a null value is safe and, like any unknown
            // string, falls through to MEDIUM.
            if ("0".equals(value)) {
                mUploadQuality = LOW;
            } else if ("1".equals(value)) {
                mUploadQuality = MEDIUM;
            } else if ("2".equals(value)) {
                mUploadQuality = HIGH;
            } else if ("3".equals(value)) {
                mUploadQuality = ORIGINAL;
            }
            return mUploadQuality;
        }
    }


    /**
     * 进行解码
     *
     * @param path 图片路径
     * @return 图片 bitmap
     */
    public static Bitmap decodeImage(String path, final int MAX_DIM) throws FileNotFoundException {
        // The first pass only reads the bounds. An unreadable file leaves outWidth and outHeight
        // at -1, skips the loop, and the second decode returns null, so no size is logged.
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);

        int width = o.outWidth, height = o.outHeight;
        int scale = 1;
        o.inJustDecodeBounds = false;

        // inScaled off stops BitmapFactory from applying density scaling, so the only size change
        // comes from inSampleSize. RGB_565 uses 2 bytes per pixel instead of 4.
        o.inScaled = false;
        o.inPurgeable = true; // deprecated in API 21
        o.inInputShareable = true; // deprecated in API 21
        o.inDither = true;
        //使用 RGB_565 以减少大分辨率图片的内存占用
        o.inPreferredConfig = Bitmap.Config.RGB_565;

        // Each pass halves width first. The loop stops once the halved width and half the height
        // are both under MAX_DIM; otherwise it halves height and doubles scale. Trace 4000 by 3000
        // with MAX_DIM 1000: width 2000 fails, so scale 2; width 1000 fails, so scale 4; width 500
        // and 375 pass, so the break happens with scale 4. The decode then yields 1000 by 750.
        if (width > MAX_DIM || height > MAX_DIM) {
            for (; ; ) {
                width /= 2;
                if (width < MAX_DIM && height / 2 < MAX_DIM) {
                    break;
                }

                height /= 2;
                scale *= 2;
            }
        }

        o.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);

        if (bitmap != null) {
            Log.d("PhotoUtils", "Resized bitmap to: " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }

        return bitmap;
    }

    /**
     * 按比例压缩图片大小，宽高都不超过1000
     *
     * @param path 图片路径
     * @return 图片bitmap
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // Picks the smallest i for which both sides shifted right by i are at most 1000, and
        // decodes with inSampleSize 2^i. Example: 4000 by 3000 fails at i = 0 and i = 1, and at i
        // = 2 gives 1000 by 750, so the sample size is 4.
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        // The bounds pass reads through the stream, so it is closed here and a new stream is
        // opened on the file for the real decode.
        bis.close();
        int i = 0;
        while (true) {
            if ((options.outWidth >> i <= 1000)
                    && (options.outHeight >> i <= 1000)) {
                bis = new BufferedInputStream(
                        new FileInputStream(new File(path)));
                options.inSampleSize = (int) Math.pow(2, i);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeStream(bis, null, options);
                bis.close();
                return bitmap;
            }
            i += 1;
        }
    }

    /**
     * Draws firstBitmap at (20, 15) and the code centred in a box as wide as that bitmap, then
     * four text rows. Font sizes are percentages of firstBitmap's height: with a height of 200,
     * the code uses 60, line1 90, line2 60, line3 58 and line4 84. Output is 417 by 230 after the
     * half turn.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height, String code, String line1, String line2, String line3, String line4) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 15;
        int pic1X = 20;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        // Example: a 200-pixel bitmap placed at y 15 ends at 215, so the code starts at 220, 5
        // pixels below it. The code string is spaced out by the replaceAll below, which puts a
        // space after every character except the last: "1234" becomes "1 2 3 4".
        int y = firstBitmap.getHeight() + 20;
        //字符之间插入空格
        float codeHeight = drawText(canvas, code.replaceAll(".{1}(?!$)", "$0 "), firstBitmap.getHeight() * 30 / 100, pic1X, y, firstBitmap.getWidth(), 1);

        // drawText returns one font line's height, so each row moves down one line however many
        // lines StaticLayout wrapped it into.
        int top = (int) (y + codeHeight);
        float line1height = drawText(canvas, line1, firstBitmap.getHeight() * 45 / 100, 50, top, width, 0);
        top = (int) (top + line1height + 5);
        float line2height = drawText(canvas, line2, firstBitmap.getHeight() * 30 / 100, 50, top, width, 0);
        top = (int) (top + line2height + 5);
        float line3height = drawText(canvas, line3, firstBitmap.getHeight() * 29 / 100, 50, top, width, 0);
        // line4 starts at x 415 in the row below line3.
        drawText(canvas, line4, firstBitmap.getHeight() * 42 / 100, 415, (int) (top + line3height + 5), width, 0);
        // adjustPhotoRotation returns null when it runs out of memory, and zoomImage passes null
        // through, so the builder can return null.
        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 417, 230);
    }

    /**
     * Fixed font sizes. The picture sits at (20, 80); most rows start 50 pixels right of it, line6
     * starts 10 pixels right of it, and line8 and line9 start at its right edge. line1 and line8
     * are centred in a 1000-pixel box. The rows are stacked with 10-pixel gaps, and the output is
     * 417 by 288.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height, String line1, String line2, String line3, String line4, String line5, String line6, String line7, String line8, String line9, int demo) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 80;
        int pic1X = 20;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textLeft = firstBitmap.getWidth();

        int left = textLeft + 50;

        float line1height = drawText(canvas, line1, 80, left, 40, 1000, 1);
        // The next row is counted from 20, not from line1's drawn top of 40.
        int top = (int) (20 + line1height + 10);
        float line2height = drawText(canvas, line2, 50, left, top, 1000, 0);
        top = (int) (top + line2height + 10);
        float line3height = drawText(canvas, line3, 90, left, top, 1000, 0);
        top = (int) (top + line3height + 10);
        float line4height = drawText(canvas, line4, 52, left, top, 1000, 0);
        top = (int) (top + line4height + 10);
        float line5height = drawText(canvas, line5, 52, left, top, 1000, 0);
        top = (int) (top + line5height + 10);
        float line6height = drawText(canvas, line6, 52, textLeft + 10, top, 1000, 0);
        top = (int) (top + line6height + 10);
        float line7height = drawText(canvas, line7, 52, left, top, 1000, 0);
        top = (int) (top + line7height + 10);

        float line8height = drawText(canvas, line8, 70, textLeft, top, 1000, 1);
        top = (int) (top + line8height + 10);
        drawText(canvas, line9, 50, textLeft, top, 1000, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 417, 288);
    }


    /**
     * Lays out a grid of three column starts, left, left + 400 and left + 560, where left is the
     * picture's width plus 40. Rows are 40 pixels apart and each row advances by the first
     * column's height. The price line7 is drawn fake-bold at size 90, and the output is 432 by
     * 288.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height,
                                        String line1, String line2, String line3, String line4, String line5,
                                        String line6, String line7, String line8, String line9, boolean demo) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        int pic1Y = 80;
        int pic1X = 20;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int left = firstBitmap.getWidth() + 40;
        int top = 60;
        float line1height = drawText(canvas, line1, 80, left, top, width, 0);
        top = (int) (top + line1height + 40);
        float line2height = drawText(canvas, line2, 50, left + 560, top, width, 0);
        top = (int) (top + line2height + 40);
        float line3height = drawText(canvas, line3, 64, left, top, width, 0);
        drawText(canvas, line4, 56, left + 400, top, width, 0);
        drawText(canvas, "总价格(元)", 64, left + 560, top, width, 0);
        top = (int) (top + line3height + 40);
        float line5height = drawText(canvas, line5, 64, left, top, width, 0);
        drawText(canvas, line6, 56, left + 400, top, width, 0);
        drawText(canvas, line7, 90, left + 560, top, width, 0, true);
        top = (int) (top + line5height + 40);
        float line8height = drawText(canvas, "包装日期", 64, left, top, width, 0);
        drawText(canvas, line8, 56, left + 400, top, width, 0);
        // line9 goes one row below the packing-date row, in the third column.
        drawText(canvas, line9, 50, left + 560, (int) (top + line8height + 40), width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 432, 288);
    }

    /**
     * Labels start at x 160 and values at x 360, with each value drawn 5 pixels lower than its
     * label. The packing date printed is today's date from DateUtil, while productionDate and
     * outDate, in days, go in a combined line near the bottom. Output is 300 by 240.
     */
    public static Bitmap getPrintBitmapHlj(Bitmap firstBitmap, int width, int height,
                                           String goodName, String pluCode, String unitPriceName, String unitPrice, String unitWeight, String number,
                                           String totalPrice, String Ingredients, String supplierName, String productionDate, int outDate, String postCode) {

        //获取当前日期
        String today = DateUtil.getTodayDate8();

        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图

        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        int pic1Y = 10;
        int pic1X = 5;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textleft = 160;

        int valueLeft = 360;
        //品名
        int top = (int) drawText(canvas, goodName, 60, textleft, 10, width, 0);
        //plu
        top = (int) (drawText(canvas, pluCode, 30, 460, top, width, 0) + top);
        //单价
        float rowHeight = drawText(canvas, unitPriceName, 32, textleft, top, width, 0);

        // The unit-price row's height is stored in rowHeight and reused to advance the quantity
        // and date rows as well.
        drawText(canvas, unitPrice, 30, valueLeft, top + 5, width, 0);

        top = (int) (top + rowHeight);
        //数量
        drawText(canvas, unitWeight, 32, textleft, top, width, 0);

        drawText(canvas, number, 30, valueLeft, top + 5, width, 0);
        top = (int) (top + rowHeight);
        //日期
        drawText(canvas, "包装日期", 32, textleft, top, width, 0);
        drawText(canvas, today, 30, valueLeft, top + 5, width, 0);
        top = (int) (rowHeight + top);

        drawText(canvas, "总价格(元)", 32, textleft, top + 30, width, 0);
        //总价
        top = (int) (drawText(canvas, totalPrice, 72, valueLeft, top + 10, width, 0, true) + top + 5);
        //配料文案
        top = (int) (drawText(canvas, "配料  " + Ingredients, 32, textleft, top, width, 0) + top);
        //供应商文案
        top = (int) (drawText(canvas, "供应商  " + supplierName, 32, textleft, top, width, 0) + top);

        //生产日期　＋　保质期
        float scrq_bzq = drawText(canvas, "生产日期" + productionDate + " 保质期" + outDate + "天", 32, textleft, top, width, 0);
        //编码
        drawText(canvas, postCode, 30, 460, (int) (scrq_bzq + top), width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 300, 240);
    }

    /**
     * Puts the picture on the right at (920, 80) and the text on the left, with label columns at
     * 40 and values at 360, 560 or 660. Two black bars 10 pixels tall run from x 40 to 850: one
     * under the header and one under the date row. Output is 432 by 288.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height,
                                        String line1, String line2, String line3, String line4,
                                        String line5, String line6, String line7, String line8,
                                        String line9, boolean demo, int hyd) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 80;
        int pic1X = 920;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textLeft = 40;
        int valLeft = 360;
        int top = pic1Y;
        float line1height = drawText(canvas, line9, 70, textLeft, top, width, 0);
        drawText(canvas, line1, 70, valLeft, top, width, 0);
        // 分割线
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The first bar's position comes from line1's height alone: it spans from that height plus
        // 75 down to plus 85, and text continues 20 pixels below it.
        float lineBottom = line1height + 85;
        canvas.drawRect(textLeft, line1height + 75, 850, lineBottom, paint);
        canvas.save();
        canvas.restore();
        top = (int) (lineBottom + 20);
        float line2height = drawText(canvas, line5, 56, textLeft, top, width, 0);
        drawText(canvas, line6, 56, 660, top, width, 0);
        top = (int) (top + line2height + 20);

        float line3height = drawText(canvas, line3, 56, textLeft, top, width, 0);
        drawText(canvas, line4, 56, 660, top, width, 0);
        top = (int) (top + line3height + 20);

        // 商品金额
        top = (int) (top + drawText(canvas, "总价(元)", 56, 560, top, width, 0) + 20);
        // The amount line7 uses size 92 with fake bold and a shadow; its height plus 20 places the
        // date row.
        top = (int) (top + drawText(canvas, line7, 92, 560, top, width, 0, true) + 20);

        // 日期
        float line6height = drawText(canvas, "包装日期", 56, 60, top, width, 0);
        drawText(canvas, line8, 56, 560, top, width, 0);

        float dateBottom = top + line6height;
        //分割线
        canvas.drawRect(textLeft, dateBottom + 20, 850, dateBottom + 30, paint);
        canvas.save();
        canvas.restore();
        // The closing line is wrapped at a fixed 300-pixel width.
        drawText(canvas, "示例超市", 56, 560, (int) (dateBottom + 40), 300, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 432, 288);
    }

    /**
     * The picture sits at (50, 50); the first column starts 70 pixels right of it and the second
     * at x 650. Rows advance by the first column's height, with extra gaps of 100 before the unit
     * row and 50 before the total. Output is 464 by 320.
     */
    public static Bitmap getPrintBitmapDN(Bitmap firstBitmap, int width, int height, String productName, String supplierName, String origin, String grade, String unit,
                                          String price, String number, String date, String total, String line9, int bzq, String storeName, String storeAddress) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 50;
        int pic1X = 50;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);
        //字体依据的左边
        int left = firstBitmap.getWidth() + 70;

        //产品名称
        int top = (int) (pic1Y + drawText(canvas, productName, 80, left, pic1Y, width, 0));
        //供应商名称
        top = (int) (top + drawText(canvas, "供应商名称：" + supplierName, 50, left, top, width, 0));
        //产地 / 质量等级
        float line1height3 = drawText(canvas, "产地：" + origin, 50, left, top, width, 0);
        drawText(canvas, "等级：" + grade, 50, 650, top, width, 0);
        top = (int) (top + line1height3 + 100);
        //单位单价
        float line1height4 = drawText(canvas, unit, 50, left, top, width, 0);
        drawText(canvas, price, 50, 650, top, width, 0);
        top = (int) (top + line1height4);
        //物价员 / 数量
        float line1height5 = drawText(canvas, "物价员：张三", 50, left, top, width, 0);
        drawText(canvas, number, 50, 650, top, width, 0);
        top = (int) (top + line1height5);
        //打称日期
        float line1height6 = drawText(canvas, "打称日期:" + date, 50, left, top, width, 0);

        // A shelf life of 0 days prints an empty expiry date; otherwise DateUtil works out the
        // date bzq days ahead.
        drawText(canvas, "保质日期:" + (bzq == 0 ? "" : DateUtil.getAfterDayDate10(bzq)), 50, 650, top, width, 0);
        top = (int) (top + line1height6 + 50);
        //总价
        float line1height9 = drawText(canvas, "总价:", 60, left, top + 10, width, 0, true);
        //总价数值
        drawText(canvas, total + "元", 80, 400, top, width, 0, true);
        top = (int) (top + line1height9 + 20);
        //门店名称
        drawText(canvas, storeName, 40, left, top, width, 0);
        //门店地址
        drawText(canvas, storeAddress, 40, 550, top, width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 464, 320);
    }

    /**
     * Mostly absolute positions. The name starts at (400, 40), the two-column date rows start 20
     * pixels under the scale number, the picture sits at (40, 300), and the total is drawn at size
     * 120 at (770, 460). Output is 432 by 324.
     */
    public static Bitmap getPrintbjhBitmap(Bitmap firstBitmap, int width, int height, String goodName,
                                           String date, String time, String outDate,
                                           String price, String number, String postcode, String total, String code,
                                           String storeName, String supplierName, String supplierAddress, String storageMethod) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        int pic1Y = 300;
        int pic1X = 40;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);
        float line1height = drawText(canvas, goodName, 70, 400, 40, width, 0);
        String nameLine = "秤号:" + postcode;
        float scaleTop = line1height + 40;
        drawText(canvas, nameLine, 56, 800, (int) scaleTop, width, 0);
        int top = (int) (scaleTop + 20);
        float chrqHeight = drawText(canvas, date, 56, 270, top, width, 0);
        drawText(canvas, time, 56, 1050, top, width, 0);
        top = (int) (chrqHeight + top);
        drawText(canvas, outDate, 56, 520, top, width, 0);
        drawText(canvas, storageMethod, 56, 1050, top, width, 0);
        float top12 = drawText(canvas, code, 48, 150, 480, width, 0);
        drawText(canvas, storeName, 44, 850, top + 150, width, 0);

        // The constants sum to 490, so pgTop is the code line's height plus 490: a height of 56
        // gives 546. The supplier rows sit 120 and 180 below it.
        int pgTop = (int) (top12 + 190 + 340 - 20 - 20.0F);

        float priceHeight = drawText(canvas, price, 56, 500, pgTop - 20, width, 0);
        drawText(canvas, number, 56, 550, (int) (priceHeight + pgTop - 10.0F - 20), width, 0);
        drawText(canvas, total, 120, 770, 460, width, 0);

        drawText(canvas, "供应商名称:" + supplierName, 48, 20, pgTop + 120, width, 0);
        drawText(canvas, "供应商地址:" + supplierAddress, 48, 20, pgTop + 180, width, 0);

        Rect desRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        canvas.drawBitmap(bmp, desRect, desRect, null);
        bmp = adjustPhotoRotation(bmp, 180);
        Log.e("bigmap", "scaleWidth:" + 432.0 + "scaleHeight:" + 324.0);
        return zoomImage(bmp, 432, 324);
    }

    /**
     * The first bitmap is used both to size every font as a percentage of its height and as the
     * picture drawn low on the label, at x 150 under the text rows. Its code is spaced out and
     * centred below it. Output is square, 432 by 432.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height, String code, String line1, String line2, String line3, String line4,
                                        String line5, String line6, String line7, String line8, String line9, String line10, String line11) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 110;
        float line1height = drawText(canvas, line1, firstBitmap.getHeight() * 30 / 100, 60, pic1Y, width, 0, true);
        int top = (int) (pic1Y + line1height);
        float line2height = drawText(canvas, line2, firstBitmap.getHeight() * 30 / 100, 60, top, width, 0, true);
        top = (int) (top + line2height + 5);
        float line3height = drawText(canvas, line3, firstBitmap.getHeight() * 40 / 100, 60, top, width, 0);
        int line4Top = (int) (top + line3height + 5);
        float line4height = drawText(canvas, line4, firstBitmap.getHeight() * 40 / 100, 60, line4Top, width, 0);
        top = (int) (line4height + line4Top + 5);
        float line5height = drawText(canvas, line5, firstBitmap.getHeight() * 40 / 100, 60, top, width, 0);

        drawText(canvas, line6, firstBitmap.getHeight() * 60 / 100, 400, pic1Y, width, 0);

        int drawX = 725;
        // line7 is bold and centred in a 350-pixel box at x 600, starting 35 pixels above line4's
        // row; line8 goes under it at x 725 in a 100-pixel box.
        float line7height = drawText(canvas, line7, firstBitmap.getHeight() * 80 / 100, 600, line4Top - 35, 350, 0, true);
        drawText(canvas, line8, firstBitmap.getHeight() * 30 / 100, drawX, (int) (line4Top + line7height - 40), 100, 0);
        top = (int) (top + line5height + 135);
        float line9height = drawText(canvas, line9, firstBitmap.getHeight() * 33 / 100, 60, top, width, 0);

        drawText(canvas, line10, firstBitmap.getHeight() * 33 / 100, 550, top, width, 0);
        drawText(canvas, line11, firstBitmap.getHeight() * 33 / 100, 750, top, width, 0);
        //二维码的位置
        int pic2Y = (int) (top + line9height * 2 + 15);
        int pic2X = 150;
        drawImage(canvas, firstBitmap, pic2X, pic2Y);

        int pic2Height = 10;

        int y = pic2Y + firstBitmap.getHeight() + pic2Height;

        drawText(canvas, code.replaceAll(".{1}(?!$)", "$0 "), firstBitmap.getHeight() * 30 / 100, pic2X, y, firstBitmap.getWidth(), 1);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 432, 432);
    }


    /**
     * line1 goes at (300, 0), then one row of four columns at x 20, 250, 475 and 740, 100 pixels
     * lower. The picture, with the spaced-out code under it, sits at x 50. line6 sits to the right
     * at x 700 in a 350-pixel box. Output is 417 by 230.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height, String code, String line1, String line2, String line3, String line4,
                                        String line5, String line6) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 0;

        float line1height = drawText(canvas, line1, firstBitmap.getHeight() * 60 / 100, 300, pic1Y, width, 0);

        int pic1X = 20;
        int top = (int) (pic1Y + line1height + 100);
        float line2height = drawText(canvas, line2, firstBitmap.getHeight() * 33 / 100, pic1X, top, width, 0);
        drawText(canvas, line3, firstBitmap.getHeight() * 33 / 100, 250, top, width, 0);
        drawText(canvas, line4, firstBitmap.getHeight() * 33 / 100, 475, top, width, 0);
        drawText(canvas, line5, firstBitmap.getHeight() * 33 / 100, 740, top, width, 0);
        //二维码的位置
        int pic2Y = (int) (top + line2height * 2 + 15);
        int pic2X = 50;
        drawImage(canvas, firstBitmap, pic2X, pic2Y);

        int pic2Height = 10;

        int y = firstBitmap.getHeight() + pic2Y + pic2Height;

        // The code is centred in a box as wide as the picture, directly under its bottom edge plus
        // 10.
        drawText(canvas, code.replaceAll(".{1}(?!$)", "$0 "), firstBitmap.getHeight() * 30 / 100, pic2X, y, firstBitmap.getWidth(), 1);


        drawText(canvas, line6, firstBitmap.getHeight() * 60 / 100, 700, pic2Y + 25, 350, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 417, 230);
    }

    /**
     * Same shape as the six-line variant, but line1 is centred from x 5. The columns sit at 20,
     * 215, 395 and 640, and line7 goes under the code. Output is 417 by 230.
     */
    public static Bitmap getPrintBitmap(Bitmap firstBitmap, int width, int height,
                                        String code, String line1, String line2, String line3, String line4
            , String line5, String line6, String line7) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        int pic1Y = 0;

        float line1height = drawText(canvas, line1, firstBitmap.getHeight() * 56 / 100, 5, pic1Y, width, 1);

        int pic1X = 20;
        int top = (int) (pic1Y + line1height + 50);
        float line2height = drawText(canvas, line2, firstBitmap.getHeight() * 33 / 100, pic1X, top, width, 0);
        drawText(canvas, line3, firstBitmap.getHeight() * 33 / 100, 215, top, width, 0);
        drawText(canvas, line4, firstBitmap.getHeight() * 33 / 100, 395, top, width, 0);
        drawText(canvas, line5, firstBitmap.getHeight() * 33 / 100, 640, top, width, 0);
        //二维码的位置
        int pic2Y = (int) (top + line2height * 2 + 15);
        int pic2X = 5;
        drawImage(canvas, firstBitmap, pic2X, pic2Y);

        int pic2Height = 10;

        int y = firstBitmap.getHeight() + pic2Y + pic2Height;

        float zxyheight = drawText(canvas, code.replaceAll(".{1}(?!$)", "$0 "), firstBitmap.getHeight() * 30 / 100, pic2X, y, firstBitmap.getWidth(), 1);


        drawText(canvas, line6, firstBitmap.getHeight() * 56 / 100, 710, pic2Y + 50, 350, 0);

        // line7 sits 25 pixels below the code, using the code's returned line height.
        drawText(canvas, line7, firstBitmap.getHeight() * 33 / 100, 50, (int) (y + zxyheight + 25), width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 417, 230);
    }


    /**
     * The name is at the top. The picture is centred horizontally under it: width 800 with a
     * 300-pixel picture gives x 250. The code follows the picture. unit must not be null, because
     * it is compared with equals. Output is 302 by 230.
     */
    public static Bitmap getPrintBitmapSjhl(Bitmap firstBitmap, int width, int height, String goodName, String unit, String price, String number, String total,
                                            String postcode, String code, String storeName) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        //品名
        float line10height = drawText(canvas, goodName, 60, 200, 0, width, 0);
        int pic1Y = (int) line10height;
        int pic1X = (width - firstBitmap.getWidth()) / 2;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int text9YHeight = 10;
        int y = (int) (firstBitmap.getHeight() + line10height - text9YHeight);
        float line9height = drawText(canvas, code, 50, 100, y, width, 0);

        //计量单位如果是pcs，会少一行不打印重量
        if (unit.equals("pcs")) {
            //总价
            drawText(canvas, "总价：", 40, 50, 300, width, 0);
            drawTextBold(canvas, total, 80, 300, 270, width, 0);
            drawText(canvas, "元", 40, 550, 300, width, 0);
            //秤号
            drawText(canvas, postcode, 30, 50, 440, width, 0);
            //门店名称
            drawText(canvas, storeName, 40, 150, 440, width, 0);

        } else {
            // Each row moves y down by the previous label's height. The bold values start 10 or 30
            // pixels higher so their larger font lines up with the 40-pixel labels.
            y = (int) (line9height + y - 10);
            //重量：
            float line7height = drawText(canvas, "重量:", 40, 50, y, width, 0);
            //单价
            drawText(canvas, "单价:", 40, 450, y, width, 0);

            y = (int) (line7height + y);
            //重量
            float line2height = drawTextBold(canvas, number, 80, 50, y - 10, width, 0);
            //单位
            drawText(canvas, unit, 40, 260, y + 15, width, 0);

            //价格
            drawTextBold(canvas, price, 80, 310, y - 10, width, 0);
            //元/单位
            drawText(canvas, "元/" + unit, 40, 500, y + 15, width, 0);

            y = (int) (line2height + y);
            //总价：
            float line5height = drawText(canvas, "总价：", 40, 50, y, width, 0);
            drawTextBold(canvas, total, 80, 300, y - 30, width, 0);
            drawText(canvas, "元", 40, 500, y, width, 0);

            y = (int) (line5height + y + 10);

            //秤号
            drawText(canvas, postcode, 30, 50, y, width, 0);
            //门店名称
            drawText(canvas, storeName, 40, 150, y, width, 0);
        }

        firstBitmap.getWidth();

        bmp = adjustPhotoRotation(bmp, 180);
        Bitmap newbmp = zoomImage(bmp, 302, 230);
        return newbmp;
    }

    /**
     * The name is at (400, 20) and the picture is flush with the right edge, 200 pixels below the
     * name's height. The left column holds supplier, quantity, date and amount, and the right
     * column from x 650 holds price staff, origin and grade. Fixed rows at y 630, 700 and 900 hold
     * the amount and store lines. Output is 446 by 446.
     */
    public static Bitmap printBitmapTianHong(Bitmap firstBitmap, int width, int height, String goodName
            , String supplierName, String origin, String grade, String date, String unit, String productNum, String sellPrice
            , String total, String storeAddress, String storeTel, String postCode) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        float line1heifht = drawText(canvas, goodName, 80, 400, 20, width, 0);

        int phoneTextHeight = 900;

        drawImage(canvas, firstBitmap, width - firstBitmap.getWidth(), (int) line1heifht + 200);

        drawText(canvas, "供应商名称：" + supplierName, 50, 20, (int) line1heifht, 500, 0);
        //物价员
        int top = (int) (line1heifht + drawText(canvas, "物价员：李四", 50, 650, (int) line1heifht, 500, 0) + 20);
        //产地
        top = (int) (top + drawText(canvas, "产地：" + origin, 50, 650, top, 500, 0) + 20);
        //等级
        top = (int) (top + drawText(canvas, "等级：" + grade, 50, 650, top, 500, 0) + 20);


        // The quantity label is used only for an exact, case-sensitive "PCS"; any other unit,
        // including "pcs", gets the weight label.
        String industry = unit.equals("PCS") ? "数量：" : "重量：";
        //重量/数量
        drawText(canvas, industry, 60, 20, top + 5, 600, 0);
        drawTextBold(canvas, productNum + "  " + unit, 65, 170, top, 600, 0);
        //单价
        drawText(canvas, "单价:", 60, 470, top + 5, 600, 0);
        float line14height = drawTextBold(canvas, sellPrice + "元/" + unit, 65, 650, top, 600, 0);

        //打称日期
        drawTextBold(canvas, "打称日期：" + date, 50, 20, (int) (top + line14height + 70), width, 0);

        //金额
        drawText(canvas, "金额:", 80, 20, 700, 600, 0);
        drawTextBold(canvas, total, 160, 350, 630, 600, 0);


        //门店地址
        float line2height17 = drawText(canvas, "门店地址：" + storeAddress, 50, 20, phoneTextHeight, 1200, 0);
        //门店电话
        int telTop = (int) (line2height17 + phoneTextHeight);
        drawText(canvas, "门店电话：" + storeTel, 50, 20, telTop, 800, 0);

        drawText(canvas, "ScaleNo：" + postCode, 50, 650, telTop, 800, 0);

        bmp = adjustPhotoRotation(bmp, 180);

        return zoomImage(bmp, 446, 446);
    }

    /**
     * The name is drawn from y -20, so it starts above the canvas edge. bottom is subtracted at
     * most row steps to tighten the spacing. The picture sits at the left under the weight row,
     * with the code under it and the bold total to its right. Output is 446 by 302.
     */
    public static Bitmap printBitmapJiaRong(Bitmap firstBitmap, int width, int height
            , String goodName, String data, String bzDate, String postCode, String saveMethod, String origin
            , String unit, String number, String price, String total, String code) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        //品名
        float nameheight = drawText(canvas, "品名    " + goodName, 80, 40, -20, width, 0);
        int bottom = 10;
        //打称日期
        int top = (int) (nameheight - bottom - 30);
        float dyrqHeight = drawText(canvas, "打称日期：", 60, 40, top, 300, 0);
        drawText(canvas, data, 50, 350, top, width, 0);
        top = (int) (dyrqHeight + top - bottom);
        //保质日期
        float bzqHeight = drawText(canvas, "保质日期：", 60, 40, top, 300, 0);
        drawText(canvas, bzDate, 50, 350, top, width, 0);
        //称号
        drawText(canvas, "称号：", 60, 600, top, 200, 0);
        drawText(canvas, postCode, 50, 800, top + 10, 200, 0);
        top = (int) (bzqHeight + top);

        //产地
        top = (int) (drawText(canvas, "产地：" + origin, 50, 40, top, 300, 0) + top - bottom);

        float ccfsHeight = drawText(canvas, "存储方式：" + saveMethod, 50, 40, top, 300, 0);

        drawText(canvas, "物价员：王五", 50, 600, top, width, 0);

        String unityMoney = "单价(元)：" + price + "  元/" + unit;
        top = (int) (ccfsHeight + top - bottom);

        top = (int) (drawText(canvas, unityMoney, 60, 40, top, width, 0) + top - bottom);

        float money = drawText(canvas, "净重量：   " + number + "  " + unit, 60, 40, top, width, 0);
        drawText(canvas, "总价(元)：", 60, 800, top, width, 0);
        //二维码的位置
        int pic1Y = (int) (money + bottom + top);
        int pic1X = 10;

        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        drawText(canvas, code, 50, 90, firstBitmap.getHeight() + pic1Y - 10, width, 0);
        drawTextBold(canvas, total, 90, firstBitmap.getWidth() + 10, pic1Y + 40, width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 446, 302);
    }

    /**
     * The name is at (30, 20) with a 60-pixel gap under it, then price and weight side by side,
     * then a bold total at size 140, then the dates. The picture sits 30 pixels in from the right
     * edge at y 25. Output is 345 by 273.
     */
    public static Bitmap printBitmapBaiLiHui(Bitmap firstBitmap, int width, int height, String goodName, String data, String bzDate
            , String number, String price, String total, String code) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        //品名
        int top = (int) drawText(canvas, goodName, 60, 30, 20, width, 0) + 60;
        //单价
        float line2height = drawText(canvas, price, 70, 30, top, width, 0);
        //重量
        drawText(canvas, number, 70, 400, top, width, 0);
        top = top + (int) line2height;
        //金额
        top = top + (int) drawTextBold(canvas, total, 140, 300, top, width, 0);

        //打称日期
        drawText(canvas, data, 60, 30, top, width, 0);

        //保质期
        drawText(canvas, bzDate, 60, 350, top, width, 0);

        drawImage(canvas, firstBitmap, width - firstBitmap.getWidth() - 30, 25);

        bmp = adjustPhotoRotation(bmp, 180);

        return zoomImage(bmp, 345, 273);
    }

    /**
     * The picture is at (10, 25), and text starts 50 pixels right of it. The total value sits at
     * the picture's width plus 210, 20 pixels higher than its label. Output is 309 by 244.
     */
    public static Bitmap printBitmapWanDeFu(Bitmap firstBitmap, int width, int height, String goodName, String data, String unit
            , String number, String price, String total, String storeName) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        int pic1Y = 25;
        int pic1X = 10;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textleft = firstBitmap.getWidth() + 50;

        //品名
        int top = (int) drawText(canvas, goodName, 80, textleft, 40, width, 0) + 30;
        //单价
        top = (int) drawText(canvas, "单价： " + price + " 元/" + unit, 60, textleft, top, width, 0) + top - 10;
        //重量
        top = (int) drawText(canvas, "重量： " + number + " " + unit, 60, textleft, top, width, 0) + top;
        //总价
        float allHeight = drawText(canvas, "总价： ", 60, textleft, top + 30, width, 0);
        drawText(canvas, total + "元", 80, firstBitmap.getWidth() + 210, top + 10, width, 0);
        top = (int) allHeight + top + 30 + 50;
        //销售日期
        float dyrqHeight = drawText(canvas, "销售日期：" + data, 60, textleft, top, width, 0);
        //店名
        drawText(canvas, storeName, 60, textleft, (int) dyrqHeight + top, width, 0);

        bmp = adjustPhotoRotation(bmp, 180);


        return zoomImage(bmp, 309, 244);
    }

    /**
     * All positions are fixed. The name is wrapped in a 400-pixel box, price and date share y 220,
     * and the bold total is at y 350. The picture is at the top, 30 pixels in from the right.
     * Output is 259 by 273.
     */
    public static Bitmap printBitmapAiGou(Bitmap firstBitmap, int width, int height, String goodName, String data, String number
            , String price, String total, String code) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        //品名
        drawText(canvas, goodName, 70, 100, 80, 400, 0);
        //单价/日期
        drawText(canvas, price, 48, 100, 220, width, 0);
        drawText(canvas, data, 48, 300, 220, width, 0);
        //金额
        drawTextBold(canvas, total, 100, 200, 350, width, 0);


        drawImage(canvas, firstBitmap, width - firstBitmap.getWidth() - 30, 0);


        bmp = adjustPhotoRotation(bmp, 180);

        return zoomImage(bmp, 259, 273);
    }

    /**
     * The name is at the top and the picture is centred under it. Below that, the code, price,
     * quantity, total and store are stacked at x 80, each row advanced by the previous one's line
     * height. Output is 252 by 273.
     */
    public static Bitmap printBitmapXiLa(Bitmap firstBitmap, int width, int height, String goodName, String storeName, String number,
                                         String price, String total, String code) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));

        //品名
        float line1height = drawText(canvas, goodName, 70, 100, 20, width, 0);
        int y = (int) (line1height + 20);

        int pic2X = (width - firstBitmap.getWidth()) / 2;
        int pic2Y = y;

        drawImage(canvas, firstBitmap, pic2X, pic2Y);

        y = firstBitmap.getHeight() + pic2Y;
        y = (int) (drawText(canvas, code, 40, 100, y, width, 0) + y);

        int x = 80;
        //单价/数量/总价
        y = (int) (drawText(canvas, "单价： " + price + "  元", 60, x, y, width, 0) + y);
        y = (int) (drawText(canvas, "数量： " + number, 60, x, y, width, 0) + y);
        y = (int) (drawText(canvas, "总价： " + total + "  元", 60, x, y, width, 0) + y);
        drawText(canvas, storeName, 60, x, y, width, 0);


        bmp = adjustPhotoRotation(bmp, 180);

        return zoomImage(bmp, 252, 273);
    }

    /**
     * Portrait output, 288 by 432. The rows run down the left at x 23 with 13-pixel gaps. A scale
     * number and time line is drawn rotated 90 degrees from (700, 200).
     */
    public static Bitmap getPrintBitmapBBG(Bitmap firstBitmap, int width, int height, String goodName, String unit, String number, String date, String time, String bzDate, String price,
                                           String total, String code, String orgname, String postCode) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        //品名，过长时截断
        String name = goodName.length() > 8 ? goodName.substring(0, 9) + ".." : goodName;
        float line1height = drawText(canvas, name, 70, 23, 40, width, 1);
        int y = (int) (40 + line1height + 13);
        //包装日期
        float time1height = drawText(canvas, "包装日期   " + date, 60, 23, y, width, 0);
        y = (int) (y + time1height + 13);
        //保质日期
        float bzqheight = !TextUtils.isEmpty(bzDate) ? drawText(canvas, "保质日期   " + bzDate, 60, 23, y, width, 0) : 0.0F;
        if (!TextUtils.isEmpty(bzDate)) {
            y = (int) (y + bzqheight + 13);
        }
        //重量
        float gbs = drawText(canvas, (unit.equals("份") ? "数量      " : "重量      ") + number + "   " + unit, 70, 23, y, width, 0, true);
        y = (int) (y + gbs + 13);
        //单价
        float zj = drawText(canvas, "单价      " + price + "元/" + unit, 70, 23, y, width, 0, true);
        y = (int) (y + zj + 13);
        //金额
        float je = drawText(canvas, "金额      " + total + "0元", 70, 23, y, width, 0, true);
        int picY = (int) je + y + 13;
        //二维码
        drawImage(canvas, firstBitmap, -20, picY);

        float codeHeight = drawText(canvas, code, 60, 0, picY + firstBitmap.getHeight(), width, 1);
        // je + y + 13 equals picY, so the organisation name sits under the picture plus the code's
        // line height.
        drawText(canvas, orgname, 50, 0, (int) (je + y + 13 + firstBitmap.getHeight() + codeHeight), width, 1);

        drawText(canvas, "Scale " + postCode + "   " + time, 50, 700, 200, width, 0, false, 90f);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 288, 432);
    }

    /**
     * The code is drawn rotated 90 degrees at (25, 60) beside a picture at (50, 20), and the text
     * starts 60 pixels right of the picture. Output is 464 by 320.
     */
    public static Bitmap getPrintBitmapLH(Bitmap firstBitmap, int width, int height, String code, String goodName, String barCode, String date, String price,
                                          String numberOrWeight, String unit, String total, String storeName, String posCode) {


        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp); //canvas可以方便在其上面作图
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));


        drawText(canvas, code, 20, 25, 60, width, 0, false, 90f);


        int pic1Y = 20;
        int pic1X = 50;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textleft = firstBitmap.getWidth() + 60;
        //品名
        float line1height = drawText(canvas, goodName, 35, textleft + 20, 10, width, 0);
        //商品编码不足8位时前面补0
        StringBuilder stringBuilder = new StringBuilder();
        // Left-pads with zeros to 8 characters: "1234" becomes "00001234". Codes of 8 or more
        // characters are kept as they are.
        if (barCode.length() < 8) {
            int i = 8 - barCode.length();
            for (int j = 0; j < i; j++) {
                stringBuilder.append("0");
            }
        }
        stringBuilder.append(barCode);
        int top = (int) line1height + 5;
        int valueleft = textleft + 250;
        //商品编码
        top = (int) (top + drawText(canvas, stringBuilder.toString(), 20, valueleft, top, width, 0));
        //重量
        float gbs = drawText(canvas, "重量：", 25, textleft, top, width, 0);
        drawText(canvas, numberOrWeight, 25, textleft + 100, top, 100, 0);
        drawText(canvas, unit, 25, valueleft, top, width, 0);
        top = (int) (top + gbs);
        //单价
        float zj = drawText(canvas, "单价：", 25, textleft, top, width, 0);
        drawText(canvas, price, 25, textleft + 100, top, 100, 0);
        drawText(canvas, "元/" + unit, 25, valueleft, top, width, 0);
        top = (int) (top + zj + 10);
        //金额
        float totalHeight = drawText(canvas, "金额：", 25, textleft, top, width, 0);
        drawTextBold(canvas, total, 45, textleft + 100, top - 10, width, 0);
        top = (int) (top + totalHeight + 30);
        float updateTime = drawText(canvas, "称重日期： " + date, 20, textleft, top, width, 0);
        top = (int) (top + updateTime + 5);
        float xpf = drawText(canvas, storeName + "  欢迎你的下次光临", 20, textleft, top, width, 0);
        top = (int) (top + xpf + 5);
        drawText(canvas, "称号:" + posCode, 20, textleft + 150, top, width, 0);

        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 464, 320);
    }

    /**
     * The picture is at (10, 20) and the text starts 20 pixels right of it. The name is wrapped at
     * 220 pixels; the other values sit 30 pixels further in, with their units at +120 and 5 pixels
     * lower. Output is 320 by 360.
     */
    public static Bitmap getPrintBitmapPZ(Bitmap firstBitmap, int width, int height, String code, String goodName, String barCode, String date, String price,
                                          String numberOrWeight, String unit, String total) {
        Bitmap bmp = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(ContextCompat.getColor(WMPOSApplication.getInstance(), R.color.white));
        //绘制图像
        int pic1Y = 20;
        int pic1X = 10;
        drawImage(canvas, firstBitmap, pic1X, pic1Y);

        int textleft = firstBitmap.getWidth() + 20;
        //品名
        int top = (int) drawText(canvas, goodName, 30, textleft, 10, 220, 0) + 40;
        //时间
        top = top + ((int) drawText(canvas, date, 20, textleft + 30, top, width, 0) + 20);
        //数量
        float line3height = drawText(canvas, numberOrWeight, 30, textleft + 30, top, width, 0);
        drawText(canvas, unit, 20, textleft + 120, top + 5, width, 0);
        top = (int) line3height + 20 + top;
        //单价
        float line4height = drawText(canvas, price, 30, textleft + 30, top, width, 0);
        drawText(canvas, "元/" + unit, 20, textleft + 120, top + 5, width, 0);
        top = (int) line4height + top;
        //总价
        drawText(canvas, total, 30, textleft + 30, top, width, 0);
        drawText(canvas, "元", 20, textleft + 120, top + 5, width, 0);


        bmp = adjustPhotoRotation(bmp, 180);
        return zoomImage(bmp, 320, 360);
    }


    /**
     * src is really the destination: a rectangle at (x, y) the size of the bitmap, so the bitmap
     * is drawn at 1:1 with no scaling.
     */
    public static void drawImage(Canvas canvas, Bitmap blt, int x, int y) {
        Rect src = new Rect();
        src.left = x;
        src.top = y;
        src.right = x + blt.getWidth();
        src.bottom = y + blt.getHeight();
        canvas.drawBitmap(blt, null, src, null);
    }


    /**
     * Lays the message out with StaticLayout, wrapped to textWidth: type 0 aligns left, and any
     * other value centres it within textWidth. The canvas is translated to the start point and
     * restored, so the offset does not leak into later draws. The returned height is the paint's
     * bottom minus top for one line, not the layout's height.
     */
    public static float drawText(Canvas canvas, String message,
                                 int textSize, int startWidth, int startHeight, int textWidth, int type) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG); //定义要写字的文字画笔
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(false);
        textPaint.setAntiAlias(true);
        StaticLayout sl = new StaticLayout(message, textPaint, textWidth, type == 0 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        canvas.save();
        canvas.translate(startWidth, startHeight);
        //开始作图
        sl.draw(canvas);
        canvas.restore();

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }


    /**
     * Same layout as drawText, plus fake bold and a 1-pixel shadow shifted 1 pixel down in the
     * dark background colour, which thickens strokes on the printed label.
     */
    public static float drawTextBold(Canvas canvas, String message,
                                     int textSize, int startWidth, int startHeight, int textWidth, int type) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG); //定义要写字的文字画笔
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        textPaint.setShadowLayer(1.0F, 0.0F, 1.0F, ContextCompat.getColor(WMPOSApplication.getInstance(), android.R.color.background_dark));
        textPaint.setAntiAlias(true);


        StaticLayout sl = new StaticLayout(message, textPaint, textWidth, type == 0 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        canvas.save();
        canvas.translate(startWidth, startHeight);
        //开始作图
        sl.draw(canvas);
        canvas.restore();

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Passes fakeBold as false, and the full variant then draws without underline, italic or
     * strike-through.
     */
    public static void drawText(Canvas canvas, String message, int textSize, int startWidth, int startHeight) {
        drawText(canvas, message, textSize, startWidth, startHeight, false);
    }

    public static void drawText(Canvas canvas, String message, int textSize, int startWidth, int startHeight, boolean fakeBold) {
        drawText(canvas, message, textSize, startWidth, startHeight, fakeBold, false, false, false);
    }

    /**
     * Draws one unwrapped line directly on the canvas. The x position is startWidth halved (100
     * draws at 50), and the baseline is startHeight plus half the font height (start 50 with a
     * 40-pixel font height gives 70). Italic is a -0.5 horizontal skew. Nothing is returned.
     */
    public static void drawText(Canvas canvas, String message, int textSize, int startWidth, int startHeight, boolean fakeBold, boolean underline, boolean italic, boolean strikeThru) {
        int TEXT_SIZE = textSize / 2;
        TextPaint textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(fakeBold);

        if (italic) {
            textPaint.setTextSkewX(-0.5f);
        }

        textPaint.setUnderlineText(underline);

        textPaint.setStrikeThruText(strikeThru);

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(message, startWidth / 2, startHeight + getFontHeight(textPaint) / 2, textPaint);
        canvas.save();
        canvas.translate(startWidth, startHeight);
        canvas.restore();
    }

    /**
     * Same as the seven-argument drawText, with a caller-chosen fake bold and the 1-pixel dark
     * shadow always applied.
     */
    public static float drawText(Canvas canvas, String message,
                                 int textSize, int startWidth, int startHeight, int textWidth, int type, boolean fakeBoldText) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG); //定义要写字的文字画笔
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(fakeBoldText);
        textPaint.setShadowLayer(1.0F, 0.0F, 1.0F, ContextCompat.getColor(WMPOSApplication.getInstance(), android.R.color.background_dark));
        textPaint.setAntiAlias(true);

        StaticLayout sl = new StaticLayout(message, textPaint, textWidth, type == 0 ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);

        canvas.save();
        canvas.translate(startWidth, startHeight);
        //开始作图
        sl.draw(canvas);
        canvas.restore();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * Draws one unwrapped line with canvas.drawText, so startHeight is the baseline, not the top
     * as in the StaticLayout variants. A non-zero angle rotates the canvas about the start point
     * before drawing and back by the same angle after it: at 90 degrees the text runs downward
     * from that point.
     */
    public static float drawText(Canvas canvas, String message,
                                 int textSize, int startWidth, int startHeight, int textWidth, int type, boolean fakeBoldText, float degrees) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG); //定义要写字的文字画笔
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(fakeBoldText);
        textPaint.setAntiAlias(true);

        //以起点为中心旋转画布后绘制，再旋转回来
        if (degrees != 0f)
            canvas.rotate(degrees, startWidth, startHeight);

        canvas.drawText(message, startWidth, startHeight, textPaint);
        if (degrees != 0f)
            canvas.rotate(-degrees, startWidth, startHeight);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }


    /**
     * 根据标签高度与字体大小计算文字在标签上的位置
     *
     * @param height       标签高度
     * @param bitmapHeight 字体大小依据的高度
     * @param padding      字体与字体间距
     * @return 字体上边距
     */
    public static int getTextHeight(int height, int bitmapHeight, int padding) {
        // Returns the top margin that centres two stacked lines, using font sizes of 40 and 25
        // percent of bitmapHeight, plus padding, within height. ascent is negative, so each pair
        // of terms subtracts a full line height. Example: line heights of 60 and 38 with padding
        // 10 and height 300 give (300 - 60 - 38 - 10) / 2 = 96.
        TextPaint paint = new TextPaint();
        paint.setTextSize(bitmapHeight * 40 / 100);
        TextPaint paint2 = new TextPaint();
        paint2.setTextSize(bitmapHeight * 25 / 100);
        return (int) ((height - paint.descent() + paint.ascent() - paint2.descent() + paint2.ascent()
                - padding) / 2f);
    }

    /**
     * Rotates around the bitmap's centre, so a 180-degree turn keeps the width and height. Returns
     * null on OutOfMemoryError. The input is not recycled, so the caller still owns it.
     */
    public static Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree, (float) bm.getWidth() / 2, (float) bm.getHeight() / 2);
        try {
            return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        } catch (OutOfMemoryError ex) {
        }
        return null;
    }

    /* 缩放Bitmap图片 */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // Stretches to exactly newWidth by newHeight with independent factors, so the aspect ratio
        // can change: 1200 by 800 to 432 by 288 uses 0.36 on both axes. Filtering is on, and a
        // null input gives null.
        if (bgimage == null) {
            return null;
        }
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }

    /**
     * Recycles each bitmap given, skipping nulls and ones already recycled. An exception on one is
     * logged through XLog and the loop moves on to the rest.
     */
    public static void recycleBitmap(Bitmap... array) {
        if (array == null) {
            return;
        }
        for (Bitmap bm : array) {
            if (null != bm) {
                try {
                    if (!bm.isRecycled()) {
                        bm.recycle();
                    }
                } catch (Exception e) {
                    XLog.e("recycleBitmap error " + e.toString());
                }
            }

        }
    }

    public static Bitmap getPrintBitmapSJ(Bitmap firstBitmap, int width, int height, String productName, String discount10, String totalPrice, String barCode) {
        return null;
    }
}
