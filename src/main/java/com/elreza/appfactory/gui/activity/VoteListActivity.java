/*
 * Builds the vote list screen. The top bar color and button backgrounds come from the app config,
 * and the screen starts its first load at once through RefreshVoteListTask. Taps, scrolling,
 * paging, retry and tab switches are each handled by a listener object that gets this activity and
 * works with its package-private fields: flag, page, votes, the three state views and the two tab
 * buttons. refreshList binds votes to the list the first time and only notifies the adapter after
 * that.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.appfactory.dto.VoteDto;
import com.elreza.appfactory.gui.adapter.VoteAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 投票活动列表：进行中和已结束两个标签
 */
public class VoteListActivity extends Activity {

	String flag = "0";

	String page = "1";

	Resources resources;

	Context context;

	PullLoadListView listView;

	ArrayList<VoteDto> votes;

	View loadingView;

	View retryView;

	View emptyView;

	Button votingButton;

	Button overButton;

	/**
	 * Despite its name this holds the shared ImageLoader, which is passed on to VoteAdapter.
	 */
	ImageLoader adapter;

	VoteAdapter voteAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.votelist);
		resources = getResources();
		context = this;
		adapter = ImageLoader.getInstance(getApplicationContext());
		((RelativeLayout) findViewById(R.id.votelist_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.votelist_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new VoteListBackClickListener(this));
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.votelist_title)).setText(title != null ? title : "投票");

		votingButton = (Button) findViewById(R.id.votelist_voting);
		overButton = (Button) findViewById(R.id.votelist_over);
		// The voting tab starts with the selected background and white text and the over tab with
		// its plain look, matching flag's starting value "0".
		votingButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getVotingBtn().getSelectedBackground()));
		overButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getOverVoteBtn().getBackground()));
		votingButton.setTextColor(resources.getColor(R.color.white));
		overButton.setTextColor(resources.getColor(R.color.first_base_text_color));
		votingButton.setOnClickListener(new VotingTabClickListener(this));
		overButton.setOnClickListener(new OverTabClickListener(this));

		loadingView = findViewById(R.id.votelist_loading);
		retryView = findViewById(R.id.votelist_reload);
		retryView.setOnClickListener(new VoteListRefreshClickListener(this));
		emptyView = findViewById(R.id.votelist_empty);
		listView = (PullLoadListView) findViewById(R.id.votelist_list);
		// Pull refresh and pull load are both off at start, so nothing pages in until they are
		// switched on again.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		listView.setLoadCallback(new VoteListPullListener(this));
		listView.setOnItemClickListener(new VoteItemClickListener(this));
		listView.setOnScrollListener(new VoteListScrollListener(this));
		new RefreshVoteListTask(this).execute();
	}

	/**
	 * The first call creates the adapter with the votes list present at that moment. Later calls
	 * only notify it and do not hand it the current votes field, so replacing that field after the
	 * first call does not reach the adapter.
	 */
	void refreshList() {
		if (voteAdapter == null) {
			voteAdapter = new VoteAdapter(this, votes, adapter);
			listView.setAdapter(voteAdapter);
		} else {
			voteAdapter.notifyDataSetChanged();
		}
	}
}
