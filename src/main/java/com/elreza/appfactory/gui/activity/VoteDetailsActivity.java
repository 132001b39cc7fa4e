/*
 * Shows one vote with its choices, a countdown to its end and the results. voteStatus holds a
 * one-character state: "0" while submitting is allowed, "1" once it is not (for example after
 * voting), and "2" after the deadline. selectedKeys holds the chosen key. setVoteListView sets
 * both from loaded details and schedules a one-second Timer; showVoteResult updates them after a
 * vote. onCountdownFinished stops the timer and reloads with LoadVoteDetailsTask.
 */
package com.elreza.appfactory.gui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.appfactory.dto.VoteDetailsDto;
import com.elreza.appfactory.gui.adapter.SelectionListener;
import com.elreza.appfactory.gui.adapter.VoteChoiceAdapter;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;

/**
 * 投票详情：选择一项投票，到期前倒计时，投票后或结束后显示结果
 */
public class VoteDetailsActivity extends Activity implements View.OnClickListener, SelectionListener {

	String voteId;

	Resources resources;

	Context context;

	View loadingView;

	View retryView;

	/**
	 * Cleared and refilled in place, never reassigned; the same object is handed to each new
	 * VoteChoiceAdapter.
	 */
	StringBuffer selectedKeys = new StringBuffer();

	/**
	 * Changed in place with setLength and append, like selectedKeys; it is the same buffer passed
	 * to each adapter.
	 */
	StringBuffer voteStatus = new StringBuffer();

	boolean layoutChecked;

	TextView descView;

	/**
	 * The description is capped at 4 lines until the expand button is tapped.
	 */
	int descMaxLines = 4;

	View expandButton;

	TextView hoursText;

	TextView minutesText;

	TextView secondsText;

	CountdownHandler countdownHandler;

	/**
	 * Null until a countdown is scheduled; it is replaced on each setVoteListView that starts a
	 * new countdown.
	 */
	Timer timer;

	private ListView listView;

	private View header;

	private View submitButton;

