/*
 * Opens AddressListActivity for a result under request code 9, passing the loaded address list and
 * the currently selected address id; unlike AddressSelectClickListener it does not check for an
 * empty list first.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;

class OpenAddressListClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    OpenAddressListClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        Intent addressList = new Intent(orderFormActivity, AddressListActivity.class);
        addressList.putExtra("addressList", orderFormActivity.addressList);
        addressList.putExtra("addressId", orderFormActivity.addressId);
        orderFormActivity.startActivityForResult(addressList, 9);
    }
    
}
