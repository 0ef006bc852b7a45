/*
 * Saves a Bitmap as a JPEG in the pictures directory from PathUtils, and deletes the image files
 * in that directory and in an images folder under the root path. getImagePath builds a random file
 * name, the file is created and the bitmap compressed into it, then the stream is closed and the
 * bitmap recycled.
 */
package com.minevo.wmpos.utils;

import android.graphics.Bitmap;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class SaveBitmapUtils {

    /**
     * 图片文件夹
     */
    private static final String IMAGE_PATH = "images";

    /**
     * 保存照片
     *
     * @param bitmap Bitmap
     */
    public static String savePhotoToSDCard(Bitmap bitmap) {
        // 100 is the highest JPEG quality Bitmap.compress accepts.
        return savePhotoToSDCard(bitmap, 100);
    }

    /**
     * 保存照片
     *
     * @param bitmap Bitmap
     */
    public static String savePhotoToSDCard(Bitmap bitmap, int quality) {
        String path = getPhotoPath(bitmap, quality);
        return path;
    }

    /**
     * 保存照片并获取照片路径
     *
     * @return filePath (照片路径)
     */
    private static String getPhotoPath(Bitmap bitmap, int quality) {

        String filename = getImagePath();

        // getImagePath returns null when the pictures directory cannot be made.
        if (!TextUtil.isValid(filename)) {
            return null;
        }

        if (FileUtils.createNewFile(filename) == null) {
            return null;
        }

        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(filename);

            // A null or recycled bitmap still gives the path of an empty file.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            }
            // This value is replaced by null if closing the stream throws, because the finally
            // block then returns.
            return filename;
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                return null;
            }
            // The caller's bitmap is recycled after any save attempt that reaches here, so it must
            // not be drawn again.
            if (null != bitmap) {
                bitmap.recycle();
            }
            System.gc();
        }

        return null;
    }

    public static String getImagePath() {
        String pathFilePath = PathUtils.getPicturesParent();
        if (!FileUtils.createDirFile(pathFilePath)) {
            return null;
        }
        // A random UUID gives each save its own name, such as dir/uuid.jpg.
        String path = pathFilePath + "/" + UUID.randomUUID().toString() + ".jpg";
        return path;
    }


    public static void deleteImageFile() {
        String oldPath = FileUtils.getRootFilePath() + IMAGE_PATH + File.separator;
        String rootPath = PathUtils.getPicturesParent();
        deleteFile(oldPath);
        deleteFile(rootPath);
    }

    private static void deleteFile(String rootPath) {

        File rootFile = new File(rootPath);
        if (!rootFile.exists() || !rootFile.isDirectory()) {
            return;
        }
        File[] files = rootFile.listFiles();
        int count = 0;
        for (File file : files) {
            // Only plain files are removed, and count rises even if delete fails.
            if (file.isFile()) {
                file.delete();
                count++;
            }
        }
        XLog.d(rootFile.getAbsolutePath() + "删除了" + count + "个图片");
    }

}
