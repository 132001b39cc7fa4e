/*
 * Reruns the vote list load when the bound view is clicked, using a new task because an AsyncTask
 * can execute only once.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class VoteRetryClickListener implements  View.OnClickListener{

    final MyVoteListActivity activity;

    VoteRetryClickListener(MyVoteListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        MyVoteListLoadTask task = new MyVoteListLoadTask(activity);
        task.execute();
    }
}
