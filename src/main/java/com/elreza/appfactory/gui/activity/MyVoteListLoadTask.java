/*
 * Loads one page of the user's votes in the background and shows it in MyVoteListActivity.
 * onPreExecute shows the loading view. doInBackground logs in first when SessionStore holds no
 * session, then requests the page named by activity.page. onPostExecute merges the result into
 * activity.votes, stores the next page marker and switches between the list, empty and error
 * views. errorMessage is written on the worker thread and read afterwards on the UI thread to pick
 * the toast text.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.LoginDto;
import com.elreza.appfactory.dto.MyVotesDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.dto.RequestMyVotesDto;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;

class MyVoteListLoadTask extends AsyncTask<Void, Void, MyVotesDto>{

    final MyVoteListActivity activity;
    /**
     * Holds the message of a caught ServiceException; it stays null when the failure was a null
     * response rather than an exception.
     */
    String errorMessage;

    MyVoteListLoadTask(MyVoteListActivity activity) {
        this.activity = activity;
    }

    protected MyVotesDto requestVotes(Void... params) {
        MyVotesDto votes = null;
        ApiService apiService = new ApiServiceImpl();
        try {
            // A null or empty session triggers a login whose session id is stored in SessionStore,
            // so later requests in any task reading it reuse that session.
            if (SessionStore.getCurrentValue() == null || SessionStore.getCurrentValue().equals("")) {
                RequestLoginDto request = new RequestLoginDto();
                request.setCityid(AppUtils2.getCity(activity.getApplicationContext()).getId());
                request.setImei(AppUtils2.getImei(activity.getApplicationContext()));
                request.setMerchantid(activity.resources.getString(R.string.merchantid));
                request.setPid(activity.resources.getString(R.string.pid));

                LoginDto login = apiService.login(request);
                // A null login ends the task with a null result, which showVotes reports with its
                // fallback message.
                if (login == null) {
                    return votes;
                }
                SessionStore.setCurrentValue(login.getSessionid());
            }

            RequestMyVotesDto request = new RequestMyVotesDto();
            // activity.page holds the marker returned by the previous response, so the same
            // request shape serves the first page and later ones.
            request.setP(activity.page);
            request.setMerchantid(activity.resources.getString(R.string.merchantid));
            request.setPid(activity.resources.getString(R.string.pid));
            request.setSessionid(SessionStore.getCurrentValue());

            votes = apiService.getMyVotes(request);
        } catch (ServiceException e) {
            errorMessage = e.getMessage();
            e.printStackTrace();
        }
        return votes;
    }

    protected void showVotes(MyVotesDto result) {
        super.onPostExecute(result);
        activity.loadingView.setVisibility(View.GONE);
        if (result == null) {
            activity.errorView.setVisibility(View.VISIBLE);
            if (errorMessage != null) {
                AppUtils.showCenterToast(activity.context,
                        errorMessage, Toast.LENGTH_SHORT);
            } else {
                AppUtils.showCenterToast(activity.context, "获取信息失败，请重试",
                        Toast.LENGTH_SHORT);
            }
        } else {
            // 加载更多时追加到已加载的投票后
            if (activity.votes == null) {
                activity.votes = result.getVotes();
            } else if (result.getVotes() != null) {
                // When votes are already loaded the new page is appended, e.g. 10 loaded plus 10
                // returned gives 20; a null page leaves the list unchanged.
                activity.votes.addAll(result.getVotes());
            }
            activity.page = result.getP();
            // A null, empty or "0" page marker means there is no further page, so pull-to-load is
            // turned off.
            if (activity.page == null || activity.page.equals("0") || activity.page.equals("")) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }

            if (activity.votes == null || activity.votes.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                activity.showVoteList();
            }
        }
    }

    @Override
    protected MyVotesDto doInBackground(Void... params) {
        return requestVotes(params);
    }

    @Override
    protected void onPostExecute(MyVotesDto result) {
        showVotes(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.errorView.setVisibility(View.GONE);
    }
}
