/*
 * excuteBitmap stores the request's ID, index and name and calls onStart on the calling thread. It
 * then starts the download on a background thread. onPostExecute runs on the main thread and
 * passes the decoded bitmap to onSuccess, or the saved error text to onFailure. An AsyncTask
 * executes only once, so each download needs a new instance.
 */
package com.mobile.regularenglish.server.asyntasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image in the background and hands it to the delegate with its ID, index and name.
 */
public class AsyncTaskBitmap extends AsyncTask<String, Void, Bitmap> {

	private AsyncTaskBitmapDelegate delegate;
	private int ID;
	private int indexBitmap;
	private String name;
	private String error = null;

	public AsyncTaskBitmap(AsyncTaskBitmapDelegate delegate) {
		this.delegate = delegate;
	}

	public void excuteBitmap(int ID, int indexBitmap, String url, String params, String name) {
		this.ID = ID;
		this.indexBitmap = indexBitmap;
		this.name = name;
		delegate.onStart(ID, indexBitmap);
		execute(params.length() > 0 ? url + "?" + params : url);
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try (InputStream in = new URL(urls[0]).openConnection().getInputStream()) {
			// decodeStream returns null for data that is not an image, which reaches onFailure
			// with error still null.
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			error = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bm) {
		if (bm != null) delegate.onSuccess(ID, indexBitmap, bm, name);
		else delegate.onFailure(ID, indexBitmap, error);
	}
}
