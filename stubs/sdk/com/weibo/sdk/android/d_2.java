// Stand-in for the Sina Weibo SDK's WeiboAuthListener (obfuscated names kept).
package com.weibo.sdk.android;

import android.os.Bundle;

public interface d_2 {
	/** onComplete */
	void a(Bundle values);

	/** onCancel */
	void a();

	/** onError */
	void a(g e);

	/** onWeiboException */
	void a(h e);
}
