// Stand-in for the host program's listener registry, shared by every EventManager.
package com.ur.util.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventNotificationService {
	private static final Map<Class<?>, List<Object>> listenersByType = new ConcurrentHashMap<Class<?>, List<Object>>();

	public static <T> void register(Object owner, Class<T> listenerType, T listener) {
		listenersFor(listenerType).add(listener);
	}

	@SuppressWarnings("unchecked")
	static <T> List<T> listenersFor(Class<T> listenerType) {
		return (List<T>) listenersByType.computeIfAbsent(listenerType, type -> new CopyOnWriteArrayList<Object>());
	}
}
