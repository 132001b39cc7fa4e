/*
 * Fetches the ad list off the main thread, then either fills the given ViewPager with an
 * AdItemPagerAdapter built over the returned list or hides the pager when no ads came back.
 */
package com.elreza.appfactory.gui.activity;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elreza.appfactory.api.ApiService;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.AdListDto;
import com.elreza.appfactory.dto.RequestGetAdListDto;
import com.elreza.appfactory.exception.ServiceException;
import com.elreza.appfactory.gui.slideshow.AdItemPagerAdapter;

// 加载首页广告，显示在轮播中；没有广告时隐藏轮播
class AdListTask extends AsyncTask<RequestGetAdListDto, Void, AdListDto> {
	final BaseActivity activity;
	final ViewPager pager;

	AdListTask(BaseActivity activity, ViewPager pager) {
		this.activity = activity;
		this.pager = pager;
	}

	@Override
	protected AdListDto doInBackground(RequestGetAdListDto... params) {
		// Each run creates a new ApiServiceImpl. Only params[0] is read, so execute must be given
		// at least one request.
		ApiService service = new ApiServiceImpl();
		try {
			return service.getAdList(params[0]);
		} catch (ServiceException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(AdListDto result) {
		// A failed call, a missing list and an empty list all lead here.
		if (result == null || result.getList() == null || result.getList().size() == 0) {
			pager.setVisibility(View.GONE);
			return;
		}
		// Visibility is set explicitly because an earlier run may have hidden this same pager.
		pager.setVisibility(View.VISIBLE);
		pager.setAdapter(new AdItemPagerAdapter(activity.getSupportFragmentManager(), result.getList()));
	}
}
