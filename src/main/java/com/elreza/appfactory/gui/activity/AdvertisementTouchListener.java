/*
 * Forwards every touch on the attached view to the activity's gestureDetector and returns its
 * result, so that detector decides whether the event is consumed.
 */
package com.elreza.appfactory.gui.activity;

import android.view.MotionEvent;
import android.view.View;

class AdvertisementTouchListener implements View.OnTouchListener {

	final AdvertisementActivity activity;

	AdvertisementTouchListener(AdvertisementActivity advertisementActivity) {
		activity = advertisementActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.gestureDetector.onTouchEvent(event);
	}
}
