/*
 * Key type for Privileges: a named point together with its level enum class.
 */
package com.ur.polyscope.security;

public interface RestrictedPoint<L extends Enum<L>> {
	public String name();
	public Class<L> getLevelType();
}
