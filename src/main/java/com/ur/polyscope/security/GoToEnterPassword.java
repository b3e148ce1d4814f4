/*
 * Asks for password entry for a Lock and reports the outcome to a PasswordLoginListener.
 */
package com.ur.polyscope.security;

import com.ur.polyscope.security.PasswordManager.Lock;

public interface GoToEnterPassword {
    public boolean requestPassword(Lock lock, PasswordLoginListener listener);
}
