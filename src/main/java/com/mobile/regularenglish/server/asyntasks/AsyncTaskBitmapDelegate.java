/*
 * Callbacks of AsyncTaskBitmap: onStart when a download begins, then onSuccess or onFailure.
 */
package com.mobile.regularenglish.server.asyntasks;

import android.graphics.Bitmap;

public interface AsyncTaskBitmapDelegate {

	void onStart(int idRequest, int indexBitmap);

	void onSuccess(int ID, int indexBitmap, Bitmap bm, String name);

	void onFailure(int idRequest, int indexBitmap, String contentErr);
}
