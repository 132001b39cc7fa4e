/*
 * Switches VoteListActivity to the ended-votes tab, flag "1". It swaps the two tab buttons'
 * backgrounds and text colours using the app config, then reloads the list.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 
 * @ClassName: OverTabClickListener
 * @Description: 已结束
 */
class OverTabClickListener implements OnClickListener {

	final VoteListActivity activity;

	OverTabClickListener(VoteListActivity ref) {
		activity = ref;
	}

	@Override
	public void onClick(View v) {
		// Clicking the tab that is already shown does nothing, so no reload is sent.
		if (!activity.flag.equals("1")) {
			activity.flag = "1";
			// Page resets to 1 so RefreshVoteListTask requests the new tab from its start.
			activity.page = "1";
			activity.votingButton.setBackgroundDrawable(activity.resources
					.getDrawable(APPFactoryApplication.getInstance().getConfig()
							.getVotingBtn().getBackground()));
			activity.overButton
					.setBackgroundDrawable(activity.resources
							.getDrawable(APPFactoryApplication.getInstance()
									.getConfig().getOverVoteBtn()
									.getSelectedBackground()));
			activity.votingButton.setTextColor(activity.resources
					.getColor(R.color.first_base_text_color));
			activity.overButton.setTextColor(activity.resources
					.getColor(R.color.white));
			new RefreshVoteListTask(activity).execute();
		}
	}
}
