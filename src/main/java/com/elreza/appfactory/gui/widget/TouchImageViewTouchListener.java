/*
 * Turns touch events on a TouchImageView into dragging, pinch zoom, single taps and double taps by
 * reading and writing the view's shared state: the matrix and its saved copy, mode, scale, the
 * last and start points, and the click timer. Each event first goes to the view's scale detector
 * when one is set. The cached matrix values are then reloaded, and the masked action selects a
 * branch. Every event ends by applying the matrix and redrawing. A single tap is reported through
 * a 300 ms timer; a second tap within 600 ms cancels that timer and toggles the zoom.
 */
package com.elreza.appfactory.gui.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class TouchImageViewTouchListener implements View.OnTouchListener {

    final TouchImageView view;

    TouchImageViewTouchListener(TouchImageView imageView) {
        view = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates below are read through this wrapper, although the pinch branch still takes
        // its pointer count from the raw event.
        TouchPointers pointers = TouchPointers.wrap(event);
        if (view.scaleDetector != null) {
            view.scaleDetector.onTouchEvent(event);
        }
        // Runs before the switch, so the branches below read matrixX and matrixY values that match
        // the current matrix.
        view.readMatrixValues();
        // Position of the primary pointer; only the drag branch uses it.
        PointF point = new PointF(pointers.getX(), pointers.getY());
        // mode: 0 = none, 1 = drag, 2 = zoom
        switch (pointers.getAction() & MotionEvent.ACTION_MASK) {
        default:
            break;

        // When one of several fingers lifts, both drag and zoom stop. With mode 0, moves from the
        // finger that remains do nothing until the next first-finger down, which starts a new
        // drag.
        case MotionEvent.ACTION_POINTER_UP:
            view.mode = 0;
            view.velocity = 0.0F;
            view.savedMatrix.set(view.matrix);
            view.oldDist = view.spacing(pointers);
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            view.oldDist = view.spacing(pointers);
            // Zoom starts only when the fingers are more than 10 px apart, which keeps oldDist
            // well above zero before it is used as a divisor. Otherwise the mode stays as it was.
            if (view.oldDist > 10F) {
                view.savedMatrix.set(view.matrix);
                view.setMidPoint(view.mid, pointers);
                view.mode = 2;
            }
            break;

        // The down point is stored as last, for drag deltas, and as start, for the tap test on
        // release.
        case MotionEvent.ACTION_DOWN:
            view.fingerReleased = false;
            view.savedMatrix.set(view.matrix);
            view.last.set(pointers.getX(), pointers.getY());
            view.start.set(view.last);
            view.mode = 1;
            break;

        case MotionEvent.ACTION_MOVE:
            view.fingerReleased = false;
            if (view.mode != 1) {
                // The manual pinch runs only when no scale detector exists; when a detector is
                // set, it received the event above and this branch does nothing.
                if (view.scaleDetector == null && view.mode == 2) {
                    float newDist = view.spacing(pointers);
                    // A step is applied only with two or more pointers and a spacing change from
                    // 10 to 50 px inclusive. Smaller changes leave oldDist unchanged, so they add
                    // up until they reach 10. A jump of more than 50 px is skipped until the
                    // spacing comes back within 50 px of oldDist.
                    if (event.getPointerCount() >= 2 && !(10F > Math.abs(view.oldDist - newDist))
                            && !(Math.abs(view.oldDist - newDist) > 50F)) {
                        float scaleFactor = newDist / view.oldDist;
                        view.oldDist = newDist;
                        float previousScale = view.saveScale;
                        view.saveScale = previousScale * scaleFactor;
                        // Clamping also recomputes the factor so the matrix lands exactly on the
                        // limit. Example: saveScale 2.8, maxScale 3, factor 1.2 gives 3.36, which
                        // is clamped to 3 with factor 3/2.8 ≈ 1.071.
                        if (view.saveScale > view.maxScale) {
                            view.saveScale = view.maxScale;
                            scaleFactor = view.maxScale / previousScale;
                        } else if (view.saveScale < view.minScale) {
                            view.saveScale = view.minScale;
                            scaleFactor = view.minScale / previousScale;
                        }
                        // Recomputed for the new scale before the checks below read view.right and
                        // view.bottom.
                        view.calcBounds();
                        // If the scaled image is no larger than the view in either axis, it scales
                        // about the view centre and re-centres when shrinking. Otherwise it scales
                        // about the midpoint between the fingers.
                        if (view.imageWidth * view.saveScale <= view.viewWidth || view.imageHeight * view.saveScale <= view.viewHeight) {
                            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
                            if (scaleFactor < 1.0F) {
                                view.readMatrixValues();
                                if (scaleFactor < 1.0F) {
                                    view.centerImage();
                                }
                            }
                        } else {
                            PointF midPoint = view.midPoint(pointers);
                            view.matrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                            view.readMatrixValues();
                            // After zooming out about the midpoint, matrixX is pulled back into
                            // [-right, 0] and matrixY into [-bottom, 0]. Example: right 100 and
                            // matrixX -130 shifts by 30 to -100, and matrixX 12 shifts by -12 to
                            // 0.
                            if (scaleFactor < 1.0F) {
                                if (view.matrixX < -view.right) {
                                    view.matrix.postTranslate(-(view.matrixX + view.right), 0.0F);
                                } else if (view.matrixX > 0.0F) {
                                    view.matrix.postTranslate(-view.matrixX, 0.0F);
                                }
                                if (view.matrixY < -view.bottom) {
                                    view.matrix.postTranslate(0.0F, -(view.matrixY + view.bottom));
                                } else if (view.matrixY > 0.0F) {
                                    view.matrix.postTranslate(0.0F, -view.matrixY);
                                }
                            }
                        }
                        view.updateScaledSize();
                    }
                }
            } else {
                // Deltas are measured from last and not from start, so each move pans only by the
                // distance since the previous event.
                float deltaX = point.x - view.last.x;
                float deltaY = point.y - view.last.y;
                long now = System.currentTimeMillis();
                // Distance per millisecond since the previous drag event, damped by 0.9; 20 px in
                // 10 ms gives 1.8. Two events in the same millisecond give float infinity, or NaN
                // if the point also did not move, and no exception.
                view.velocity = (float)view.distance(point, view.last) / (now - view.lastDragTime) * 0.9F;
                view.lastDragTime = now;
                view.translateWithinBounds(deltaX, deltaY);
                view.lastDelta.set(deltaX, deltaY);
                view.last.set(point.x, point.y);
            }
            break;

        case MotionEvent.ACTION_UP:
            view.fingerReleased = true;
            view.mode = 0;
            // A tap is a release within 10 px of the down point on both axes after truncation to
            // int. Start (100,100) with up at (108,95) counts as a tap; up at (112,100) does not.
            int movedX = (int)Math.abs(pointers.getX() - view.start.x);
            int movedY = (int)Math.abs(pointers.getY() - view.start.y);
            if (movedX < 10 && movedY < 10) {
                long now = System.currentTimeMillis();
                // A tap within 600 ms of the previous tap's release is a double tap. Because the
                // single-tap timer fires after 300 ms, a second tap 400 ms later still toggles the
                // zoom, but the first tap has already been reported.
                if (now - view.lastClickTime <= 600L) {
                    // double tap: toggle between maximum and minimum scale
                    if (view.clickTimer != null) {
                        view.clickTimer.cancel();
                    }
                    // Zoom-in happens only when saveScale is exactly 1.0, to maxScale about the
                    // tap point. Any other scale returns to minScale about the view centre; for
                    // example, with maxScale 3 a tap at scale 1 uses factor 3.
                    if (view.saveScale == 1.0F) {
                        float zoomFactor = view.maxScale / view.saveScale;
                        view.matrix.postScale(zoomFactor, zoomFactor, view.start.x, view.start.y);
                        view.saveScale = view.maxScale;
                    } else {
                        float zoomFactor = view.minScale / view.saveScale;
                        view.matrix.postScale(zoomFactor, zoomFactor, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
                        view.saveScale = view.minScale;
                    }
                    // The pan limits are recomputed for the new scale first, and then a
                    // zero-length bounded translation is applied.
                    view.calcBounds();
                    view.translateWithinBounds(0.0F, 0.0F);
                    // Resetting to 0 means a third quick tap starts a new single tap and not
                    // another double tap.
                    view.lastClickTime = 0L;
                } else {
                    view.lastClickTime = now;
                    if (view.clickTimer != null) {
                        view.clickTimer.cancel();
                    }
                    // A cancelled Timer cannot schedule new tasks, so a new Timer replaces any
                    // pending one for each first tap.
                    view.clickTimer = new Timer();
                    view.clickTimer.schedule(new TapTimeoutTask(view), 300L);
                }
                // Any tap that ends at the minimum scale re-centres the image.
                if (view.saveScale == view.minScale) {
                    view.centerImage();
                }
            }
            break;
        }
        // The matrix is applied for every event, including those that no branch changed.
        view.setImageMatrix(view.matrix);
        view.invalidate();
        // Returning false lets the view's own touch handling also receive the event.
        return false;
    }
}
