// Stand-in for the WeChat SDK's WXAPIFactory. There is no WeChat app here: the stand-in plays it. The api registers
// any app id; a request sent is kept in the list of received requests and answered "ok" by starting the calling
// entry activity with WeChat's answer (int extra "_wxapi_baseresp_errcode"), which handleIntent hands to onResp.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

	public static final List<BaseReq> RECEIVED = new ArrayList<BaseReq>();

	public static IWXAPI createWXAPI(final Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return id != null;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("_wxapi_baseresp_errcode")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				RECEIVED.add(req);
				Intent answer = new Intent(context, context.getClass());
				answer.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}
		};
	}
}
