/*
 * Shows one lesson: its HTML content in a WebView, its audio clips in a slide-up list, and a left
 * sliding menu of lessons that swaps both in place. onCreate reads the "content", "audio" and
 * "lesson" extras, parses the audio text into arrAudio and hands that list to auService, the
 * player inherited from BaseActivity. Links tapped in the page are not followed but passed to
 * auService.playUrlAudio, and a tap in the audio list sets auService's position before playing.
 * Picking a lesson in the menu clears and refills the same arrAudio object, so the list adapter
 * and auService keep pointing at current data.
 */
package com.mobile.regularenglish.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mobile.regularenglish.R;
import com.mobile.regularenglish.models.AudioAdapter;
import com.mobile.regularenglish.models.AudioObj;
import com.mobile.regularenglish.models.Lesson;
import com.mobile.regularenglish.models.LessonAdapter;
import com.mobile.regularenglish.server.ParserJsonData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LessonActivity extends BaseActivity {
	
	/**
	 * Shared by the audio list adapter and auService; the menu handler refills it in place rather
	 * than replacing it, so both see the new lesson's clips.
	 */
	ArrayList<AudioObj> arrAudio = null;
	
	private View bgDim = null;
	private ImageButton btnMenu = null;
	private SlidingMenu menu = null;
	
	private WebView webview = null;
	private TextView lessonTitle = null;
	
	private RelativeLayout layoutAudio = null;
	private AudioAdapter adapter = null;
	private ListView listAudio = null;
	private ProgressBar progress = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson);
		
		dialogProgress = msgUtil.initCustomDialogProgress(this, null);
		
		String content = "";
		String audio = "";
		// The "lesson" extra is appended as given, already zero-padded by the caller, e.g. "LESSON
		// 07"; with no extras the title stays "LESSON " and content stays empty.
		String title = "LESSON ";
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			content = extras.getString("content");
			audio = extras.getString("audio");
			String lesson = extras.getString("lesson");
			title += lesson;
		}
		
		try {
			ParserJsonData parser = new ParserJsonData();
			// On UnsupportedEncodingException the error is only printed, and arrAudio keeps its
			// null start value.
			arrAudio = new ArrayList<AudioObj>(parser.parserAudio(this, audio));
			
			auService.setList(arrAudio);
			
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		// load ads_server
		final AdView mAdView = findViewById(R.id.lesson_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// Each banner is made visible only in onAdLoaded, so a failed load leaves its view at the
		// layout's initial visibility.
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		// load second banner
		final AdView mAdView2 = findViewById(R.id.lesson_adView2);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView2.loadAd(adRequest2);
		mAdView2.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView2.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		// Title
		lessonTitle = findViewById(R.id.lesson_title);
		lessonTitle.setText(title);
		
		ImageButton btnBack = findViewById(R.id.lesson_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			}
		});
		
		ImageButton btnClose = findViewById(R.id.lesson_btnClose);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bgDim.setVisibility(View.GONE);
				animationManager.runAnimations(getApplicationContext(), layoutAudio, R.anim.slide_down);
				layoutAudio.setVisibility(View.GONE);
			}
		});
				
		// progress must be found before loadContent, which makes it visible; onPageFinished below
		// hides it again.
		progress = findViewById(R.id.progress);
		
		webview = findViewById(R.id.lesson_txtcontent);
		webview.getSettings().setJavaScriptEnabled(true);
		
		loadContent(content);
		
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				auService.playUrlAudio(url);
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				progress.setVisibility(View.GONE);
			}
		});
		
		// bgDim and layoutAudio are assigned after the click listeners that use them; this works
		// because those listeners only run on later user taps.
		bgDim = findViewById(R.id.bg_dim);
		btnMenu = findViewById(R.id.lesson_btnMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is built on the first tap only; toggle opens or closes it, and bgDim
				// follows its new state.
				if(menu == null) initMenu();
				menu.setMode(SlidingMenu.LEFT);
				menu.toggle();
				
				if(menu.isMenuShowing()){
					bgDim.setVisibility(View.VISIBLE);
				}else {
					bgDim.setVisibility(View.GONE);
				}
			}
		});
		
		ImageButton btnFloating = findViewById(R.id.lesson_floating_audio);
		btnFloating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bgDim.setVisibility(View.VISIBLE);
				layoutAudio.setVisibility(View.VISIBLE);
				animationManager.runAnimations(getApplicationContext(), layoutAudio, R.anim.slide_up);
			}
		});
		
		layoutAudio = findViewById(R.id.lesson_layout_audio);
		layoutAudio.setVisibility(View.GONE);
		
		listAudio = findViewById(R.id.audio_list);
		// The adapter wraps arrAudio itself, so notifyDataSetChanged after an in-place refill
		// shows the new lesson's clips.
		adapter = new AudioAdapter(this, R.layout.item_audio, arrAudio, new AudioAdapter.AudioListener() {
			
			@Override
			public void click_play(AudioObj obj, int index) {
				auService.setPosition(index);
				auService.playSong();
			}
		});
		listAudio.setAdapter(adapter);
	}
	
	private void loadContent(String content) {
		progress.setVisibility(View.VISIBLE);
		String data = content.replaceAll("</a>", "</a>  🔊");
		webview.loadDataWithBaseURL("file:///android_asset/", "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + data + "</body></HTML>", "text/html", "utf-8", null);
	}
	
	/**
	 * Builds the left sliding menu over arrLesson, inherited from BaseActivity, with its open and
	 * close listeners driving bgDim, plus a banner ad in the menu layout.
	 */
	private void initMenu() {
		menu = new SlidingMenu(this);

		menu.setMode(SlidingMenu.LEFT);
		menu.setBehindOffset((int)getResources().getDimension(R.dimen.menu_offset));

		menu.setFadeDegree(0.5f);

		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				bgDim.setVisibility(View.VISIBLE);
			}
		});
		
		menu.setOnCloseListener(new SlidingMenu.OnCloseListener() {
			@Override
			public void onClose() {
				bgDim.setVisibility(View.GONE);
			}
		});
		
		menu.setMenu(R.layout.menu_slide);
		
		View v = menu.getRootView();
		ListView listMenu = v.findViewById(R.id.menu_list);
		
		LessonAdapter menuadapter = new LessonAdapter(this, R.layout.item_lesson, arrLesson, new LessonAdapter.LessonListener() {
			@Override
			public void click_play(Lesson obj, int index) {
				
				// Menu positions are zero-based; index 6 becomes 7 and is padded to "07", the same
				// form ListSessionActivity uses for the "lesson" extra.
				index ++;
				String lesson = (index < 10 ) ? "0" + index : "" + index;
				lessonTitle.setText("LESSON " + lesson);
				
				loadContent(obj.content);
				
				try {
					ParserJsonData parser = new ParserJsonData();
					// Cleared and refilled in place so the adapter and auService, which hold this
					// same list, stay in step.
					arrAudio.clear();
					arrAudio.addAll(parser.parserAudio(LessonActivity.this, obj.audio));
					adapter.notifyDataSetChanged();
					
					auService.setList(arrAudio);
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				
				// Closing the menu fires onClose, which hides bgDim.
				menu.toggle();
			}
		});
		listMenu.setAdapter(menuadapter);
		
		final AdView mAdView2 = v.findViewById(R.id.adView);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView2.loadAd(adRequest2);
		mAdView2.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView2.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
	}
}
