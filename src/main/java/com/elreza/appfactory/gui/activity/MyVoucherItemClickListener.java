/*
 * Maps a tapped row of the voucher list to its voucher and opens MyVoucherDetail with that
 * voucher's id.
 */
package com.elreza.appfactory.gui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.appfactory.dto.MyVoucherItemDto;

class MyVoucherItemClickListener implements AdapterView.OnItemClickListener{

    final MyVoucherListActivity activity;

    MyVoucherItemClickListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list positions are shifted by the header rows
        int newposition;
        // With the extra header shown, rows start at position 2: with 5 vouchers, positions 2 to 6
        // map to indices 0 to 4, and any other position is ignored. With the header hidden,
        // positions 1 to 5 map to 0 to 4.
        if (!activity.extraHeaderHidden) {
            if (position > 1 && position <= activity.voucherList.size() + 1) {
                newposition = position - 2;
            } else {
                return;
            }
        } else {
            if (position != 0 && position <= activity.voucherList.size()) {
                newposition = position - 1;
            } else {
                return;
            }
        }
        Intent intent = new Intent(activity,
                MyVoucherDetail.class);
        intent.putExtra("voucherid",
                activity.voucherList.get(newposition)
                        .getId());
        activity.startActivity(intent);
    }

}
