package com.elreza.appfactory.gui.activity;

import android.view.View;

class VoteRetryClickListener implements  View.OnClickListener{

    final MyVoteListActivity activity;

    VoteRetryClickListener(MyVoteListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        VoteListLoadTask task = new VoteListLoadTask(activity);
        task.execute();
    }
}
