// Stand-in for the Sina Weibo SDK's UsersAPI (obfuscated names kept): the user's screen name is "weibo_<uid>".
package com.weibo.sdk.android.a;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.net.g;

public class b {
	public b(a_2 token) {
	}

	/** show(uid, listener) */
	public void a(long uid, g listener) {
		listener.a("{\"name\":\"weibo_" + uid + "\"}");
	}
}
