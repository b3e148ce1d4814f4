/*
 * Supplies fallback bindings for four security services, each backed by a nested class that keeps
 * no state and either does nothing or returns a fixed answer. The bind step maps each class to its
 * interface through the injection Binder, and load adds nothing. Because no dummy has fields,
 * every instance acts the same. Callers then see a system with no passwords, no locks, no remote
 * control and no mode changes.
 */
package com.ur.polyscope.security.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.LockActionCreator;
import com.ur.polyscope.security.LockablePrivilegeLevel;
import com.ur.polyscope.security.OperationalModeSource;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessControl;
import com.ur.polyscope.security.UserAccessState;
import com.ur.security.Privilege;
import com.ur.swing.InterceptableAction;
import com.ur.view.constants.dev.OperationalMode;

/**
 * A Service Binder that provides dummy implementations of the
 * {@link GoToEnterPassword}, {@link LockActionCreator}, {@link PasswordManager}
 * and {@link UserAccessControl} services.
 * <p>
 * The dummies are only bound if no other Service Binder has already bound
 * an implementation of the respective service.
 */
public class ServiceBinderImpl implements ServicesBinder
{
    @Override
    public void bind( final Binder binder )
    {
        // Each interface is checked on its own, so a real implementation of one service does not
        // stop the dummies from filling the other three.
        binder.bindClassIfAbsent( GoToEnterPassword.class, DummyGoToPassword.class );
        binder.bindClassIfAbsent( LockActionCreator.class, DummyLockActionCreator.class );
        binder.bindClassIfAbsent( PasswordManager.class, DummyPasswordManager.class );
        binder.bindClassIfAbsent( UserAccessControl.class, DummyUserAccessControl.class );
    }

    /**
     * Nothing is built here; all of this binder's work happens in bind.
     */
    @Override
    public void load( final Builder builder )
    {
    }

    /**
     * Reports a fixed manual mode with no mode source, and ignores every request to change the
     * source, the mode or the remote-control status.
     */
    private static class DummyUserAccessControl implements UserAccessControl
    {
        @Override
        public OperationalModeSource getCurrentOperationalModeSource()
        {
            return OperationalModeSource.NONE;
        }

        @Override
        public OperationalMode getCurrentOperationalMode()
        {
            return OperationalMode.MANUAL;
        }

        @Override
        public UserAccessState getCurrentState()
        {
            return UserAccessState.DEFAULT;
        }

        @Override
        public boolean isActive( final OperationalModeSource source )
        {
            return false;
        }

        @Override
        public void setActive( final OperationalModeSource source )
        {
        }

        @Override
        public void setInactive( final OperationalModeSource source )
        {
        }

        /**
         * Answering false tells callers that mode changes are never allowed, which fits
         * setOperationalMode ignoring its arguments.
         */
        @Override
        public boolean canSetOperationalMode( OperationalModeSource source )
        {
            return false;
        }

        @Override
        public void setOperationalMode( OperationalModeSource source, OperationalMode operationalMode )
        {
        }

        @Override
        public boolean isRemoteControlActive()
        {
            return false;
        }

        @Override
        public void setRemoteControlStatus( boolean requested )
        {
        }
    }

    /**
     * Every query and action answers false, so no lock ever reports a defined or locked password,
     * and any password passed to verifyPassword is rejected.
     */
    private static class DummyPasswordManager implements PasswordManager
    {
        @Override
        public boolean setNewPassword( final Lock lock, final String newPassword )
        {
            return false;
        }

        @Override
        public boolean clearPassword( final Lock lock )
        {
            return false;
        }

        @Override
        public boolean isPasswordDefined( final Lock lock )
        {
            return false;
        }

        @Override
        public boolean isLocked( final Lock lock )
        {
            return false;
        }

        /**
         * False means the lock was not applied, and isLocked keeps returning false afterwards.
         */
        @Override
        public boolean lock( final Lock lock )
        {
            return false;
        }

        @Override
        public boolean verifyPassword( final Lock lock, final String password )
        {
            return false;
        }

        @Override
        public boolean expertHardcodedPasswordWasLastEntered()
        {
            return false;
        }
    }

    /**
     * Never prompts: the listener is not called and the request always reports false.
     */
    private static class DummyGoToPassword implements GoToEnterPassword
    {
        @Override
        public boolean requestPassword( final PasswordManager.Lock forLock, final PasswordLoginListener listener )
        {
            return false;
        }
    }

    /**
     * Applies no privilege check and returns the same action object it was given, so the action
     * stays usable whatever privilege is passed.
     */
    private static class DummyLockActionCreator implements LockActionCreator
    {
        @Override
        public < T extends InterceptableAction > T lockWithPrivilege( final T baseAction,
                                                                      final Privilege< LockablePrivilegeLevel > priv )
        {
            return baseAction;
        }
    }
}
