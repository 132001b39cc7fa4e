/*
 * Starts a LoadMoreVoteListTask for the vote list each time a pull-to-load gesture ends; the start
 * of the gesture is ignored.
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class VoteListPullListener implements LoadCallback {

    final VoteListActivity activity;

    VoteListPullListener(VoteListActivity ref) {
        activity = ref;
    }

    @Override
    public void onLoadBegin() {
        // 开始加载不做任何操作

    }

    @Override
    public void onLoadEnd() {
        new LoadMoreVoteListTask(activity).execute();
    }
}
