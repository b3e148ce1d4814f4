/*
 * Attaches a LockablePrivilegeLevel privilege to an InterceptableAction and returns an action of
 * the same static type.
 */
package com.ur.polyscope.security;

import com.ur.security.Privilege;
import com.ur.swing.InterceptableAction;

public interface LockActionCreator {
	<TAction extends InterceptableAction> TAction lockWithPrivilege(TAction action, Privilege<LockablePrivilegeLevel> restriction);
}
