/*
 * Fetches the next page of the vote list in the background and appends it to VoteListActivity's
 * votes. The request reuses the activity's flag and page, and the page value in the response
 * replaces page, which decides whether pull-to-load stays enabled. A ServiceException is kept in
 * errorMessage on the worker thread and shown as a toast in onPostExecute.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestVoteListDto;
import com.elreza.appfactory.dto.VoteListDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

/**
 * 
 * @ClassName: LoadMoreVoteListTask
 * @Description: 上拉加载
 */
class LoadMoreVoteListTask extends AsyncTask<Void, Void, VoteListDto> {

	final VoteListActivity activity;
	private String errorMessage;

	LoadMoreVoteListTask(VoteListActivity ref) {
		activity = ref;
	}

	/**
	 * 获取列表
	 */
	protected VoteListDto loadMoreVotes(Void... params) {
		RequestVoteListDto request = new RequestVoteListDto();
		request.setFlag(activity.flag);
		request.setP(activity.page);
		request.setMerchantid(activity.resources.getString(R.string.merchantid));
		request.setPid(activity.resources.getString(R.string.pid));
		request.setSessionid(SessionStore.getCurrentValue());
		ApiService service = new ApiServiceImpl();
		VoteListDto response = null;
		try {
			response = service.getVoteList(request);
		} catch (ServiceException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
		return response;
	}

	protected void showMoreVotes(VoteListDto response) {
		super.onPostExecute(response);
		// The load-more footer is stopped first, so it ends on both success and failure.
		activity.listView.stopLoadMore();
		if (response == null) {
			if (errorMessage != null) {
				AppUtils.showCenterToast(activity.context, errorMessage,
						Toast.LENGTH_SHORT);
			}
			return;
		} else {
			if (response.getVotes() != null) {
				// Items are appended, not replaced, so earlier pages stay in the list.
				activity.votes.addAll(response.getVotes());
			}
			activity.page = response.getP();
			// A null, "0" or empty page means the server has no further page, so pull-to-load is
			// switched off.
			if (activity.page == null || activity.page.equals("0")
					|| activity.page.equals("")) {
				activity.listView.setPullLoadEnable(false);
			} else {
				activity.listView.setPullLoadEnable(true);
			}
			activity.refreshList();
		}
	}

	@Override
	protected VoteListDto doInBackground(Void... params) {
		return loadMoreVotes(params);
	}

	@Override
	protected void onPostExecute(VoteListDto dto) {
		showMoreVotes(dto);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
