/*
 * Closes the voucher detail screen by finishing MyVoucherDetail when the bound view is clicked.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

class VoucherDetailCloseListener implements View.OnClickListener {
    final MyVoucherDetail activity;

    VoucherDetailCloseListener(MyVoucherDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
