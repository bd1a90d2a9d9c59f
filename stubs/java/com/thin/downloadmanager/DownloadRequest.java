// Stand-in for ThinDownloadManager's com.thin.downloadmanager.DownloadRequest (early 1.x API).
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

	public enum Priority {
		LOW, NORMAL, HIGH
	}

	final Uri uri;
	Uri destinationUri;
	Priority priority = Priority.NORMAL;
	DownloadStatusListener listener;

	public DownloadRequest(Uri uri) {
		// Unchecked; the library rejects a null or non-http(s) URI with an exception.
		this.uri = uri;
	}

	public DownloadRequest setDestinationURI(Uri destinationUri) {
		this.destinationUri = destinationUri;
		return this;
	}

	/** Kept for the caller; this stand-in starts downloads in the order they are added. */
	public DownloadRequest setPriority(Priority priority) {
		this.priority = priority;
		return this;
	}

	public DownloadRequest setDownloadListener(DownloadStatusListener listener) {
		this.listener = listener;
		return this;
	}
}
