/*
 * executeGet records the request ID, calls onStart, then fetches the URL on a background thread.
 * The body, read as UTF-8, goes to onSuccess and an IOException's text goes to onFailure, both on
 * the main thread.
 */
package com.mobile.regularenglish.server.asyntasks;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * GETs a text in the background and hands it to the delegate.
 */
public class AsyncTaskEntry extends AsyncTask<String, Void, String> {

	private AsyncTaskEntryDelegate delegate;
	private int idRequest;
	private String error = null;

	public AsyncTaskEntry(AsyncTaskEntryDelegate delegate) {
		this.delegate = delegate;
	}

	public void executeGet(int idRequest, String url, String params) {
		this.idRequest = idRequest;
		delegate.onStart(idRequest);
		execute(params.length() > 0 ? url + "?" + params : url);
	}

	@Override
	protected String doInBackground(String... urls) {
		try (InputStream in = new URL(urls[0]).openConnection().getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read with a non-empty buffer returns at least one byte or -1, so the loop ends only
			// at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
			// Decoding once after all bytes arrive keeps a multi-byte character whole even when it
			// spans two buffer reads.
			return out.toString("UTF-8");
		} catch (IOException e) {
			error = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) delegate.onSuccess(idRequest, result);
		else delegate.onFailure(idRequest, error);
	}
}
