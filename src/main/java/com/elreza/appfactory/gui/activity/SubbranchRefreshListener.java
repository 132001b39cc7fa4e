/*
 * Calls SubbranchActivity.loadSubbranches(true) on click, so the bound view acts as a reload
 * trigger.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class SubbranchRefreshListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  SubbranchRefreshListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    activity.loadSubbranches(true);
  }
}
