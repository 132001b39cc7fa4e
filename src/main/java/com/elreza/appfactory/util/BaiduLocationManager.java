/*
 * Process-wide singleton around a location client supplied by the caller. init stores the client
 * and context, applies options and attaches a LocationListener. refresh starts a request and marks
 * it in progress. When a result arrives, LocationListener clears that flag, calls stop and
 * broadcasts through the stored context.
 */
package com.elreza.appfactory.util;

import android.content.Context;

import com.baidu.location.p;

public class BaiduLocationManager {

	private static BaiduLocationManager instance;

	public com.baidu.location.k locationClient = null;

	Context context;

	boolean locating = false;

	private BaiduLocationManager() {

	}

	public static BaiduLocationManager getInstance() {

		// Created lazily on first use and never reset, so the client, context and flag persist
		// across every caller.
		if (instance == null) {
			instance = new BaiduLocationManager();
		}
		return instance;
	}

	private void registerListener(com.baidu.location.d listener) {
		if (locationClient != null) {
			locationClient.b(listener);
		}
	}

	private void configure() {
		p option = new p();

		option.b(true);
		option.a("gcj02");
		option.a(15000);

		if (locationClient != null) {
			locationClient.a(option);
		}

	}

	public void init(Context context, com.baidu.location.k locationClient) {
        this.context = context;
        this.locationClient = locationClient;
		// configure and registerListener both do nothing if the supplied client is null.
		configure();

		registerListener(new LocationListener(this));
	}

	public void stop() {
		if (locationClient != null) {
			locationClient.e();
		}
	}

	public void refresh() {
		if (locationClient != null) {
            if (locationClient.c()) {
		          locationClient.b();
	        } else {
	              locationClient.d();
	              locationClient.b();
			}
			// Set only when a client exists. LocationListener clears it when a result arrives, and
			// CityListTask reads it so that it does not start a second refresh.
			locating = true;
		}
	}
	
	public boolean isLocating() {
		return locating;
	}
}
