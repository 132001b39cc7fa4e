/*
 * Raises the order quantity by one after checking the goods' purchase limit and stock, then
 * recomputes the total from unitPrice; the quantity field itself is the only store of the count.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.util.AppUtils;

class QuantityIncreaseClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    QuantityIncreaseClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        int quantity = Integer.valueOf(orderFormActivity.quantityText.getText().toString());
        // 判断限购数量
        if ("2".equals(orderFormActivity.goodsDetails.getBuylimittype()))
        {
            // Only buy limit type "2" applies a cap: with a limit of 5, quantity 5 is refused with
            // a toast while 4 may become 5.
            int buylimit = Integer.valueOf(orderFormActivity.goodsDetails.getBuylimitnum());
            if (quantity >= buylimit)
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, "该商品限购数量为" + buylimit, Toast.LENGTH_SHORT);
                return;
            }
        }
        // 判断库存
        if ((!"-1".equals(orderFormActivity.goodsDetails.getQuantity()))
            && quantity >= Integer.valueOf(orderFormActivity.goodsDetails.getQuantity()))
        {
            // A stock value of "-1" skips the stock check; otherwise the count may not pass the
            // stock figure, e.g. stock 3 lets 2 become 3 but not 3 become 4.
            AppUtils.showCenterToast(orderFormActivity.toastContext, "该商品库存为" + orderFormActivity.goodsDetails.getQuantity(), Toast.LENGTH_SHORT);
            return;
        }
        orderFormActivity.quantityText.setText(String.valueOf(quantity + 1));
        orderFormActivity.totalPriceText.setText(orderFormActivity.priceFormat.format((quantity + 1) * orderFormActivity.unitPrice));
    }
    
}
