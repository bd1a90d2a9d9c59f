/*
 * Stand-in for the in-house storage helper of the com.shifang library (not published).
 */
package com.shifang.storage;

import android.content.Context;

import java.io.File;

public class DirectoryHelper {

	public DirectoryHelper(Context context) {
	}

	/** Makes the directory and any missing parents. */
	public void createDir(String path) {
		new File(path).mkdirs();
	}
}
