/*
 * Handles the position broadcast for a CityLocator and saves the position. For a non-empty
 * position it stops listening, asks the server which city the position lies in when there is more
 * than one city to choose from, and sends the position with the merchant and user ids to
 * PushTagTask.
 */
package com.elreza.appfactory.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.appfactory.dto.RequestCityLocationDto;
import com.elreza.appfactory.dto.RequestSetPushTag;
import com.elreza.appfactory.malayouhuo.R;
import com.elreza.appfactory.push.PushTagTask;

class LocationReceiver extends BroadcastReceiver {
	final CityLocator owner;
	
	LocationReceiver(CityLocator owner) {
		this.owner = owner;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.elreza.appfactory.broadcast.location")) {
			String location = intent.getStringExtra("location");
			// Saved even when empty; the emptiness check comes after the save.
			AppUtils2.saveString(owner.context, "location", location);
			// An empty string means no position has been accepted yet, so the receiver stays
			// registered for a later broadcast.
			if (!location.equals("")) {
				// Unregistering before the tasks start means each registration handles only one
				// position.
				owner.unregisterReceiver();
				AppUtils2.saveString(owner.context, "location", location);
				RequestCityLocationDto requestDto = new RequestCityLocationDto();
				requestDto.setPid(owner.resources.getString(
						R.string.pid));
				requestDto.setLocation(location);
				// A single-city setup skips the lookup because there is no other city to switch
				// to.
				if ((owner.cities != null) && (owner.cities.size() > 1))
					new CityLocationTask(owner).execute(new RequestCityLocationDto[] { requestDto });
				RequestSetPushTag setTagDto = new RequestSetPushTag();
				setTagDto.setLocation(location);
				setTagDto.setMerchantid(owner.resources.getString(R.string.merchantid));
				setTagDto.setUserid(AppUtils2.getString(owner.context, "userId", ""));
				new PushTagTask().execute(new RequestSetPushTag[] { setTagDto });
			}
		}
	}
}
