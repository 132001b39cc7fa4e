package com.elreza.appfactory.gui.activity;

import android.widget.AbsListView;

import com.common.net.NetworkUtil;

class VoucherListScrollListener implements AbsListView.OnScrollListener {

    final MyVoucherListActivity activity;

    VoucherListScrollListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (arg1 == SCROLL_STATE_FLING) {
            if (!NetworkUtil.isFastNetwork()) {
                activity.voucherAdapter.setFlinging(true);
            }
        } else {
            activity.voucherAdapter.setFlinging(false);
        }
    }
}
