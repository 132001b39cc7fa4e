/*
 * On click, hides the soft keyboard for the clicked view and then calls the activity's
 * onKeyboardHidden, in that order.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.util.AppUtils;

class HideKeyboardClickListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	HideKeyboardClickListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View view) {
		AppUtils.hideKeyboard(activity,view);
		activity.onKeyboardHidden();
	}
}
