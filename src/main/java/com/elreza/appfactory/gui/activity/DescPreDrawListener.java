/*
 * One-shot pre-draw hook on SubbranchDetailsActivity. On the first pass before drawing,
 * showLongerText compares the short and long descriptions, and moreLayout is shown only if the
 * long one is longer.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class DescPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
  final SubbranchDetailsActivity activity;
  
  DescPreDrawListener(SubbranchDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean onPreDraw()
  {
    if (!activity.hasLoaded)
    {
      boolean longer = activity.showLongerText(activity.descShort, activity.descLong);
      activity.moreLayout.setVisibility(longer ? View.VISIBLE : View.GONE);
      // Setting the flag keeps the check from running again on every later frame.
      activity.hasLoaded = true;
    }
    // Returning true lets the current draw go ahead.
    return true;
  }
}
