// Stand-in for the host program's event subscription.
package com.ur.util.event;

public interface Subscription {
	public void dispose();
}
