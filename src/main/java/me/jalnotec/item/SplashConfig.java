/*
 * One public mutable field and no methods, so any code may write the prefix directly.
 */
package me.jalnotec.item;

/**
 * Holds the id that prefixes the DataCache keys ("<id>_SplashActivity", "<id>_MyMessageActivity").
 * Nothing sets it, so the prefix is "null".
 */
public class SplashConfig {
	public String id;
}
