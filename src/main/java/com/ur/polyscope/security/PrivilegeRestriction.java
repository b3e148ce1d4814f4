/*
 * Predicate that tells whether a privilege is restricted in a given UserAccessState, plus
 * ready-made constants that combine operational mode and safety type. PrivilegeRestrictionStrategy
 * reads one from each privilege and caps the privilege while the predicate returns true.
 */
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public interface PrivilegeRestriction {
	/**
	 * Never restricts. Setting it explicitly on a privilege overrides the GENERAL-lock default in
	 * LockablePrivilegeLevelStrategy, which applies only when no restriction is set.
	 */
	public final static PrivilegeRestriction NO_RESTRICTION = new PrivilegeRestriction() {
		public boolean isRestrictedIn(UserAccessState userAccessState) {
			return false;
		}
	};
	public final static PrivilegeRestriction RESTRICT_FOR_AUTOMATIC = new PrivilegeRestriction() {
		public boolean isRestrictedIn(UserAccessState userAccessState) {
			return userAccessState.getOperationalMode() == OperationalMode.AUTOMATIC;
		}
	};
	/**
	 * Example: AUTOMATIC with NORMAL safety is not restricted here, but it is restricted by
	 * RESTRICT_FOR_AUTOMATIC.
	 */
	public final static PrivilegeRestriction RESTRICT_FOR_AUTOMATIC_WHEN_STRICT = new PrivilegeRestriction() {
		public boolean isRestrictedIn(UserAccessState userAccessState) {
			final OperationalMode operationalMode = userAccessState.getOperationalMode();
			return operationalMode == OperationalMode.AUTOMATIC && userAccessState.getSafetyType() == SafetyType.STRICT;
		}
	};
	public final static PrivilegeRestriction RESTRICT_FOR_MANUAL_WHEN_STRICT = new PrivilegeRestriction() {
		public boolean isRestrictedIn(UserAccessState userAccessState) {
			final OperationalMode operationalMode = userAccessState.getOperationalMode();
			return operationalMode == OperationalMode.MANUAL && userAccessState.getSafetyType() == SafetyType.STRICT;
		}
	};

	public boolean isRestrictedIn(UserAccessState userAccessState);
}
