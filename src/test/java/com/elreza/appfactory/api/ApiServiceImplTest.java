/*
 * Checks that a refused login reaches the caller as a ServiceException carrying the server's own
 * message text. The server from TestStub is started once for the whole class, and the request
 * names merchant 9999, which this server is expected not to know.
 */
package com.elreza.appfactory.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elreza.appfactory.TestStub;
import com.elreza.appfactory.api.impl.ApiServiceImpl;
import com.elreza.appfactory.dto.RequestLoginDto;
import com.elreza.appfactory.exception.ServiceException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceImplTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestStub.server();
	}

	@Test
	public void aReplyThatIsNotRetZeroThrowsTheServersText() {
		RequestLoginDto request = new RequestLoginDto();
		request.setMerchantid("9999");
		request.setImei("test-imei");
		try {
			new ApiServiceImpl().login(request);
			// fail is reached only if login returns normally, that is, if the refusal was never
			// raised.
			fail("an unknown merchant must be refused");
		} catch (ServiceException e) {
			assertEquals("商户不存在", e.getMessage());
		}
	}
}
