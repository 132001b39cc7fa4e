/*
 * Closes VoteListActivity by calling finish when the back view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class VoteListBackClickListener implements OnClickListener {
    final VoteListActivity activity;

    VoteListBackClickListener(VoteListActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
