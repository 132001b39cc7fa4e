/*
 * Runs on the UI thread after a failed publish: it clears sendCount so the send button can post
 * again, then shows a centered toast with the error message.
 */
package com.elreza.appfactory.share;

import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class PublishFailTask implements Runnable{
	
	final PublishListener publisher;
	final String message;
	
	
	
	PublishFailTask(PublishListener publisher,String message) {
		this.publisher = publisher;
		this.message =message;
	}



	@Override
	public void run() {
		publisher.activity.sendCount = 0;
		AppUtils.showCenterToast(publisher.activity.getApplicationContext(), "转发失败!"+"错误信息："+message, Toast.LENGTH_SHORT);
		
	}

}
