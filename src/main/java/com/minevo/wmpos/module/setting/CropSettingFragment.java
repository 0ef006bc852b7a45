/*
 * Settings tab for the camera crop region, drawn as four draggable corners over a frame passed in
 * as a BitmapBinder argument. initView takes the bitmap out of the arguments. initData applies any
 * saved points, then sets the image. saveConfig writes the four points both to MMKV and to
 * WMPOSApplication.mCropPoints. Without a bitmap, the page shows a tip, hides the restore button
 * and saves nothing.
 */
package com.minevo.wmpos.module.setting;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.IBinder;
import android.view.View;

import com.google.gson.Gson;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.base.BaseSettingFragment;
import com.minevo.wmpos.databinding.FragmentCropSettingBinding;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.module.setting.bean.BitmapBinder;
import com.tencent.mmkv.MMKV;

/**
 * 图像裁剪设置：在称重页传入的相机画面上拖动四个点，确定识别区域
 */
public class CropSettingFragment extends BaseSettingFragment {

    /**
     * MMKV key under which the crop points are stored as Gson JSON of CropPoints.
     */
    public static final String CAMERA_CROP_POINTS = "CAMERA_CROP_POINTS";

    private FragmentCropSettingBinding viewBinding;
    private Bitmap bitmap;

    @Override
    protected View getRootView() {
        viewBinding = FragmentCropSettingBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected void initView() {
        viewBinding.tvTitle.setText(R.string.setting_tab_crop);
        // getBinder returns the in-process Binder object itself, so the cast gives back the same
        // Bitmap the weighing page put in.
        IBinder binder = getArguments() == null ? null : getArguments().getBinder("bitmap");
        if (binder instanceof BitmapBinder) {
            bitmap = ((BitmapBinder) binder).getBitmap();
        }
    }

    @Override
    protected void initData() {
        if (bitmap == null) {
            viewBinding.tvTipCrop.setText(R.string.crop_setting_no_picture);
            viewBinding.tvRestoreDefaultSettings.setVisibility(View.GONE);
            return;
        }
        viewBinding.tvTipCrop.setText(R.string.crop_setting_tip);
        CropPoints cropPoints = WMPOSApplication.getInstance().mCropPoints;
        // 已保存的裁剪点须在布局前设置
        if (cropPoints != null) {
            viewBinding.cropImg.setmPresetCropPoints(cropPoints);
        }
        viewBinding.cropImg.setImageBitmap(bitmap);
    }

    @Override
    protected void initListener() {
        // 恢复默认：裁剪框回到画面中央3/4的区域
        viewBinding.tvRestoreDefaultSettings.setOnClickListener(v -> {
            // invalidate() redraws the view so the reset corners appear at once.
            viewBinding.cropImg.setDefaultPoints();
            viewBinding.cropImg.invalidate();
        });
    }

    /**
     * 保存裁剪点；不修改 PosProjectSetting，返回 null
     */
    @Override
    protected PosProjectSetting saveConfig() {
        // Indexes 0 to 3 become corners 1 to 4, so the array must hold at least four points.
        Point[] points = viewBinding.cropImg.getCropPoints();
        if (bitmap == null || points == null) {
            return null;
        }
        CropPoints cropPoints = new CropPoints();
        cropPoints.setX1(points[0].x);
        cropPoints.setY1(points[0].y);
        cropPoints.setX2(points[1].x);
        cropPoints.setY2(points[1].y);
        cropPoints.setX3(points[2].x);
        cropPoints.setY3(points[2].y);
        cropPoints.setX4(points[3].x);
        cropPoints.setY4(points[3].y);
        // Saving both to persistent storage and to the application field means the new region
        // applies without reloading it from MMKV.
        MMKV.defaultMMKV().encode(CAMERA_CROP_POINTS, new Gson().toJson(cropPoints));
        WMPOSApplication.getInstance().mCropPoints = cropPoints;
        return null;
    }
}
