/*
 * Dialog key listener that cancels the activity's requestTask, interrupting it, when Back is
 * pressed while that task is running.
 */
package com.elreza.appfactory.gui.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;

class BackKeyCancelListener implements DialogInterface.OnKeyListener {
    final LogoutTask task;

    BackKeyCancelListener(LogoutTask logoutTask) {
        task = logoutTask;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && task.personalDataActivity.requestTask != null && task.personalDataActivity.requestTask.getStatus() == AsyncTask.Status.RUNNING)
            task.personalDataActivity.requestTask.cancel(true);
        // Returning false leaves the key event unconsumed, so the dialog still handles Back
        // itself.
        return false;
    }
}
