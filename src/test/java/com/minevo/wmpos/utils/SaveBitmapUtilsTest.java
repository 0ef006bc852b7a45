/*
 * Saves a bitmap with SaveBitmapUtils and checks the file: a non-empty .jpg in the pictures folder
 * that decodes back to width 64. The test also checks that the bitmap is recycled afterwards and
 * that deleteImageFile removes the file.
 */
package com.minevo.wmpos.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SaveBitmapUtilsTest {

    @BeforeClass
    public static void initLog() {
        // XLog is set up once for the class, at the most verbose level, before any test runs.
        XLog.init(LogLevel.ALL);
    }

    @Test
    public void savesJpegInPicturesFolderAndDeletesIt() {
        // A plain 64x48 red bitmap gives a known width to compare after decoding.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        String path = SaveBitmapUtils.savePhotoToSDCard(bitmap);

        assertNotNull(path);
        File file = new File(path);
        // The parent directory is compared by absolute path, so relative and absolute forms still
        // match.
        assertEquals(new File(PathUtils.getPicturesParent()).getAbsolutePath(), file.getParentFile().getAbsolutePath());
        assertTrue(path.endsWith(".jpg"));
        assertTrue(file.length() > 0);
        assertEquals(64, BitmapFactory.decodeFile(path).getWidth());
        // the saved bitmap is recycled by the save
        assertTrue(bitmap.isRecycled());

        // deleteImageFile takes no path, yet the file saved above must be gone afterwards.
        SaveBitmapUtils.deleteImageFile();
        assertFalse(file.exists());
    }
}
