// Stand-in for the WeChat SDK's BaseResp: WeChat's answer handed back to the app's entry activity.
package com.tencent.mm.sdk.modelbase;

/**
 * Unlike the WeChat SDK's abstract BaseResp, this stub is concrete and has no errStr or getType.
 */
public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
}
