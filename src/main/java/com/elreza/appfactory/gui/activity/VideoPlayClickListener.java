/*
 * Opens VideoFullActivity with the activity's video URL as the "mediaurl" extra; the URL is read
 * at click time, not when the listener is built.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class VideoPlayClickListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  VideoPlayClickListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity, VideoFullActivity.class);
    intent.putExtra("mediaurl", this.activity.video.getMediaUrl());
    this.activity.startActivity(intent);
  }
}
