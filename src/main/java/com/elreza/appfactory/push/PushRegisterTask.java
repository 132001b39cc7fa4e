/*
 * Registers the device for push with the server in the background and keeps the session id the
 * server returns. doInBackground builds the request from the merchantid and pid resources, the
 * appId, channelId and userId saved by the bind callback, the stored city when there is one, the
 * device identifier and the OS release, then calls registerPush. onPostExecute passes the result
 * to storeSession, which saves the session id only when the result is non-null.
 */
package com.elreza.appfactory.push;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.PushDto;
import com.elreza.appfactory.dto.RequestPushDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;

/**
 * @Description 注册消息推送
 */
public class PushRegisterTask extends AsyncTask<Context, Integer, PushDto> {

	/**
	 * 去注册推送
	 */
	@Override
	protected PushDto doInBackground(Context... params) {

		RequestPushDto requestPushDto = new RequestPushDto();
		requestPushDto
				.setMerchantid(params[0].getResources().getString(
						R.string.merchantid));
		requestPushDto.setPid(params[0].getResources().getString(R.string.pid));
		// Keys that were never saved read as empty strings, so a request sent before any
		// successful bind carries empty ids.
		requestPushDto.setAppid(AppUtils2.getString(params[0], "appId", ""));
		requestPushDto.setChannelid(AppUtils2.getString(params[0], "channelId", ""));
		requestPushDto.setUserid(AppUtils2.getString(params[0], "userId", ""));
		CityDto cityDto = AppUtils2.getCity(params[0]);
		// The city id is set only when a city is stored; otherwise the request leaves it unset.
		if (cityDto != null) {
			requestPushDto.setCityid(cityDto.getId());
		}
		requestPushDto.setImei(AppUtils2.getImei(params[0]));
		requestPushDto.setMobileostype(String.valueOf(Build.VERSION.RELEASE));
		PushDto pushDto = null;
		ApiService service = new ApiServiceImpl();
		// A ServiceException is only logged and leaves the result null, so onPostExecute then
		// stores nothing.
		try {
			pushDto = service.registerPush(requestPushDto);
		} catch (ServiceException e1) {
			e1.printStackTrace();
		}
		return pushDto;
	}

	@Override
	protected void onPostExecute(PushDto result) {
		storeSession(result);
	}

	// 保存sessionid
	protected void storeSession(PushDto pushDto) {
		super.onPostExecute(pushDto);
		if (null != pushDto) {
			SessionStore.setCurrentValue(pushDto.getSessionid());
		}

	}
}
