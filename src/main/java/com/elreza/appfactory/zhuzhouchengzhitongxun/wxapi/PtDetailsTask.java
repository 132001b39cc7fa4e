package com.elreza.appfactory.zhuzhouchengzhitongxun.wxapi;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.PtDetailsDto;
import com.elreza.appfactory.dto.RequestPtDetailsDto;

    class PtDetailsTask extends AsyncTask {

        private String errorMessage;
        final WXEntryActivity activity;

        protected PtDetailsDto requestDetails(RequestPtDetailsDto... arequestptdetailsdto) {
            PtDetailsDto goodsdetailsdto = null;
            ApiService service = new ApiServiceImpl();
            try {
                goodsdetailsdto = service.getPtDetails(arequestptdetailsdto[0]);
            } catch(ServiceException p) {
                errorMessage = p.getMessage();
                p.printStackTrace();
            }
            return goodsdetailsdto;
        }

        protected void onPostExecute(PtDetailsDto ptdetailsdto) {
            super.onPostExecute(ptdetailsdto);
            if(ptdetailsdto == null) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.VISIBLE);
                if(errorMessage != null)
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.activityDetails = ptdetailsdto;
                activity.bindActivityView();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.reloadLayout.setVisibility(View.GONE);
        }

        @Override
        protected Object doInBackground(Object aobj[]) {
            return requestDetails((RequestPtDetailsDto[])aobj);
        }

        @Override
        protected void onPostExecute(Object obj) {
            onPostExecute((PtDetailsDto)obj);
        }

        PtDetailsTask(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
