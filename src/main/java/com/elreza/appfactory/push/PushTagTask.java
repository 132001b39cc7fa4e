/*
 * Sends one tag request to the server on a background thread and yields whether it succeeded, with
 * a ServiceException logged and read as false. onPostExecute hands the result to onTagsSet, which
 * is protected and can be overridden to act on it. The base version does nothing more.
 */
package com.elreza.appfactory.push;

import android.os.AsyncTask;

import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;

/**
 * @Description 上传推送的标签到服务器
 */
public class PushTagTask extends AsyncTask<RequestSetPushTag, Integer, Boolean> {

	/**
	 * 上传tag
	 */
	@Override
	protected Boolean doInBackground(RequestSetPushTag... params) {


		ApiService service = new ApiServiceImpl();
		Boolean result = false;
		try {
			result = service.setPushTag(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onTagsSet(result);
	}
	
	protected void onTagsSet(Boolean tagsSet) {
		super.onPostExecute(tagsSet);
	}

}
