/*
 * Lets the user move the view with one finger and resize it with two by re-laying out its own
 * frame. onTouchEvent routes each action: DOWN records the drag anchor, POINTER_DOWN with two
 * fingers switches to zoom, MOVE relocates the view or applies a scale step, and lifting a finger
 * ends the gesture. Width limits come from setImageBitmap and screen bounds from the screen
 * setters, which zoom uses to keep a view that covered the screen pinned to its edges.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DragImageView extends ImageView {

    private int imageWidth;

    /**
     * Set in setImageBitmap to four times and a third of the bitmap width; e.g. a 300-pixel bitmap
     * gives 1200 and 100.
     */
    private int maxWidth;

    private int minWidth;

    private TouchMode mode = TouchMode.NONE;

    private int left;

    private int top;
    private int right;
    private int bottom;
    private int screenWidth;
    private int screenHeight;

    private int touchOffsetX, touchOffsetY;

    private int lastRawX, lastRawY;

    /**
     * True while the last grown frame covered the full screen height or width; shrinking then
     * keeps the view against the screen edges.
     */
    private boolean reachedVerticalEdge = false;
    private boolean reachedHorizontalEdge = false;

    private float oldDistance;
    private float newDistance;
    private float scale;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragImageView(Context context) {
        super(context);
    }

    private void moveTo(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    void startDrag(MotionEvent event) {
        mode = TouchMode.DRAG;
        lastRawX = (int) event.getRawX();
        lastRawY = (int) event.getRawY();
        touchOffsetX = (int) event.getX();
        // X uses the touch point inside the view while Y uses the raw position minus the current
        // top; onMove subtracts these so the touched point stays under the finger.
        touchOffsetY = lastRawY - getTop();
    }

    void startZoom(MotionEvent event) {
        // A third finger leaves the mode unchanged because only exactly two pointers start
        // zooming.
        if (event.getPointerCount() == 2) {
            mode = TouchMode.ZOOM;
            oldDistance = getFingerSpacing(event);
        }
    }

    void onMove(MotionEvent event) {
        if (mode == TouchMode.DRAG) {// 拖动处理
            lastRawX = (int) event.getRawX();
            lastRawY = (int) event.getRawY();

            int left = lastRawX - touchOffsetX;
            int right = lastRawX + getWidth() - touchOffsetX;
            moveTo(left, lastRawY - touchOffsetY, right, lastRawY - touchOffsetY + getHeight());
        } else if (mode == TouchMode.ZOOM) {// 缩放
            newDistance = getFingerSpacing(event);
            // oldDistance only advances when a step is applied, so small movements add up until
            // the spacing has changed by more than 5 pixels; e.g. 100 to 120 gives scale 1.2.
            if (Math.abs(newDistance - oldDistance) > 5) {// 如果双指距离变化大于
                // 5像素，则认为在缩放
                scale = newDistance / oldDistance;// 此处的scale为缩放的比例

                setScale(scale);
                oldDistance = newDistance;
            }
        }
    }

    float getFingerSpacing(MotionEvent event) {// 计算两个手指间的距离
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Masking drops the pointer index so secondary finger events match the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event);
                break;
            case MotionEvent.ACTION_UP:
                mode = TouchMode.NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the zoom, and the remaining finger does not drag
                // until a new DOWN.
                mode = TouchMode.NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                startZoom(event);
                break;

        }
        // Consuming every event keeps MOVE and UP events coming to this view.
        return true;

    }

    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.imageWidth = bitmap.getWidth();
        this.maxWidth = (4 * this.imageWidth);
        this.minWidth = (this.imageWidth / 3);
    }

    @SuppressWarnings("deprecation")
    void setScale(float scale_) {
        // Each side moves by a quarter of the size change; e.g. width 400 at scale 1.2 gives
        // (int)80 / 4 = 20, so the width grows to 440, and scale 0.8 shrinks it to 360.
        int i = (int) (getWidth() * Math.abs(1 - scale_)) / 4;// 获取单边缩放的大小
        int j = (int) (getHeight() * Math.abs(1 - scale_)) / 4;// 获取单边缩放的大小
        // The limit is checked before growing, so the width can pass maxWidth by one step.
        if ((scale_ > 1) && (getWidth() <= this.maxWidth)) {
            left = getLeft() - i;
            top = getTop() - j;
            right = getRight() + i;
            bottom = getBottom() + j;
            setFrame(left, top, right, bottom);

            if ((top <= 0) && (bottom >= this.screenHeight)) {
                reachedVerticalEdge = true;
            } else {
                reachedVerticalEdge = false;
            }
            if ((left <= 0) && (right >= this.screenWidth)) {
                reachedHorizontalEdge = true;
            } else {
                reachedHorizontalEdge = false;
            }

        } else if ((scale_ < 1) && (getWidth() >= this.minWidth)) {

            left = getLeft() + i;
            top = getTop() + j;
            right = getRight() - i;
            bottom = getBottom() - j;

            // If the view covered the full height and shrinking would pull the top below the
            // screen top, top is pinned to 0 and all of 2 * j comes off the bottom; e.g. getTop
            // -10, getBottom 900, j 20 and screen height 800 give 0 and 860, keeping the flag.
            if ((this.reachedVerticalEdge) && (top > 0)) {
                top = 0;
                bottom = getBottom() - 2 * j;
                if (bottom < this.screenHeight) {
                    bottom = this.screenHeight;
                    reachedVerticalEdge = false;
                }
            }
            if ((this.reachedVerticalEdge) && (bottom < this.screenHeight)) {
                bottom = this.screenHeight;
                top = getTop() + 2 * j;
                if (top > 0) {
                    top = 0;
                    reachedVerticalEdge = false;
                }
            }
            if ((this.reachedHorizontalEdge) && (left >= 0)) {
                left = 0;
                right = getRight() - 2 * i;
                if (right <= this.screenWidth) {
                    right = this.screenWidth;
                    reachedHorizontalEdge = false;
                }
            }
            if ((this.reachedHorizontalEdge) && (right <= this.screenWidth)) {
                right = this.screenWidth;
                left = getLeft() + 2 * i;
                if (left >= 0) {
                    left = 0;
                    reachedHorizontalEdge = false;
                }
            }
            if ((this.reachedHorizontalEdge) || (this.reachedVerticalEdge)) {
                setFrame(left, top, right, bottom);

            } else {
                setFrame(left, top, right, bottom);
            }
        }
    }

    /**
     * Screen bounds stay 0 until these setters are called, and setScale compares frame edges
     * against them.
     */
    public void setScreen_H(int screen_H) {
        this.screenHeight = screen_H;
    }

    public void setScreen_W(int screen_W) {
        this.screenWidth = screen_W;
    }
}
