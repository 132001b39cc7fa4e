// Stand-in for the Sina Weibo SDK's AccessTokenKeeper (obfuscated names kept): keeps the token in its own prefs.
package com.weibo.sdk.android.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.a_2;

public class a {
	private static final String PREFS = "com_weibo_sdk_android";

	/** keepAccessToken */
	public static void a(Context context, a_2 token) {
		long left = (token.getExpiresAtMillis() - System.currentTimeMillis()) / 1000;
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("token", token.getToken())
				.putString("expires_in", String.valueOf(left)).commit();
	}

	/** readAccessToken */
	public static a_2 a(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		return new a_2(prefs.getString("token", ""), prefs.getString("expires_in", "0"));
	}
}
