/*
 * Deletes a delivery address in the background. It logs in first when no session is stored and
 * writes the new session id into the request. On success it removes the matching entry from the
 * activity's addressList. If addressIdBuffer held the deleted id, it clears the buffer, then
 * refreshes the adapter.
 */
package com.elreza.appfactory.gui.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestDeleteUserAddressDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

// 删除收货地址
class DeleteAddressTask extends AsyncTask<RequestDeleteUserAddressDto, Void, String> {
	final AddressListActivity activity;
	private ProgressDialog progressDialog;
	private String errorMessage;

	DeleteAddressTask(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Cancelable only closes the dialog; the task keeps running and onPostExecute still
		// updates the list.
		progressDialog = ProgressDialog.show(activity, "提示", "正在删除，请稍候...", true);
		progressDialog.setCancelable(true);
	}

	@Override
	protected String doInBackground(RequestDeleteUserAddressDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			// Logs in only when no session exists; a null login result returns null and is shown
			// as the generic failure.
			if (SessionStore.getCurrentValue() == null) {
				RequestLoginDto login = new RequestLoginDto();
				login.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
				login.setImei(AppUtils2.getImei(activity.getApplicationContext()));
				login.setMerchantid(activity.resources.getString(R.string.merchantid));
				login.setPid(activity.resources.getString(R.string.pid));
				LoginDto loginResult = service.login(login);
				if (loginResult == null) {
					return null;
				}
				SessionStore.setCurrentValue(loginResult.getSessionid());
				// The request may have been built with no session, so the fresh id is copied into
				// it before the delete call.
				params[0].setSessionid(loginResult.getSessionid());
			}
			return service.deleteUserAddress(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		progressDialog.dismiss();
		// Null means failure from either a failed login or a caught exception; the list is left
		// unchanged.
		if (result == null) {
			AppUtils.showCenterToast(activity.context, errorMessage != null ? errorMessage : "删除失败，请重试",
					Toast.LENGTH_SHORT);
			return;
		}
		// Removes only the first entry whose id equals selectedAddressId, then stops scanning.
		for (int i = 0; i < activity.addressList.size(); i++) {
			if (activity.addressList.get(i).getId().equals(activity.selectedAddressId)) {
				activity.addressList.remove(i);
				break;
			}
		}
		// Clears the buffer when it held the deleted id, so it no longer points at a removed
		// address.
		if (activity.addressIdBuffer.toString().equals(activity.selectedAddressId)) {
			activity.addressIdBuffer.setLength(0);
		}
		activity.adapter.notifyDataSetChanged();
		AppUtils.showCenterToast(activity.context, "删除成功", Toast.LENGTH_SHORT);
	}
}
