/*
 * Dialog button callback with an empty body, so a press on the button it is attached to runs no
 * extra code in AddressListActivity.
 */
package com.elreza.appfactory.gui.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
  final AddressListActivity activity;
  
  NoOpDialogListener(AddressListActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(DialogInterface dialog, int which) {}
}
