/*
 * Reloads the vote list for the activity's current flag and page and replaces the items shown; the
 * tab listeners and the refresh button start it. It shows the loading view while running.
 * Afterwards it shows the retry view with a toast on failure, the empty view when no votes come
 * back, or else the list. The page value in the response becomes the activity's page, which
 * LoadMoreVoteListTask then sends.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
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
 * @ClassName: RefreshVoteListTask
 * @Description: 刷新列表
 */
class RefreshVoteListTask extends AsyncTask<Void, Void, VoteListDto> {

    final VoteListActivity activity;
    /**
     * Set on the worker thread when the request throws a ServiceException and read in
     * onPostExecute; a null response without an exception gives no toast.
     */
    String errorMessage;

    RefreshVoteListTask(VoteListActivity ref) {
        activity = ref;
    }

    /**
     * 获取列表
     */
    protected VoteListDto loadVoteList(Void... params) {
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

    protected void showVoteList(VoteListDto response) {
        super.onPostExecute(response);
        // Loading ends before either outcome is shown.
        activity.loadingView.setVisibility(View.GONE);
        if (response == null) {
            activity.retryView.setVisibility(View.VISIBLE);
            if (errorMessage != null) {
                AppUtils.showCenterToast(activity.context, errorMessage, Toast.LENGTH_SHORT);
            }
            return;
        } else {
            // The first load adopts the response's list itself, which may be null; later loads
            // clear and refill the existing list object, so anything holding that list sees the
            // new items.
            if (activity.votes == null) {
                activity.votes = response.getVotes();
            } else {
                activity.votes.clear();
                if (response.getVotes() != null) {
                    activity.votes.addAll(response.getVotes());
                }
            }
            activity.page = response.getP();
            // A null, "0" or empty page marks the last page and turns pull-to-load off.
            if (activity.page == null || activity.page.equals("0") || activity.page.equals("")) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
            // Emptiness is judged from the response, not from activity.votes.
            if (response.getVotes() == null || response.getVotes().size() == 0) {// 无数据
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.refreshList();
            }
        }
    }

    @Override
    protected VoteListDto doInBackground(Void... params) {
        return loadVoteList(params);
    }

    @Override
    protected void onPostExecute(VoteListDto dto) {
        showVoteList(dto);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.retryView.setVisibility(View.GONE);
    }
}
