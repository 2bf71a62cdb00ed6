// Stand-in for the ad SDK's banner (ads are not rebuilt): blank; onAdLoaded comes once attached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener listener = null;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
