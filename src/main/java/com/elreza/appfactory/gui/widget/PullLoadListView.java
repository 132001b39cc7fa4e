/*
 * A ListView with a pull-down header that starts a refresh and a pull-up footer that starts
 * loading more. While the finger moves, onTouchEvent grows the header's visible height or the
 * footer's bottom margin. On release it decides whether to call callback.onLoadBegin or
 * callback.onLoadEnd, then animates the header or footer back with one shared Scroller that
 * computeScroll applies. stopRefresh and stopLoadMore end those states.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.elreza.appfactory.malayouhuo.R;

/**
 * 下拉刷新、上拉加载更多的ListView
 */
public class PullLoadListView extends ListView implements AbsListView.OnScrollListener {

	/** 上拉超过这个距离时加载更多 */
	private static final int PULL_LOAD_DISTANCE = 50;

	/**
	 * Finger movement is divided by this, so a 90 px drag grows the header or footer by 50 px.
	 */
	private static final float PULL_RATIO = 1.8f;

	/**
	 * -1 marks that no gesture is being tracked; the first event after a reset starts from its own
	 * position, so it adds no jump.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * Tells computeScroll whether the running animation belongs to the header height or the footer
	 * margin; starting one animation replaces the other.
	 */
	private boolean scrollBackHeader;
	private OnScrollListener scrollListener;
	private LoadCallback callback;

	private XListViewHeader header;
	View headerView;
	/**
	 * The header must be pulled past this height to trigger a refresh, and a running refresh parks
	 * the header at this height.
	 */
	int headerHeight;
	private TextView timeView;
	private boolean refreshEnabled = true;
	private boolean refreshing = false;

	private XListViewFooter footer;
	private boolean loadEnabled;
	private boolean loading;
	private boolean footerAdded = false;

	public PullLoadListView(Context context) {
		super(context);
		init(context);
	}

	public PullLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullLoadListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		// The list registers itself with the superclass because the overridden setOnScrollListener
		// only stores the caller's listener for forwarding.
		super.setOnScrollListener(this);
		header = new XListViewHeader(context);
		headerView = header.findViewById(R.id.xlistview_header_content);
		timeView = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(header);
		footer = new XListViewFooter(context);
		getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once and before the adapter, as ListView on older platform versions
		// requires; the flag stops later setAdapter calls from adding it again.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setLoadCallback(LoadCallback callback) {
		this.callback = callback;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnabled = enable;
		headerView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnabled = enable;
		if (enable) {
			loading = false;
			footer.showContent();
			// State 0 is the idle state that stopLoadMore also restores; 1 is set when the footer
			// is pulled past PULL_LOAD_DISTANCE, and 2 while loading.
			footer.setState(0);
			footer.setOnClickListener(new RetryClickListener(this));
		} else {
			footer.hideContent();
			footer.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			footer.setState(0);
		}
	}

	public void setRefreshTime(String time) {
		timeView.setText(time);
	}

	/**
	 * 开始加载下一页
	 */
	void retry() {
		// Marks loading so further pulls leave the footer state alone until stopLoadMore.
		loading = true;
		footer.setState(2);
		if (callback != null) {
			callback.onLoadEnd();
		}
	}

	private void updateHeaderHeight(float delta) {
		header.setVisiableHeight((int) delta + header.getVisiableHeight());
		if (refreshEnabled && !refreshing) {
			header.setState(header.getVisiableHeight() > headerHeight ? 1 : 0);
		}
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = header.getVisiableHeight();
		// Nothing is animated when the header is closed, and a refreshing header at or below its
		// full height stays put. Example: while refreshing, a height of 300 with headerHeight 120
		// scrolls by -180 to 120 over 400 ms; when not refreshing, it scrolls to 0.
		if (height == 0 || (refreshing && height <= headerHeight)) {
			return;
		}
		int finalHeight = refreshing && height > headerHeight ? headerHeight : 0;
		scrollBackHeader = true;
		scroller.startScroll(0, height, 0, finalHeight - height, 400);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// Delta is positive when the finger moves up. A margin of 40 plus an upward move of 36 px
		// adds 20, giving 60, which is above 50, so state 1 is shown.
		int height = footer.getBottomMargin() + (int) delta;
		if (loadEnabled && !loading) {
			footer.setState(height > PULL_LOAD_DISTANCE ? 1 : 0);
		}
		footer.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footer.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBackHeader = false;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Position 0 is the header view, so this branch runs while the header is on screen and
			// either already open or being pulled down; the footer branch likewise needs the last
			// position, the footer, visible.
			if (getFirstVisiblePosition() == 0 && (header.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / PULL_RATIO);
			} else if (getLastVisiblePosition() == getCount() - 1 && (footer.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / PULL_RATIO);
			}
			break;
		// Every action other than DOWN and MOVE, such as UP or CANCEL, counts as a release.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only if the header is released taller than headerHeight;
				// resetHeaderHeight then settles it at headerHeight instead of zero.
				if (refreshEnabled && header.getVisiableHeight() > headerHeight) {
					refreshing = true;
					header.setState(2);
					if (callback != null) {
						callback.onLoadBegin();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == getCount() - 1) {
				if (loadEnabled && !loading && footer.getBottomMargin() > PULL_LOAD_DISTANCE) {
					retry();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// While the animation runs, each frame writes the current value and schedules another
		// frame.
		if (scroller.computeScrollOffset()) {
			if (scrollBackHeader) {
				header.setVisiableHeight(scroller.getCurrY());
			} else {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
