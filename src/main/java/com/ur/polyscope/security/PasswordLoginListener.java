/*
 * Callback told whether a password login succeeded or failed.
 */
package com.ur.polyscope.security;

public interface PasswordLoginListener {	
	public void onLoginSuccess();
	public void onLoginFailure();
}
