/*
 * Single-method callback through which an open popup can be asked to close.
 */
package com.ur.polyscope.security;

public interface ClosePopup {
	public void requestToClose();
}
