package com.elreza.appfactory.gui.activity;

import android.widget.AbsListView;

import com.common.net.NetworkUtil;

class VoteListScrollListener implements AbsListView.OnScrollListener {
    final MyVoteListActivity activity;

    VoteListScrollListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (arg1 == SCROLL_STATE_FLING) {
            if (!NetworkUtil.isFastNetwork()) {
                activity.voteAdapter
                        .setFlinging(true);
            }
        } else {
            activity.voteAdapter.setFlinging(false);
        }
    }
}
