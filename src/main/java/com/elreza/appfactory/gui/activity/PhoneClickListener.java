/*
 * Shows a call dialog for one number: each click wraps the stored phone string in a new PhoneDto
 * and gives CallDialog a one-element list.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.dto.PhoneDto;
import com.elreza.appfactory.gui.widget.CallDialog;

import java.util.ArrayList;
import java.util.List;

class PhoneClickListener implements View.OnClickListener
{
  final SubbranchDetailsActivity activity;
  final String phone;
  
  PhoneClickListener(SubbranchDetailsActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }
  
  public void onClick(View v)
  {
    PhoneDto temp = new PhoneDto();
    temp.setPhone(phone);
    // A fresh list is built on every click, so one dialog's list is never reused by the next
    // click.
    List<PhoneDto> phones = new ArrayList<PhoneDto>();
    phones.add(temp);
    new CallDialog(activity, phones).show();
  }
}
