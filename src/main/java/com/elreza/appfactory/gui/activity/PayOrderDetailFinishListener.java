/*
 * Finishes the pay order detail activity when its view is tapped; it mirrors FinishClickListener
 * but holds a PayOrderDetailActivity instead.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class PayOrderDetailFinishListener implements View.OnClickListener
{
    final PayOrderDetailActivity payOrderDetailActivity;
    
    PayOrderDetailFinishListener(PayOrderDetailActivity activity)
    {
        this.payOrderDetailActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        payOrderDetailActivity.finish();
    }
    
}
