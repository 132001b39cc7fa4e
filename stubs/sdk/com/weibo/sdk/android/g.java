// Stand-in for the Sina Weibo SDK's WeiboDialogError.
package com.weibo.sdk.android;

public class g extends Exception {
	public g(String message) {
		super(message);
	}
}
