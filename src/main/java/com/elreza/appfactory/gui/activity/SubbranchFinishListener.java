/*
 * Closes SubbranchActivity when the bound view is clicked, with no result set before finishing.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SubbranchFinishListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  SubbranchFinishListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
