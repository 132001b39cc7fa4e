// Stand-in for the Sina Weibo SDK's RequestListener (obfuscated names kept).
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.h;

public interface g {
	/** onComplete */
	void a(String response);

	/** onError */
	void a(h e);
}
