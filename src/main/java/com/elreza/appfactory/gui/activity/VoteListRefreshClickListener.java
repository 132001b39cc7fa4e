/*
 * Reloads VoteListActivity's list by starting a new RefreshVoteListTask on each click, using the
 * activity's current flag and page.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

class VoteListRefreshClickListener implements OnClickListener {

	final VoteListActivity activity;

	VoteListRefreshClickListener(VoteListActivity ref) {
		activity = ref;
	}

	@Override
	public void onClick(View v) {
		new RefreshVoteListTask(activity).execute();
	}
}
