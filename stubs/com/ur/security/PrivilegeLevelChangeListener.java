// Stand-in for the host program's privilege level listener.
package com.ur.security;

public interface PrivilegeLevelChangeListener<L extends Enum<L>> {
	public void levelChanged(L oldLevel, L newLevel);
}
