/*
 * Turns a label bitmap into a print job for a native printer interface, and declares native scale
 * calls backed by the library loaded when the class initialises. Each print method scales the
 * image to eight times the given paper dimensions and applies a rotation. It then converts the
 * image to monochrome and writes it under the app's external "printer" directory with a random
 * UUID name. The path goes to CPrinterAPI.bizprn_printbmp only when saving returns 0. The barcode
 * variant also draws a freshly generated barcode onto the scaled image at positions scaled from
 * the template, and every method catches and logs its errors, so callers get no result back.
 */
package com.fendator;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.bean.ComponentBean;
import com.minevo.wmpos.model.bean.PositionBean;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.scale.bizerba.jna.CPrinterAPI;
import com.minevo.wmpos.utils.BitmapUtils;
import com.minevo.wmpos.utils.CodeUtils;
import com.minevo.wmpos.utils.FileUtils;
import com.minevo.wmpos.utils.PrintBitmapUtils;

import java.math.BigDecimal;
import java.util.UUID;

public class APITest {

    static {
        // Runs once when the class is first used; the native methods at the end of the class
        // resolve against this library, so calling them without it loaded throws
        // UnsatisfiedLinkError.
        System.loadLibrary("APITest");
    }

    private static APITest instance;

    /**
     * Lazily creates one shared instance on the first call; later calls return that same object.
     */
    public static APITest getInstance() {
        if (instance == null) {
            instance = new APITest();
        }
        return instance;
    }


