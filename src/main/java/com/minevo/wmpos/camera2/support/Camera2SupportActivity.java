/*
 * Base activity that opens the first camera on resume and closes it on pause. While open, it
 * streams preview frames into an ImageReader on a background thread. getClearestScaleBitmap
 * requests several frames, scores each one's sharpness, keeps the best and can crop it twice.
 * Frames cross threads through frameLock: the caller sets frameWanted and waits, and the reader
 * thread converts the next image and notifies. When there is no camera or no permission, a
 * CameraFrameSource built from settings supplies frames, and cameraOpened then just reflects
 * whether that source exists.
 */
package com.minevo.wmpos.camera2.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.model.ScaleSetting;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.model.aibean.ScaleBitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 相机(Camera2)活动辅助类：界面初始化、打开相机、取最清晰的一帧并按裁剪点和称盘位置裁剪
 */
public abstract class Camera2SupportActivity extends AppCompatActivity {

    /**
     * 等待相机一帧的最长时间
     */
    private static final long FRAME_TIMEOUT_MS = 500;
    /**
     * 预览帧的最大尺寸
     */
    private static final int MAX_FRAME_WIDTH = 1920;
    /**
     * For example, from 4032x3024, 1920x1080 and 1280x720, the 1920x1080 output is the largest
     * accepted.
     */
    private static final int MAX_FRAME_HEIGHT = 1080;

    private Unbinder unbinder;

    /**
     * Camera callbacks and image delivery run on this thread's looper. closeCamera nulls
     * cameraHandler, and callbacks compare their own looper with it to spot a camera that was
     * closed while opening.
     */
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    /**
     * 相机没有画面时的画面来源
     */
    private CameraFrameSource frameSource;
    /**
     * Read without the lock by isCameraOpened and getClearestScaleBitmap. It is true when a device
     * is open or a frame source exists.
     */
    private volatile boolean cameraOpened = false;
    /**
     * 相机正在打开（由 frameLock 保护）
     */
    private boolean cameraOpening = false;

    private final Object frameLock = new Object();
    /**
     * True only while takeCameraFrame waits, so images arriving at other times are closed
     * unconverted. frame carries the converted bitmap from the camera thread to the waiting
     * caller.
     */
    private boolean frameWanted = false;
    private Bitmap frame;

    /**
     * 布局ID
     */
    protected abstract int getLayoutView();

    /**
     * 初始化界面
     */
    protected abstract void initializeViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        // Binding comes after setContentView so the views exist, and initializeViews runs after
        // binding.
        unbinder = ButterKnife.bind(this);
        initializeViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so camera frames are only available while the activity is resumed.
        openCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // After onPause this finds nothing left to close, because every field was already nulled.
        closeCamera();
        WMPOSApplication.getInstance().removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 加入应用的活动列表
     */
    protected void addActivity() {
        // Subclasses must call this themselves, but onDestroy always removes the activity from the
        // list.
        WMPOSApplication.getInstance().addActivity(this);
    }

    /**
     * 相机是否已打开
     */
    public boolean isCameraOpened() {
        return cameraOpened;
    }

