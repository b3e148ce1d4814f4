/*
 * Callback given the current UserAccessState; PrivilegeRestrictionStrategy re-evaluates all its
 * privileges against it.
 */
package com.ur.polyscope.security;

public interface PrivilegeChangeListener {
	public void privilegeChanged(UserAccessState current);
}
