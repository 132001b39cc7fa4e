/*
 * Gives touch handling pointer coordinates from a MotionEvent. wrap always returns a
 * MotionEventPointers subclass. The indexed getters here ignore the index and fall back to the
 * primary pointer.
 */
package com.elreza.appfactory.gui.widget;

import android.view.MotionEvent;

/**
 * 触摸事件的手指坐标，多点触摸由MotionEventPointers提供
 */
public class TouchPointers {

    protected MotionEvent event;

    protected TouchPointers(MotionEvent motionEvent) {
        event = motionEvent;
    }

    public static TouchPointers wrap(MotionEvent motionEvent) {
        return new MotionEventPointers(motionEvent);
    }

    public int getAction() {
        return event.getAction();
    }

    public float getX() {
        return event.getX();
    }

    public float getY() {
        return event.getY();
    }

    /**
     * The index is ignored, so getX(0) and getX(1) both give the primary pointer's x.
     */
    public float getX(int n) {
        return event.getX();
    }

    public float getY(int n) {
        return event.getY();
    }
}
