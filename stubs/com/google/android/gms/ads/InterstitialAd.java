// Stand-in for the ad SDK's interstitial (not rebuilt): loads at once; show() closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener = null;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
