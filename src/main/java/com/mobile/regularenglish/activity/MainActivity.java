/*
 * Home screen: six topic buttons open ListSessionActivity, a more-apps button opens
 * MoreAppActivity and a help button opens HelpActivity. Each topic button sets indexSelected to an
 * odd session number (1, 3, 5, 7, 9, 11) and passes its topic name to callActivity.
 * ListSessionActivity loads that session and the next, so each topic spans two consecutive session
 * groups. indexSelected 0 stands for the more-apps screen.
 */
package com.mobile.regularenglish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.regularenglish.R;

public class MainActivity extends BaseActivity {

	private LinearLayout btnS1 = null;
	private LinearLayout btnS2 = null;
	private LinearLayout btnS3 = null;
	private LinearLayout btnS4 = null;
	private LinearLayout btnS5 = null;
	private LinearLayout btnS6 = null;
	
	/**
	 * 0 makes callActivity open MoreAppActivity; any other value is sent as the "session" extra.
	 */
	private int indexSelected = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// load ads_server
		final AdView mAdView = findViewById(R.id.main_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		ImageButton btnMoreApp = findViewById(R.id.btnMoreApp);
		btnMoreApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 0;
				callActivity("");
			}
		});
		
		ImageButton btnHelp = findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(MainActivity.this, HelpActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_show_left, R.anim.slide_hide_left);
			}
		});
		
		btnS1 = findViewById(R.id.btn1);
		btnS1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 1;
				callActivity("Greeting General Things");
			}
		});
		
		btnS2 = findViewById(R.id.btn2);
		btnS2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Steps of two because the list screen also loads session + 1; 3 covers sessions 3
				// and 4.
				indexSelected = 3;
				callActivity("College Related");
			}
		});
		
		btnS3 = findViewById(R.id.btn3);
		btnS3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 5;
				callActivity("Health - Dating - Marriage");
			}
		});
		
		btnS4 = findViewById(R.id.btn4);
		btnS4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 7;
				callActivity("Guys - Girls - Sports");
			}
		});
		
		btnS5 = findViewById(R.id.btn5);
		btnS5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 9;
				callActivity("Feelings - Emotions");
			}
		});
		
		btnS6 = findViewById(R.id.btn6);
		btnS6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				indexSelected = 11;
				callActivity("Family - Children - Friends");
			}
		});
		
	}
	
	/**
	 * Branches on indexSelected, which each click handler sets just before calling; name is only
	 * sent for topic screens, where ListSessionActivity appends " Topic" to build its title.
	 */
	private void callActivity(String name) {
		
		if(indexSelected == 0){
			intent = new Intent(this, MoreAppActivity.class);
			startActivityForResult(intent, 0);
			overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			
		}else{
			intent = new Intent(this, ListSessionActivity.class);
			intent.putExtra("session", indexSelected);
			intent.putExtra("name", name);
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.slide_show_left, R.anim.slide_hide_left);
		}
	}
}
