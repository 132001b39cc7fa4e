/*
 * Saves the address entered in SaveAddressActivity through the API and hands it back to the caller
 * as a UserAddressItemDto. onPreExecute shows a progress dialog that touches outside it can't
 * close. saveAddress then runs on the worker thread and logs in first if SessionStore holds no
 * session. handleSaveResult runs on the UI thread and picks between a toast and returning the
 * result.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestSaveUserAddressDto;
import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class SaveAddressTask extends AsyncTask<Void, Void, String> {
	final SaveAddressActivity activity;
	private ProgressDialog progressDialog;
	/**
	 * Holds the ServiceException message so the failure toast can show it instead of the fixed
	 * text.
	 */
	private String errorMessage;

	SaveAddressTask(SaveAddressActivity activity) {
		this.activity = activity;
	}

	protected String saveAddress(Void... params) {
		String result = null;
		ApiService service = new ApiServiceImpl();
		try {
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2.getCity(
						activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity
						.getApplicationContext()));
				login.setMerchantid(activity.resources
						.getString(R.string.merchantid));
				login.setPid(activity.resources.getString(R.string.pid));

				LoginDto loginResult = service.login(login);
				if (loginResult == null) {
					// Returning null here skips the save and leads to the fixed failure toast,
					// because errorMessage is still unset.
					return result;
				}
				SessionStore.setCurrentValue(loginResult.getSessionid());
			}

			RequestSaveUserAddressDto request = new RequestSaveUserAddressDto();
			request.setMerchantid(activity.resources
					.getString(R.string.merchantid));
			request.setId(activity.addressId);
			request.setContact(activity.phone);
			request.setName(activity.name);
			request.setPid(activity.resources.getString(R.string.pid));
			request.setSessionid(SessionStore.getCurrentValue());
			request.setStreetaddress(activity.address);
			request.setZip(activity.zip);
			// The reply string is used as the saved address id; any non-null value counts as
			// success with no further check of its content.
			result = service.saveUserAddress(request);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return result;
	}

	protected void handleSaveResult(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();

		if (result == null) {

			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage,
						Toast.LENGTH_SHORT);
			} else {
				AppUtils.showCenterToast(activity.context, "保持失败请重试！",
						Toast.LENGTH_SHORT);
			}
		} else {
			// The returned item is rebuilt from the activity's own fields, so only the id comes
			// from the service.
			UserAddressItemDto address = new UserAddressItemDto();
			address.setContact(activity.phone);
			address.setName(activity.name);
			address.setStreetaddress(activity.address);
			address.setZip(activity.zip);
			address.setId(result);
			Intent addIntent = new Intent();
			addIntent.putExtra("addressItem", address);
			// Result code 9 with the "addressItem" extra goes back to the activity that started
			// this one.
			activity.setResult(9, addIntent);
			activity.finish();
		}
	}

	@Override
	protected String doInBackground(Void... params) {

		return saveAddress(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleSaveResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(activity, "提示", "正在保存，请稍候...",
				true);
		progressDialog.setCancelable(true);
		// Back can cancel the dialog, but a touch outside it cannot.
		progressDialog.setCanceledOnTouchOutside(false);
	}
}
