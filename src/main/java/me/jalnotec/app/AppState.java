/*
 * Static fields that the splash and version-check code set and that later screens read; the class
 * cannot be instantiated.
 */
package me.jalnotec.app;

/**
 * Process-wide state the screens share.
 */
public final class AppState {

	/** resCode of the last splash request; -101 means the server is offline and cached data is shown. */
	public static int lastResCode;

	/** Nonzero (the resCode -3 of the version check) when a newer version exists. */
	public static int updateFlag;
	public static String apkUrl;
	public static String updateMessage;

	private AppState() {
	}
}
