/*
 * Pauses image loading on the voucher list while it flings over a slow connection, and resumes it
 * on any other scroll state.
 */
package com.elreza.appfactory.gui.activity;

import android.widget.AbsListView;

import com.common.net.NetworkUtil;

class MyVoucherListScrollListener implements AbsListView.OnScrollListener {

    final MyVoucherListActivity activity;

    MyVoucherListScrollListener(MyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            // On a fast network a fling leaves the flag unchanged, so images keep loading during
            // the fling.
            if (!NetworkUtil.isFastNetwork()) {
                activity.voucherAdapter.setFlinging(true);
            }
        } else {
            activity.voucherAdapter.setFlinging(false);
        }
    }
}
