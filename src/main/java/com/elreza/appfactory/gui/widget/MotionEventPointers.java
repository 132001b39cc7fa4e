/*
 * TouchPointers subtype that reads coordinates directly from the wrapped MotionEvent, so getX(n)
 * and getY(n) return the position of the pointer at index n.
 */
package com.elreza.appfactory.gui.widget;

import android.view.MotionEvent;

public class MotionEventPointers extends TouchPointers {

    protected MotionEventPointers(MotionEvent motionEvent) {
        super(motionEvent);
    }

    @Override
    public float getX(int n) {
        return event.getX(n);
    }

    @Override
    public float getY(int n) {
        return event.getY(n);
    }
}
