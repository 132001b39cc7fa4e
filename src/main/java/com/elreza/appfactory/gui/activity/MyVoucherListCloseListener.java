/*
 * Finishes the voucher list activity when the bound view is clicked, closing that screen.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class MyVoucherListCloseListener implements View.OnClickListener{

    final MyVoucherListActivity activity;

    MyVoucherListCloseListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
