package com.elreza.appfactory.gui.activity;

import android.view.View;

/**
 * Click listener that passes each click to its RegisterActivity's register method, with no checks
 * of its own.
 */
class RegisterActionListener implements android.view.View.OnClickListener {
	final RegisterActivity activity;

	RegisterActionListener(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	public void onClick(View view) {
		activity.register();
	}
}
