/*
 * Routes a tap on the order form's address area to one of two screens, each started for a result
 * with its own request code so the activity can tell the replies apart.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class AddressSelectClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    AddressSelectClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // Null and empty lists both mean there is nothing to choose from, so address creation
        // (code 8) is offered instead of the list (code 9).
        if (orderFormActivity.addressList == null || orderFormActivity.addressList.size() == 0)
        {
            Intent addressCreate = new Intent(orderFormActivity, SaveAddressActivity.class);
            orderFormActivity.startActivityForResult(addressCreate, 8);
        }
        else
        {
            Intent addressList = new Intent(orderFormActivity, AddressListActivity.class);
            addressList.putExtra("addressList", orderFormActivity.addressList);
            addressList.putExtra("addressId", orderFormActivity.addressId);
            orderFormActivity.startActivityForResult(addressList, 9);
        }
    }
    
}
