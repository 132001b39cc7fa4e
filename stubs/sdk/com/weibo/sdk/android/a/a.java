// Stand-in for the Sina Weibo SDK's StatusesAPI (obfuscated names kept). There is no Weibo server here: a post
// with a valid token is kept in this process's list of posts and answered with its id on a background thread.
package com.weibo.sdk.android.a;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.h;
import com.weibo.sdk.android.net.g;

import java.util.ArrayList;
import java.util.List;

public class a {
	public static final List<String> POSTS = new ArrayList<String>();

	private final a_2 token;

	public a(a_2 token) {
		this.token = token;
	}

	/** upload(content, file, lat, lon, listener) */
	public void a(final String content, String file, String lat, String lon, final g listener) {
		new Thread() {
			@Override
			public void run() {
				if (token == null || !token.a()) {
					listener.a(new h("token invalid"));
					return;
				}
				int id;
				synchronized (POSTS) {
					POSTS.add(content);
					id = POSTS.size();
				}
				listener.a("{\"id\":\"" + id + "\"}");
			}
		}.start();
	}
}
