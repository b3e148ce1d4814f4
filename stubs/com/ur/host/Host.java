// Stand-in for the host program that loads the security bundle: it starts Apache Felix, installs
// and starts the bundle, joins the bundle's ServicesBinder with Guice and prints what it got.
package com.ur.host;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockableRestrictedPoint;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.PrivilegeRestrictionStrategy.LockablePrivilegeLevelStrategy;
import com.ur.polyscope.security.PrivilegeStrategy;
import com.ur.polyscope.security.Privileges;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserRoleManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class Host {
	/**
	 * The packages that the system bundle exports from the class path, so the bundle and the host
	 * share one copy of each.
	 */
	public static final String SHARED_PACKAGES = "com.ur.injection,com.ur.lang,com.ur.monitor,com.ur.security,"
			+ "com.ur.swing,com.ur.util.event,com.ur.view.constants.dev,javax.inject,"
			+ "org.apache.commons.lang3.builder,com.ur.polyscope.security";

	public static Framework newFramework() {
		Map<String, String> config = new HashMap<String, String>();
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, SHARED_PACKAGES);
		return new FrameworkFactory().newFramework(config);
	}

	/**
	 * Binds the services binder through the stubs' Binder, with LockablePrivilegeLevelStrategy in
	 * the strategies that Privileges takes, then calls load.
	 */
	@SuppressWarnings("rawtypes")
	public static Injector newInjector(ServicesBinder servicesBinder) {
		Injector injector = Guice.createInjector(binder -> {
			servicesBinder.bind(new Binder(binder));
			Multibinder.newSetBinder(binder, PrivilegeStrategy.class).addBinding().to(LockablePrivilegeLevelStrategy.class);
		});
		servicesBinder.load(new Builder());
		return injector;
	}

	public static void main(String[] args) throws Exception {
		Framework framework = newFramework();
		framework.start();
		BundleContext context = framework.getBundleContext();
		Bundle bundle = context.installBundle(new File(args[0]).toURI().toString());
		bundle.start();

		ServicesBinder servicesBinder = (ServicesBinder) context.getService(context.getServiceReference(ServicesBinder.class.getName()));
		Injector injector = newInjector(servicesBinder);
		for ( Class<?> service : new Class<?>[] { GoToEnterPassword.class, LockActionCreator.class, PasswordManager.class, UserAccessControl.class } ) {
			System.out.println(service.getSimpleName() + ": " + injector.getInstance(service).getClass().getName());
		}
		System.out.println("Current access state: " + injector.getInstance(UserAccessControl.class).getCurrentState());
		System.out.println("Privilege " + injector.getInstance(Privileges.class).getPrivilege(LockableRestrictedPoint.RUN_PROGRAM));
		System.out.println("Active role: " + injector.getInstance(UserRoleManager.class).getActiveUserRole());

		bundle.stop();
		framework.stop();
		framework.waitForStop(0);
	}
}
