/*
 * Stand-in for the in-house HTTP library com.shifang (not published): posts a form, as
 * multipart when a file is attached, on a background thread and hands the response body or the
 * failure code to the listener on the main looper. When the JVM property http.proxyHost is set,
 * https URLs go there as plain http.
 */
package com.shifang.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HttpRequest {

	private static final String BOUNDARY = "----shifangFormBoundary";

	private String url;
	private final List<String[]> params = new ArrayList<String[]>();
	private final List<String[]> files = new ArrayList<String[]>();
	private int id;
	private ResponseListener listener;

	private HttpRequest(String url) {
		this.url = url;
	}

	public static HttpRequest create(Context context, String url) {
		return new HttpRequest(url);
	}

	/** A null value is left out. */
	public void addParam(String name, String value) {
		if (value != null) {
			params.add(new String[] { name, value });
		}
	}

	public void addFile(String field, String localPath) {
		files.add(new String[] { field, localPath });
	}

	public void setListener(int id, ResponseListener listener) {
		this.id = id;
		this.listener = listener;
	}

	public void execute() {
		if (System.getProperty("http.proxyHost") != null && url.startsWith("https://")) {
			url = "http://" + url.substring(8);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				byte[] body = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("Content-Type", files.isEmpty() ? "application/x-www-form-urlencoded"
							: "multipart/form-data; boundary=" + BOUNDARY);
					OutputStream out = conn.getOutputStream();
					if (files.isEmpty()) {
						writeForm(out);
					} else {
						writeMultipart(out);
					}
					out.close();
					code = conn.getResponseCode();
					if (code / 100 == 2) {
						body = readAll(conn.getInputStream());
					}
				} catch (IOException e) {
					code = -1;
				}
				deliver(code, body);
			}
		}).start();
	}

	private void deliver(final int code, final byte[] body) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (body != null) {
					listener.onResponse(id, body);
				} else {
					listener.onError(id, code);
				}
			}
		});
	}

	private void writeForm(OutputStream out) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (String[] p : params) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=').append(URLEncoder.encode(p[1], "UTF-8"));
		}
		out.write(sb.toString().getBytes("UTF-8"));
	}

	private void writeMultipart(OutputStream out) throws IOException {
		for (String[] p : params) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + p[0]
					+ "\"\r\n\r\n" + p[1] + "\r\n").getBytes("UTF-8"));
		}
		for (String[] f : files) {
			String name = f[1].substring(f[1].lastIndexOf('/') + 1);
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f[0]
					+ "\"; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes("UTF-8"));
			InputStream in = new FileInputStream(f[1]);
			out.write(readAll(in));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) != -1;) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return bytes.toByteArray();
	}
}