    /**
     * 捕捉 count 帧，取最清晰的一帧
     *
     * @param count  捕捉帧数
     * @param isCrop 是否裁剪（按裁剪点裁剪，再按称盘位置裁剪）
     * @return 没有画面时返回 null
     */
    public ScaleBitmap getClearestScaleBitmap(int count, boolean isCrop) {
        // False both after closing and when neither a camera nor a frame source is available.
        if (!cameraOpened) {
            return null;
        }
        Bitmap clearest = null;
        double maxSharpness = -1;
        // Starts true when no device is open. It also turns true for good after the first camera
        // timeout, so a dead camera costs one 500 ms wait per call rather than one per frame.
        boolean fromSource = cameraDevice == null;
        // A count of 0 or less still takes one frame.
        for (int i = 0; i < Math.max(1, count); i++) {
            Bitmap bitmap = null;
            if (!fromSource) {
                bitmap = takeCameraFrame();
                // 相机没有画面
                fromSource = bitmap == null;
            }
            if (bitmap == null && frameSource != null) {
                bitmap = frameSource.nextFrame();
            }
            if (bitmap == null) {
                continue;
            }
            double sharpness = sharpness(bitmap);
            // The -1 start lets the first frame always win. Ties keep the earlier frame, and
            // losing frames are recycled at once, so at most two frames are held.
            if (sharpness > maxSharpness) {
                if (clearest != null) {
                    clearest.recycle();
                }
                clearest = bitmap;
                maxSharpness = sharpness;
            } else {
                bitmap.recycle();
            }
        }
        if (clearest == null) {
            XLog.e("相机没有画面");
            return null;
        }
        ScaleBitmap scaleBitmap = new ScaleBitmap();
        scaleBitmap.setRaw(clearest);
        // crop and cropAgain may be the very same object as raw when no cropping applies.
        if (isCrop) {
            Bitmap crop = cropByPoints(clearest);
            scaleBitmap.setCrop(crop);
            scaleBitmap.setCropAgain(cropByScaleSetting(crop));
        }
        return scaleBitmap;
    }

    private void openCamera() {
        // Does nothing while a camera is open or still opening.
        if (cameraOpened || cameraThread != null) {
            return;
        }
        // The source is re-read on every open, so changed settings take effect at the next resume.
        frameSource = CameraFrameSource.fromSettings();
        String cameraId = null;
        Size size = new Size(1280, 720);
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager == null ? new String[0] : manager.getCameraIdList();
            if (ids.length > 0) {
                // The first listed camera is always used.
                cameraId = ids[0];
                size = chooseSize(manager.getCameraCharacteristics(cameraId), size);
            }
        } catch (CameraAccessException | RuntimeException e) {
            XLog.e("获取相机失败", e);
        }
        // Falls back to the frame source without starting the camera thread.
        if (cameraId == null || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            XLog.w("没有可用的相机");
            cameraOpened = frameSource != null;
            return;
        }
        cameraThread = new HandlerThread("camera2");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // Holds two images, which acquireLatestImage needs to discard older frames; each image is
        // closed in onImageAvailable.
        imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(this::onImageAvailable, cameraHandler);
        try {
            // Set before the request so that a closeCamera during opening leaves the thread
            // running. onOpened can then close the device and quit the looper itself.
            synchronized (frameLock) {
                cameraOpening = true;
            }
            manager.openCamera(cameraId, stateCallback, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            XLog.e("打开相机失败", e);
            synchronized (frameLock) {
                cameraOpening = false;
            }
            // cameraOpening was reset first, so closeCamera quits the thread itself.
            closeCamera();
            cameraOpened = frameSource != null;
        }
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            synchronized (frameLock) {
                // 打开过程中已关闭
                if (cameraHandler == null || cameraHandler.getLooper() != Looper.myLooper()) {
                    camera.close();
                    Looper.myLooper().quitSafely();
                    return;
                }
                cameraOpening = false;
                cameraDevice = camera;
                // On the camera path, getClearestScaleBitmap returns null until this point.
                cameraOpened = true;
            }
            try {
                camera.createCaptureSession(Collections.singletonList(imageReader.getSurface()), sessionCallback, cameraHandler);
            } catch (CameraAccessException | RuntimeException e) {
                XLog.e("创建相机会话失败", e);
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            XLog.w("相机已断开");
            onCameraLost(camera);
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            XLog.e("相机错误: %d", error);
            onCameraLost(camera);
        }
    };

