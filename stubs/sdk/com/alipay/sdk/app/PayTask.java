// Stand-in for the Alipay client SDK (com.alipay.sdk.app.PayTask): no Alipay client is here, so every payment
// answers "not paid" (resultStatus 6001, the user left the cashier). Only a test's own call may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static String testStatus;

	public PayTask(Activity activity) {
	}

	/** Hands the order to the Alipay client and returns its answer "resultStatus={..};memo={..};result={..}". */
	public synchronized String pay(String orderInfo, boolean isShowPayLoading) {
		String status = testStatus != null ? testStatus : "6001";
		return "resultStatus={" + status + "};memo={" + ("9000".equals(status) ? "支付成功" : "操作已经取消。")
				+ "};result={" + orderInfo + "}";
	}

	/** For tests only: the status the next payments answer (null: not paid). */
	public static void answerForTests(String status) {
		testStatus = status;
	}
}
