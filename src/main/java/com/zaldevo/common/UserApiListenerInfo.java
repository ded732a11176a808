/*
 * A base listener whose onLogout does nothing; callers subclass it and override.
 */
package com.zaldevo.common;

/**
 * Receives the account's logout; onLogout does nothing until overridden.
 */
public class UserApiListenerInfo {
	public void onLogout(Object obj) {
	}
}
