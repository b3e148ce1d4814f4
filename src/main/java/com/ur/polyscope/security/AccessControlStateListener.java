/*
 * Callback that receives both the old and the new UserAccessState of a change.
 */
package com.ur.polyscope.security;

public interface AccessControlStateListener {
	public void accessControlStateChanged(UserAccessState oldState, UserAccessState newState);
}
