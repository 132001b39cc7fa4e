/*
 * Closes the order form activity when the attached view is tapped.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    FinishClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        orderFormActivity.finish();
    }
    
}
