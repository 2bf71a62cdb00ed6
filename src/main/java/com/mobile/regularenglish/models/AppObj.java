/*
 * One app in a list; toString gives its name, which the list row shows.
 */
package com.mobile.regularenglish.models;

import android.graphics.Bitmap;

public class AppObj {

	public int appID;
	public String appName;
	public String appLink;
	public String appLinkIcon;
	public Bitmap appIcon;

	@Override
	public String toString() {
		return appName;
	}
}
