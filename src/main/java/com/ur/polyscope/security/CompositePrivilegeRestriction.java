/*
 * Combines several PrivilegeRestriction checks into one that counts as restricted as soon as any
 * member is restricted, checking them in list order and stopping at the first hit.
 */
package com.ur.polyscope.security;

import java.util.Arrays;
import java.util.List;

public class CompositePrivilegeRestriction implements PrivilegeRestriction {
	private final List<PrivilegeRestriction> restrictions;
	
	public CompositePrivilegeRestriction(PrivilegeRestriction... restrictions) {
		// Arrays.asList gives a fixed-size list backed by the varargs array.
		this.restrictions = Arrays.asList(restrictions);
	}
	
	public CompositePrivilegeRestriction(List<PrivilegeRestriction> restrictions) {
		this.restrictions = restrictions;
	}
	
	/**
	 * An empty list yields false, so the composite then restricts nothing.
	 */
	public boolean isRestrictedIn(UserAccessState userAccessState) {
		for ( PrivilegeRestriction restriction : restrictions ) {
			if ( restriction.isRestrictedIn(userAccessState) ) {
				return true;
			}
		}
		return false;
	}
}
