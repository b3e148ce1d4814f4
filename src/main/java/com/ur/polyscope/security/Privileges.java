/*
 * Central registry that maps each RestrictedPoint to one lasting PrivilegeProxy and passes
 * privileges on to the PrivilegeStrategy instances sharing its level type. Strategies are injected
 * once and grouped by getLevelType. The first lookup of a point creates its proxy at the enum's
 * last constant and registers it with those strategies; setPrivilege swaps the proxy's delegate
 * and then calls update on them. Listeners attach to the proxy, so they survive delegate swaps and
 * hear only actual level changes.
 */
package com.ur.polyscope.security;

import com.ur.security.Privilege;
import com.ur.security.PrivilegeLevelChangeListener;
import com.ur.util.event.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Privileges {

	private final RestrictedPointToPrivilegeMap restrictedPointToPrivilege = new RestrictedPointToPrivilegeMap();
	private final LevelTypeToStrategiesMap levelTypeToStrategies = new LevelTypeToStrategiesMap();

	@Inject
	public Privileges(Set<PrivilegeStrategy> strategies) {
		for ( PrivilegeStrategy<?> each : strategies ) {
			addStrategy(each);
		}
	}
	
	/**
	 * The generic helper binds L so that the level type and the strategy share one type argument
	 * when stored.
	 */
	private <L extends Enum<L>> void addStrategy(PrivilegeStrategy<L> strategy) {
		Class<L> levelType = getLevelType(strategy);
		levelTypeToStrategies.addStrategy(levelType, strategy);
	}

	private <L extends Enum<L>> void registerPrivileges(Class<L> levelType, Privilege<L> privilege) {
		for ( PrivilegeStrategy<L> each : levelTypeToStrategies.getStrategies(levelType) ) {
			each.register(privilege);
		}
	}

	public <L extends Enum<L>> void setPrivilege(RestrictedPoint<L> restrictedPoint, Privilege<L> privilege) {
		// get creates and registers the proxy if it is absent, so for a point first reached here
		// the strategies see register before update.
		restrictedPointToPrivilege.get(restrictedPoint).set(privilege);

		for ( PrivilegeStrategy<L> each : levelTypeToStrategies.getStrategies(restrictedPoint.getLevelType()) ) {
			// Needed after a swap: caps added earlier went to the old delegate, so each strategy
			// re-applies its restriction through the proxy to the new one.
			each.update(restrictedPointToPrivilege.get(restrictedPoint));
		}
	}

	/**
	 * Never returns null, because an unknown point gets a fresh proxy at its default level.
	 */
	public <L extends Enum<L>> Privilege<L> getPrivilege(RestrictedPoint<L> restrictedPoint) {
		return restrictedPointToPrivilege.get(restrictedPoint);
	}


	private static <L extends Enum<L>> Class<L> getLevelType(PrivilegeStrategy<L> privilegeStrategy) {
		return privilegeStrategy.getLevelType();
	}

	
	private class RestrictedPointToPrivilegeMap {
		/**
		 * Keys are points and values are proxies with a matching L; the typed put and get pair
		 * keeps them consistent, not the map's own types.
		 */
		private final Map<Object, Object> map = new HashMap<Object, Object>();
		
		<L extends Enum<L>> void put(RestrictedPoint<L> point, PrivilegeProxy<L> privilege) {
			map.put(point, privilege);
		}
		
		@SuppressWarnings("unchecked")
		<L extends Enum<L>> PrivilegeProxy<L> get(RestrictedPoint<L> point) {
			PrivilegeProxy<L> result = (PrivilegeProxy<L>) map.get(point);
			if ( result == null ) {
				Class<L> levelType = point.getLevelType();
				L defaultLevel = getDefaultLevel(levelType);

				result = new PrivilegeProxy<L>(point.name(), defaultLevel);
				// Stored before registering, so a re-entrant get for the same point during
				// registration returns this proxy instead of creating a second one.
				restrictedPointToPrivilege.put(point, result);

				registerPrivileges(levelType, result);
			}
			return result;
		}

		
		private <L> L getDefaultLevel(Class<L> levelType) {
			L[] levels = levelType.getEnumConstants();
			// getEnumConstants returns null for a non-enum class; both that case and an enum with
			// no constants are rejected.
			if ( levels == null || levels.length == 0 )
				throw new IllegalArgumentException("At least one level enum constant is required");
			// Example: LockablePrivilegeLevel {DENIED, LOCKED, ALLOWED} gives ALLOWED, so new
			// points start at the most permissive level.
			return levels[levels.length-1];
		}
	}

	
	private class LevelTypeToStrategiesMap {
		/**
		 * Lists keep insertion order; a level type with no strategies yields an empty result.
		 */
		private final Map<Object, Collection<Object>> map = new HashMap<Object, Collection<Object>>();
		
		<L extends Enum<L>> void addStrategy(Class<L> levelType, PrivilegeStrategy<L> strategy) {
			if ( map.get(levelType) == null ) {
				map.put(levelType, new ArrayList<Object>());
			}
			map.get(levelType).add(strategy);
		}
		
		@SuppressWarnings("unchecked")
		<L extends Enum<L>> Iterable<PrivilegeStrategy<L>> getStrategies(Class<L> levelType) {
			// Returns a fresh list, so iterating it is unaffected by later addStrategy calls.
			List<PrivilegeStrategy<L>> result = new ArrayList<PrivilegeStrategy<L>>();
			if ( map.get(levelType) != null ) {
				for ( Object each : map.get(levelType) ) {
					result.add((PrivilegeStrategy<L>) each);
				}
			}
			return result;
		}
	}

	
	/**
	 * Lasting handle for a point whose underlying privilege can be replaced. Every call that can
	 * change the level reads the level before and after and notifies listeners only when the two
	 * differ.
	 */
	public class PrivilegeProxy<L extends Enum<L>> implements Privilege<L> {

		private final List<PrivilegeLevelChangeListener<L>> listeners;
		private final String name;

		private Privilege<L> delegate;

		public PrivilegeProxy(String name, L defaultLevel) {
			this.name = name;
			// The proxy starts by delegating to a Privilege.Null built with the default level.
			delegate = new Privilege.Null<L>(defaultLevel);
			// The copy-on-write list lets a listener dispose of its subscription during
			// notification without disturbing the loop.
			listeners = new CopyOnWriteArrayList<PrivilegeLevelChangeListener<L>>();
		}

		public L getLevel() {
			return delegate.getLevel();
		}

		public void addMaximumRestriction(Object restrictionOwner, L maximalLevel) {
			L oldLevel = getLevel();
			delegate.addMaximumRestriction(restrictionOwner, maximalLevel);
			L newLevel = getLevel();
			notifyLevelChange(oldLevel, newLevel);
		}

		public void removeRestrictions(Object restrictionOwner) {
			L oldLevel = getLevel();
			delegate.removeRestrictions(restrictionOwner);
			L newLevel = getLevel();
			notifyLevelChange(oldLevel, newLevel);
		}

		public <T> T get(Class<T> key) {
			return delegate == null ? null : delegate.get(key);
		}
		
		public <T> Collection<T> getCollection(Class<T> key) {
			return delegate.getCollection(key);
		}

		@SuppressWarnings("unchecked")
		void set(Privilege<?> privilege) {
			L oldLevel = getLevel();
			delegate = (Privilege<L>) privilege;
			notifyLevelChange(oldLevel, getLevel());
		}

		public Subscription addLevelChangeListener(final PrivilegeLevelChangeListener<L> listener) {
			// Duplicate listeners are ignored. The returned Subscription removes the listener, and
			// disposing of it a second time just finds nothing to remove.
			if ( !listeners.contains(listener) ) listeners.add(listener);
			return new Subscription() {
				public void dispose() {
					listeners.remove(listener);
				}
			};
		}

		private void notifyLevelChange(L oldLevel, L newLevel) {
			// An identity comparison is enough because levels are enum constants.
			if ( oldLevel != newLevel ) {
				for ( PrivilegeLevelChangeListener<L> each : listeners ) {
					each.levelChanged(oldLevel, newLevel);
				}
			}
		}
		
		@Override
		public String toString() {
			return this.name + ": " + getLevel();
		}
	}
	
	
	/**
	 * Registers under LockablePrivilegeLevel but ignores every register and update call.
	 */
	static public class PlaceHolderStrategy implements PrivilegeStrategy<LockablePrivilegeLevel> {

		public Class<LockablePrivilegeLevel> getLevelType() {
			return LockablePrivilegeLevel.class;
		}

		public void register(Privilege<LockablePrivilegeLevel> privilege) {
			// Does nothing
		}

		public void update(Privilege<LockablePrivilegeLevel> privilege) {
			// Does nothing
		}
	}

}
