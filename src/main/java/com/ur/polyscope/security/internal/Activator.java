/*
 * Registers a ServiceBinderImpl under the ServicesBinder interface name when the bundle starts and
 * withdraws that registration when it stops.
 */
package com.ur.polyscope.security.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator
{
    /**
     * Kept from start so that stop can unregister the same registration, so stop expects start to
     * have run first.
     */
    private ServiceRegistration registration;

    @Override
    public void start(final BundleContext bundleContext) throws Exception
    {
        registration = bundleContext.registerService(ServicesBinder.class.getName(), new ServiceBinderImpl(), null);
    }

    @Override
    public void stop(final BundleContext bundleContext) throws Exception
    {
        registration.unregister();
    }
}
