/*
 * Closes the vote list screen by finishing its activity when the bound view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final MyVoteListActivity activity;

    CloseClickListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
