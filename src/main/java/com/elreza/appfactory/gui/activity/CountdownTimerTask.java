/*
 * Each time the timer fires, works out how long remains until the deadline and posts the result to
 * the activity's countdownHandler, which then updates the views.
 */
package com.elreza.appfactory.gui.activity;

import android.os.Bundle;
import android.os.Message;

import java.util.Date;
import java.util.TimerTask;

/**
 * 
 * @ClassName: CountdownTimerTask
 * @description: 倒计时
 */
class CountdownTimerTask extends TimerTask {

    final VoteDetailsActivity activity;
    private long deadline;

    public CountdownTimerTask(VoteDetailsActivity ref, long deadline) {
        this.activity = ref;
        this.deadline = deadline;
    }

    @Override
    public void run() {
        long now = new Date().getTime();
        long offset = deadline - now;
        Message msg = new Message();
        // A deadline at or before now sends what 0 with no data attached.
        if (offset <= 0) {// 已经完成了,handle这个任务
            msg.what = 0;
        } else {// 处理倒计时任务
            // 计算时/分/秒
            long hours = ((offset / (1000 * 60 * 60)));
            // Example: 3,725,000 ms left gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds
            // 3725 - 3600 - 120 = 5; hours are not wrapped at 24.
            long minutes = ((offset / 1000) - hours * 60 * 60) / (60);
            long seconds = offset / 1000 - hours * 60 * 60 - minutes * 60;
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putLong("hours", hours);
            bundle.putLong("minutes", minutes);
            bundle.putLong("seconds", seconds);
            msg.setData(bundle);
        }
        activity.countdownHandler.sendMessage(msg);
    }
}
