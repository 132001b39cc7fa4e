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
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in time");
			}
			Thread.sleep(20);
		}
	}
}
