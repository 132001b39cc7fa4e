/*
 * Turns countdown messages into screen updates for VoteDetailsActivity, on the thread whose looper
 * this handler was created on: what 0 calls onCountdownFinished, and what 1 writes the hours,
 * minutes and seconds from its Bundle into the three text views.
 */
package com.elreza.appfactory.gui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 倒计时
 * 
 * @ClassName: CountdownHandler
 */
class CountdownHandler extends Handler {
    final VoteDetailsActivity activity;

    CountdownHandler(VoteDetailsActivity ref) {
        activity = ref;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.onCountdownFinished();
        } else if (msg.what == 1) {
            Bundle bundle = msg.getData();
            if (bundle != null) {
                activity.hoursText.setText(String.valueOf(bundle.getLong("hours")));
                activity.minutesText.setText(String.valueOf(bundle.getLong("minutes")));
                activity.secondsText.setText(String.valueOf(bundle.getLong("seconds")));
            }
        }
        super.handleMessage(msg);
    }
}
