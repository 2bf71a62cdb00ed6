/*
 * Lists the lessons of a topic and opens LessonActivity for the one tapped, sometimes after an
 * interstitial ad. The "session" extra selects two consecutive lesson groups, session and session
 * + 1, which are combined into arrLesson and decoded before display. A tap stores the chosen
 * lesson and its one-based number, then either shows the interstitial, with closeAds later
 * continuing to callActivity, or calls callActivity directly.
 */
package com.mobile.regularenglish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.regularenglish.R;
import com.mobile.regularenglish.models.Lesson;
import com.mobile.regularenglish.models.LessonAdapter;

import java.util.ArrayList;

public class ListSessionActivity extends BaseActivity {

	LessonAdapter adapter = null;

	/**
	 * One-based number of the tapped lesson, set in click_play before callActivity reads it.
	 */
	int indexSelect = 0;
	Lesson objSelect = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listsession);
		
		String title = "";
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			int session = extras.getInt("session");
			String name = extras.getString("name");
			title = name + " Topic";
			
			if(arrLesson == null) arrLesson = new ArrayList<Lesson>();
			// clear() runs on the old list, then arrLesson is replaced by the list Lesson.getAll
			// returns, and the next session's lessons are appended to that new list.
			arrLesson.clear();
			arrLesson = Lesson.getAll(session);
			arrLesson.addAll(Lesson.getAll(session + 1));
			for (Lesson obj : arrLesson) obj.decodeContent();
		}
		
		// load ads_server
		final AdView mAdView = findViewById(R.id.list_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		// Title
		TextView title_list = findViewById(R.id.list_title);
		title_list.setText(title);
		
		ImageButton btnBack = findViewById(R.id.list_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_show_right, R.anim.slide_hide_right);
			}
		});
		
		adapter = new LessonAdapter(getApplicationContext(), R.layout.item_lesson, arrLesson , new LessonAdapter.LessonListener() {
			
			@Override
			public void click_play(Lesson obj, int index) {
				indexSelect = index+1;
				objSelect = obj;
				
				// Interstitial 
				numOpen++; // number open
				if(numOpen % 5 == 0 && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
					
				}else{
					callActivity();
				}
			}
		});
		
		ListView listview = findViewById(R.id.listView);
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void closeAds() {
		super.closeAds();
		callActivity();
	}
	
	private void callActivity() {
		intent = new Intent(this, LessonActivity.class);
		// Zero-pads to two digits: 7 gives "07", 12 gives "12"; LessonActivity appends this to its
		// title.
		String lesson = (indexSelect < 10 ) ? "0" + indexSelect : "" + indexSelect;
		intent.putExtra("lesson", lesson);
		intent.putExtra("content",objSelect.content);
		intent.putExtra("audio", objSelect.audio);
		startActivityForResult(intent, 5);
		overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
	}
}
