/*
 * Tests the app's default uncaught-exception handler. A crash on the test thread or on a plain
 * worker thread must post a report into the server's errorReports. On the test thread it must also
 * toast success and kill the process. Reports are read at the index counted before the crash,
 * because the server and its list are shared with other tests.
 */
package com.elreza.appfactory.exception;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void anUncaughtExceptionReachesTheServersErrorStoreAndEndsTheProcess() throws Exception {
		final StubServer server = TestStub.server();
		final int before = server.errorReports.size();

		// Calling the installed handler directly runs the crash path without the exception
		// escaping the test.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom in the test"));

		TestStub.waitFor(() -> ShadowToast.showedToast("错误信息提交成功！"));
		String report = server.errorReports.get(before).get("errormessage").getAsString();
		assertTrue(report.contains("boom in the test"));
		// Besides the message, the report is expected to carry build details under the name
		// FINGERPRINT.
		assertTrue(report.contains("FINGERPRINT"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void anUncaughtExceptionOnAThreadWithoutALooperIsReportedToo() throws Exception {
		final StubServer server = TestStub.server();
		final int before = server.errorReports.size();

		Thread worker = new Thread(() -> {
			throw new IllegalStateException("boom in the background");
		});
		worker.start();
		// The join is bounded so a worker that hangs cannot block the run; the report itself is
		// waited for below.
		worker.join(10000);

		TestStub.waitFor(() -> server.errorReports.size() > before);
		assertTrue(server.errorReports.get(before).get("errormessage").getAsString().contains("boom in the background"));
	}
}
