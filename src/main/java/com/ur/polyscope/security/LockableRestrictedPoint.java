/*
 * Named areas whose access uses LockablePrivilegeLevel. Privileges keys its proxies by these
 * constants, and the enum's built-in name() satisfies RestrictedPoint and labels each proxy.
 */
package com.ur.polyscope.security;

public enum LockableRestrictedPoint implements RestrictedPoint<LockablePrivilegeLevel> {
    NONE,
    RUN_PROGRAM,
    EDIT_PROGRAM,
    INSTALLATION,
    MOVE,
    SETUP,
    EXPERT,
    SHUTDOWN,
    PASSWORD,
    SETTINGS_EXTENSIONS,
    SOFTWARE_UPDATE,
    NETWORK,
    TIME,
    REPORT_EXPORT;

    @Override
    public Class<LockablePrivilegeLevel> getLevelType() {
        return LockablePrivilegeLevel.class;
    }
}
