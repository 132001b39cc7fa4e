// Stand-in for the Sina Weibo SDK's SsoHandler (obfuscated names kept). Sign-in is not rebuilt: authorizing hands the
// listener a fresh one-day token for uid 1000 on the main thread; the activity-result callback has nothing to do.
package com.weibo.sdk.android.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.d_2;

public class a {
	public a(Activity activity, b_2 weibo) {
	}

	/** authorize */
	public void a(final d_2 listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", "stub-" + System.currentTimeMillis());
				values.putString("expires_in", "86400");
				values.putString("uid", "1000");
				listener.a(values);
			}
		});
	}

	/** authorizeCallBack */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
