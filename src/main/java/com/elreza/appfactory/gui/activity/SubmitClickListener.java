/*
 * Each click creates a new ApplyMemberTask, stores it on the activity and runs it. A fresh task is
 * needed because an AsyncTask executes only once.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	SubmitClickListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.applyTask = new ApplyMemberTask(activity);
		activity.applyTask.execute();
	}
}
