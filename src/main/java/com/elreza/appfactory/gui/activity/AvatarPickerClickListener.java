/*
 * Opens ApplyMemberActivity's picture-source dialog when the avatar view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.gui.widget.GetPictureDialog;

class AvatarPickerClickListener implements View.OnClickListener {

	final ApplyMemberActivity activity;

	AvatarPickerClickListener(ApplyMemberActivity applyMemberActivity) {
		activity = applyMemberActivity;
	}

	@Override
	public void onClick(View view) {
		// The dialog is built once, given a PictureSourceCallback and kept on the activity. Later
		// clicks reuse it and call show only when it is not already showing.
		if (activity.pictureDialog != null) {
			if (!activity.pictureDialog.isShowing()) {
				activity.pictureDialog.show();
			}
		} else {
			activity.pictureDialog = new GetPictureDialog(activity);
			activity.pictureDialog.setPictureSourceListener(new PictureSourceCallback(this));
			activity.pictureDialog.show();
		}

	}
}
