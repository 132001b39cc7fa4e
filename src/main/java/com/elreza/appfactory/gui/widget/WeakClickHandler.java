/*
 * Handler that turns the tap timer's message into a click on a TouchImageView. It holds the view
 * through a weak reference, so a pending message does not keep a discarded view alive.
 */
package com.elreza.appfactory.gui.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakClickHandler extends Handler {

    private final WeakReference<TouchImageView> viewRef;

    WeakClickHandler(TouchImageView touchImageView) {
        viewRef = new WeakReference<TouchImageView>(touchImageView);
    }

    public void handleMessage(Message message) {
        TouchImageView view = viewRef.get();
        // If the view has already been collected, the message is dropped.
        if (view == null)
            return;
        // Both run: performClick triggers the view's standard click handling, and clickListener is
        // then called separately when it is set.
        view.performClick();
        if (view.clickListener != null)
            view.clickListener.onClick(view);
    }
}
