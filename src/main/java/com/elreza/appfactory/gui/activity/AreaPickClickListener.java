/*
 * Opens an AreaDialog seeded from SubbranchActivity's area list, current area text, city code and
 * area code, and hands the choice to an AreaSelectListener built around this listener.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.gui.widget.AreaDialog;

class AreaPickClickListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  
  AreaPickClickListener(SubbranchActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View v)
  {
    AreaDialog alert = new AreaDialog(this.activity,this.activity.areaList,this.activity.areaView.getText().toString(),this.activity.cityCode,this.activity.areaCode);
 
    alert.setListener(new AreaSelectListener(this));
    alert.show();
  }
}
