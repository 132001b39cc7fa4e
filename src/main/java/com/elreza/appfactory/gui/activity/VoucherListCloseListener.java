package com.elreza.appfactory.gui.activity;

import android.view.View;

class VoucherListCloseListener implements View.OnClickListener{

    final MyVoucherListActivity activity;

    VoucherListCloseListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
