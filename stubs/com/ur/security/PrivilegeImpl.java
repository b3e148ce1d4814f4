// Stand-in for the host program's privilege implementation.
package com.ur.security;

import com.ur.util.event.Subscription;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The level is the level type's last constant, capped by the lowest maximum any owner has set.
 */
public class PrivilegeImpl<L extends Enum<L>> implements Privilege<L> {
	private final L highestLevel;
	private final Map<Object, L> maximumByOwner = new HashMap<Object, L>();
	private final Map<Class<?>, Object> values = new HashMap<Class<?>, Object>();
	private final Map<Class<?>, Collection<?>> collections = new HashMap<Class<?>, Collection<?>>();
	private final List<PrivilegeLevelChangeListener<L>> listeners = new CopyOnWriteArrayList<PrivilegeLevelChangeListener<L>>();

	public PrivilegeImpl(Class<L> levelType) {
		L[] levels = levelType.getEnumConstants();
		highestLevel = levels[levels.length - 1];
	}

	public L getLevel() {
		L level = highestLevel;
		for ( L maximum : maximumByOwner.values() ) {
			if ( maximum.compareTo(level) < 0 ) {
				level = maximum;
			}
		}
		return level;
	}

	public void addMaximumRestriction(Object restrictionOwner, L maximalLevel) {
		L oldLevel = getLevel();
		maximumByOwner.put(restrictionOwner, maximalLevel);
		notifyLevelChange(oldLevel);
	}

	public void removeRestrictions(Object restrictionOwner) {
		L oldLevel = getLevel();
		maximumByOwner.remove(restrictionOwner);
		notifyLevelChange(oldLevel);
	}

	public <T> void set(Class<T> key, T value) {
		values.put(key, value);
	}

	public <T> T get(Class<T> key) {
		return key.cast(values.get(key));
	}

	public <T> void setCollection(Class<T> key, Collection<T> collection) {
		collections.put(key, collection);
	}

	@SuppressWarnings("unchecked")
	public <T> Collection<T> getCollection(Class<T> key) {
		Collection<T> collection = (Collection<T>) collections.get(key);
		return collection == null ? Collections.<T>emptyList() : collection;
	}

	public Subscription addLevelChangeListener(PrivilegeLevelChangeListener<L> listener) {
		listeners.add(listener);
		return () -> listeners.remove(listener);
	}

	private void notifyLevelChange(L oldLevel) {
		L newLevel = getLevel();
		if ( oldLevel != newLevel ) {
			for ( PrivilegeLevelChangeListener<L> each : listeners ) {
				each.levelChanged(oldLevel, newLevel);
			}
		}
	}
}
