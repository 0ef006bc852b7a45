/*
 * Stand-in for the MNN neural network (runtime and weights) behind AiEngineFactory: the real model
 * can't be had here. It turns a bitmap into a 128-value feature vector by a plain image statistic,
 * an HSV colour histogram (16 hue x 4 saturation x 2 value bins, hue shared linearly between the two
 * nearest bins, grey pixels binned by brightness instead of hue, square-rooted), so pictures of
 * the same item land near each other and items of different colours apart. It has no classifier, so its
 * model list is always empty.
 */
package com.minevo.wmpos.ai.mnn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.minevo.wmpos.model.aibean.ProductModel;

import java.util.ArrayList;
import java.util.List;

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
        return new ArrayList<>();
    }
}