	private VoteChoiceAdapter choiceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.votedetails);
		resources = getResources();
		context = this;
		voteId = getIntent().getStringExtra("voteId");
		((RelativeLayout) findViewById(R.id.votedetails_top)).setBackgroundColor(APPFactoryApplication.getInstance()
				.getConfig().getColor());
		ImageButton returnButton = (ImageButton) findViewById(R.id.votedetails_return);
		returnButton.setBackgroundDrawable(resources.getDrawable(APPFactoryApplication.getInstance().getConfig()
				.getTopBtn().getBackground()));
		returnButton.setOnClickListener(this);
		loadingView = findViewById(R.id.votedetails_loading);
		retryView = findViewById(R.id.votedetails_reload);
		retryView.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.votedetails_list);
		header = getLayoutInflater().inflate(R.layout.votedetails_header, null);
		View footer = getLayoutInflater().inflate(R.layout.votedetails_footer, null);
		// Header and footer are added with isSelectable false, before any adapter is set, so they
		// never act as choice rows.
		listView.addHeaderView(header, null, false);
		listView.addFooterView(footer, null, false);
		descView = (TextView) header.findViewById(R.id.votedetails_desc);
		descView.setMaxLines(descMaxLines);
		expandButton = header.findViewById(R.id.votedetails_expand);
		expandButton.setOnClickListener(this);
		hoursText = (TextView) header.findViewById(R.id.votedetails_hours);
		minutesText = (TextView) header.findViewById(R.id.votedetails_minutes);
		secondsText = (TextView) header.findViewById(R.id.votedetails_seconds);
		submitButton = footer.findViewById(R.id.votedetails_submit);
		submitButton.setOnClickListener(this);
		countdownHandler = new CountdownHandler(this);
		new LoadVoteDetailsTask(this).execute();
	}

	boolean isOverflow(TextView textView, int maxLines) {
		// TextView.getLineCount returns 0 until its layout is built, so this gives a real answer
		// only after layout, for example from a pre-draw callback.
		return textView.getLineCount() > maxLines;
	}

	/**
	 * 显示投票内容；进行中时倒计时
	 */
	void setVoteListView(VoteDetailsDto detail) {
		((TextView) header.findViewById(R.id.votedetails_name)).setText(detail.getName());
		// Reset before the pre-draw listener is attached for the new description.
		layoutChecked = false;
		descView.setText(detail.getDesc());
		descView.getViewTreeObserver().addOnPreDrawListener(new VoteDetailsPreDrawListener(this));
		// If parsing fails, deadline stays 0, which is never later than now, so the vote is
		// treated as ended ("2").
		long deadline = 0;
		try {
			// Parsed with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone.
			deadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(detail.getEnddate()).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Cancels any earlier countdown so a reload does not leave two running. A cancelled Timer
		// cannot schedule again, so a new Timer is made below.
		if (timer != null) {
			timer.cancel();
		}
		voteStatus.setLength(0);
		if (deadline <= System.currentTimeMillis()) {
			voteStatus.append("2");
			header.findViewById(R.id.votedetails_countdown).setVisibility(View.GONE);
		} else {
			// Flag "1" gives state "0", where submitting is allowed; any other flag gives "1".
			voteStatus.append("1".equals(detail.getFlag()) ? "0" : "1");
			timer = new Timer();
			// The first run has a delay of 0, then it repeats every 1000 ms; the task is given the
			// absolute deadline.
			timer.schedule(new CountdownTimerTask(this, deadline), 0, 1000);
		}
		selectedKeys.setLength(0);
		// In state "0" the selection starts empty, so the user must pick before submit passes the
		// check in onClick.
		if (!"0".equals(voteStatus.toString()) && detail.getMyresult() != null) {
			selectedKeys.append(detail.getMyresult());
		}
		showChoices(detail);
	}

	/**
	 * 投票后显示结果
	 */
	void showVoteResult(VoteDetailsDto detail) {
		// Only "0" moves to "1"; an ended state of "2" is left as it is.
		if ("0".equals(voteStatus.toString())) {
			voteStatus.setLength(0);
			voteStatus.append("1");
		}
		// A null or empty myresult keeps the user's local selection in place.
		if (detail.getMyresult() != null && detail.getMyresult().length() > 0) {
			selectedKeys.setLength(0);
			selectedKeys.append(detail.getMyresult());
		}
		showChoices(detail);
	}

	private void showChoices(VoteDetailsDto detail) {
		choiceAdapter = new VoteChoiceAdapter(this, detail.getVotes(), selectedKeys, voteStatus);
		choiceAdapter.setListener(this);
		listView.setAdapter(choiceAdapter);
		// Submit is visible only in state "0"; states "1" and "2" hide it.
		submitButton.setVisibility("0".equals(voteStatus.toString()) ? View.VISIBLE : View.GONE);
	}

	void onCountdownFinished() {
		// Stops the ticks and shows zeros, then reloads; if the end date is unchanged,
		// setVoteListView finds it past and sets state "2".
		timer.cancel();
		hoursText.setText("0");
		minutesText.setText("0");
		secondsText.setText("0");
		new LoadVoteDetailsTask(this).execute();
	}

	public void onIndexSelected(int index) {
	}

	public void onValueSelected(String key) {
		// Single choice: the whole buffer is replaced with the new key, then the adapter is told
		// to redraw.
		selectedKeys.setLength(0);
		selectedKeys.append(key);
		choiceAdapter.notifyDataSetChanged();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.votedetails_return:
			finish();
			break;
		case R.id.votedetails_reload:
			new LoadVoteDetailsTask(this).execute();
			break;
		case R.id.votedetails_expand:
			// Removes the line cap; the button is then hidden, since nothing collapses the text
			// again.
			descView.setMaxLines(Integer.MAX_VALUE);
			expandButton.setVisibility(View.GONE);
			break;
		case R.id.votedetails_submit:
			// An empty selection blocks submitting and shows a prompt instead.
			if (selectedKeys.length() == 0) {
				AppUtils.showCenterToast(context, "请选择投票选项", Toast.LENGTH_SHORT);
			} else {
				new SubmitVoteTask(this).execute();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is null when no countdown was ever scheduled; cancelling stops the Timer's thread
		// once the activity is gone.
		if (timer != null) {
			timer.cancel();
		}
	}
}
