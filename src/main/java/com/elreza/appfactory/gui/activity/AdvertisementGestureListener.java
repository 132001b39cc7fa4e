/*
 * Turns gestures on the advertisement pages into an exit. On the last page (currentPage equal to
 * pages.length - 1), a single tap or a long enough leftward fling calls finishAdvertisement. Both
 * handlers still return the superclass result.
 */
package com.elreza.appfactory.gui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.elreza.appfactory.util.AppUtils2;

class AdvertisementGestureListener extends GestureDetector.SimpleOnGestureListener {

	final AdvertisementActivity activity;

	AdvertisementGestureListener(AdvertisementActivity advertisementActivity) {
		activity = advertisementActivity;
	}

	@Override
	public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX,
			float velocityY) {
		checkSwipeToExit(startEvent, endEvent);
		return super.onFling(startEvent, endEvent, velocityX, velocityY);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		if (activity.currentPage == activity.pages.length - 1) {
			activity.finishAdvertisement();
		}
		return super.onSingleTapUp(event);
	}

	// 在最后一页向左滑动足够距离时结束广告页
	private void checkSwipeToExit(MotionEvent startEvent, MotionEvent endEvent) {
		if (activity.currentPage == activity.pages.length - 1) {
			float startX = startEvent.getX();
			float endX = endEvent.getX();
			// greaterX - endX is zero for a rightward fling and startX - endX for a leftward one.
			// For example, start 400 and end 250 give 150, which ends the ads if it exceeds 70dp
			// converted to pixels.
			float greaterX = endX > startX ? endX : startX;
			if (greaterX - endX > AppUtils2.dipToPx(activity,70F)) {
				activity.finishAdvertisement();
			}
		}
	}
}
