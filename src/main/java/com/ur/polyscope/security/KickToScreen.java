/*
 * Callback that sends the user interface to the run screen or the init screen.
 */
package com.ur.polyscope.security;

public interface KickToScreen {
	public void kickToRunScreen();
	public void kickToInitScreen();
}
