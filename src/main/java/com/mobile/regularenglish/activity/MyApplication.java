/*
 * Initializes the ActiveAndroid database layer when the app process starts, before any activity is
 * created.
 */
package com.mobile.regularenglish.activity;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;

public class MyApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		ActiveAndroid.initialize(this);
	}
}
