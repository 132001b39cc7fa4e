package com.elreza.appfactory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.CityDto;
import com.elreza.appfactory.dto.RequestConfigDto;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.session.SessionStore;

import com.elreza.appfactory.stub.StubServer;
import com.elreza.appfactory.util.AppUtils2;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The stub server for the tests (started once per JVM on the port R.string.appurl names) and a bounded wait for
 * work the app does on background threads.
 */
public final class TestStub {
	private static StubServer server;

	/**
	 * Started lazily on first call; later calls return the same server, so its state carries over
	 * between tests in the JVM.
	 */
	public static synchronized StubServer server() throws IOException {
		if (server == null) {
			// The seed path is relative to the working directory.
			server = StubServer.start(StubServer.DEFAULT_PORT, new File("stubs/server/seed.json"));
		}
		return server;
	}

	/** What the app's start leaves behind: the picked city, the merchant's config and the device session. */
	public static StubServer appStarted(String cityId, String cityName) throws Exception {
		StubServer stub = server();
		Context context = RuntimeEnvironment.getApplication();
		CityDto city = new CityDto();
		city.setId(cityId);
		city.setName(cityName);
		AppUtils2.saveCity(context, city);
		RequestLoginDto login = new RequestLoginDto();
		// "1001" must be a merchant the seed knows, or login throws.
		login.setMerchantid("1001");
		login.setImei(AppUtils2.getImei(context));
		SessionStore.setCurrentValue(new ApiServiceImpl().login(login).getSessionid());
		RequestConfigDto request = new RequestConfigDto();
		request.setMerchantid("1001");
		AppUtils2.saveConfig(context.getResources(), new ApiServiceImpl().fetchConfig(context, request, false));
		return stub;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		if (!waitUntil(condition, 10000)) {
			throw new AssertionError("condition not reached in time");
		}
	}

	/** Runs the main looper until the condition holds or the time is up; tells which. */
	public static boolean waitUntil(Callable<Boolean> condition, long millis) throws Exception {
		// The deadline is wall-clock time because background work runs in real time, not on the
		// looper's clock.
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// Each round first runs the main looper's queued work, so results posted from
			// background threads are delivered. The condition is checked at least once even when
			// millis is 0.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
	}

	/** The list scrolled to the row at this position and a finger on it, as on a device: down, held, up. */
	public static void touch(ListView list, int position, long holdMillis) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// Child indexes count from the first visible row: position 12 with row 10 first is child
		// 2.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves the looper clock by the hold, so a hold longer than the long-press timeout fires
		// it before the up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
		// The up keeps the down's downTime so both belong to one gesture.
		list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
