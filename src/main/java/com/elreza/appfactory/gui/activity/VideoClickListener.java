/*
 * Opens the full-screen video player with the branch detail's media URL as the "mediaurl" extra.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class VideoClickListener implements View.OnClickListener
{
  final SubbranchDetailsActivity activity;
  
  VideoClickListener(SubbranchDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity, VideoFullActivity.class);
    intent.putExtra("mediaurl", this.activity.detail.getMediaUrl());
    this.activity.startActivity(intent);
  }
}
