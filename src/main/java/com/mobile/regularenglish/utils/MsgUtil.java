/*
 * Builds a title-less dialog that holds only a spinning progress bar, and shows long toasts.
 */
package com.mobile.regularenglish.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

public class MsgUtil {

	public Dialog initCustomDialogProgress(Context context, DialogInterface.OnCancelListener listener) {
		Dialog dialog = new Dialog(context);
		// The feature must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(new ProgressBar(context));
		// The listener runs when the dialog is cancelled, e.g. with back; the dialog is returned
		// without being shown.
		dialog.setOnCancelListener(listener);
		return dialog;
	}

	public void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}
}
