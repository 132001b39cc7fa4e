package com.elreza.appfactory.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFixTest {

	@Test
	public void aFixIsBroadcastAsLongitudeCommaLatitude() {
		Context context = RuntimeEnvironment.getApplication();
		final String[] received = new String[1];
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				received[0] = intent.getStringExtra("location");
			}
		}, new IntentFilter("com.elreza.appfactory.broadcast.location"), Context.RECEIVER_NOT_EXPORTED);
		System.setProperty("stub.location", "28.2282,112.9388");
		BaiduLocationManager manager = BaiduLocationManager.getInstance();
		manager.init(context, new com.baidu.location.k(context));

		manager.refresh();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("112.9388,28.2282", received[0]);
		assertEquals(false, manager.isLocating());
	}
}
