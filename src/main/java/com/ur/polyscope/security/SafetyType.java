/*
 * Safety setting; STRICT turns on the WHEN_STRICT restrictions in PrivilegeRestriction.
 */
package com.ur.polyscope.security;

	public enum SafetyType { NORMAL, STRICT }
