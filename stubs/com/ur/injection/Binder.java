// Stand-in for the host program's binder: hands each binding on to a Guice binder.
package com.ur.injection;

import java.util.HashSet;
import java.util.Set;

public class Binder {
	private final com.google.inject.Binder binder;
	private final Set<Class<?>> boundTypes = new HashSet<Class<?>>();

	public Binder(com.google.inject.Binder binder) {
		this.binder = binder;
	}

	/**
	 * Binds the type to the implementation unless this binder already bound the type; the first
	 * class bound to a type stays.
	 */
	public <T> void bindClassIfAbsent(Class<T> type, Class<? extends T> implementation) {
		if ( boundTypes.add(type) ) {
			binder.bind(type).to(implementation);
		}
	}
}
