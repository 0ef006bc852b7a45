/*
 * Stand-in for the MNN neural network (runtime and weights) behind AiEngineFactory: the real model
 * can't be had here. It turns a bitmap into a 128-value feature vector by a plain image statistic,
 * an HSV colour histogram (16 hue x 4 saturation x 2 value bins, hue shared linearly between the two
 * nearest bins, grey pixels binned by brightness instead of hue, square-rooted), so pictures of
 * the same item land near each other and items of different colours apart. Its model classes are
 * the pictures in the folder named by the system property `mnn.classes`, one per class, named
 * `<code>_<name>.<ext>`; a picture is classified by the likeness (cosine) of its feature to each
 * class picture's, best first. Without that setting the model list is empty.
 */
package com.minevo.wmpos.ai.mnn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.minevo.wmpos.model.aibean.ProductModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MnnNetwork {
    /**
     * Length of a feature vector (the size the feature index and the stored vectors use).
     */
    public static final int FEATURE_SIZE = 128;

    private static final int HUE_BINS = 16;
    private static final int SAT_BINS = 4;
    private static final int VAL_BINS = 2;
    /**
     * At most this many samples per side are read from the picture.
     */
    private static final int GRID = 64;

    public MnnNetwork(Context context) {
    }

    public float[] extractFeature(Bitmap bitmap, boolean useGpu) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / GRID);
        int stepY = Math.max(1, height / GRID);
        float[] histogram = new float[FEATURE_SIZE];
        float[] hsv = new float[3];
        int count = 0;
        for (int y = stepY / 2; y < height; y += stepY) {
            for (int x = stepX / 2; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                Color.RGBToHSV(Color.red(pixel), Color.green(pixel), Color.blue(pixel), hsv);
                int s = Math.min(SAT_BINS - 1, (int) (hsv[1] * SAT_BINS));
                int v = Math.min(VAL_BINS - 1, (int) (hsv[2] * VAL_BINS));
                if (s == 0) {
                    // grey has no steady hue: the hue slots hold the brightness level
                    int level = Math.min(HUE_BINS - 1, (int) (hsv[2] * HUE_BINS));
                    histogram[(level * SAT_BINS) * VAL_BINS + v]++;
                } else {
                    // hue shared between the two nearest bin centres (circular)
                    float position = hsv[0] / 360f * HUE_BINS - 0.5f;
                    int low = (int) Math.floor(position);
                    float weight = position - low;
                    int h1 = (low + HUE_BINS) % HUE_BINS;
                    int h2 = (low + 1) % HUE_BINS;
                    histogram[(h1 * SAT_BINS + s) * VAL_BINS + v] += 1 - weight;
                    histogram[(h2 * SAT_BINS + s) * VAL_BINS + v] += weight;
                }
                count++;
            }
        }
        for (int i = 0; i < FEATURE_SIZE; i++) {
            histogram[i] = count == 0 ? 0 : (float) Math.sqrt(histogram[i] / count);
        }
        return histogram;
    }

    public List<ProductModel> classify(Bitmap bitmap, boolean useGpu, int selectTop) {
        List<ProductModel> models = new ArrayList<>();
        String folder = System.getProperty("mnn.classes");
        File[] files = folder == null ? null : new File(folder).listFiles(file -> file.isFile()
                && file.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|bmp|webp)"));
        if (files == null) {
            return models;
        }
        float[] feature = extractFeature(bitmap, useGpu);
        for (File file : files) {
            Bitmap picture = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (picture == null) {
                continue;
            }
            String name = file.getName().substring(0, file.getName().lastIndexOf('.'));
            int split = name.indexOf('_');
            ProductModel model = new ProductModel();
            model.setCode(split < 0 ? name : name.substring(0, split));
            model.setName(split < 0 ? name : name.substring(split + 1));
            model.setScore(cosine(feature, extractFeature(picture, useGpu)));
            models.add(model);
        }
        models.sort((a, b) -> Float.compare(b.getScore(), a.getScore()));
        return models.size() > selectTop ? new ArrayList<>(models.subList(0, Math.max(0, selectTop))) : models;
    }

    private static float cosine(float[] a, float[] b) {
        double dot = 0;
        double na = 0;
        double nb = 0;
        for (int i = 0; i < a.length; i++) {
            dot += a[i] * b[i];
            na += a[i] * a[i];
            nb += b[i] * b[i];
        }
        return na == 0 || nb == 0 ? 0 : (float) (dot / Math.sqrt(na * nb));
    }
}
