/*
 * Switches the order list to the tab whose currentTab value is "4", restyles the three tab views
 * and reloads orders from page 1; clicking while that tab is already current does nothing.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;

import com.elreza.appfactory.util.AppUtils2;
import com.elreza.appfactory.malayouhuo.R;

class OrderTabClickListener implements View.OnClickListener {
    final MyOrderListActivity activity;

    OrderTabClickListener(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.currentTab.equals("4")) {
            activity.currentTab = "4";
            // The page is reset so loadOrders starts the new tab from its first page rather than
            // from the previous tab's marker.
            activity.page = "1";

            // Backgrounds come from the configured color value. The third tab alone gets 1 as the
            // second argument and white text, while the other two use the base text color.
            activity.firstTab.setBackgroundDrawable(activity.resources.getDrawable(AppUtils2
                    .getTabBackgroundRes(APPFactoryApplication.getInstance().getConfig()
                            .getColorvalue(), 0, 0)));
            activity.secondTab.setBackgroundDrawable(activity.resources.getDrawable(AppUtils2
                    .getTabBackgroundRes(APPFactoryApplication.getInstance().getConfig()
                            .getColorvalue(), 0, 1)));
            activity.thirdTab.setBackgroundDrawable(activity.resources.getDrawable(AppUtils2
                    .getTabBackgroundRes(APPFactoryApplication.getInstance().getConfig()
                            .getColorvalue(), 1, 2)));

            activity.secondTab.setTextColor(activity.resources
                    .getColor(R.color.first_base_text_color));
            activity.firstTab.setTextColor(activity.resources.getColor(R.color.first_base_text_color));
            activity.thirdTab.setTextColor(activity.resources.getColor(R.color.white));

            activity.loadOrders();
        }
    }
}
