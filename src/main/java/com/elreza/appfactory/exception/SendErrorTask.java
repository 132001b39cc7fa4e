/*
 * Sends one crash report off the calling thread and shows a notice if it succeeds.
 */
package com.elreza.appfactory.exception;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestSendErrorMessageDto;

class SendErrorTask extends AsyncTask{
    
    final CrashHandler owner;
    
    public SendErrorTask(CrashHandler owner){
        this.owner = owner;
    }
    
    protected Boolean sendReport(RequestSendErrorMessageDto... params) {
		ApiService apiService = new ApiServiceImpl();
        Boolean result = false;
        try {
            result = apiService.sendErrorMessage(params[0]);
        } catch (Exception e) {
            // Any exception from the service counts as a failed send, so none leaves the task.
            result = false;
        }
        return result;   
    }
    
    protected void onSendResult(Boolean result){
        // A false result shows nothing.
        if (result) {
        	Toast.makeText(owner.application, "错误信息提交成功！", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    protected Boolean doInBackground(Object[] params) {
        // The cast works because CrashHandler passes a RequestSendErrorMessageDto array, which
        // varargs hands through unchanged; only its first element is sent.
        return sendReport((RequestSendErrorMessageDto[]) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        onSendResult((Boolean)result);
    }
}
