// Stand-in for the host program's event notification strategy.
package com.ur.util.event;

public interface NotificationStrategy<T> {
	public void notify(T listener);
}
