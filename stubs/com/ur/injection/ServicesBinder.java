// Stand-in for the host program's service binder contract: only what the bundle calls.
package com.ur.injection;

public interface ServicesBinder {
	public void bind(Binder binder);
	public void load(Builder builder);
}
