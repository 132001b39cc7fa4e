/*
 * Click listener that finishes its RegisterActivity, closing the registration screen without any
 * checks or saving.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class CloseActivityListener implements android.view.View.OnClickListener {
	final RegisterActivity activity;

	CloseActivityListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
