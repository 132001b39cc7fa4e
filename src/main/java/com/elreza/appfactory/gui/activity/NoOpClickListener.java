/*
 * Takes a click and does nothing with it; the stored SubbranchActivity reference is not read here.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  NoOpClickListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v) {}
}
