// Stand-in for the HTTP library's client: a GET on a background thread, answered on the main thread.
package com.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class AsyncHttpClient {

	public void get(final String url, final q handler) {
		new Thread() {
			@Override
			public void run() {
				String body = null;
				try (InputStream in = new URL(url).openStream()) {
					body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				} catch (Exception e) {
					// A failed request only reports that it is over.
				}
				final String response = body;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (response != null) {
							handler.b(response);
						}
						handler.g();
					}
				});
			}
		}.start();
	}
}
