package com.elreza.appfactory.exception;

import static org.junit.Assert.assertTrue;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void anUncaughtExceptionReachesTheServersErrorStore() throws Exception {
		final StubServer server = TestStub.server();
		final int before = server.errorReports.size();

		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
				new IllegalStateException("boom in the test"));

		TestStub.waitFor(() -> ShadowToast.showedToast("错误信息提交成功！"));
		String report = server.errorReports.get(before).get("errormessage").getAsString();
		assertTrue(report.contains("boom in the test"));
		assertTrue(report.contains("FINGERPRINT"));
	}
}
