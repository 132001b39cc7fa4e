/*
 * Closes the owning ShareActivity when its view is clicked; ShareActivity attaches it to the
 * return button.
 */
package com.elreza.appfactory.share;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

final ShareActivity activity;

FinishClickListener(ShareActivity activity) {
    this.activity = activity;
}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
