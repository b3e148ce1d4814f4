/*
 * Checks how the LockablePrivilegeLevelStrategy that Host.newInjector adds to the strategies
 * Privileges takes sets lockable privilege levels from the user access state. It also checks how
 * the restriction constants and composites answer in each state. The tests change the state only
 * through PrivilegeChangeListener events fired by tell, and read levels after each one. The
 * restriction tests call isRestrictedIn directly over every mode and safety type.
 */
package com.ur.polyscope.security;

import static com.ur.polyscope.security.LockablePrivilegeLevel.ALLOWED;
import static com.ur.polyscope.security.LockablePrivilegeLevel.DENIED;
import static com.ur.polyscope.security.LockableRestrictedPoint.EDIT_PROGRAM;
import static com.ur.polyscope.security.LockableRestrictedPoint.SETUP;
import static com.ur.polyscope.security.PrivilegeRestriction.NO_RESTRICTION;
import static com.ur.polyscope.security.PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC;
import static com.ur.polyscope.security.PrivilegeRestriction.RESTRICT_FOR_AUTOMATIC_WHEN_STRICT;
import static com.ur.polyscope.security.PrivilegeRestriction.RESTRICT_FOR_MANUAL_WHEN_STRICT;
import static com.ur.view.constants.dev.OperationalMode.AUTOMATIC;
import static com.ur.view.constants.dev.OperationalMode.MANUAL;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.ur.host.Host;
import com.ur.polyscope.security.PasswordManager.Lock;
import com.ur.polyscope.security.internal.ServiceBinderImpl;
import com.ur.security.Privilege;
import com.ur.util.event.EventManager;
import com.ur.view.constants.dev.OperationalMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LockablePrivilegeLevelStrategyTest {
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own injector and
	 * Privileges.
	 */
	private final Privileges privileges = Host.newInjector(new ServiceBinderImpl()).getInstance(Privileges.class);

	private static UserAccessState state(OperationalMode mode, SafetyType safetyType) {
		return new UserAccessState.Template(OperationalModeSource.UI, mode, safetyType);
	}

	/** Sends the change as the host program's UserAccessControl does. */
	private static void tell(OperationalMode mode, SafetyType safetyType) {
		// EventManager fires to the static EventNotificationService registry, so the event reaches
		// every PrivilegeChangeListener registered there in this JVM, including those built by
		// injectors of earlier tests.
		new EventManager().fireEvent(PrivilegeChangeListener.class, listener -> listener.privilegeChanged(state(mode, safetyType)));
	}

	@Test
	public void aGeneralLockIsDeniedWhileAutomaticAndASafetyLockIsNot() {
		privileges.setPrivilege(EDIT_PROGRAM, new LockablePrivilege(Lock.GENERAL));
		privileges.setPrivilege(SETUP, new LockablePrivilege(Lock.SAFETY));
		Privilege<LockablePrivilegeLevel> general = privileges.getPrivilege(EDIT_PROGRAM);
		List<LockablePrivilegeLevel> heard = new ArrayList<LockablePrivilegeLevel>();
		// The listener records only new levels; the first expected entry being DENIED shows the
		// level was not DENIED before the first event.
		general.addLevelChangeListener((oldLevel, newLevel) -> heard.add(newLevel));

		tell(AUTOMATIC, SafetyType.NORMAL);
		assertEquals(DENIED, general.getLevel());
		// A SAFETY lock is expected to stay ALLOWED in AUTOMATIC/NORMAL, unlike the GENERAL lock
		// above.
		assertEquals(ALLOWED, privileges.getPrivilege(SETUP).getLevel());
		tell(MANUAL, SafetyType.NORMAL);
		assertEquals(ALLOWED, general.getLevel());
		assertEquals(asList(DENIED, ALLOWED), heard);
	}

	@Test
	public void aRestrictionSetOnThePrivilegeIsTheOneApplied() {
		// The state is told before the privilege is set, so the test expects setPrivilege to apply
		// the current state at once rather than wait for the next event.
		tell(MANUAL, SafetyType.STRICT);
		LockablePrivilege privilege = new LockablePrivilege(Lock.GENERAL);
		// With this restriction set, the test expects DENIED in MANUAL/STRICT and ALLOWED in
		// AUTOMATIC/STRICT, though the GENERAL lock alone is denied in AUTOMATIC in the first
		// test.
		privilege.set(PrivilegeRestriction.class, RESTRICT_FOR_MANUAL_WHEN_STRICT);
		privileges.setPrivilege(EDIT_PROGRAM, privilege);
		assertEquals(DENIED, privileges.getPrivilege(EDIT_PROGRAM).getLevel());
		tell(AUTOMATIC, SafetyType.STRICT);
		assertEquals(ALLOWED, privileges.getPrivilege(EDIT_PROGRAM).getLevel());
	}

	/** Which of MANUAL/NORMAL, MANUAL/STRICT, AUTOMATIC/NORMAL and AUTOMATIC/STRICT restrict. */
	private static String restrictedIn(PrivilegeRestriction restriction) {
		String result = "";
		for ( OperationalMode mode : OperationalMode.values() ) {
			for ( SafetyType safetyType : SafetyType.values() ) {
				// One character per state, mode outer and safety type inner; for example,
				// RESTRICT_FOR_AUTOMATIC gives 0 and 0 for MANUAL, then 1 and 1 for AUTOMATIC, so
				// "0011".
				result += restriction.isRestrictedIn(state(mode, safetyType)) ? "1" : "0";
			}
		}
		return result;
	}

	@Test
	public void theRestrictionConstantsRestrictInTheirStatesOnly() {
		assertEquals("0000", restrictedIn(NO_RESTRICTION));
		assertEquals("0011", restrictedIn(RESTRICT_FOR_AUTOMATIC));
		assertEquals("0001", restrictedIn(RESTRICT_FOR_AUTOMATIC_WHEN_STRICT));
		assertEquals("0100", restrictedIn(RESTRICT_FOR_MANUAL_WHEN_STRICT));
	}

	@Test
	public void aCompositeRestrictsWhenAnyMemberDoesAndFollowsItsList() {
		// A composite with no members is expected to restrict in no state.
		assertEquals("0000", restrictedIn(new CompositePrivilegeRestriction()));
		List<PrivilegeRestriction> members = new ArrayList<PrivilegeRestriction>(asList(NO_RESTRICTION));
		CompositePrivilegeRestriction composite = new CompositePrivilegeRestriction(members);
		// The member is added after construction, and the expected "0011" shows the composite
		// reads the list it was given rather than a copy.
		members.add(RESTRICT_FOR_AUTOMATIC);
		assertEquals("0011", restrictedIn(composite));
	}
}
