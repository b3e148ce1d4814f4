/*
 * Contract for tracking which OperationalModeSource values are active, which source set the
 * current operational mode, and whether remote control is on, with the combined view exposed as a
 * UserAccessState.
 */
package com.ur.polyscope.security;

import com.ur.view.constants.dev.OperationalMode;

public interface UserAccessControl {
	public OperationalModeSource getCurrentOperationalModeSource();
	public OperationalMode getCurrentOperationalMode();
	public UserAccessState getCurrentState();

	public boolean isActive(OperationalModeSource sourceToCheck);
	public void setActive(OperationalModeSource source);
	public void setInactive(OperationalModeSource source);

	public boolean canSetOperationalMode(OperationalModeSource sourceRequestingMode);
	public void setOperationalMode(OperationalModeSource sourceRequestingMode, OperationalMode newMode);

	public boolean isRemoteControlActive();
	public void setRemoteControlStatus(boolean newState);
}
