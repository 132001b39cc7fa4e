/*
 * Wraps an activity and a message as a Runnable that shows a short Toast when run, so the toast
 * can be passed to code that runs it later.
 */
package com.elreza.appfactory.util;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final Activity activity;
	final String message;

	ToastRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

}
