/*
 * Runs on the UI thread after a successful post: it resets sendCount, shows a centered success
 * toast and finishes ShareActivity, which closes the share screen.
 */
package com.elreza.appfactory.share;

import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class PublishSuccessTask implements Runnable {
	final PublishListener publisher;
	
	PublishSuccessTask(PublishListener publisher) {
    this.publisher = publisher;
  }

	@Override
	public void run() {
		publisher.activity.sendCount = 0;
		AppUtils.showCenterToast(publisher.activity.getApplicationContext(), "转发成功", Toast.LENGTH_SHORT);
		publisher.activity.finish();
	}

}
