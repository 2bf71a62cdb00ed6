/*
 * Base for the app's screens. Each instance builds an interstitial in onCreate and loads it at
 * once. It loads a fresh one whenever the shown one is closed. It also holds one each of the
 * message, URL, animation and audio helpers. The static lesson list and counter are shared by
 * every screen for as long as the process lives.
 */
package com.mobile.regularenglish.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobile.regularenglish.models.Lesson;
import com.mobile.regularenglish.utils.AnimationManager;
import com.mobile.regularenglish.utils.AudioService;
import com.mobile.regularenglish.utils.MsgUtil;
import com.mobile.regularenglish.utils.UrlUtil;

import java.util.ArrayList;

/**
 * What every screen shares: the interstitial, the helpers and the open topic's lessons.
 */
public class BaseActivity extends Activity {

	protected static ArrayList<Lesson> arrLesson = null;
	protected static int numOpen = 0;

	protected Intent intent = null;
	protected InterstitialAd mInterstitialAd = null;
	protected Dialog dialogProgress = null;
	protected MsgUtil msgUtil = new MsgUtil();
	protected UrlUtil urlUtil = new UrlUtil();
	protected AnimationManager animationManager = new AnimationManager();
	protected AudioService auService = new AudioService();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				closeAds();
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/** The interstitial was closed: load the next one. */
	protected void closeAds() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Hands the link to whatever app handles ACTION_VIEW for it; a link that no app handles makes
	 * startActivity throw ActivityNotFoundException.
	 */
	protected void openApp(String link) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
