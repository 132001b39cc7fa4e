/*
 * Lowers the order quantity by one and recomputes the displayed total, reading the current count
 * back from the quantity field.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class QuantityDecreaseClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    QuantityDecreaseClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        int quantity = Integer.valueOf(orderFormActivity.quantityText.getText().toString());
        // One is the floor: at quantity 1 a toast is shown and nothing changes; e.g. 3 becomes 2
        // and the total becomes 2 × unitPrice formatted by priceFormat.
        if (quantity == 1)
        {
            AppUtils.showCenterToast(orderFormActivity.toastContext, "数量不能小于1", Toast.LENGTH_SHORT);
            return;
        }
        orderFormActivity.quantityText.setText(String.valueOf(quantity - 1));
        orderFormActivity.totalPriceText.setText(orderFormActivity.priceFormat.format((quantity - 1) * orderFormActivity.unitPrice));
    }
    
}
