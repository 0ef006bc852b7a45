/*
 * Image view that lays a movable, resizable rectangle over its picture so the user can select part
 * of it. Once a drawable and a non-zero size both exist, initFrame works out where FIT_CENTER
 * placed the image and starts the frame centered on it at a fraction of its size. onDraw dims the
 * image outside the frame, then draws the border and four round corner handles. ACTION_DOWN picks
 * a corner handle or the frame interior, and each ACTION_MOVE feeds the finger delta to moveFrame,
 * which keeps the frame inside the image and no smaller than the minimum size. All rectangles are
 * in view pixels, not image pixels.
 */
package com.minevo.wmpos.module.ai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.minevo.wmpos.R;
import com.minevo.wmpos.utils.SizeUtils;

/**
 * 矩形裁剪框：图片按比例居中显示，拖动四角改变裁剪框大小，拖动框内移动裁剪框
 */
public class CropView extends AppCompatImageView {

    /**
     * 触摸区域
     */
    public enum TouchAreaEnum {
        CENTER,
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM,
        OUT_OF_BOUNDS
    }

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Where the image is drawn, in view pixels; every frame move and resize is clamped to it.
     */
    private final RectF mImageRect = new RectF();
    private final RectF mFrameRect = new RectF();
    /**
     * Initial frame size as a fraction of the image rect on each axis; 0.75 on a 400x300 image
     * rect gives a 300x225 frame.
     */
    private float mInitialFrameScale = 0.75f;
    private int mHandleSize;
    /**
     * Extra pixels added to the handle radius when hit-testing, so a handle can be grabbed a
     * little outside the drawn circle.
     */
    private int mTouchPadding;
    private int mMinFrameSize;
    /**
     * Part of the frame grabbed by the current gesture; reset to OUT_OF_BOUNDS when the finger
     * lifts, so a later move changes nothing.
     */
    private TouchAreaEnum mTouchArea = TouchAreaEnum.OUT_OF_BOUNDS;
    private float mLastX;
    private float mLastY;
    /**
     * False until initFrame has measured the image; drawing of the frame and touch handling are
     * skipped while it is false.
     */
    private boolean mIsInitialized = false;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FIT_CENTER is set first because initFrame reads the image matrix that this scale type
        // produces.
        setScaleType(ScaleType.FIT_CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropView, defStyle, 0);
        try {
            Drawable drawable = ta.getDrawable(R.styleable.CropView_cropImgSrc);
            if (drawable != null) {
                setImageDrawable(drawable);
            }
            mOverlayPaint.setColor(ta.getColor(R.styleable.CropView_cropOverlayColor, 0xBB000000));
            mFramePaint.setColor(ta.getColor(R.styleable.CropView_cropFrameColor, 0xFFF39322));
            mHandlePaint.setColor(ta.getColor(R.styleable.CropView_cropHandleColor, 0xFFF39322));
            // Size defaults are dp converted to pixels: 2dp stroke, 10dp handle radius, 50dp
            // minimum frame, and no touch padding.
            mFramePaint.setStrokeWidth(ta.getDimensionPixelSize(R.styleable.CropView_cropFrameStrokeWeight, SizeUtils.dp2px(2)));
            mHandleSize = ta.getDimensionPixelSize(R.styleable.CropView_cropHandleSize, SizeUtils.dp2px(10));
            mTouchPadding = ta.getDimensionPixelSize(R.styleable.CropView_cropTouchPadding, 0);
            mMinFrameSize = ta.getDimensionPixelSize(R.styleable.CropView_cropMinFrameSize, SizeUtils.dp2px(50));
            mInitialFrameScale = ta.getFloat(R.styleable.CropView_cropInitialFrameScale, 0.75f);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }
        mFramePaint.setStyle(Paint.Style.STROKE);
        mHandlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes on any size change, which resets the frame to the centered default; it also
        // builds the frame when a drawable was set before the view had a size.
        if (changed || !mIsInitialized) {
            initFrame();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image invalidates the old frame; if the view has no width yet, onLayout builds the
        // frame later.
        mIsInitialized = false;
        if (getWidth() > 0) {
            initFrame();
        }
    }

