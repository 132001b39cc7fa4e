package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class VoteListPullListener implements LoadCallback {
    final MyVoteListActivity activity;

    VoteListPullListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadBegin() {
    }

    @Override
    public void onLoadEnd() {
        VoteListLoadTask task = new VoteListLoadTask(activity);
        task.execute();
    }
}
