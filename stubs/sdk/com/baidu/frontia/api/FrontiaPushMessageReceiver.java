// Stand-in for Baidu Frontia's FrontiaPushMessageReceiver (obfuscated onSetTags/onDelTags names kept). There is no
// push service here: a broadcast to the receiver with the extra "method" plays the service's callback —
// "bind" (errorCode, appid, user_id, channel_id, request_id) or "notification_clicked" (title, description,
// custom_content).
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String method = intent.getStringExtra("method");
		if ("bind".equals(method)) {
			onBind(context, intent.getIntExtra("errorCode", 0), intent.getStringExtra("appid"),
					intent.getStringExtra("user_id"), intent.getStringExtra("channel_id"),
					intent.getStringExtra("request_id"));
		} else if ("notification_clicked".equals(method)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		}
	}

	public abstract void onMessage(Context context, String message, String customContent);

	public abstract void onNotificationClicked(Context context, String title, String description,
			String customContent);

	/** onSetTags */
	public abstract void a(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	/** onDelTags */
	public abstract void b(Context context, int errorCode, List<String> successTags, List<String> failTags,
			String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId);
}
