/*
 * Fetches one page of vouchers in the background for VoucherListActivity and merges it into the
 * activity's list. The request uses the activity's page value, type "1", the city id saved under
 * "choicecityid" (empty if unset), merchant id, pid and the current session. On the UI thread it
 * hides the loading view, then either shows the error view, or appends the page, stores the
 * returned page value, toggles pull-to-load and shows the empty view or refreshes the list.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestVoucherListDto;
import com.elreza.appfactory.dto.VoucherListDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class VoucherListTask extends AsyncTask<Void, Integer, VoucherListDto> {

	final VoucherListActivity activity;
	/**
	 * Holds a ServiceException message. When the call returns null without throwing, this stays
	 * null and only the error view appears, with no toast.
	 */
	String errorMessage;

	VoucherListTask(VoucherListActivity activity) {

		this.activity = activity;
	}

	@Override
	protected VoucherListDto doInBackground(Void... params) {
		return loadVoucherList(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.errorView.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(VoucherListDto result) {
		showVoucherList(result);
	}

	protected VoucherListDto loadVoucherList(Void[] params) {
		VoucherListDto voucherListDto = null;
		RequestVoucherListDto requestVoucher = new RequestVoucherListDto();
		requestVoucher.setP(activity.page);
		requestVoucher.setType("1");
		requestVoucher.setCityid(AppUtils2.getString(activity, "choicecityid",""));
		requestVoucher.setMerchantid(activity.resources
				.getString(R.string.merchantid));
		requestVoucher.setPid(activity.resources.getString(R.string.pid));
		requestVoucher.setSessionid(SessionStore.getCurrentValue());
		ApiService service = new ApiServiceImpl();
		try {
			voucherListDto = service.getVoucherList(requestVoucher);
		} catch (ServiceException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
		return voucherListDto;

	}

	protected void showVoucherList(VoucherListDto vouchers) {
		super.onPostExecute(vouchers);
		activity.loadingView.setVisibility(View.GONE);
		if (vouchers == null) {
			activity.errorView.setVisibility(View.VISIBLE);
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
			}
		} else {
            // 加载更多时追加到已加载的优惠券后
            if (activity.vouchers == null) {
                activity.vouchers = vouchers.getList();
            } else if (vouchers.getList() != null) {
                activity.vouchers.addAll(vouchers.getList());
            }
            activity.page = vouchers.getP();
            // The returned p replaces activity.page for the next request. A null, "0" or "" value
            // turns pull-to-load off, and any other value turns it on.
            if (activity.page == null || activity.page.equals("0") || activity.page.equals("")) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
            //如果该城市没有优惠券
            if (activity.vouchers == null || activity.vouchers.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
                return;
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            }
			activity.refreshVoucherList();
		}
	}
}
