/*
 * Opens the vote detail screen for a tapped row of the user's vote list, passing the vote id.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.MyVoteItemDto;

class MyVoteItemClickListener implements AdapterView.OnItemClickListener{

    final MyVoteListActivity activity;

    MyVoteItemClickListener(MyVoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Adapter positions are one ahead of votes, so position 1 maps to votes index 0.
        MyVoteItemDto item = activity.votes.get(position-1);
        Intent intent = new Intent(activity, VoteDetailsActivity.class);
        intent.putExtra("voteId", item.getId());
        activity.startActivity(intent);
    }
}
