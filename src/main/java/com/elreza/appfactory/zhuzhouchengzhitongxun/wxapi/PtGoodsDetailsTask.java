/*
 * Loads goods details in the background, mirroring the activity loader. onPreExecute shows the
 * loading layout and hides the reload layout, and doInBackground queries the API service with the
 * first request object. onPostExecute either shows the reload layout, with a toast when a service
 * error was caught, or stores the result in activity.goodsDetails and calls bindGoodsView.
 */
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

        /**
         * Filled only from a caught ServiceException; a null result without an exception leaves it
         * null, so no toast is shown.
         */
        private String errorMessage;
        final WXEntryActivity activity;

        /**
         * Worker-thread call that reads only params[0], so at least one request must be passed; it
         * returns null when the service throws.
         */
        protected PtGoodsDetailsDto requestDetails(RequestPtGoodsDetailDto... params) {
            PtGoodsDetailsDto details = null;
            ApiService service = new ApiServiceImpl();
            try {
                details = service.getPtGoodsDetail(params[0]);
            } catch(ServiceException e) {
                errorMessage = e.getMessage();
                e.printStackTrace();
            }
            return details;
        }

        /**
         * Null means failure: both layouts are updated before any toast, and bindGoodsView runs
         * only after goodsDetails is assigned.
         */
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
        protected Object doInBackground(Object params[]) {
            // The cast requires the varargs array itself to be a RequestPtGoodsDetailDto[] at
            // runtime.
            return requestDetails((RequestPtGoodsDetailDto[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Routes the raw callback to the typed overload above; null is passed through the cast
            // unchanged.
            onPostExecute((PtGoodsDetailsDto) result);
        }

        PtGoodsDetailsTask(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
