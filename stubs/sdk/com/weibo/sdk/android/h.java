// Stand-in for the Sina Weibo SDK's WeiboException.
package com.weibo.sdk.android;

public class h extends Exception {
	public h(String message) {
		super(message);
	}
}
