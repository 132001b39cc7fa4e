/*
 * Empties the order form's phone field when tapped; the activity is held only to reach that field.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    ClearPhoneClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        orderFormActivity.phoneText.setText("");
    }
    
}
