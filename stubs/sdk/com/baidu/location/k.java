// Stand-in for the Baidu location SDK's LocationClient (obfuscated names kept). There is no location device here:
// a request delivers one network fix (type 161) to every registered listener on the main thread. The position comes
// from the system property "stub.location" ("lat,lon"), else a point in the stub server's first seed city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class k {
	private final List<d> listeners = new ArrayList<d>();
	private p option;
	private boolean started;

	public k(Context context) {
	}

	/** registerLocationListener */
	public void b(d listener) {
		listeners.add(listener);
	}

	/** setLocOption */
	public void a(p option) {
		this.option = option;
	}

	/** start */
	public void d() {
		started = true;
	}

	/** isStarted */
	public boolean c() {
		return started;
	}

	/** stop */
	public void e() {
		started = false;
	}

	/** requestLocation */
	public void b() {
		if (!started) {
			return;
		}
		String[] point = System.getProperty("stub.location", "27.8274,113.1340").split(",");
		final BDLocation location = new BDLocation(161, Double.parseDouble(point[0].trim()),
				Double.parseDouble(point[1].trim()));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (d listener : new ArrayList<d>(listeners)) {
					listener.a(location);
				}
			}
		});
	}
}
