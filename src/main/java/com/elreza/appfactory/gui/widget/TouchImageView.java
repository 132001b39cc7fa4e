/*
 * Shows an image fitted into the view and keeps zoom and pan in a Matrix. Package-private fields
 * and helpers are exposed for the touch listener installed in init. fitImage computes the fitted
 * size at scale 1 and centers it. saveScale multiplies that size, and translateWithinBounds and
 * centerImage keep the scaled image pinned to the view's edges, or centered on any axis where it
 * is smaller. updateScaledSize records whether the left or right edge is reached, which
 * pagerCanScroll reads.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.util.Timer;

/**
 * 可拖动、双指缩放、双击放大的图片，触摸处理在TouchImageViewTouchListener
 */
public class TouchImageView extends ImageView {

    ScaleGestureDetector scaleDetector;
    /**
     * pagerCanScroll returns false whenever this is 2.
     */
    int mode = 0;
    float velocity = 0;
    float oldDist = 1F;
    /**
     * Zoom on top of the fitted size. reset brings it back to minScale.
     */
    float saveScale = 1F;
    float minScale = 1F;
    float maxScale = 3F;
    /**
     * imageWidth and imageHeight are the fitted size at scale 1, set in fitImage. viewWidth and
     * viewHeight are taken from onMeasure.
     */
    float imageWidth, imageHeight, viewWidth, viewHeight;
    /**
     * matrixX and matrixY mirror the matrix translation, refreshed by readMatrixValues. right and
     * bottom hold the view size times saveScale minus the view size.
     */
    float matrixX, matrixY, right, bottom;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF mid = new PointF();
    PointF last = new PointF();
    PointF start = new PointF();
    PointF lastDelta = new PointF(0, 0);
    boolean fingerReleased = false;
    long lastDragTime = 0;
    long lastClickTime = 0;
    Timer clickTimer;
    Handler clickHandler;
    OnClickListener clickListener;
    boolean onLeftSide = false, onRightSide = false;
    /**
     * Reused buffer, so reading the matrix allocates nothing per touch event.
     */
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        super(context);
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The MATRIX scale type is what makes the image follow matrix instead of a fixed fit.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        setOnTouchListener(new TouchImageViewTouchListener(this));
        clickHandler = new WeakClickHandler(this);
    }

    /**
     * The listener is only stored in clickListener. It is not passed to View, so the normal click
     * dispatch never calls it.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    public boolean pagerCanScroll() {
        // At minimum zoom the pager may scroll unless mode is 2. When zoomed in it may scroll only
        // once a side edge of the image reaches the view edge.
        return mode != 2 && (saveScale == minScale || onLeftSide || onRightSide);
    }

    void readMatrixValues() {
        matrix.getValues(values);
        matrixX = values[Matrix.MTRANS_X];
        matrixY = values[Matrix.MTRANS_Y];
    }

    /**
     * Needs a two-pointer event. It returns the straight-line distance between pointers 0 and 1.
     */
    float spacing(TouchPointers event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    void setMidPoint(PointF point, TouchPointers event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    PointF midPoint(TouchPointers event) {
        PointF point = new PointF();
        setMidPoint(point, event);
        return point;
    }

    /**
     * Based on the view size, not the image size: view width 400 at saveScale 2 gives right 400.
     */
    void calcBounds() {
        right = viewWidth * saveScale - viewWidth;
        bottom = viewHeight * saveScale - viewHeight;
    }

    void centerImage() {
        readMatrixValues();
        // Shifts each axis to center the scaled image. View 400, scaled width 300 and matrixX 20
        // give dx 30, so the image ends at x 50. An axis larger than the view is left unmoved.
        float dx = (viewWidth - imageWidth * saveScale) / 2 - matrixX;
        float dy = (viewHeight - imageHeight * saveScale) / 2 - matrixY;
        if (imageWidth * saveScale > viewWidth) {
            dx = 0;
        }
        if (imageHeight * saveScale > viewHeight) {
            dy = 0;
        }
        matrix.postTranslate(dx, dy);
        updateScaledSize();
    }

    void updateScaledSize() {
        readMatrixValues();
        // One pixel of slack on each side absorbs float rounding when the image sits exactly at an
        // edge.
        onLeftSide = matrixX >= -1;
        onRightSide = matrixX + imageWidth * saveScale <= viewWidth + 1;
    }

    double distance(PointF p1, PointF p2) {
        float x = p1.x - p2.x;
        float y = p1.y - p2.y;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Clamps the move so a larger-than-view image never shows a gap at an edge. View 400, scaled
     * width 800, matrixX -300 and dx -200 would overshoot -400, so dx becomes -100. An axis that
     * fits in the view does not move.
     */
    void translateWithinBounds(float dx, float dy) {
        readMatrixValues();
        float scaledWidth = imageWidth * saveScale;
        float scaledHeight = imageHeight * saveScale;
        if (scaledWidth <= viewWidth) {
            dx = 0;
        } else if (matrixX + dx > 0) {
            dx = -matrixX;
        } else if (matrixX + dx < viewWidth - scaledWidth) {
            dx = viewWidth - scaledWidth - matrixX;
        }
        if (scaledHeight <= viewHeight) {
            dy = 0;
        } else if (matrixY + dy > 0) {
            dy = -matrixY;
        } else if (matrixY + dy < viewHeight - scaledHeight) {
            dy = viewHeight - scaledHeight - matrixY;
        }
        matrix.postTranslate(dx, dy);
        updateScaledSize();
    }

    /**
     * 回到原始大小并居中
     */
    public void reset() {
        // Set before fitImage because calcBounds and updateScaledSize in it read saveScale.
        saveScale = minScale;
        fitImage();
        setImageMatrix(matrix);
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        // Reset first, so with no drawable or no size yet the image gets the identity matrix.
        matrix.reset();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // Fits the whole image while keeping its aspect. View 400x800 with a 200x200 drawable
        // gives scale 2, a 400x400 image and a vertical offset of 200.
        float scale = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        imageWidth = scale * drawable.getIntrinsicWidth();
        imageHeight = scale * drawable.getIntrinsicHeight();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
        calcBounds();
        updateScaledSize();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        reset();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor can call this before this class's field initializers have run,
        // when matrix is still null.
        if (matrix != null) {
            reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float oldWidth = viewWidth, oldHeight = viewHeight;
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 只在尺寸变化时重置，保留缩放和拖动
        if (viewWidth != oldWidth || viewHeight != oldHeight) {
            reset();
        }
    }
}
