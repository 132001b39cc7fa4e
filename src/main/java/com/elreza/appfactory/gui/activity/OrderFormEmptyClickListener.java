/*
 * A click listener for the order form whose onClick does nothing, so taps on its view cause no
 * action.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class OrderFormEmptyClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    OrderFormEmptyClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
    }
    
}
