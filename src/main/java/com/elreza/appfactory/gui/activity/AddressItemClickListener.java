/*
 * Opens the address editor for a tapped row of the address list, passing the chosen address as a
 * Parcelable extra and starting it for a result.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final AddressListActivity activity;

    AddressItemClickListener(AddressListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表头部和底部（新增地址等）不是地址
        if (position < 1 || position > activity.addressList.size()) {
            return;
        }
        Intent saveIntent = new Intent(activity,
                SaveAddressActivity.class);
        // Row positions are one ahead of addressList indexes: with three addresses, positions 1 to
        // 3 map to indexes 0 to 2, and other positions were rejected above.
        saveIntent.putExtra(
                "useraddress", (Parcelable) activity.addressList
                        .get(position - 1));

        activity.startActivityForResult(saveIntent,
                201);
    }


}
