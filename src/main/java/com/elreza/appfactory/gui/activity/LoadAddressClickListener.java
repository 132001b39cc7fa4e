/*
 * Starts a fresh address fetch for the order form on each tap; a new task is built every time
 * because an AsyncTask instance can run only once.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class LoadAddressClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    LoadAddressClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        new FetchAddressListTask(orderFormActivity).execute();
    }
    
}
