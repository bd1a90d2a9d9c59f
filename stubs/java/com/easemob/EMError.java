// Stand-in for the EaseMob chat SDK 2.x (com.easemob), which no registry serves: the error codes
// that the code reacts to.
package com.easemob;

public class EMError {
	/** The same account signed in on another device. */
	public static final int CONNECTION_CONFLICT = -1014;
	/** The account was removed on the server. */
	public static final int USER_REMOVED = -1023;
	/** Sign-in with an empty password. */
	public static final int INVALID_PASSWORD_USERNAME = -1005;
}
