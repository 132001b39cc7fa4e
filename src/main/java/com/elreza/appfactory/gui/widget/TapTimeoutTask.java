/*
 * Timer task that sends an empty message to the view's click handler when it fires, so the
 * single-tap click is delivered through that Handler and not on the timer's thread.
 */
package com.elreza.appfactory.gui.widget;

import java.util.TimerTask;

class TapTimeoutTask extends TimerTask {

    final TouchImageView view;

    TapTimeoutTask(TouchImageView touchImageView) {
        view = touchImageView;
    }

    @Override
    public void run() {
        view.clickHandler.sendEmptyMessage(0);
    }
}
