/*
 * Sets the vote adapter's flinging flag from the list's scroll state.
 */
package com.elreza.appfactory.gui.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.common.net.NetworkUtil;

class VoteListScrollListener implements OnScrollListener {

    final VoteListActivity activity;

    VoteListScrollListener(VoteListActivity ref) {
        activity = ref;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The flag is set on a fling only when NetworkUtil reports a network that is not fast, and
        // it is cleared for every other scroll state, so on a fast network it stays false.
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            if (!NetworkUtil.isFastNetwork()) {
                activity.adapter.setFlinging(true);
            }
        } else {
            activity.adapter.setFlinging(false);
        }
    }
}
