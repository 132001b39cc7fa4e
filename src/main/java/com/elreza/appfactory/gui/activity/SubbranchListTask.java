/*
 * Loads the store list off the main thread for SubbranchActivity. The loading view is shown and
 * the reload layout hidden before the call. The result goes to showSubbranches; a null result,
 * from the service or from a caught exception, brings back the reload layout and a toast.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestSubBranchDto;
import com.elreza.appfactory.dto.SubBranchDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载门店列表
class SubbranchListTask extends AsyncTask<RequestSubBranchDto, Void, SubBranchDto> {
	final SubbranchActivity activity;
	/**
	 * Set only when the service throws, on the worker thread, then read in onPostExecute.
	 */
	private String errorMessage;

	SubbranchListTask(SubbranchActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected SubBranchDto doInBackground(RequestSubBranchDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getSubBranches(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(SubBranchDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// This rebuilds the adapter and may add a single-store header.
			activity.showSubbranches(result);
		} else {
			// Shows the reload layout again; SubbranchActivity wires it to
			// SubbranchRefreshListener.
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
