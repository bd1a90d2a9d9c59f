/*
 * Stand-in for the in-house HTTP library com.shifang (not published): the callback of an
 * HttpRequest, called on the main thread with the id given to setListener.
 */
package com.shifang.http;

public interface ResponseListener {

	/** The request got a 2xx reply; body is the raw response body. */
	void onResponse(int id, byte[] body);

	/** The request failed: code is the HTTP status, or -1 for a network error. */
	void onError(int id, int code);
}
