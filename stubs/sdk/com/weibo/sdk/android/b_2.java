// Stand-in for the Sina Weibo SDK's Weibo (obfuscated names kept): holds the app key.
package com.weibo.sdk.android;

public class b_2 {
	/** isWifi */
	public static boolean f;

	private static b_2 instance;

	final String appKey;

	private b_2(String appKey) {
		this.appKey = appKey;
	}

	/** getInstance */
	public static synchronized b_2 a(String appKey, String secret) {
		if (instance == null || !instance.appKey.equals(appKey)) {
			instance = new b_2(appKey);
		}
		return instance;
	}
}
