/*
 * Caps registered privileges at a level chosen by the subclass whenever their PrivilegeRestriction
 * applies to the latest UserAccessState. The constructor subscribes to PrivilegeChangeListener
 * events. Each privilegeChanged stores the new state and re-evaluates every registered privilege,
 * while register and update evaluate just one. The nested Lockable variant caps at DENIED and
 * gives GENERAL locks the automatic-mode restriction by default.
 */
package com.ur.polyscope.security;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.security.PasswordManager.Lock;
import com.ur.security.Privilege;
import com.ur.util.event.EventNotificationService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

public abstract class PrivilegeRestrictionStrategy<L extends Enum<L>> implements PrivilegeStrategy<L>, PrivilegeChangeListener {

	private final List<Privilege<L>> privileges = new ArrayList<Privilege<L>>();
	/**
	 * Until the first event, evaluation uses DEFAULT (source NONE, MANUAL, NORMAL), so
	 * RESTRICT_FOR_AUTOMATIC restricts nothing yet.
	 */
	private UserAccessState currentState = UserAccessState.DEFAULT;

	public PrivilegeRestrictionStrategy() {
		EventNotificationService.register(this, PrivilegeChangeListener.class, this);
	}

	public void register(Privilege<L> privilege) {
		// The contains check keeps each privilege listed once, so a repeated registration only
		// re-evaluates it.
		if ( !privileges.contains(privilege) ) {
			privileges.add(privilege);
		}
		updateRestriction(privilege);
	}

	public void update(Privilege<L> privilege) {
		register(privilege);
	}

	public void privilegeChanged(UserAccessState currentState) {
		this.currentState = currentState;
		for ( Privilege<L> privilege : privileges ) {
			updateRestriction(privilege);
		}
	}

	private void updateRestriction(Privilege<L> privilege) {
		PrivilegeRestriction restriction = getRestriction(privilege);

		if ( restriction != null && restriction.isRestrictedIn(currentState) ) {
			// The strategy passes itself as owner, so the removeRestrictions(this) call in the
			// else branch targets the same entry, and a privilege whose restriction stops applying
			// has that cap lifted.
			privilege.addMaximumRestriction(this, getRestrictedLevel());
		} else {
			privilege.removeRestrictions(this);
		}
	}

	protected PrivilegeRestriction getRestriction(Privilege<L> privilege) {
		return privilege.get(PrivilegeRestriction.class);
	}

	protected abstract L getRestrictedLevel();
	
	
	@Singleton
	public static class LockablePrivilegeLevelStrategy extends PrivilegeRestrictionStrategy<LockablePrivilegeLevel> {

		@Override
		public Class<LockablePrivilegeLevel> getLevelType() {
			return LockablePrivilegeLevel.class;
		}

		@Override
		protected LockablePrivilegeLevel getRestrictedLevel() {
			return LockablePrivilegeLevel.DENIED;
		}

		protected PrivilegeRestriction getRestriction(Privilege<LockablePrivilegeLevel> privilege) {

			PrivilegeRestriction result = super.getRestriction(privilege);

			// Example: a privilege with Lock.GENERAL and no explicit restriction becomes DENIED in
			// AUTOMATIC mode, while one with Lock.SAFETY and no restriction is never capped here.
			if ( result == null &&
					EqualsUtil.equalsOneOf(privilege.get(Lock.class), new Lock[] {
							Lock.GENERAL,
							Lock.GENERAL_WHEN_ENTERING_SET_PASSWORD_PANEL
					})) {
				result = PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC;
			}

			return result;
		}
	}
}
