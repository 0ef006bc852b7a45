/*
 * Shows a bitmap with a four-corner crop quadrilateral that the user reshapes by dragging round
 * handles, and exposes the corners through getCropPoints. Layout reads the drawable's size and
 * computes a fit scale. Unless preset points were supplied, it also places the corners on a
 * centred rectangle three quarters of the image size, and only then are drawing and touch enabled.
 * Dragging moves entries of mPoints directly. Each onDraw calls updateCropPointsArray to reorder
 * the same Point objects into mDrawPoints, then strokes the outline, shades the interior and
 * paints the handles. mSyncCropPointsLock guards the points shared by drawing, dragging and
 * default placement, and OnActionListener is told about down, up and cancel.
 */
package com.minevo.wmpos.module.ai;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.minevo.wmpos.R;
import com.minevo.wmpos.model.aibean.CropPoints;
import com.minevo.wmpos.utils.SizeUtils;

/**
 * Corner coordinates are compared with raw touch coordinates and bounded by the drawable's
 * intrinsic size, so corners, touches and the bitmap drawn through mMatrix share one coordinate
 * space.
 */
public class IrregularCropView extends AppCompatImageView {

    private static final String TAG = "IrregularCropView";
    private static final int CROP_STROKE_WIDTH = SizeUtils.dp2px(2);
    private static final int YELLOW = 0xFFF39322;
    private static final int TRANSLUCENT_YELLOW = 0x4DF39322;
    private static final int TRANSLUCENT_WHITE = 0xBBFFFFFF;
    private static final int TRANSPARENT = 0x00000000;
    /**
     * Fallback handle radius when the styled attribute is absent; it also feeds the hit zone and
     * the border margin through mTouchRadius.
     */
    private static final int HANDLE_ROUND_RADIUS = SizeUtils.dp2px(10);
    /**
     * Guards the corner points, which the draw pass, touch handling and setDefaultPoints all read
     * or write.
     */
    private final Object mSyncCropPointsLock = new Object();
    /**
     * Corner positions by fixed role: 0 left-top, 1 left-bottom, 2 right-top, 3 right-bottom.
     * Touch hit-testing and dragging always index this array.
     */
    private final Point[] mPoints = new Point[4];
    /**
     * Holds the same four Point objects as mPoints, reordered for drawing. It stays null until
     * updateCropPointsArray first runs.
     */
    private Point[] mDrawPoints = null;
    private int mViewWidth = 0;
    private int mViewHeight = 0;
    /**
     * Drawable intrinsic size, or the view content size when that is not positive; it bounds where
     * a handle centre may move.
     */
    private float mImgWidth = 0;
    private float mImgHeight = 0;
    private float mInitialCropScale = 0.75f;  //0.75 means init crop scale is 3/4

    private int mTouchPadding = 0; // the 'grab zone' around handles to allow touches
    /**
     * Used as the drawn handle radius, the base of the grab radius and the margin kept from the
     * image border.
     */
    private int mTouchRadius = 0;
    /**
     * Which handle the current gesture grabbed; set on down, reset to OUT_OF_BOUNDS on up or
     * cancel.
     */
    private CropView.TouchAreaEnum mTouchArea = CropView.TouchAreaEnum.OUT_OF_BOUNDS;
    /**
     * Position of the previous touch event, so each move applies only the delta since then.
     */
    private float mLastX = 0;
    private float mLastY = 0;
    private Paint mCropPaint;
    private Paint mOverlayPaint;
    private Paint mHandlePaint;
    private Paint mBitmapPaint;
    /**
     * When true, doLayout keeps the points from setmPresetCropPoints instead of placing defaults.
     */
    private boolean isPresetPoints = false;
    /**
     * Fit-to-view scale recomputed on each layout pass by doLayout.
     */
    private float mZoomScale = 1;
    /**
     * Set after the first successful doLayout; onDraw and onTouchEvent do nothing before that,
     * because the points may still be null.
     */
    private boolean mIsInitialized = false;
    private OnActionListener actionListener;
    private Matrix mMatrix = new Matrix();

    /**
     * Paints are created before styled attributes are read, since loadStyleable may already set an
     * image drawable.
     */
    public IrregularCropView(final Context ctx, final AttributeSet attrs, final int defStyle) {
        super(ctx, attrs, defStyle);
        initPaint();
        loadStyleable(ctx, attrs, defStyle);
    }

