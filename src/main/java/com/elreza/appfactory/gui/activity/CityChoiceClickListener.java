/*
 * Starts CityChoiceActivity for a result, passing the activity's gpsCity value as the "GPScity"
 * extra.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class CityChoiceClickListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  CityChoiceClickListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    Intent intent = new Intent(activity, CityChoiceActivity.class);
    intent.putExtra("GPScity", this.activity.gpsCity);
    // The reply comes back to SubbranchActivity's onActivityResult with request code 1.
    this.activity.startActivityForResult(intent, 1);
  }
}
