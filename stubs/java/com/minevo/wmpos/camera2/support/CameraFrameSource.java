/*
 * Stand-in for the camera device on a host that has none (Robolectric, where no camera yields
 * frames): serves pictures from image files in the folder named by the system property
 * `camera.frames`. Each frame is the newest image file there (.jpg, .jpeg, .png, .bmp, .webp; on
 * equal times the last by name), read afresh, so a tester swaps what "the camera sees" by putting
 * a new picture in the folder. Camera2SupportActivity uses it when the camera yields no frame.
 */
package com.minevo.wmpos.camera2.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Locale;

public class CameraFrameSource {
    public static final String PROPERTY = "camera.frames";

    private final File folder;

    private CameraFrameSource(File folder) {
        this.folder = folder;
    }

    /**
     * The frame source the setting names, or null when it names none.
     */
    public static CameraFrameSource fromSettings() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return new CameraFrameSource(new File(path.trim()));
    }

    /**
     * The newest picture in the folder, or null when there is none.
     */
    public Bitmap nextFrame() {
        File[] files = folder.listFiles(file -> file.isFile()
                && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|bmp|webp)"));
        if (files == null || files.length == 0) {
            return null;
        }
        File newest = files[0];
        for (File file : files) {
            if (file.lastModified() > newest.lastModified()
                    || (file.lastModified() == newest.lastModified() && file.getName().compareTo(newest.getName()) > 0)) {
                newest = file;
            }
        }
        return BitmapFactory.decodeFile(newest.getAbsolutePath());
    }
}
