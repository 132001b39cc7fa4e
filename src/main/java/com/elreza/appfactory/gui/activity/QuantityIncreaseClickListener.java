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
            int buylimit = Integer.valueOf(orderFormActivity.goodsDetails.getBuylimitnum());
            if (quantity >= buylimit)
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, "\u8be5\u5546\u54c1\u9650\u8d2d\u6570\u91cf\u4e3a" + buylimit, Toast.LENGTH_SHORT);
                return;
            }
        }
        // 判断库存
        if ((!"-1".equals(orderFormActivity.goodsDetails.getQuantity()))
            && quantity >= Integer.valueOf(orderFormActivity.goodsDetails.getQuantity()))
        {
            AppUtils.showCenterToast(orderFormActivity.toastContext, "\u8be5\u5546\u54c1\u5e93\u5b58\u4e3a" + orderFormActivity.goodsDetails.getQuantity(), Toast.LENGTH_SHORT);
            return;
        }
        orderFormActivity.quantityText.setText(String.valueOf(quantity + 1));
        orderFormActivity.totalPriceText.setText(orderFormActivity.priceFormat.format((quantity + 1) * orderFormActivity.unitPrice));
    }
    
}
