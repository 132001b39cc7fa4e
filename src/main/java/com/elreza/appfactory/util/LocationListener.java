/*
 * Callback for the location client. It stores the latest position as "longitude,latitude", stops
 * the client and broadcasts the position for LocationReceiver. The broadcast is sent on every
 * callback and carries the last accepted position, or the empty string if none has been accepted
 * yet.
 */
package com.elreza.appfactory.util;

import android.content.Intent;

import com.baidu.location.BDLocation;

public class LocationListener implements com.baidu.location.d {
	final BaiduLocationManager owner;

	private String location;

	public LocationListener(BaiduLocationManager baiduLocationManager) {
		owner = baiduLocationManager;
		location = "";
	}

	@Override
	public void a(BDLocation location) {
		// Cleared first, so BaiduLocationManager.isLocating reports idle even when the result is
		// null.
		owner.locating = false;
		
		if (location != null) {

			int retCode = location.e();

			// only these result codes update the stored position
			if ((retCode == 61) || (retCode == 161)) {

				double latitude = location.b();
				double longtitude = location.c();
				// Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
				// Other result codes leave the previous string unchanged.
				this.location = longtitude + "," + latitude;
			}
		}

		owner.stop();

		Intent intent = new Intent("com.elreza.appfactory.broadcast.location");
		intent.putExtra("location", this.location);
		owner.context.sendBroadcast(intent);

	}

}
