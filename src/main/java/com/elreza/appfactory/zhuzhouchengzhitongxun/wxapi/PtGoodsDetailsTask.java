package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.PtGoodsDetailsDto;
import com.elreza.appfactory.dto.RequestPtGoodsDetailDto;

    class PtGoodsDetailsTask extends AsyncTask {

        private String errorMessage;
        final WXEntryActivity activity;

        protected PtGoodsDetailsDto requestDetails(RequestPtGoodsDetailDto... arequestptgoodsdetaildto) {
            PtGoodsDetailsDto goodsdetailsdto = null;
            ApiService service = new ApiServiceImpl();
            try {
                goodsdetailsdto = service.getPtGoodsDetail(arequestptgoodsdetaildto[0]);
            } catch(ServiceException p) {
                errorMessage = p.getMessage();
                p.printStackTrace();
            }
            return goodsdetailsdto;
        }

        protected void onPostExecute(PtGoodsDetailsDto result) {
            super.onPostExecute(result);
            if(result == null) {
                activity.reloadLayout.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                if(errorMessage != null)
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                activity.reloadLayout.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.goodsDetails = result;
                activity.bindGoodsView();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.reloadLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object aobj[]) {
            return requestDetails((RequestPtGoodsDetailDto[])aobj);
        }

        @Override
        protected void onPostExecute(Object obj) {
            onPostExecute((PtGoodsDetailsDto)obj);
        }

        PtGoodsDetailsTask(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
