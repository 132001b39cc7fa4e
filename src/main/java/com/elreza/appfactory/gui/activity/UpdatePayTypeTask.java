/*
 * Submits the chosen pay type through ApiService on a background thread while a progress dialog is
 * shown. For pay type "1" it then builds an order string from the activity's order number, goods
 * name and total, and runs a PayTask. onPostExecute turns the outcome into a toast or moves on to
 * the order detail screen. The payType and errorMessage fields carry state from doInBackground to
 * onPostExecute.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestUpdatePayTypeDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 提交支付方式，支付宝支付时调起支付宝客户端
class UpdatePayTypeTask extends AsyncTask<RequestUpdatePayTypeDto, Void, String> {
	final PayOrderFormActivity activity;
	private ProgressDialog progressDialog;
	private String errorMessage;
	private String payType;

	UpdatePayTypeTask(PayOrderFormActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(activity, "提示", "正在提交，请稍候...", true);
	}

	@Override
	protected String doInBackground(RequestUpdatePayTypeDto... params) {
		// Kept in a field because onPostExecute must also decide by pay type.
		payType = params[0].getPaytype();
		ApiService service = new ApiServiceImpl();
		try {
			String ret = service.updatePayType(params[0]);
			// For any other pay type the server reply is the result, so a non-null reply counts as
			// success.
			if (!"1".equals(payType)) {
				return ret;
			}
			// The currency sign is stripped from the total, so "￥12.50" is sent as "12.50".
			String orderInfo = "out_trade_no=\"" + activity.orderNum + "\"&subject=\"" + activity.goodsName
					+ "\"&total_fee=\"" + activity.total.replace("￥", "") + "\"&notify_url=\""
					+ APPFactoryApplication.getInstance().getConfig().getAlipayurl() + "\"";
			// pay returns only once the payment flow ends, which is why it is called here and not
			// on the main thread.
			String result = new PayTask(activity).pay(orderInfo, true);
			// Keeps the text between the first '{' and the first '}'. For "a={9000};b" that gives
			// "9000".
			return result.substring(result.indexOf('{') + 1, result.indexOf('}'));
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		// Null comes only from a ServiceException. Its message is shown, or a generic failure text
		// when it has none.
		if (result == null) {
			AppUtils.showCenterToast(activity, errorMessage != null ? errorMessage : "提交失败", Toast.LENGTH_SHORT);
		} else if ("1".equals(payType) && !"9000".equals(result)) {
			AppUtils.showCenterToast(activity, "支付未完成", Toast.LENGTH_SHORT);
		} else {
			activity.startActivity(new Intent(activity, PayOrderDetailActivity.class));
			activity.finish();
		}
	}
}
