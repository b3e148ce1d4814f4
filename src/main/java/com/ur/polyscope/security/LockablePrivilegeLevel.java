/*
 * Access levels from DENIED to ALLOWED; Privileges uses the last constant, ALLOWED, as a new
 * point's default level.
 */
package com.ur.polyscope.security;

public enum LockablePrivilegeLevel {
    DENIED,
    LOCKED,
    ALLOWED
}
