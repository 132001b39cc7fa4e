/*
 * Validates the order form and, when it passes, builds a RequestSaveOrderDto and runs
 * SaveOrderTask. Checks run in order: phone present, phone valid, then for goods not of type "1" a
 * delivery type of "1" or "2" and, for delivery type "1", a chosen address. The goods' paytype
 * bitmask, filtered by delivery type, fills the activity's payTypeList, whose first entry becomes
 * the request's pay type and which SaveOrderTask later passes to the payment screen.
 */
package com.elreza.appfactory.gui.activity;

import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.dto.KeyValueDto;
import com.elreza.appfactory.dto.RequestSaveOrderDto;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.session.SessionStore;
import com.elreza.appfactory.util.AppUtils;
import com.elreza.appfactory.util.AppUtils2;

class SubmitOrderClickListener implements View.OnClickListener
{
    final OrderFormActivity orderFormActivity;
    
    SubmitOrderClickListener(OrderFormActivity activity)
    {
        this.orderFormActivity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        if (orderFormActivity.phoneText.getText().toString().equals(""))
        {
            AppUtils.showCenterToast(orderFormActivity.toastContext, "您还未填写手机号码！", Toast.LENGTH_SHORT);
        }
        else if (!orderFormActivity.isPhoneValid(orderFormActivity.phoneText.getText().toString()))
        {
            AppUtils.showCenterToast(orderFormActivity.toastContext, "请填写正确的手机号！", Toast.LENGTH_SHORT);
        }
        else
        {
            // Goods type "1" skips the delivery checks and forces deliverType to "0"; every other
            // type needs a delivery choice.
            if (!"1".equals(orderFormActivity.goodsDetails.getGoodtype()))
            {
                if (!(orderFormActivity.deliverType.toString().equals("1") || orderFormActivity.deliverType.toString().equals("2")))
                {
                    AppUtils.showCenterToast(orderFormActivity.toastContext, "请选择配送方式！", Toast.LENGTH_SHORT);
                    return;
                }
                // An addressId of "0" counts as no address chosen, which only blocks delivery type
                // "1".
                if (orderFormActivity.deliverType.toString().equals("1") && orderFormActivity.addressId.equals("0"))
                {
                    AppUtils.showCenterToast(orderFormActivity.toastContext, "请选择收货地址！", Toast.LENGTH_SHORT);
                    return;
                }
            }
            else
            {
                orderFormActivity.deliverType.setLength(0);
                orderFormActivity.deliverType.append("0");
            }
            
            RequestSaveOrderDto request = new RequestSaveOrderDto();
            request.setPid(orderFormActivity.context.getString(R.string.pid));
            request.setMerchantid(orderFormActivity.context.getString(R.string.merchantid));
            request.setSessionid(SessionStore.getCurrentValue());
            // Reuses the order number saved by SaveOrderTask after an earlier submission, or an
            // empty string when none is stored.
            request.setOrdernum(AppUtils2.getString(orderFormActivity.getApplicationContext(), "currengOrderNum", ""));
            // 商品详情
            request.setGoodid(orderFormActivity.goodsDetails.getGoodsid());
            request.setGoodname(orderFormActivity.goodsDetails.getGoodsname());
            request.setQuantity(orderFormActivity.quantityText.getText().toString());
            request.setPhone(orderFormActivity.phoneText.getText().toString());
            request.setAddressid(orderFormActivity.addressId);
            request.setDelivertype(orderFormActivity.deliverType.toString());
            // paytype is parsed as a decimal number used as a bitmask: bits 1, 2 and 4 each enable
            // one method, e.g. "7" allows all three and "5" allows 1 and 4.
            Integer type = Integer.parseInt(orderFormActivity.goodsDetails.getPaytype());
            // Cleared first so repeated taps do not accumulate duplicate entries.
            orderFormActivity.payTypeList.clear();
            // 支付类型
            if ((type & 1) == 1)
            {
                KeyValueDto temp = new KeyValueDto();
                temp.setKey("1");
                temp.setValue(AppUtils.getPayTypeName(1));
                orderFormActivity.payTypeList.add(temp);
            }
            if ((type & 2) == 2)
            {
                KeyValueDto temp = new KeyValueDto();
                temp.setKey("2");
                temp.setValue(AppUtils.getPayTypeName(2));
                // Method 2 is dropped when delivery type is "2".
                if (!orderFormActivity.deliverType.toString().equals("2"))
                {
                    orderFormActivity.payTypeList.add(temp);
                }
            }
            if ((type & 4) == 4)
            {
                KeyValueDto temp = new KeyValueDto();
                temp.setKey("4");
                temp.setValue(AppUtils.getPayTypeName(4));
                // Method 4 is kept for goods type "1" or any delivery type other than "1"; e.g.
                // paytype "6" with delivery "1" on type "3" goods keeps only method 2.
                if (orderFormActivity.goodsDetails.getGoodtype().equals("1")
                    || !(orderFormActivity.deliverType.toString().equals("1")))
                {
                    orderFormActivity.payTypeList.add(temp);
                }
            }
            // The first allowed method in bit order 1, 2, 4 becomes the request's pay type; an
            // empty list, e.g. paytype "2" with delivery "2", submits nothing.
            if (orderFormActivity.payTypeList.size() > 0)
            {
                request.setPaytype(orderFormActivity.payTypeList.get(0).getKey());
                request.setComments(orderFormActivity.commentsText.getText().toString());
                new SaveOrderTask(orderFormActivity).execute(request);
            }
            else
            {
                AppUtils.showCenterToast(orderFormActivity.toastContext, "支付方式下发错误！", Toast.LENGTH_SHORT);
            }
        }
    }
    
}
