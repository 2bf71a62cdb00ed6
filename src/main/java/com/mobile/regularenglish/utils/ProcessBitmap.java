/*
 * Keeps bitmaps as named files in the app's private files folder: checkImageOnLocal finds one,
 * saveImage writes one.
 */
package com.mobile.regularenglish.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProcessBitmap {

	public File checkImageOnLocal(Context context, String name) {
		File file = new File(context.getFilesDir(), name);
		return file.exists() ? file : null;
	}

	public void saveImage(Context context, String name, Bitmap bm) throws IOException {
		try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
			// PNG is lossless, so the quality of 100 is ignored; a file already there under that
			// name is overwritten.
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
