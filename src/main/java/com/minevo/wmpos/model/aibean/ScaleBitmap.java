/*
 * Holds up to three Bitmap references for one frame; each setter stores the reference it is given,
 * and the class never recycles any of them.
 */
package com.minevo.wmpos.model.aibean;

import android.graphics.Bitmap;

/**
 * 一帧相机图像：原图、裁剪图和再次裁剪后的图
 */
public class ScaleBitmap {
    /**
     * All three are null until set, so readers must check each one.
     */
    private Bitmap raw;
    private Bitmap crop;
    private Bitmap cropAgain;

    public Bitmap getRaw() {
        return raw;
    }

    public void setRaw(Bitmap raw) {
        this.raw = raw;
    }

    public Bitmap getCrop() {
        return crop;
    }

    public void setCrop(Bitmap crop) {
        this.crop = crop;
    }

    public Bitmap getCropAgain() {
        return cropAgain;
    }

    public void setCropAgain(Bitmap cropAgain) {
        this.cropAgain = cropAgain;
    }
}
