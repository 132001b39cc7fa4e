/*
 * Opens VideoFullActivity for the loaded activity details on click, passing the media URL as an
 * intent extra; activityDetails must already be set.
 */
package com.elreza.appfactory.dongfangsikala.wxapi;

import android.content.Intent;
import android.view.View;

import com.elreza.appfactory.gui.activity.VideoFullActivity;

class VideoOpenListener implements View.OnClickListener {

	final WXEntryActivity activity;

	VideoOpenListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, VideoFullActivity.class);
		// The URL travels under the extra key "mediaurl" and may be null if the details carry no
		// media.
		intent.putExtra("mediaurl",activity.activityDetails.getMediaUrl());
		activity.startActivity(intent);
	}

}
