// Stand-in for the host program's privilege type: only the members the bundle calls.
package com.ur.security;

import com.ur.util.event.Subscription;

import java.util.Collection;
import java.util.Collections;

public interface Privilege<L extends Enum<L>> {
	public L getLevel();
	public void addMaximumRestriction(Object restrictionOwner, L maximalLevel);
	public void removeRestrictions(Object restrictionOwner);
	public <T> T get(Class<T> key);
	public <T> Collection<T> getCollection(Class<T> key);
	public Subscription addLevelChangeListener(PrivilegeLevelChangeListener<L> listener);

	/**
	 * Always at the level it was built with: restrictions are ignored and it holds no values.
	 */
	public static class Null<L extends Enum<L>> implements Privilege<L> {
		private final L level;

		public Null(L level) {
			this.level = level;
		}

		public L getLevel() {
			return level;
		}

		public void addMaximumRestriction(Object restrictionOwner, L maximalLevel) {
		}

		public void removeRestrictions(Object restrictionOwner) {
		}

		public <T> T get(Class<T> key) {
			return null;
		}

		public <T> Collection<T> getCollection(Class<T> key) {
			return Collections.emptyList();
		}

		public Subscription addLevelChangeListener(PrivilegeLevelChangeListener<L> listener) {
			// The level never changes, so there is nothing to tell or to remove.
			return () -> { };
		}
	}
}
