/*
 * Plug-in that Privileges groups by level type and hands privileges to through register and
 * update.
 */
package com.ur.polyscope.security;

import com.ur.security.Privilege;

public interface PrivilegeStrategy<L extends Enum<L>> {
	Class<L> getLevelType();
	void register(Privilege<L> privilege);
	void update(Privilege<L> privilege);
}
