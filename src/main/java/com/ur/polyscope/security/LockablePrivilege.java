/*
 * A LockablePrivilegeLevel privilege that stores the Lock guarding it and the set of UserRoles
 * allowed, both kept as keyed attributes of the PrivilegeImpl base.
 */
package com.ur.polyscope.security;

import com.ur.polyscope.security.PasswordManager.Lock;
import com.ur.polyscope.security.UserRoleManager.UserRole;
import com.ur.security.PrivilegeImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class LockablePrivilege extends PrivilegeImpl<LockablePrivilegeLevel> {
	
	public LockablePrivilege(Lock lock, UserRole... rolesForWhichAllowed) {
		super(LockablePrivilegeLevel.class);
		// EnumSet drops duplicate roles and keeps enum order, and passing no roles gives an empty
		// set; the unmodifiable wrapper keeps the stored set read-only.
		Set<UserRole> allowedRoles = EnumSet.noneOf(UserRole.class);
		allowedRoles.addAll(Arrays.asList(rolesForWhichAllowed));
		allowedRoles = Collections.unmodifiableSet(allowedRoles);

		set(Lock.class, lock);
		setCollection(UserRole.class, allowedRoles);
	}
}