    private void initFrame() {
        Drawable drawable = getDrawable();
        // Without a drawable or a size there is nothing to map, so mIsInitialized stays false and
        // the next layout tries again.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // 图片在视图中的显示区域
        mImageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the intrinsic bounds through the FIT_CENTER matrix; e.g. an 800x600 image in a
        // 400x400 content area becomes 400x300 with its top at 50.
        getImageMatrix().mapRect(mImageRect);
        // The image matrix works in content coordinates, so the padding is added to match the view
        // coordinates used for drawing and touches.
        mImageRect.offset(getPaddingLeft(), getPaddingTop());
        float w = mImageRect.width() * mInitialFrameScale;
        float h = mImageRect.height() * mInitialFrameScale;
        // Centers the frame on the image: with the 400x300 rect and a scale of 0.75, the frame is
        // 300x225, inset 50 on the left and right and 37.5 on the top and bottom.
        mFrameRect.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2, mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        mIsInitialized = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mIsInitialized) {
            return;
        }
        // Even-odd filling of the image rect plus the frame rect paints only the ring between
        // them, so the image is dimmed outside the frame and stays clear inside it.
        Path overlay = new Path();
        overlay.setFillType(Path.FillType.EVEN_ODD);
        overlay.addRect(mImageRect, Path.Direction.CW);
        overlay.addRect(mFrameRect, Path.Direction.CW);
        canvas.drawPath(overlay, mOverlayPaint);
        canvas.drawRect(mFrameRect, mFramePaint);
        // Each handle is centered on a frame corner with radius mHandleSize, so part of every
        // circle lies outside the frame.
        canvas.drawCircle(mFrameRect.left, mFrameRect.top, mHandleSize, mHandlePaint);
        canvas.drawCircle(mFrameRect.right, mFrameRect.top, mHandleSize, mHandlePaint);
        canvas.drawCircle(mFrameRect.left, mFrameRect.bottom, mHandleSize, mHandlePaint);
        canvas.drawCircle(mFrameRect.right, mFrameRect.bottom, mHandleSize, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the frame exists, no touch is consumed and events go to the parent.
        if (!mIsInitialized) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mTouchArea = findTouchArea(mLastX, mLastY);
                // Returning true on DOWN is needed to receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveFrame(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                // Only a gesture that grabbed the frame keeps the parent from intercepting, so a
                // scrolling container cannot take over the drag.
                if (mTouchArea != TouchAreaEnum.OUT_OF_BOUNDS) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchArea = TouchAreaEnum.OUT_OF_BOUNDS;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * Corners are tested before the interior and in a fixed order, so on a small frame with
     * overlapping zones the top-left corner wins, and a touch near a corner but inside the frame
     * resizes rather than moves.
     */
    private TouchAreaEnum findTouchArea(float x, float y) {
        if (isNear(x, y, mFrameRect.left, mFrameRect.top)) {
            return TouchAreaEnum.LEFT_TOP;
        }
        if (isNear(x, y, mFrameRect.right, mFrameRect.top)) {
            return TouchAreaEnum.RIGHT_TOP;
        }
        if (isNear(x, y, mFrameRect.left, mFrameRect.bottom)) {
            return TouchAreaEnum.LEFT_BOTTOM;
        }
        if (isNear(x, y, mFrameRect.right, mFrameRect.bottom)) {
            return TouchAreaEnum.RIGHT_BOTTOM;
        }
        if (mFrameRect.contains(x, y)) {
            return TouchAreaEnum.CENTER;
        }
        return TouchAreaEnum.OUT_OF_BOUNDS;
    }

    private boolean isNear(float x, float y, float px, float py) {
        // Circular hit zone; with a 10px handle and 5px padding, any touch within 15px of the
        // corner counts.
        float r = mHandleSize + mTouchPadding;
        return (x - px) * (x - px) + (y - py) * (y - py) <= r * r;
    }

    private void moveFrame(float dx, float dy) {
        RectF f = mFrameRect;
        switch (mTouchArea) {
            case CENTER:
                // Clamps the delta to the room left on each side, so the frame slides up to the
                // image edge without changing size; e.g. with 20px of room, a dx of 35 moves it
                // only 20.
                dx = Math.max(mImageRect.left - f.left, Math.min(mImageRect.right - f.right, dx));
                dy = Math.max(mImageRect.top - f.top, Math.min(mImageRect.bottom - f.bottom, dy));
                f.offset(dx, dy);
                break;
            case LEFT_TOP:
                // Only the two dragged edges change; each stays inside the image and at least
                // mMinFrameSize from the opposite edge, e.g. with right at 300 and a minimum of
                // 50, left cannot pass 250.
                f.left = clamp(f.left + dx, mImageRect.left, f.right - mMinFrameSize);
                f.top = clamp(f.top + dy, mImageRect.top, f.bottom - mMinFrameSize);
                break;
            case RIGHT_TOP:
                f.right = clamp(f.right + dx, f.left + mMinFrameSize, mImageRect.right);
                f.top = clamp(f.top + dy, mImageRect.top, f.bottom - mMinFrameSize);
                break;
            case LEFT_BOTTOM:
                f.left = clamp(f.left + dx, mImageRect.left, f.right - mMinFrameSize);
                f.bottom = clamp(f.bottom + dy, f.top + mMinFrameSize, mImageRect.bottom);
                break;
            case RIGHT_BOTTOM:
                f.right = clamp(f.right + dx, f.left + mMinFrameSize, mImageRect.right);
                f.bottom = clamp(f.bottom + dy, f.top + mMinFrameSize, mImageRect.bottom);
                break;
            default:
                break;
        }
    }

    /**
     * When min is greater than max, the lower bound wins; e.g. clamp(5, 10, 8) returns 10.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
