/*
 * Handles the reply to the user lookup sent from ShareActivity.initSinaShare: it saves the reply's
 * "name" field to preferences and posts message 0 to the activity's handler.
 */
package com.elreza.appfactory.share;

import android.util.Log;

import com.weibo.sdk.android.h;
import com.weibo.sdk.android.net.g;

import org.json.JSONObject;

class NameResponseListener implements g{

final ShareActivity activity;

NameResponseListener(ShareActivity activity) {
    this.activity = activity;
}
	 @Override
	    public void a(h e) {
	    }

	    @Override
	    public void a(String response) {
	        try {
	            // getString throws when "name" is missing, so a missing field or malformed JSON is
	            // only logged; an empty name saves nothing.
	            JSONObject jo = new JSONObject(response);
	            String name = jo.getString("name");

	            if (!(name == null || "".equals(name))) {
	                activity.prefsEditor.putString("sina_name", name);
	                activity.prefsEditor.commit();
	                Log.e("response", name);
	                activity.handler.sendEmptyMessage(0);
	            }
	        } catch (Exception e) {
	            Log.e("response", e.toString());
	            e.printStackTrace();
	        }

	    }

}
