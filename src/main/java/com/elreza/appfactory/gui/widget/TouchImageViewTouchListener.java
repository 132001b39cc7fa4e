package com.elreza.appfactory.gui.widget;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.Timer;

class TouchImageViewTouchListener implements View.OnTouchListener {

    final TouchImageView view;

    TouchImageViewTouchListener(TouchImageView touchimageview) {
        view = touchimageview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionevent) {
        TouchPointers touchpointers = TouchPointers.wrap(motionevent);
        if (view.scaleDetector != null) {
            ((ScaleGestureDetector)view.scaleDetector).onTouchEvent(motionevent);
        }
        view.readMatrixValues();
        PointF pointf = new PointF(touchpointers.getX(), touchpointers.getY());
        // mode: 0 = none, 1 = drag, 2 = zoom
        switch (touchpointers.getAction() & 0xff) {
        default:
            break;

        case 6: // ACTION_POINTER_UP
            view.mode = 0;
            view.velocity = 0.0F;
            view.savedMatrix.set(view.matrix);
            view.oldDist = view.spacing(touchpointers);
            break;

        case 5: // ACTION_POINTER_DOWN
            view.oldDist = view.spacing(touchpointers);
            if (view.oldDist > 10F) {
                view.savedMatrix.set(view.matrix);
                view.setMidPoint(view.mid, touchpointers);
                view.mode = 2;
            }
            break;

        case 0: // ACTION_DOWN
            view.fingerReleased = false;
            view.savedMatrix.set(view.matrix);
            view.last.set(touchpointers.getX(), touchpointers.getY());
            view.start.set(view.last);
            view.mode = 1;
            break;

        case 2: // ACTION_MOVE
            view.fingerReleased = false;
            if (view.mode != 1) {
                if (view.scaleDetector == null && view.mode == 2) {
                    float newDist = view.spacing(touchpointers);
                    if (motionevent.getPointerCount() >= 2 && !(10F > Math.abs(view.oldDist - newDist))
                            && !(Math.abs(view.oldDist - newDist) > 50F)) {
                        float scaleFactor = newDist / view.oldDist;
                        view.oldDist = newDist;
                        float previousScale = view.saveScale;
                        view.saveScale = previousScale * scaleFactor;
                        if (view.saveScale > view.maxScale) {
                            view.saveScale = view.maxScale;
                            scaleFactor = view.maxScale / previousScale;
                        } else if (view.saveScale < view.minScale) {
                            view.saveScale = view.minScale;
                            scaleFactor = view.minScale / previousScale;
                        }
                        view.calcBounds();
                        if (view.imageWidth * view.saveScale <= view.viewWidth || view.imageHeight * view.saveScale <= view.viewHeight) {
                            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
                            if (scaleFactor < 1.0F) {
                                view.readMatrixValues();
                                if (scaleFactor < 1.0F) {
                                    view.centerImage();
                                }
                            }
                        } else {
                            PointF midPoint = view.midPoint(touchpointers);
                            view.matrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
                            view.readMatrixValues();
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
                float deltaX = pointf.x - view.last.x;
                float deltaY = pointf.y - view.last.y;
                long now = System.currentTimeMillis();
                view.velocity = (float)view.distance(pointf, view.last) / (now - view.lastDragTime) * 0.9F;
                view.lastDragTime = now;
                view.translateWithinBounds(deltaX, deltaY);
                view.lastDelta.set(deltaX, deltaY);
                view.last.set(pointf.x, pointf.y);
            }
            break;

        case 1: // ACTION_UP
            view.fingerReleased = true;
            view.mode = 0;
            int movedX = (int)Math.abs(touchpointers.getX() - view.start.x);
            int movedY = (int)Math.abs(touchpointers.getY() - view.start.y);
            if (movedX < 10 && movedY < 10) {
                long now = System.currentTimeMillis();
                if (now - view.lastClickTime <= 600L) {
                    // double tap: toggle between maximum and minimum scale
                    if (view.clickTimer != null) {
                        view.clickTimer.cancel();
                    }
                    if (view.saveScale == 1.0F) {
                        float zoomFactor = view.maxScale / view.saveScale;
                        view.matrix.postScale(zoomFactor, zoomFactor, view.start.x, view.start.y);
                        view.saveScale = view.maxScale;
                    } else {
                        float zoomFactor = view.minScale / view.saveScale;
                        view.matrix.postScale(zoomFactor, zoomFactor, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
                        view.saveScale = view.minScale;
                    }
                    view.calcBounds();
                    view.translateWithinBounds(0.0F, 0.0F);
                    view.lastClickTime = 0L;
                } else {
                    view.lastClickTime = now;
                    if (view.clickTimer != null) {
                        view.clickTimer.cancel();
                    }
                    view.clickTimer = new Timer();
                    view.clickTimer.schedule(new TapTimeoutTask(view), 300L);
                }
                if (view.saveScale == view.minScale) {
                    view.centerImage();
                }
            }
            break;
        }
        view.setImageMatrix(view.matrix);
        view.invalidate();
        return false;
    }
}
