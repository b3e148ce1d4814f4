/*
 * Holds the single active UserRole, which starts at NONE, and broadcasts a RoleChangeListener
 * event through the injected EventManager when the role changes.
 */
package com.ur.polyscope.security;

import com.ur.util.event.EventManager;
import com.ur.util.event.NotificationStrategy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRoleManager {
	public interface RoleChangeListener {
		void roleChanged(UserRole newRole);
	}

	public enum UserRole {
		NONE, MANUAL, AUTOMATIC, RESTRICTED, LOCKED;
	}

	private UserRole activeRole = UserRole.NONE;
	private EventManager manager;

	@Inject
	public UserRoleManager(EventManager manager) {
		this.manager = manager;
	}

	public UserRole getActiveUserRole() {
		return activeRole;
	}

	public boolean setActiveUserRole(UserRole newUserRole) {
		// A null role or the current role is ignored and returns false; only an actual change
		// fires an event and returns true.
		if (newUserRole != null && activeRole != newUserRole) {
			activeRole = newUserRole;
			manager.fireEvent(RoleChangeListener.class, new NotificationStrategy<RoleChangeListener>(){
				public void notify(RoleChangeListener listener) {
					// Reads getActiveUserRole when notified instead of capturing newUserRole.
					listener.roleChanged(getActiveUserRole());
				}
			});
			return true;
		}
		return false;
	}
}
