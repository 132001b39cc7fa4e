/*
 * Wraps the single phone number given at construction in a one-element PhoneDto list and shows a
 * CallDialog for it each time the bound view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.gui.widget.CallDialog;

import java.util.ArrayList;
import java.util.List;

class CallPhoneListener implements View.OnClickListener
{
  final SubbranchActivity activity;
  final String phone;
  
  CallPhoneListener(SubbranchActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }
  
  public void onClick(View v)
  {
    PhoneDto temp = new PhoneDto();
    temp.setPhone(phone);
    // CallDialog takes a list, so the lone number is wrapped in one.
    List<PhoneDto> phones = new ArrayList<PhoneDto>();
    phones.add(temp);
    new CallDialog(activity, phones).show();
  }
}