    private final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            synchronized (frameLock) {
                // The camera was closed while the session was being configured, so the session is
                // discarded.
                if (cameraDevice == null) {
                    session.close();
                    return;
                }
                captureSession = session;
            }
            try {
                CaptureRequest.Builder builder = session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(imageReader.getSurface());
                // The lens refocuses continuously, with no explicit focus triggers.
                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                // No capture callback is given; frames reach onImageAvailable through the reader.
                session.setRepeatingRequest(builder.build(), null, cameraHandler);
            } catch (CameraAccessException | RuntimeException e) {
                XLog.e("相机预览失败", e);
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            XLog.e("相机会话配置失败");
        }
    };

    private void onCameraLost(CameraDevice camera) {
        camera.close();
        synchronized (frameLock) {
            // Same stale-handler check as onOpened.
            if (cameraHandler == null || cameraHandler.getLooper() != Looper.myLooper()) {
                Looper.myLooper().quitSafely();
                return;
            }
            cameraOpening = false;
            // Clears state only when the lost device is the current one. Afterwards cameraDevice
            // is null, so later captures go straight to the frame source.
            if (cameraDevice == camera) {
                cameraDevice = null;
                captureSession = null;
                cameraOpened = frameSource != null;
            }
        }
    }

    private void closeCamera() {
        synchronized (frameLock) {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            cameraOpened = false;
            // Wakes a waiting takeCameraFrame, whose loop then ends because cameraDevice is null
            // and returns null.
            frameLock.notifyAll();
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            if (cameraThread != null) {
                // 正在打开的相机由回调关闭并结束线程
                if (!cameraOpening) {
                    cameraThread.quitSafely();
                }
                // A pending onOpened will now find cameraHandler null and clean up.
                cameraOpening = false;
                cameraThread = null;
                cameraHandler = null;
            }
        }
    }

    /**
     * 不超过最大尺寸的最大 YUV 输出尺寸
     */
    private Size chooseSize(CameraCharacteristics characteristics, Size defaultSize) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.YUV_420_888);
        if (sizes == null || sizes.length == 0) {
            return defaultSize;
        }
        Size best = null;
        for (Size size : sizes) {
            // Areas are compared as long. If no size fits, the first listed size is used, even if
            // it exceeds the maximum.
            if (size.getWidth() <= MAX_FRAME_WIDTH && size.getHeight() <= MAX_FRAME_HEIGHT
                    && (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        return best == null ? sizes[0] : best;
    }

    /**
     * 等待相机的下一帧
     */
    private Bitmap takeCameraFrame() {
        synchronized (frameLock) {
            if (cameraDevice == null) {
                return null;
            }
            // Cleared before waiting, so only an image that arrives after this call is returned.
            frame = null;
            frameWanted = true;
            long deadline = System.currentTimeMillis() + FRAME_TIMEOUT_MS;
            try {
                long remaining;
                // Re-checks after every wake, because wait can return spuriously or after
                // closeCamera. Recomputing the remaining time keeps the whole wait within 500 ms.
                while (frame == null && cameraDevice != null && (remaining = deadline - System.currentTimeMillis()) > 0) {
                    frameLock.wait(remaining);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns whatever frame is set, which may be
                // null.
                Thread.currentThread().interrupt();
            }
            frameWanted = false;
            Bitmap bitmap = frame;
            frame = null;
            return bitmap;
        }
    }

    private void onImageAvailable(ImageReader reader) {
        // Called for every image even when none is wanted, which keeps the reader's queue drained.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            synchronized (frameLock) {
                if (frameWanted && frame == null) {
                    // Conversion runs under frameLock, so the waiting caller resumes only after
                    // the bitmap is ready.
                    frame = yuvToBitmap(image);
                    frameLock.notifyAll();
                }
            }
        } catch (RuntimeException e) {
            XLog.e("相机画面转换失败", e);
        } finally {
            // Always closed, even after a failed conversion, freeing a slot in the reader.
            image.close();
        }
    }

    /**
     * YUV_420_888 转 Bitmap（经 NV21 和 JPEG）
     */
    private static Bitmap yuvToBitmap(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // NV21 holds width*height Y bytes followed by half as many interleaved V and U bytes. For
        // example, 1280x720 gives 921600 + 460800 = 1382400.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        // Y
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        // VU 交错
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        // The U plane's strides index both chroma planes.
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                // NV21 places V before U in each pair.
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
            }
        }
        YuvImage yuvImage = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Goes through JPEG at quality 90 because YuvImage offers only JPEG output from NV21.
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    /**
     * 清晰度：相邻采样点灰度差的平方均值
     */
    private static double sharpness(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Samples about 100 points along the longer side. For 1920x1080 the step is 19, giving 101
        // x 56 = 5656 samples.
        int step = Math.max(1, Math.max(width, height) / 100);
        double sum = 0;
        int count = 0;
        for (int y = 0; y + step < height; y += step) {
            for (int x = 0; x + step < width; x += step) {
                int gray = gray(bitmap.getPixel(x, y));
                int dx = gray(bitmap.getPixel(x + step, y)) - gray;
                int dy = gray(bitmap.getPixel(x, y + step)) - gray;
                // Blurry frames have small neighbour differences. For example, a pixel of 100 with
                // 130 to its right and 90 below adds 900 + 100 = 1000.
                sum += dx * dx + dy * dy;
                count++;
            }
        }
        // Images too small to take one sample score 0.
        return count == 0 ? 0 : sum / count;
    }

    private static int gray(int pixel) {
        // Integer luma with weights 0.299, 0.587 and 0.114; pure white gives 255.
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
    }

    /**
     * 按保存的四个裁剪点所围的区域裁剪；没有裁剪点时不裁剪
     */
    private static Bitmap cropByPoints(Bitmap raw) {
        CropPoints points = WMPOSApplication.getInstance().mCropPoints;
        if (points == null) {
            return raw;
        }
        // Uses the bounding box of the four points, so a tilted quadrilateral gives its enclosing
        // rectangle. For example, x values 10, 200, 15 and 210 give left 10 and right 210.
        int left = Math.min(Math.min(points.getX1(), points.getX2()), Math.min(points.getX3(), points.getX4()));
        int right = Math.max(Math.max(points.getX1(), points.getX2()), Math.max(points.getX3(), points.getX4()));
        int top = Math.min(Math.min(points.getY1(), points.getY2()), Math.min(points.getY3(), points.getY4()));
        int bottom = Math.max(Math.max(points.getY1(), points.getY2()), Math.max(points.getY3(), points.getY4()));
        return crop(raw, left, top, right - left, bottom - top);
    }

    /**
     * 按称盘在画面中的位置再次裁剪；没有设置时不裁剪
     */
    private static Bitmap cropByScaleSetting(Bitmap crop) {
        ScaleSetting scaleSetting = PosConfigManager.getInstance().getScaleSetting();
        if (scaleSetting == null) {
            return crop;
        }
        // These coordinates are relative to the image already cropped by the points.
        return crop(crop, scaleSetting.getLeft(), scaleSetting.getTop(), scaleSetting.getWidth(), scaleSetting.getHeight());
    }

    /**
     * 裁剪出与图片相交的矩形部分；区域无效或不相交时返回原图
     */
    private static Bitmap crop(Bitmap bitmap, int left, int top, int width, int height) {
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        int x = Math.max(0, left);
        int y = Math.max(0, top);
        // For example, on a 640x480 bitmap, left -20, top 10, width 100 and height 600 give a crop
        // from (0, 10) of size 80x470.
        int right = Math.min(bitmap.getWidth(), left + width);
        int bottom = Math.min(bitmap.getHeight(), top + height);
        if (right <= x || bottom <= y) {
            return bitmap;
        }
        // A crop covering the whole image returns the same object instead of a copy.
        if (x == 0 && y == 0 && right == bitmap.getWidth() && bottom == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, x, y, right - x, bottom - y);
    }
}