    //卷纸打印
    public void printContent(String number, TemplateContentBean templateContentBean, Bitmap printImage, int paperWidth, int paperHeight) {
        // The int product is computed before widening to double; e.g. paperWidth 60 gives a target
        // width of 480.
        double width = paperWidth * 8;//根据纸张大小转换卷的打印宽度
        double height = paperHeight * 8;
        try {
            //压缩到实际打印尺寸:打印图片放大
            Bitmap zoomBitmap = PrintBitmapUtils.zoomImage(printImage, width, height);
            ComponentBean component = templateContentBean.getComponent();
            PositionBean position = templateContentBean.getPosition();
            BigDecimal zoomWidth = new BigDecimal(zoomBitmap.getWidth());
            BigDecimal pw = new BigDecimal(printImage.getWidth());
            // Scale factor from the template image to the zoomed image, rounded half-up to two
            // decimals; e.g. 400 px zoomed to 800 px gives 2.00, so a barcode width of 150 becomes
            // 300. Sizes and positions below use this rounded factor, not the exact ratio.
            BigDecimal printWidth = zoomWidth.divide(pw, 2, BigDecimal.ROUND_HALF_UP);
            int codeWidth = printWidth.multiply(new BigDecimal(component.getProps().getWidth())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

            int zoomHeight = zoomBitmap.getHeight();
            BigDecimal ph = new BigDecimal(printImage.getHeight());
            BigDecimal printHeight = new BigDecimal(zoomHeight).divide(ph, 2, BigDecimal.ROUND_HALF_UP);
            // Height uses its own factor, so a zoom with different width and height ratios
            // stretches the barcode; two pixels are added after rounding.
            int codeHeight = printHeight.multiply(new BigDecimal(component.getProps().getHeight())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + 2;
            Bitmap bitmap = CodeUtils.createBarCode(number, codeWidth, codeHeight, component.getProps().getTextStyle().getFontSize(), component.getRotate(), component.getType());
            Canvas canvas = new Canvas(zoomBitmap);

            // The barcode is painted onto the zoomed bitmap itself, at the template's left and top
            // times the same factors, shifted up one pixel; e.g. top 30 with factor 2.00 gives y
            // 59.
            PrintBitmapUtils.drawImage(canvas, bitmap, printWidth.multiply(new BigDecimal(position.getLeft())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue(), printHeight.multiply(new BigDecimal(position.getTop())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() - 1);
            int rotate = 0;
            // Maps the configured printer direction to a rotation: 3 gives 270, 2 gives 90, 0
            // gives 180, and 1 or any other value gives none. Rotation happens after the barcode
            // is drawn, so the barcode turns with the label.
            int redirect = WMPOSApplication.getInstance().posProjectSetting.getPrinterRedirect();
            switch (redirect) {
                case 3: {
                    //270度
                    rotate = 270;
                    break;
                }
                case 2: {
                    //90度
                    rotate = 90;
                    break;
                }
                case 0: {
                    //180度
                    rotate = 180;
                    break;
                }
                case 1:
                default: {
                    //0度:不需要角度变换
                    break;
                }
            }
            zoomBitmap = PrintBitmapUtils.adjustPhotoRotation(zoomBitmap, rotate);
            String photoPath = WMPOSApplication.getInstance().getExternalFilesDir("printer").getAbsolutePath();
            // Called before each new file is written, on the same directory the image is then
            // saved into.
            FileUtils.removeFileByTime(photoPath);
            // A dash-free random UUID gives each job its own file name.
            String imagePath = photoPath + "/" + UUID.randomUUID().toString().replace("-", "") + ".bmp";
            XLog.d("图片地址：" + imagePath);
            zoomBitmap = BitmapUtils.changeToMonochromeBitmap(zoomBitmap);
            int result = FileUtils.saveBitmapFromByteArray(zoomBitmap, imagePath);
            // Only a zero result sends the path to the printer; any other value skips printing
            // without a log entry.
            if (result == 0) {
                XLog.d("图片地址保存完成");
                CPrinterAPI.INSTANCE.bizprn_printbmp(imagePath);
            }
        } catch (Exception exception) {
            // Any exception, such as a null template part or a null return from
            // getExternalFilesDir, ends the job with only this log entry.
            XLog.e("碧彩打印异常：" + exception.toString());
        }
    }

    //卷纸打印,去条码
    public void printContentWithoutBarcode(Bitmap printImage, int paperWidth, int paperHeight) {
        // Same pipeline as the barcode variant without the barcode step: zoom, rotate by the
        // configured direction, make monochrome, save, then print.
        double width = paperWidth * 8;//根据纸张大小转换卷的打印宽度
        double height = paperHeight * 8;
        try {
            //压缩到实际打印尺寸:打印图片放大
            Bitmap zoomBitmap = PrintBitmapUtils.zoomImage(printImage, width, height);
            int rotate = 0;
            int redirect = WMPOSApplication.getInstance().posProjectSetting.getPrinterRedirect();
            switch (redirect) {
                case 3: {
                    //270度
                    rotate = 270;
                    break;
                }
                case 2: {
                    //90度
                    rotate = 90;
                    break;
                }
                case 0: {
                    //180度
                    rotate = 180;
                    break;
                }
                case 1:
                default: {
                    //0度:不需要角度变换
                    break;
                }
            }
            zoomBitmap = PrintBitmapUtils.adjustPhotoRotation(zoomBitmap, rotate);
            String photoPath = WMPOSApplication.getInstance().getExternalFilesDir("printer").getAbsolutePath();
            FileUtils.removeFileByTime(photoPath);
            String imagePath = photoPath + "/" + UUID.randomUUID().toString().replace("-", "") + ".bmp";
            XLog.d("图片地址：" + imagePath);
            zoomBitmap = BitmapUtils.changeToMonochromeBitmap(zoomBitmap);
            int result = FileUtils.saveBitmapFromByteArray(zoomBitmap, imagePath);
            if (result == 0) {
                XLog.d("图片地址保存完成");
                CPrinterAPI.INSTANCE.bizprn_printbmp(imagePath);
            }
        } catch (Exception exception) {
            XLog.e("碧彩打印异常：" + exception.toString());
        }
    }

    /**
     * Unlike the other two methods, this one rotates a fixed 180 degrees before zooming and
     * ignores the printer direction setting. The file keeps the dashes in its UUID and gets a .jpg
     * name, and a non-zero save result is logged as an error.
     */
    public void printContent(Bitmap printImage, int paperWidth, int paperHeight) {
        try {
            XLog.i("碧彩打印printContent");
            Bitmap bitmap = PrintBitmapUtils.zoomImage(PrintBitmapUtils.adjustPhotoRotation(printImage, 180), paperWidth * 8,
                    paperHeight * 8);
            String photoPath = WMPOSApplication.getInstance().getExternalFilesDir("printer").getAbsolutePath();
            FileUtils.removeFileByTime(photoPath);
            String imagePath = photoPath + "/" + UUID.randomUUID().toString() + ".jpg";
            bitmap = BitmapUtils.changeToMonochromeBitmap(bitmap);
            int result = FileUtils.saveBitmapFromByteArray(bitmap, imagePath);
            if (result == 0) {
                XLog.d("图片地址保存完成");
                CPrinterAPI.INSTANCE.bizprn_printbmp(imagePath);
            }
            else {
                XLog.e("碧彩打印异常");
            }
        } catch (Exception e) {
            XLog.e("碧彩打印printContent 异常" + e.toString());
        }
    }


    /**
     * Declared here and implemented in the native library loaded in the static block.
     */
    public native int Scale_init(int i); // 初始化动态库

    public native int Scale_open(); // 打开串口

    public native int Scale_close(); // 关闭串口

    public native int Scale_read(int[] intValue); // 读数据

    public native int Scale_settare(); // 置皮

    public native int Scale_zeroscale(); // 置零

}
