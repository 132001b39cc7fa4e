/*
 * Starts another MyVoteListLoadTask each time the vote list reports the end of a load-more
 * gesture; the begin callback does nothing.
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class MyVoteListPullListener implements LoadCallback {
    final MyVoteListActivity activity;

    MyVoteListPullListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadBegin() {
    }

    @Override
    public void onLoadEnd() {
        MyVoteListLoadTask task = new MyVoteListLoadTask(activity);
        task.execute();
    }
}
