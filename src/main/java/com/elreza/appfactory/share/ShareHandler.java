/*
 * ShareActivity's constructor creates this handler; NameResponseListener sends it message 0 after
 * saving sina_name, and code 0 is the only one handled.
 */
package com.elreza.appfactory.share;

import android.os.Handler;
import android.os.Message;

class ShareHandler  extends Handler{
	
	final ShareActivity activity;
	
	ShareHandler(ShareActivity activity) {
    this.activity = activity;
  }
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 0:
			activity.prefs.getString("sina_name", "");
			break;
		}
	}
}
