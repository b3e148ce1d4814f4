// Stand-in for the host program's event manager: fires to the listeners of EventNotificationService.
package com.ur.util.event;

public class EventManager {
	public <T> void fireEvent(Class<T> listenerType, NotificationStrategy<T> strategy) {
		for ( T listener : EventNotificationService.listenersFor(listenerType) ) {
			strategy.notify(listener);
		}
	}
}