    /**
     * The one- and two-argument constructors chain down to the three-argument one with null
     * attributes and defStyle 0.
     */
    public IrregularCropView(final Context context) {
        this(context, null);
    }

    public IrregularCropView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Returns the live, draw-ordered array, not a copy, and null before the first draw. Later
     * drags change the returned points.
     */
    public Point[] getCropPoints() {
        return mDrawPoints;
    }

    // --------------------------------------------------------
    // Inners
    // --------------------------------------------------------

    private void initPaint() {
        mCropPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCropPaint.setStyle(Paint.Style.STROKE);
        mCropPaint.setFilterBitmap(true);
        mCropPaint.setColor(YELLOW);
        mCropPaint.setStrokeWidth(CROP_STROKE_WIDTH);

        mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOverlayPaint.setStyle(Paint.Style.STROKE);
        mOverlayPaint.setColor(TRANSLUCENT_YELLOW);
        mOverlayPaint.setStrokeWidth(1);
        // The second setStyle wins, so drawOverlay fills the quad interior with translucent yellow
        // rather than stroking it.
        mOverlayPaint.setStyle(Paint.Style.FILL);

        mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBitmapPaint.setFilterBitmap(true);

        mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHandlePaint.setColor(YELLOW);
        mHandlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        // Takes the spec sizes regardless of mode, so wrap_content gets the full available size.
        super.onMeasure(widthSpec, heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);

        // Content size excludes padding and is what doLayout fits the image into.
        mViewWidth = width - getPaddingLeft() - getPaddingRight();
        mViewHeight = height - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        // Super is not called; every layout pass with a drawable reruns doLayout, which recomputes
        // scale and, without preset points, resets the corners.
        if (null != getDrawable()) {
            doLayout(mViewWidth, mViewHeight);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.drawColor(TRANSPARENT);

        // Points are not set before the first layout, so drawing must wait for it.
        if (!mIsInitialized) {
            return;
        }

        // Only a BitmapDrawable yields a bitmap; any other drawable leaves the view blank and
        // skips the overlay. Super.onDraw is never called, so ImageView's own drawing does not
        // happen.
        final Bitmap bitmap = getBitmap();
        if (null != bitmap) {
            canvas.drawBitmap(bitmap, mMatrix, mBitmapPaint);
        } else {
            return;
        }
        // Points are reordered before each draw so the outline, fill and handles follow the draw
        // order leftTop, leftBottom, rightTop, rightBottom.
        updateCropPointsArray();
        drawCropLine(canvas);
        drawOverlay(canvas);
        drawHandleRound(canvas);
    }

    private void drawCropLine(Canvas canvas) {
        synchronized (mSyncCropPointsLock) {
            // The four edges are 0-1, 0-2, 2-3 and 1-3, the quad's sides in that draw order.
            canvas.drawLine(mDrawPoints[0].x, mDrawPoints[0].y, mDrawPoints[1].x, mDrawPoints[1].y, mCropPaint);
            canvas.drawLine(mDrawPoints[0].x, mDrawPoints[0].y, mDrawPoints[2].x, mDrawPoints[2].y, mCropPaint);
            canvas.drawLine(mDrawPoints[2].x, mDrawPoints[2].y, mDrawPoints[3].x, mDrawPoints[3].y, mCropPaint);
            canvas.drawLine(mDrawPoints[1].x, mDrawPoints[1].y, mDrawPoints[3].x, mDrawPoints[3].y, mCropPaint);
        }
    }

    private void drawOverlay(Canvas canvas) {
        synchronized (mSyncCropPointsLock) {
            Path path = new Path();
            // Visits 0, 1, 3, 2 so the filled path walks around the quad instead of crossing it.
            path.moveTo(mDrawPoints[0].x, mDrawPoints[0].y);
            path.lineTo(mDrawPoints[1].x, mDrawPoints[1].y);
            path.lineTo(mDrawPoints[3].x, mDrawPoints[3].y);
            path.lineTo(mDrawPoints[2].x, mDrawPoints[2].y);
            path.lineTo(mDrawPoints[0].x, mDrawPoints[0].y);
            path.close();
            canvas.drawPath(path, mOverlayPaint);
        }
    }

    private void drawHandleRound(Canvas canvas) {
        synchronized (mSyncCropPointsLock) {
            for (Point point : mDrawPoints) {
                canvas.drawCircle(point.x, point.y, mTouchRadius, mHandlePaint);
            }
        }
    }

    /**
     * Must be called before layout, otherwise the default points are used.
     */
    public void setmPresetCropPoints(CropPoints cropPoints) {
        // Writes new Point objects into mPoints. mDrawPoints takes its references only when first
        // built, so points set after the first draw are not shown. A null argument throws.
        synchronized (mPoints) {
            mPoints[0] = new Point(cropPoints.getX1(), cropPoints.getY1());
            mPoints[1] = new Point(cropPoints.getX2(), cropPoints.getY2());
            mPoints[2] = new Point(cropPoints.getX3(), cropPoints.getY3());
            mPoints[3] = new Point(cropPoints.getX4(), cropPoints.getY4());
            isPresetPoints = true;
        }
    }

    private void doLayout(final int measuredWidth, final int measuredHeight) {
        // A zero content size, seen before the first measure, leaves the view uninitialised.
        if (0 == measuredHeight || 0 == measuredWidth) {
            return;
        }

        // Rotation is always passed as 0 here, so the image's width and height are used unswapped.
        this.setmZoomScale(this.calcScale(measuredWidth, measuredHeight, 0));
        //计算初始点位
        if (!isPresetPoints) {
            // Runs on every layout pass without preset points, returning the corners to the
            // default rectangle.
            this.setDefaultPoints();
        }
        mIsInitialized = true;
        invalidate();
    }

    public void setmZoomScale(float scale) {
        mZoomScale = scale;
    }

    /**
     * 设置默认裁剪线的位置
     */
    public void setDefaultPoints() {
        synchronized (mSyncCropPointsLock) {

            // Example: an 800x600 image with scale 0.75 gives cropWidth 600, startX 100,
            // cropHeight 450 and startY 75. That yields corners (100,75), (100,525), (700,75) and
            // (700,525).
            int cropWidth = (int) (mInitialCropScale * this.mImgWidth);
            int startX = (int) ((this.mImgWidth - cropWidth) / 2);

            int cropHeight = (int) (mInitialCropScale * this.mImgHeight);
            int startY = (int) ((this.mImgHeight - cropHeight) / 2);

            // Existing Points are mutated instead of replaced so that mDrawPoints, which shares
            // these objects, sees the new positions.
            if (mPoints[0] == null) {
                mPoints[0] = new Point(startX, startY);
            } else {
                mPoints[0].x = startX;
                mPoints[0].y = startY;
            }
            if (mPoints[1] == null) {
                mPoints[1] = new Point(startX, startY + cropHeight);
            } else {
                mPoints[1].x = startX;
                mPoints[1].y = startY + cropHeight;
            }
            if (mPoints[2] == null) {
                mPoints[2] = new Point(startX + cropWidth, startY);
            } else {
                mPoints[2].x = startX + cropWidth;
                mPoints[2].y = startY;
            }
            if (mPoints[3] == null) {
                mPoints[3] = new Point(startX + cropWidth, startY + cropHeight);
            } else {
                mPoints[3].x = startX + cropWidth;
                mPoints[3].y = startY + cropHeight;
            }
        }
    }


    private float calcScale(final int viewW, final int viewH, final float rotation) {
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no natural size;
        // the view size then stands in so the ratio stays finite.
        mImgWidth = getDrawable().getIntrinsicWidth();
        mImgHeight = getDrawable().getIntrinsicHeight();
        if (mImgWidth <= 0) {
            mImgWidth = viewW;
        }
        if (mImgHeight <= 0) {
            mImgHeight = viewH;
        }

        // Fit inside the view. Example: a 1000x800 view (ratio 1.25) and an 800x600 image (ratio
        // 1.33) take the width branch, giving 1000/800 = 1.25.
        final float viewR = (float) viewW / viewH;
        final float imageR = getRotatedWidth(rotation) / getRotatedHeight(rotation);

        if (imageR >= viewR) {
            // use x scale: scale = view / image
            return (float) viewW / getRotatedWidth(rotation);

        } else if (imageR < viewR) {
            // use y scale
            return (float) viewH / getRotatedHeight(rotation);
        }

        return 1;
    }

    private float getRotatedWidth(final float rotation) {
        return getRotatedWidth(rotation, this.mImgWidth, this.mImgHeight);
    }

    private float getRotatedHeight(final float rotation) {
        return getRotatedHeight(rotation, this.mImgWidth, this.mImgHeight);
    }

    private void loadStyleable(final Context ctx, final AttributeSet attrs, final int defStyle) {
        // Attributes are read by raw index into the CropView styleable. The drawable, touch
        // padding (default 0) and handle radius (default HANDLE_ROUND_RADIUS) come from three of
        // its slots.
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.CropView, defStyle, 0);
        try {
            final Drawable drawable = typedArray.getDrawable(12);
            if (null != drawable) {
                setImageDrawable(drawable);
            }
            mTouchPadding = typedArray.getDimensionPixelSize(16, 0);
            mTouchRadius = typedArray.getDimensionPixelSize(10, HANDLE_ROUND_RADIUS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }

    private Bitmap getBitmap() {
        final Drawable drawable = getDrawable();
        if (null == drawable) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    private void checkScaleBounds() {
    }


    private float getRotatedHeight(float rotation, float mSrcWidth2, float mSrcHeight2) {
        // Rotations that are multiples of 180 keep the dimension; others such as 90 or 270 swap
        // width and height.
        float mHeight = (rotation % 180 == 0) ? mSrcHeight2 : mSrcWidth2;
        return mHeight;
    }

    private float getRotatedWidth(float rotation, float mSrcWidth2, float mSrcHeight2) {
        float mWidth = (rotation % 180 == 0) ? mSrcWidth2 : mSrcHeight2;
        return mWidth;
    }

    public void updateCropPointsArray() {
        synchronized (mSyncCropPointsLock) {
            // copy raw points to draw points
            if (mDrawPoints == null) {
                // Built once, from references rather than copies, so later drags on mPoints move
                // the drawn points too.
                mDrawPoints = new Point[4];
                mDrawPoints[0] = mPoints[0];
                mDrawPoints[1] = mPoints[1];
                mDrawPoints[2] = mPoints[2];
                mDrawPoints[3] = mPoints[3];
            }

            // bubble sort draw points from left to right
            for (int i = 0; i < mDrawPoints.length - 1; i++) {
                boolean isSorted = true;
                for (int m = 0; m < mDrawPoints.length - 1 - i; m++) {
                    if (mDrawPoints[m].x > mDrawPoints[m + 1].x) {
                        Point temp = mDrawPoints[m];
                        mDrawPoints[m] = mDrawPoints[m + 1];
                        mDrawPoints[m + 1] = temp;
                        isSorted = false;
                    }
                }
                if (isSorted) {
                    break;
                }
            }

            Point leftTopPoint, leftBottomPoint;
            Point rightTopPoint, rightBottomPoint;

            // Within each side the smaller y is top; on equal y the second entry becomes top.
            if (mDrawPoints[0].y < mDrawPoints[1].y) {
                leftTopPoint = mDrawPoints[0];
                leftBottomPoint = mDrawPoints[1];
            } else {
                leftTopPoint = mDrawPoints[1];
                leftBottomPoint = mDrawPoints[0];
            }
            if (mDrawPoints[2].y < mDrawPoints[3].y) {
                rightTopPoint = mDrawPoints[2];
                rightBottomPoint = mDrawPoints[3];
            } else {
                rightTopPoint = mDrawPoints[3];
                rightBottomPoint = mDrawPoints[2];
            }

            // Find which point to be replaced
            double degreeLT_RT = calculateThreePointsAngle(leftTopPoint, leftBottomPoint, rightTopPoint);
            double degreeLT_RB = calculateThreePointsAngle(leftTopPoint, leftBottomPoint, rightBottomPoint);

            // draw points in the order: leftTop,leftBottom,rightTop,rightBottom
            mDrawPoints[0] = leftTopPoint;
            mDrawPoints[1] = leftBottomPoint;
            // Angles are measured at leftTop from the leftBottom direction. Example: for
            // (100,75),(100,525),(700,75),(700,525), rightTop is at 90 degrees and rightBottom at
            // about 53. The smaller bottom angle keeps rightTop in slot 2; otherwise the two right
            // points swap.
            if (degreeLT_RB < degreeLT_RT) {
                mDrawPoints[2] = rightTopPoint;
                mDrawPoints[3] = rightBottomPoint;
            } else {
                mDrawPoints[2] = rightBottomPoint;
                mDrawPoints[3] = rightTopPoint;
            }
        }
    }

    /**
     * 计算三个点组成的角度 O点是中心点 S点起始点，E点结束点
     *
     * @return 0-180度
     */
    public static double calculateThreePointsAngle(Point pO, Point pS, Point pE) {
        double dx1 = pS.x - pO.x;
        double dy1 = pS.y - pO.y;
        double dx2 = pE.x - pO.x;
        double dy2 = pE.y - pO.y;
        // Cosine from the dot product over the product of lengths. If a vector has zero length the
        // division yields NaN, every comparison below is false and NaN is returned.
        double cos = (dx1 * dx2 + dy1 * dy2) / Math.sqrt((dx1 * dx1 + dy1 * dy1) * (dx2 * dx2 + dy2 * dy2));
        // Rounding can push cos just outside [-1, 1], where acos would return NaN, so the ends are
        // clamped to 0 and 180.
        if (cos >= 1) {
            return 0;
        }
        if (cos <= -1) {
            return 180;
        }
        // acos gives 0 to pi radians, so degree falls between 0 and 180.
        double degree = Math.acos(cos) * 180 / Math.PI;
        if (degree < 180) {
            return degree;
        }
        return 360 - degree;
    }

    /**
     * 计算两点之间的距离
     */
    private double calculateTwoPointDistance(Point originPoint, Point OpppositionPoint) {
        // Euclidean distance from the squared coordinate differences.
        return Math.sqrt(
                Math.pow(originPoint.x - OpppositionPoint.x, 2) + Math.pow(originPoint.y - OpppositionPoint.y, 2));
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (!mIsInitialized) {
            return false;
        }

        // getAction is not masked, so multi-touch pointer actions fall to default and are not
        // consumed.
        switch (event.getAction()) {
            // Returning true on down is what makes the view receive the rest of the gesture.
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                // Only a grabbed handle stops the parent from intercepting, so drags elsewhere can
                // still scroll a container.
                if (CropView.TouchAreaEnum.OUT_OF_BOUNDS != mTouchArea) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                onActionUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                onActionCancel();
                return true;
            default:
                return false;
        }
    }

    private void onActionUp() {
        // Clearing the grabbed handle makes later moves do nothing until the next down.
        mTouchArea = CropView.TouchAreaEnum.OUT_OF_BOUNDS;
        invalidate();

        if (null != actionListener) {
            actionListener.onUp();
        }
    }

    private void onActionCancel() {
        mTouchArea = CropView.TouchAreaEnum.OUT_OF_BOUNDS;
        invalidate();

        if (null != actionListener) {
            actionListener.onCancel();
        }
    }

    private void onActionDown(final MotionEvent event) {
        invalidate();

        // The down position seeds the move deltas and is hit-tested against the handles.
        mLastX = event.getX();
        mLastY = event.getY();
        handleTouchArea(mLastX, mLastY);

        if (null != actionListener) {
            actionListener.onDown();
        }
    }

    private void onActionMove(final MotionEvent event) {
        synchronized (mSyncCropPointsLock) {
            // Delta since the previous event; the switch picks which mPoints entry it moves.
            final float offsetX = event.getX() - mLastX;
            final float offsetY = event.getY() - mLastY;

            switch (mTouchArea) {
                case LEFT_TOP:
                    moveHandleLeftTop(offsetX, offsetY);
                    break;
                case RIGHT_TOP:
                    moveHandleRightTop(offsetX, offsetY);
                    break;
                case LEFT_BOTTOM:
                    moveHandleLeftBottom(offsetX, offsetY);
                    break;
                case RIGHT_BOTTOM:
                    moveHandleRightBottom(offsetX, offsetY);
                    break;
                default:
                    break;
            }
            invalidate();

            // Updated even when the move was rejected, so a blocked drag does not build up an
            // offset.
            mLastX = event.getX();
            mLastY = event.getY();
        }
    }

    /**
     * True only when the whole handle circle stays strictly inside the image. Example: with radius
     * 30 and width 800, x must lie between 30 and 770, exclusive.
     */
    private boolean checkTransborder(float eventX, float eventY) {
        boolean isBorder = true;
        if (eventX + mTouchRadius >= mImgWidth) {
            isBorder = false;
        }
        if (eventX - mTouchRadius <= 0) {
            isBorder = false;
        }
        if (eventY - mTouchRadius <= 0) {
            isBorder = false;
        }
        if (eventY + mTouchRadius >= mImgHeight) {
            isBorder = false;
        }
        return isBorder;
    }

    private void moveHandleRightTop(final float offsetX, final float offsetY) {
        // The check covers both axes together, so a diagonal drag into an edge stops in x and y
        // alike.
        if (checkTransborder(mPoints[2].x + offsetX, mPoints[2].y + offsetY)) {
            // Point fields are ints, so the compound assignment truncates. For example, 100 + 0.7
            // stays 100, and sub-pixel motion is dropped.
            mPoints[2].x += offsetX;
            mPoints[2].y += offsetY;
            checkScaleBounds();
        }
    }

    private void moveHandleLeftBottom(final float offsetX, final float offsetY) {
        if (checkTransborder(mPoints[1].x + offsetX, mPoints[1].y + offsetY)) {
            mPoints[1].x += offsetX;
            mPoints[1].y += offsetY;
            checkScaleBounds();
        }
    }

    private void moveHandleRightBottom(final float offsetX, final float offsetY) {
        if (checkTransborder(mPoints[3].x + offsetX, mPoints[3].y + offsetY)) {
            mPoints[3].x += offsetX;
            mPoints[3].y += offsetY;
            checkScaleBounds();
        }
    }

    private void moveHandleLeftTop(final float offsetX, final float offsetY) {
        if (checkTransborder(mPoints[0].x + offsetX, mPoints[0].y + offsetY)) {
            mPoints[0].x += offsetX;
            mPoints[0].y += offsetY;
            checkScaleBounds();
        }
    }

    private void handleTouchArea(final float x, final float y) {
        synchronized (mSyncCropPointsLock) {
            // Handles are tested in the order left-top, right-top, left-bottom, right-bottom, so
            // where grab zones overlap the first match wins.
            if (isInLeftTopCorner(x, y)) {
                mTouchArea = CropView.TouchAreaEnum.LEFT_TOP;
                return;
            }

            if (isInRightTopCorner(x, y)) {
                mTouchArea = CropView.TouchAreaEnum.RIGHT_TOP;
                return;
            }

            if (isInLeftBottomCorner(x, y)) {
                mTouchArea = CropView.TouchAreaEnum.LEFT_BOTTOM;
                return;
            }
            if (isInRightBottomCorner(x, y)) {
                mTouchArea = CropView.TouchAreaEnum.RIGHT_BOTTOM;
                return;
            }
            mTouchArea = CropView.TouchAreaEnum.OUT_OF_BOUNDS;
        }
    }

    private boolean isInLeftTopCorner(final float x, final float y) {
        return isInsideBound(x - mPoints[0].x, y - mPoints[0].y);
    }

    private boolean isInRightTopCorner(final float x, final float y) {
        return isInsideBound(x - mPoints[2].x, y - mPoints[2].y);
    }

    private boolean isInLeftBottomCorner(final float x, final float y) {
        return isInsideBound(x - mPoints[1].x, y - mPoints[1].y);
    }

    private boolean isInRightBottomCorner(float x, float y) {
        return isInsideBound(x - mPoints[3].x, y - mPoints[3].y);
    }

    private boolean isInsideBound(final float offsetX, final float offsetY) {
        // Squared distances are compared, which avoids a square root. Example: radius 30 plus
        // padding 10 accepts points within 40 px, a squared distance of 1600 or less.
        final float distanceSquare = (float) (Math.pow(offsetX, 2) + Math.pow(offsetY, 2));
        return Math.pow(mTouchRadius + mTouchPadding, 2) >= distanceSquare;
    }

    /**
     * Receives gesture start, end and cancel; moves are not reported.
     */
    public interface OnActionListener {

        void onDown();

        void onUp();

        void onCancel();
    }
}
