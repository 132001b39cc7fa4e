/*
 * Switches VoteListActivity to the ongoing-votes tab, flag "0". It gives the voting button its
 * selected background and white text, restores the other button and reloads the list.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 
 * @ClassName: VotingTabClickListener
 * @Description: 进行中
 */
class VotingTabClickListener implements OnClickListener {

	final VoteListActivity activity;

	VotingTabClickListener(VoteListActivity ref) {
		activity = ref;
	}

	@Override
	public void onClick(View v) {
		// When the flag is already "0", the click is ignored and nothing reloads.
		if (!activity.flag.equals("0")) {
			activity.flag = "0";
			// Page goes back to 1 so the reload starts at the first page of the new tab.
			activity.page = "1";
			activity.votingButton.setBackgroundDrawable(activity.resources
					.getDrawable(APPFactoryApplication.getInstance().getConfig()
							.getVotingBtn().getSelectedBackground()));
			activity.overButton.setBackgroundDrawable(activity.resources
					.getDrawable(APPFactoryApplication.getInstance().getConfig()
							.getOverVoteBtn().getBackground()));
			activity.votingButton.setTextColor(activity.resources
					.getColor(R.color.white));
			activity.overButton.setTextColor(activity.resources
					.getColor(R.color.first_base_text_color));
			new RefreshVoteListTask(activity).execute();
		}
	}
}
