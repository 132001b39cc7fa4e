/*
 * Loads activity details in the background. onPreExecute shows the loading layout and
 * doInBackground asks the API service using the first request object. onPostExecute then shows the
 * reload layout on failure, or stores the result in activity.activityDetails and calls
 * bindActivityView. errorMessage is written on the worker thread and read in onPostExecute on the
 * UI thread.
 */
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

        /**
         * Set only when the service throws ServiceException; if the call returns null without
         * throwing, it stays null and no toast appears.
         */
        private String errorMessage;
        final WXEntryActivity activity;

        /**
         * Runs on the worker thread and uses only params[0], so execute needs at least one
         * request; it returns null when ServiceException is caught.
         */
        protected PtDetailsDto requestDetails(RequestPtDetailsDto... params) {
            PtDetailsDto details = null;
            ApiService service = new ApiServiceImpl();
            try {
                details = service.getPtDetails(params[0]);
            } catch(ServiceException e) {
                errorMessage = e.getMessage();
                e.printStackTrace();
            }
            return details;
        }

        /**
         * Typed handler reached from the raw override below; a null result takes the failure
         * branch.
         */
        protected void onPostExecute(PtDetailsDto ptDetailsDto) {
            super.onPostExecute(ptDetailsDto);
            if(ptDetailsDto == null) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.VISIBLE);
                if(errorMessage != null)
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            } else {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.reloadLayout.setVisibility(View.GONE);
                activity.activityDetails = ptDetailsDto;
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
        protected Object doInBackground(Object params[]) {
            // The cast needs the params array's runtime type to be RequestPtDetailsDto[], as when
            // execute is given such an array.
            return requestDetails((RequestPtDetailsDto[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Bridges the raw AsyncTask callback to the typed overload; a null result passes
            // through the cast unchanged.
            onPostExecute((PtDetailsDto) result);
        }

        PtDetailsTask(WXEntryActivity activity) {
            this.activity = activity;
        }
    }
