/*
 * Checks that UserRoleManager reports, both through its return value and through
 * RoleChangeListener events, only those calls that change the active role.
 */
package com.ur.polyscope.security;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.host.Host;
import com.ur.polyscope.security.UserRoleManager.RoleChangeListener;
import com.ur.polyscope.security.UserRoleManager.UserRole;
import com.ur.polyscope.security.internal.ServiceBinderImpl;
import com.ur.util.event.EventNotificationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UserRoleManagerTest {
	@Test
	public void listenersAreToldOfARealRoleChangeOnly() {
		UserRoleManager manager = Host.newInjector(new ServiceBinderImpl()).getInstance(UserRoleManager.class);
		List<UserRole> heard = new ArrayList<UserRole>();
		// The registry in EventNotificationService is static, so this registration outlives the
		// test and stays for later tests in the same JVM.
		EventNotificationService.register(this, RoleChangeListener.class, heard::add);

		assertTrue(manager.setActiveUserRole(UserRole.AUTOMATIC));
		// Setting the current role again returns false, and null is expected to be refused and
		// leave AUTOMATIC active.
		assertFalse(manager.setActiveUserRole(UserRole.AUTOMATIC));
		assertFalse(manager.setActiveUserRole(null));
		assertEquals(UserRole.AUTOMATIC, manager.getActiveUserRole());
		// Only the one real change is expected to have produced an event.
		assertEquals(asList(UserRole.AUTOMATIC), heard);
	}
}
