/*
 * Keeps the order form in step with the chosen delivery type: the selected value is written into
 * the activity's shared deliverType buffer, which the submit listener later reads, and the address
 * views are shown or hidden to match.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.gui.adapter.SelectionListener;

class DeliveryTypeChangeListener implements SelectionListener
{
    final OrderFormActivity orderFormActivity;
    
    DeliveryTypeChangeListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onIndexSelected(int index)
    {
    }
    
    @Override
    public void onValueSelected(String value)
    {
        // The buffer is cleared and refilled in place rather than replaced, so every holder of
        // that same object sees the new value.
        orderFormActivity.deliverType.delete(0, orderFormActivity.deliverType.length());
        orderFormActivity.deliverType.append(value);
        // 类型2不需要收货地址
        if (value.equals("2"))
        {
            orderFormActivity.noAddressView.setVisibility(View.GONE);
            orderFormActivity.addressLayout.setVisibility(View.GONE);
            orderFormActivity.addressInfoView.setVisibility(View.GONE);
        }
        else
        {
            orderFormActivity.addressLayout.setVisibility(View.VISIBLE);
            // Null and empty address lists both show the no-address hint; otherwise the address
            // details are shown.
            if (orderFormActivity.addressList == null || orderFormActivity.addressList.size() == 0)
            {
                orderFormActivity.noAddressView.setVisibility(View.VISIBLE);
            }
            else
            {
                orderFormActivity.addressInfoView.setVisibility(View.VISIBLE);
            }
        }
        // Refreshes the delivery type list so it reflects the new selection.
        orderFormActivity.deliverTypeAdapter.notifyDataSetChanged();
    }
}
