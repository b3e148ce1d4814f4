/*
 * Starts a Felix framework and installs the bundle compiled into target/classes. It then checks
 * that starting the bundle registers a ServicesBinder service owned by it and that stopping the
 * bundle removes that service.
 */
package com.ur.polyscope.security.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ur.host.Host;
import com.ur.injection.ServicesBinder;

import java.io.File;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class ActivatorTest {
	@Test
	public void startRegistersTheServicesBinderAndStopRemovesIt() throws Exception {
		Framework framework = Host.newFramework();
		framework.start();
		try {
			BundleContext context = framework.getBundleContext();
			// A reference: location makes Felix use the directory in place, so the classes must be
			// compiled before this test runs.
			Bundle bundle = context.installBundle("reference:" + new File("target/classes").toURI());
			bundle.start();
			assertEquals(bundle, context.getServiceReference(ServicesBinder.class.getName()).getBundle());
			bundle.stop();
			assertNull(context.getServiceReference(ServicesBinder.class.getName()));
		} finally {
			framework.stop();
			// A timeout of 0 waits with no time limit for the framework to finish stopping.
			framework.waitForStop(0);
		}
	}
}
