/*
 * Loads member-service content in the background for MemberServiceActivity. Before running it
 * shows the loading view and hides the reload layout. Afterwards it hides loading and, on success,
 * stores the result in activity.memberService before calling showMemberService. On failure it
 * shows the reload layout and toasts the message saved from the ServiceException.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.MemberServiceDto;
import com.elreza.appfactory.dto.RequestMemberServiceDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.util.AppUtils;

// 加载会员服务
class MemberServiceTask extends AsyncTask<RequestMemberServiceDto, Void, MemberServiceDto> {
	final MemberServiceActivity activity;
	private String errorMessage;

	MemberServiceTask(MemberServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.reloadLayout.setVisibility(View.GONE);
	}

	@Override
	protected MemberServiceDto doInBackground(RequestMemberServiceDto... params) {
		ApiService service = new ApiServiceImpl();
		try {
			return service.getMemberService(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			errorMessage = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MemberServiceDto result) {
		activity.loadingView.setVisibility(View.GONE);
		if (result != null) {
			// Must precede showMemberService, which reads this field instead of taking a
			// parameter.
			activity.memberService = result;
			activity.showMemberService();
		} else {
			activity.reloadLayout.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity, errorMessage, Toast.LENGTH_SHORT);
		}
	}
}
