/*
 * Receives the authorization outcome for the handler built in ShareActivity.startSsoAuth. The
 * bundle callback saves the uid and builds a token from access_token and expires_in. If the
 * token's a() check passes, it creates weiboApi, sets authorized and saves the token through the
 * SDK. The other callbacks only show a toast, so the next send tap starts authorization again.
 */
package com.elreza.appfactory.share;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.weibo.sdk.android.a_2;
import com.weibo.sdk.android.d_2;
import com.weibo.sdk.android.g;
import com.weibo.sdk.android.h;
import com.elreza.appfactory.util.AppUtils;

class SinaAuthListener  implements d_2{

final ShareActivity activity;

SinaAuthListener(ShareActivity activity) {
    this.activity = activity;
}
	@Override
	public void a(Bundle values) {
		String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        String uid=values.getString("uid");
        // The uid is saved even when the token check below fails; initSinaShare parses it for the
        // name lookup.
        activity.prefs.edit().putString("uid", uid).commit();
        // 进行授权
        activity.accessToken = new a_2(token, expires_in);
        if (activity.accessToken.a()) {
        	try {
        		//检验jar
				Class.forName("com.weibo.sdk.android.a.c");
			} catch (ClassNotFoundException e) {
				Log.i("sinasdk", "com.weibo.sdk.android.api.WeiboAPI not found");
			} 
			activity.weiboApi = new com.weibo.sdk.android.a.a(activity.accessToken);
			// sendButton is not enabled here; CharCountWatcher enables it on the next edit that
			// leaves 140 characters or fewer.
			activity.authorized = true;
			// 保存到sdk
			com.weibo.sdk.android.b.a.a(activity, activity.accessToken);
			AppUtils.showCenterToast(activity.getApplicationContext(), "认证成功", Toast.LENGTH_SHORT);
        }
	}

	@Override
	public void a() {
		AppUtils.showCenterToast(activity.getApplicationContext(), "取消认证", Toast.LENGTH_SHORT);
		
	}

	@Override
	public void a(g e) {
		AppUtils.showCenterToast(activity.getApplicationContext(), "认证出错", Toast.LENGTH_SHORT);
		
	}

	@Override
	public void a(h e) {
		AppUtils.showCenterToast(activity.getApplicationContext(), "认证出错", Toast.LENGTH_SHORT);
		
	}


}
