/*
 * Lists the user's votes. onCreate wires the title bar, the loading, retry and empty views, and a
 * load-more list, then starts MyVoteListLoadTask; showVoteList binds votes to a new adapter.
 * Load-more, item clicks and scrolling are handled by separate classes that each hold this
 * activity and read its fields.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elreza.appfactory.dto.MyVoteItemDto;
import com.elreza.appfactory.gui.adapter.MyVoteListAdapter;
import com.elreza.appfactory.gui.widget.PullLoadListView;
import com.elreza.appfactory.malayouhuo.R;
import com.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 我的投票
 */
public class MyVoteListActivity extends Activity {

	String page = "1";

	Resources resources;

	Context context;

	View loadingView;

	View errorView;

	View emptyView;

	PullLoadListView listView;

	ArrayList<MyVoteItemDto> votes;

	/**
	 * Holds the ImageLoader instance passed to each adapter that showVoteList creates.
	 */
	ImageLoader voteAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvotelist);
		resources = getResources();
		context = this;
		voteAdapter = ImageLoader.getInstance(getApplicationContext());
		((RelativeLayout) findViewById(R.id.myvotelist_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.myvotelist_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(new CloseClickListener(this));
		loadingView = findViewById(R.id.myvotelist_loading);
		errorView = findViewById(R.id.myvotelist_reload);
		errorView.setOnClickListener(new VoteRetryClickListener(this));
		emptyView = findViewById(R.id.myvotelist_empty);
		listView = (PullLoadListView) findViewById(R.id.myvotelist_list);
		// Only load-more is enabled; pull-to-refresh is off, so the list never reloads from the
		// top by gesture.
		listView.setPullRefreshEnable(false);
		listView.setLoadCallback(new MyVoteListPullListener(this));
		listView.setOnItemClickListener(new MyVoteItemClickListener(this));
		listView.setOnScrollListener(new MyVoteListScrollListener(this));
		new MyVoteListLoadTask(this).execute();
	}

	void showVoteList() {
		// Each call replaces the adapter with a new one over the current votes list.
		listView.setAdapter(new MyVoteListAdapter(this, votes, voteAdapter));
	}
}
