/*
 * Catches exceptions no thread handles, reports them to the server, then ends the process. init
 * stores the application and installs this handler. uncaughtException appends device details to
 * the stack trace, renders it as text, sends it through SendErrorTask and waits for that task to
 * finish before killing the process.
 */
package com.elreza.appfactory.exception;

import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.elreza.appfactory.dto.RequestSendErrorMessageDto;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.gui.activity.APPFactoryApplication;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static CrashHandler instance = null;

	APPFactoryApplication application;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Must run before any crash, since the report reads resources and the device id through
	 * application.
	 */
	public void init(APPFactoryApplication app) {
		this.application = app;
		// 将当前实例设为系统默认的异常处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		StringWriter writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);

		StackTraceElement[] stackArray = ex.getStackTrace();
		// Three extra frames with class "Android" print after the real frames, with the model, OS
		// release and build fingerprint where a file name normally appears.
		StackTraceElement[] newStackArray = new StackTraceElement[stackArray.length + 3];
		System.arraycopy(stackArray, 0, newStackArray, 0, stackArray.length);
		newStackArray[stackArray.length + 0] = new StackTraceElement("Android",
				"MODEL", Build.MODEL, -1);
		newStackArray[stackArray.length + 1] = new StackTraceElement("Android",
				"VERSION", Build.VERSION.RELEASE, -1);
		newStackArray[stackArray.length + 2] = new StackTraceElement("Android",
				"FINGERPRINT", Build.FINGERPRINT, -1);
		ex.setStackTrace(newStackArray);
		ex.printStackTrace(pw);

		String result = writer.toString();
		pw.close();

		// 提示正在提交错误信息（出错的线程可能没有消息循环，在新线程中提示）
		new Thread() {
			@Override
			public void run() {
				// Toast needs a thread with a Looper; this thread gets its own, and loop() keeps
				// it running until the process is killed.
				Looper.prepare();
				Toast.makeText(application, "提交错误信息到服务器！", Toast.LENGTH_SHORT).show();
				Looper.loop();
			}
		}.start();
		RequestSendErrorMessageDto reqDto = new RequestSendErrorMessageDto();
		reqDto.setImei(AppUtils2.getImei(application));
		reqDto.setMerchantid(application.getApplicationContext().getResources().getString(R.string.merchantid));
		reqDto.setOsversion(Build.VERSION.RELEASE);
		reqDto.setPhonetype(Build.MODEL);
		reqDto.setSessionid(SessionStore.getCurrentValue());
		reqDto.setErrormessage(result);
		SendErrorTask sendErrorTask = new SendErrorTask(this);
		sendErrorTask.execute(new RequestSendErrorMessageDto[]{reqDto});
		// 等错误信息提交完再结束进程
		try {
			// Blocks the crashing thread until the background send completes; a failed wait is
			// only printed, and the process is killed anyway.
			sendErrorTask.get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Process.killProcess(Process.myPid());
	}
}
