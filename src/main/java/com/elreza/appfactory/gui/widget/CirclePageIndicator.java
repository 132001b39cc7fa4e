/*
 * Draws one small circle per page of a ViewPager, centred in a horizontal row, with the current
 * page's circle filled. Nothing is drawn until setViewPager is called. That call registers the
 * indicator as the pager's page-change listener, and onPageSelected then stores the new page and
 * redraws.
 */
package com.elreza.appfactory.gui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片轮播下方的圆点指示器
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Dot radius of 4 dp converted to pixels; onDraw spaces dot centres three radii apart.
	 */
	private final float radius;
	private ViewPager viewPager;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * context.getResources().getDisplayMetrics().density;
		fillPaint.setColor(Color.WHITE);
		strokePaint.setColor(Color.GRAY);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// This single-listener setter replaces any page-change listener already set on the pager.
		viewPager.setOnPageChangeListener(this);
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until a pager with an adapter is attached, and a single page gets no
		// dots.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		if (count <= 1) {
			return;
		}
		float gap = radius * 3;
		// Centre of the first dot, chosen so the row is centred. With density 2 the radius is 8 px
		// and the gap 24 px, so for 5 pages in a 200 px wide view left is (200 - 96) / 2 = 52, and
		// the dots sit at 52, 76, 100, 124 and 148.
		float left = (getWidth() - gap * (count - 1)) / 2;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			float cx = left + gap * i;
			if (i == currentPage) {
				// The selected dot gets the white fill first, so the grey outline drawn next stays
				// visible on top of it.
				canvas.drawCircle(cx, cy, radius, fillPaint);
			}
			canvas.drawCircle(cx, cy, radius, strokePaint);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
