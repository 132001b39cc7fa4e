/*
 * Receives the outcome of ShareActivity.publishWeibo and passes it to runOnUiThread: a(h) runs
 * PublishFailTask with the error's message, and a(String) runs PublishSuccessTask.
 */
package com.elreza.appfactory.share;

import com.weibo.sdk.android.h;
import com.weibo.sdk.android.net.g;

class PublishListener implements g{

final ShareActivity activity;

PublishListener(ShareActivity activity) {
    this.activity = activity;
}
	@Override
	public void a(h error) {
		error.printStackTrace();
		String errorMsg = error.getMessage();
		activity.runOnUiThread(new PublishFailTask(this, errorMsg));
		
	}

	@Override
	public void a(String response) {
		activity.runOnUiThread(new PublishSuccessTask(this));
		
	}


}
