/*
 * Sends the one error report passed to execute through ApiServiceImpl on a background thread and
 * yields the server's boolean answer. Only params[0] is sent, and any exception from the call is
 * turned into false instead of being thrown.
 */
package com.elreza.appfactory.push;

import android.os.AsyncTask;

import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;

class ErrorReportTask extends AsyncTask<RequestSendErrorMessageDto, Integer, Boolean> {

	final MyPushMessageReceiver receiver;

	public ErrorReportTask(MyPushMessageReceiver myPushMessageReceiver) {
		receiver = myPushMessageReceiver;
	}

	@Override
	protected Boolean doInBackground(RequestSendErrorMessageDto... params) {

		ApiService service = new ApiServiceImpl();
		Boolean result = false;

		try {
			result = service.sendErrorMessage(params[0]);
		} catch (Exception e) {
			result = false;
		}

		return result;
	}

}
