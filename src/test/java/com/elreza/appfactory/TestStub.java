package com.elreza.appfactory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elreza.appfactory.stub.StubServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The stub server for the tests (started once per JVM on the port R.string.appurl names) and a bounded wait for
 * work the app does on background threads.
 */
public final class TestStub {
	private static StubServer server;

	public static synchronized StubServer server() throws IOException {
		if (server == null) {
			server = StubServer.start(StubServer.DEFAULT_PORT, new File("stubs/server/seed.json"));
		}
		return server;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		if (!waitUntil(condition, 10000)) {
			throw new AssertionError("condition not reached in time");
		}
	}

	/** Runs the main looper until the condition holds or the time is up; tells which. */
	public static boolean waitUntil(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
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
}
