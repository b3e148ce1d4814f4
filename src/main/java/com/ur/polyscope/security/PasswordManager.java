package com.ur.polyscope.security;

public interface PasswordManager {
		
	/**
	 * Each lock keeps its own password state.
	 */
	public static enum Lock { SAFETY, GENERAL, GENERAL_WHEN_ENTERING_SET_PASSWORD_PANEL, HARDCODED }
	
	public boolean setNewPassword(Lock lock, String password);
	public boolean clearPassword(Lock lock);
	public boolean isPasswordDefined(Lock lock);
	public boolean isLocked(Lock lock);
	public boolean lock(Lock lock);
	public boolean verifyPassword(Lock lock, String password);

	/**
	 * Returns true if the expert hardcoded password was the last one entered.
	 */
	public boolean expertHardcodedPasswordWasLastEntered();
}
