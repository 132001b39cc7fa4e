// Stand-in for the Baidu push SDK's PushManager. There is no push service here: starting work binds this device at
// once and answers the app's push receiver (action com.baidu.android.pushservice.action.RECEIVE) with the bind
// callback, as the service does. The user and channel ids are made once per install and kept; an empty api key
// is refused (errorCode 30602, as the service answers a wrong key).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("com_baidu_pushservice", Context.MODE_PRIVATE);
		if (!prefs.contains("user_id")) {
			prefs.edit().putString("user_id", String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())))
					.putString("channel_id", String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits())))
					.commit();
		}
		boolean valid = apiKey != null && apiKey.length() > 0;
		Intent bind = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		bind.setPackage(context.getPackageName());
		bind.putExtra("method", "bind");
		bind.putExtra("errorCode", valid ? 0 : 30602);
		bind.putExtra("appid", valid ? apiKey.substring(0, Math.min(8, apiKey.length())) : "");
		bind.putExtra("user_id", valid ? prefs.getString("user_id", "") : "");
		bind.putExtra("channel_id", valid ? prefs.getString("channel_id", "") : "");
		bind.putExtra("request_id", UUID.randomUUID().toString());
		context.sendBroadcast(bind);
	}
}
