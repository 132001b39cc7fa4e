/*
 * Requests the next voucher page by calling loadVouchers each time a load-more gesture ends; the
 * begin callback does nothing.
 */
package com.elreza.appfactory.gui.activity;

import com.elreza.appfactory.gui.widget.LoadCallback;

class MyVoucherListPullListener implements LoadCallback {
    final MyVoucherListActivity activity;

    MyVoucherListPullListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadBegin() {

    }

    @Override
    public void onLoadEnd() {
        activity.loadVouchers();
    }
}
