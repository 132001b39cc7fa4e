/*
 * Loads the user's shipping address list off the UI thread and hands it to AddressListActivity.
 * onPreExecute hides the reload layout and shows the loading view. The background step logs in
 * first when SessionStore holds no session and stores the returned session id. It then requests
 * the address list with merchant id, pid and that session. onPostExecute hides the loading view
 * and either stores the list, records the default address id and calls initAddressList, or shows
 * the reload layout with a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestUserAddressListDto;
import com.elreza.appfactory.dto.UserAddressItemDto;
import com.elreza.appfactory.dto.UserAddressListDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils2;

class AddressListTask extends AsyncTask<Void, Integer, UserAddressListDto> {

	final AddressListActivity activity;
	/**
	 * Set in loadAddresses when a service call throws, and read in showAddresses to choose between
	 * that message and the generic failure toast.
	 */
	private String errorMessage;

	AddressListTask(AddressListActivity addressListActivity) {
		activity = addressListActivity;
	}

	@Override
	protected UserAddressListDto doInBackground(Void... params) {
		return loadAddresses(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.reloadLayout.setVisibility(View.GONE);
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(UserAddressListDto result) {
		showAddresses(result);
	}

	protected UserAddressListDto loadAddresses(Void[] params) {
		ApiService service = new ApiServiceImpl();
		UserAddressListDto address = null;
		try {
			// 未登录时先登录
			LoginDto loginDto;
			// A null session means no login has happened yet. A null login response ends the task
			// with null, which leads to the reload layout and the generic toast, since
			// errorMessage stays null.
			if (SessionStore.getCurrentValue() == null) {
                RequestLoginDto requestLogin = new RequestLoginDto();
                requestLogin.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
                requestLogin.setImei(AppUtils2.getImei(activity.getApplicationContext()));
                requestLogin.setMerchantid(activity.resources.getString(R.string.merchantid));
                requestLogin.setPid(activity.resources.getString(R.string.pid));
                loginDto = service.login(requestLogin);
                if (loginDto == null) {
                    return address;
                }
				SessionStore.setCurrentValue(loginDto.getSessionid());
			}

			// 获取地址列表的service
			RequestUserAddressListDto requestAddress = new RequestUserAddressListDto();
			requestAddress.setMerchantid(activity.resources
					.getString(R.string.merchantid));
			requestAddress.setPid(activity.resources.getString(R.string.pid));
			// Read back from SessionStore so a fresh login and an existing session feed the same
			// request.
			requestAddress.setSessionid(SessionStore.getCurrentValue());
			address = service.getUserAddressList(requestAddress);

		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		return address;
	}

	protected void showAddresses(UserAddressListDto address) {
		super.onPostExecute(address);
		activity.loadingView.setVisibility(View.GONE);
		if (address != null) {
			activity.addressList = address.getUseraddresslist();
			// Only the first address flagged "1" is used: flags "0", "1", "1" append the second
			// item's id once, then the loop breaks.
			for (int i = 0; i < activity.addressList.size(); i++) {
				UserAddressItemDto ad = activity.addressList.get(i);
				if ("1".equals(ad.getIsdefault())) {
					activity.addressIdBuffer.append(ad.getId());
					break;
				}
			}
			activity.initAddressList();
		} else {
			// Reached both on a caught exception and on a null service result, so the user can
			// retry from the reload layout.
			activity.reloadLayout.setVisibility(View.VISIBLE);
			if (errorMessage != null) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "获取收货地址信息失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
