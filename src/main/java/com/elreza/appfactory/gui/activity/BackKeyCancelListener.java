package com.elreza.appfactory.gui.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

class BackKeyCancelListener implements DialogInterface.OnKeyListener {
    final LogoutTask task;

    BackKeyCancelListener(LogoutTask logouttask) {
        task = logouttask;
    }

    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        // key code 4 is the back key
        if (keyevent.getKeyCode() == 4 && task.personalDataActivity.requestTask != null && task.personalDataActivity.requestTask.getStatus() == AsyncTask.Status.RUNNING)
            task.personalDataActivity.requestTask.cancel(true);
        return false;
    }
}
