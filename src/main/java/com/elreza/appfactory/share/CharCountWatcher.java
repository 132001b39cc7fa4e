/*
 * Updates the share screen's character label and send button after every edit, reading and writing
 * ShareActivity's package-private fields directly.
 */
package com.elreza.appfactory.share;

import android.text.Editable;
import android.text.TextWatcher;

import com.elreza.appfactory.malayouhuo.R;

class CharCountWatcher implements TextWatcher{
	
	final ShareActivity activity;
	
	CharCountWatcher(ShareActivity activity) {
    this.activity = activity;
  }
	
	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int counter = activity.contentEdit.length();
		// The limit is 140 characters: 100 typed shows 40 left and sending is enabled only once
		// authorized is true, while 150 typed shows 0 and disables sending.
		if (counter <= 140) {
			counter = 140 - counter;
			activity.limitText.setTextColor(activity.getResources().getColor(R.color.gray2));
			if (!activity.sendButton.isEnabled() && activity.authorized) {
				activity.sendButton.setEnabled(true);
			}
		} else {
			counter = 0;
			if (activity.sendButton.isEnabled()) {
				activity.sendButton.setEnabled(false);
			}
		}
		activity.limitText.setText("您还可以输入" + counter + "字");
	}


}
