/*
 * Checks the fallback services that ServiceBinderImpl binds when Host.newInjector builds the
 * injector. They are an access control that accepts no mode change and reports fixed defaults, a
 * password manager that stores nothing, and a password request that refuses without calling back.
 * The last is a lock action creator that returns the action it gets.
 */
package com.ur.polyscope.security.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.inject.Injector;
import com.ur.host.Host;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.PasswordManager.Lock;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.InterceptableAction;
import com.ur.view.constants.dev.OperationalMode;

import java.awt.event.ActionEvent;

import org.junit.Test;

public class ServiceBinderImplTest {
	@Test
	public void theFallbacksAnswerAsTheirCommentsSay() {
		Injector injector = Host.newInjector(new ServiceBinderImpl());

		UserAccessControl accessControl = injector.getInstance(UserAccessControl.class);
		// canSetOperationalMode is expected to be false for UI, and the setOperationalMode call
		// after it must not change the reported source, mode or state.
		assertFalse(accessControl.canSetOperationalMode(OperationalModeSource.UI));
		accessControl.setOperationalMode(OperationalModeSource.UI, OperationalMode.AUTOMATIC);
		assertEquals(OperationalModeSource.NONE, accessControl.getCurrentOperationalModeSource());
		assertEquals(OperationalMode.MANUAL, accessControl.getCurrentOperationalMode());
		assertEquals(UserAccessState.DEFAULT, accessControl.getCurrentState());

		PasswordManager passwordManager = injector.getInstance(PasswordManager.class);
		// Storing a password is expected to fail, so none is defined afterwards and the same text
		// does not verify.
		assertFalse(passwordManager.setNewPassword(Lock.GENERAL, "secret"));
		assertFalse(passwordManager.isPasswordDefined(Lock.GENERAL));
		assertFalse(passwordManager.verifyPassword(Lock.GENERAL, "secret"));

		// Both callbacks fail the test, so requestPassword must return false without calling
		// either.
		PasswordLoginListener listener = new PasswordLoginListener() {
			public void onLoginSuccess() {
				fail();
			}

			public void onLoginFailure() {
				fail();
			}
		};
		assertFalse(injector.getInstance(GoToEnterPassword.class).requestPassword(Lock.GENERAL, listener));

		InterceptableAction action = new InterceptableAction() {
			public void actionPerformed(ActionEvent event) {
			}
		};
		// The same action instance is expected back, even with a null privilege.
		assertSame(action, injector.getInstance(LockActionCreator.class).lockWithPrivilege(action, null));
	}
}
