/*
 * Callback naming the Lock whose password was updated.
 */
package com.ur.polyscope.security;

import com.ur.polyscope.security.PasswordManager.Lock;

public interface PasswordUpdateListener {
		
	public void onPasswordUpdate(Lock lockThatWasUpdated);
}
