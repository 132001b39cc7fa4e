/*
 * Opens VoteDetailsActivity for a tapped vote, passing the vote id as the "voteId" extra.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elreza.appfactory.dto.VoteDto;

class VoteItemClickListener implements OnItemClickListener {

	final VoteListActivity activity;

	VoteItemClickListener(VoteListActivity ref) {
		activity = ref;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 1 maps to votes index 0, since the list's first row is not a vote.
		VoteDto pro = activity.votes.get(position - 1);
		Intent intent = new Intent(activity, VoteDetailsActivity.class);
		intent.putExtra("voteId", pro.getId());
		activity.startActivity(intent);
	}
}
