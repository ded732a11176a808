/*
 * A base listener whose onSuccess does nothing; callers subclass it and override.
 */
package com.zaldevo.common;

/**
 * Receives the result of login and payment; onSuccess does nothing until overridden.
 */
public class ApiListenerInfo {
	public void onSuccess(Object obj) {
	}
}
