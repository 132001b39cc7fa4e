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
        Intent saveIntent = new Intent(activity,
                SaveAddressActivity.class);
        saveIntent.putExtra(
                "useraddress", (Parcelable) activity.addressList
                        .get(position - 1));

        activity.startActivityForResult(saveIntent,
                201);
    }


}
