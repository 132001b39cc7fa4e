/*
 * Sets the empty view's visibility once, on the first pre-draw pass, from checkSubbranchVisible at
 * the activity's latitude and longitude.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class SubbranchPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
  final SubbranchActivity activity;
  
  SubbranchPreDrawListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onPreDraw()
  {
	
    if (!activity.layoutReady)
    {

      if (SubbranchActivity.checkSubbranchVisible(activity,activity.latitude,activity.longitude)) {
        activity.emptyView.setVisibility(View.VISIBLE);
      } else {
        activity.emptyView.setVisibility(View.GONE);
      }
      // Setting the flag makes later passes skip the check; returning true lets every draw go
      // ahead.
      activity.layoutReady = true;
    }
    return true;
  }
}
