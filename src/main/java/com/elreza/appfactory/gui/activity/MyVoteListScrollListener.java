/*
 * Feeds MyVoteListActivity's voteAdapter a flinging flag taken from the list's scroll state.
 */
package com.elreza.appfactory.gui.activity;

import android.widget.AbsListView;

import com.common.net.NetworkUtil;

class MyVoteListScrollListener implements AbsListView.OnScrollListener {
    final MyVoteListActivity activity;

    MyVoteListScrollListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling sets the flag only when NetworkUtil reports a slow network; any other scroll
        // state, including the end of a fling, clears it.
        if (scrollState == SCROLL_STATE_FLING) {
            if (!NetworkUtil.isFastNetwork()) {
                activity.voteAdapter
                        .setFlinging(true);
            }
        } else {
            activity.voteAdapter.setFlinging(false);
        }
    }
}
