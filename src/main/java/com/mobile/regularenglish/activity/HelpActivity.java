/*
 * Help screen: the shared base setup, interstitial included, then the help layout.
 */
package com.mobile.regularenglish.activity;

import android.os.Bundle;

import com.mobile.regularenglish.R;

public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
	}
}
