/*
 * Closes ApplyMemberActivity by calling finish on it when the attached view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class FinishActivityListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	FinishActivityListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
