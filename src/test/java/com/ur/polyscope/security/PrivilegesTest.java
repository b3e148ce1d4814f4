/*
 * Checks that Privileges hands out one proxy per restricted point. The proxy outlives setPrivilege
 * swaps and forwards the real privilege's level changes to its listeners until the subscription is
 * disposed.
 */
package com.ur.polyscope.security;

import static com.ur.polyscope.security.LockablePrivilegeLevel.ALLOWED;
import static com.ur.polyscope.security.LockablePrivilegeLevel.LOCKED;
import static com.ur.polyscope.security.LockableRestrictedPoint.MOVE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ur.host.Host;
import com.ur.polyscope.security.internal.ServiceBinderImpl;
import com.ur.security.Privilege;
import com.ur.security.PrivilegeImpl;
import com.ur.util.event.Subscription;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PrivilegesTest {
	private final Privileges privileges = Host.newInjector(new ServiceBinderImpl()).getInstance(Privileges.class);

	@Test
	public void theProxyStaysWhilePrivilegesSwapAndTellsRealLevelChanges() {
		Privilege<LockablePrivilegeLevel> proxy = privileges.getPrivilege(MOVE);
		assertEquals(ALLOWED, proxy.getLevel());
		List<String> heard = new ArrayList<String>();
		Subscription subscription = proxy.addLevelChangeListener((oldLevel, newLevel) -> heard.add(oldLevel + ">" + newLevel));

		PrivilegeImpl<LockablePrivilegeLevel> locked = new PrivilegeImpl<LockablePrivilegeLevel>(LockablePrivilegeLevel.class);
		// The owner is the test instance; a maximum of LOCKED caps the level below the
		// unrestricted one.
		locked.addMaximumRestriction(this, LOCKED);
		privileges.setPrivilege(MOVE, locked);
		// A fresh PrivilegeImpl has no maximum, so its level is the level enum's last constant,
		// which the expected "LOCKED>ALLOWED" shows is ALLOWED.
		privileges.setPrivilege(MOVE, new PrivilegeImpl<LockablePrivilegeLevel>(LockablePrivilegeLevel.class));
		// No third entry is expected, so swapping in this SAFETY lock must leave the level at
		// ALLOWED.
		privileges.setPrivilege(MOVE, new LockablePrivilege(PasswordManager.Lock.SAFETY));
		assertSame(proxy, privileges.getPrivilege(MOVE));
		assertEquals(asList("ALLOWED>LOCKED", "LOCKED>ALLOWED"), heard);

		subscription.dispose();
		// After dispose, the proxy still follows the swap to LOCKED, but the removed listener
		// hears nothing, so heard keeps its two entries.
		privileges.setPrivilege(MOVE, locked);
		assertEquals(LOCKED, proxy.getLevel());
		assertEquals(2, heard.size());
	}
}
