/*
 * Callbacks of AsyncTaskEntry, each carrying the ID given to executeGet.
 */
package com.mobile.regularenglish.server.asyntasks;

public interface AsyncTaskEntryDelegate {

	void onStart(int idRequest);

	void onSuccess(int idRequest, String result);

	void onFailure(int idRequest, String contentErr);
}
