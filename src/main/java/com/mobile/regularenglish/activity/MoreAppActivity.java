/*
 * Fetches a list of other apps from a server and shows them with icons; tapping a row opens that
 * app's link through openApp. onCreate starts connectServer(0), whose AsyncTaskEntry shows a
 * progress dialog, and on success parserData turns the response into arrApps. Each icon is decoded
 * from a cached PNG when one exists, else downloaded by AsyncTaskBitmap. The download callback
 * finds the app by ID, sets its icon, redraws only that row and saves the image to the cache.
 */
package com.mobile.regularenglish.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mobile.regularenglish.R;
import com.mobile.regularenglish.models.AppObj;
import com.mobile.regularenglish.models.MoreAppAdapter;
import com.mobile.regularenglish.server.ParserJsonData;
import com.mobile.regularenglish.server.asyntasks.AsyncTaskBitmap;
import com.mobile.regularenglish.server.asyntasks.AsyncTaskBitmapDelegate;
import com.mobile.regularenglish.server.asyntasks.AsyncTaskEntry;
import com.mobile.regularenglish.server.asyntasks.AsyncTaskEntryDelegate;
import com.mobile.regularenglish.utils.ProcessBitmap;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity {

	ListView listview = null;

	List<AppObj> arrApps = null;
	MoreAppAdapter adapter = null;

	/**
	 * Hides the inherited dialogProgress; the methods here use this one.
	 */
	Dialog dialogProgress = null;
	AsyncTaskEntry asynEntryTask = null;
	AsyncTaskBitmap asynBitmapTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moreapp);
		listview = findViewById(R.id.more_listView);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AppObj obj = adapter.getItem(position);
				openApp(obj.appLink);
			}
		});
		
		// load ads_server
		final AdView mAdView = findViewById(R.id.more_adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				mAdView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
		});
		
		ImageButton btnBack = findViewById(R.id.more_btn_back);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			}
		});
		
		connectServer(0);
	}

	/*------------------------------------------------------------------------------------------*/

	private void connectServer(int idReq) {
		
		// setCancelable(false) below blocks back-press and outside-touch cancels, so the dialog
		// normally closes only through dismiss in the callbacks.
		dialogProgress = msgUtil.initCustomDialogProgress(this, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (asynEntryTask != null) asynEntryTask.cancel(true);
			}
		});
		dialogProgress.setCancelable(false);
		
		AsyncTaskEntryDelegate entryDelegate = new AsyncTaskEntryDelegate() {
			@Override
			public void onStart(int idRequest) {
				dialogProgress.show();
			}
			@Override
			public void onSuccess(int idRequest, String result) {
				Log.d("RESULT", result);
				parserData(idRequest, result);
				dialogProgress.dismiss();
			}
			@Override
			public void onFailure(int idRequest, String contentErr) {
				dialogProgress.dismiss();
				msgUtil.showToast(MoreAppActivity.this, contentErr);
			}
		};
		asynEntryTask = new AsyncTaskEntry(entryDelegate);
		// idReq is passed back to the delegate callbacks, where parserData uses it to pick the
		// parse branch.
		String url = urlUtil.loadapp("ANDROID");
		asynEntryTask.executeGet(idReq, url, "");
	}

	/*------------------------------------------------------------------------------------------*/

	private void parserData(int idREQ, String result) {
		// Only idREQ 0 is handled; a null or empty parse result leaves arrApps and the list
		// unchanged.
		try {
			ParserJsonData parserJson = new ParserJsonData();
			switch (idREQ) {
			case 0:
				List<AppObj> arr = parserJson.parserApp(this, result);
				if(arr != null && arr.size() > 0){
					arrApps = new ArrayList<AppObj>();
					ProcessBitmap processBitmap = new ProcessBitmap();
					
					for(int i=0; i<arr.size(); i++){
						AppObj obj = arr.get(i);
						arrApps.add(obj);
						
						// appID appears twice, e.g. appID 12 gives "appthumb12_12.png"; the same
						// name goes to the download so the saved file is found by
						// checkImageOnLocal on a later visit.
						String fileName = "appthumb" + obj.appID + "_" + obj.appID + ".png";
						File filePath = processBitmap.checkImageOnLocal(this, fileName);
						if (filePath != null) {
							obj.appIcon = BitmapFactory.decodeFile(filePath.getPath());
						}else{
							// The download runs while reloadListview fills the list, so such rows
							// first appear without this icon and are updated when onSuccess
							// matches the appID.
							connectGetImage(obj.appID, fileName, 0, obj.appLinkIcon);
						}
					}
					reloadListview();
				}
				break;
			default:
				break;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void reloadListview() {
		// The adapter gets a copy of the list, but the AppObj items are shared, so icons set later
		// on arrApps items reach the adapter.
		adapter = new MoreAppAdapter(this, R.layout.item_app, new ArrayList<AppObj>(arrApps));
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/*------------------------------------------------------------------------------------------*/

	private void connectGetImage(int ID, String name, int indexBitmap, String url) {
		asynBitmapTask = new AsyncTaskBitmap(downloadBitmapDelegate);
		asynBitmapTask.excuteBitmap(ID, indexBitmap, url, "", name);
	}

	AsyncTaskBitmapDelegate downloadBitmapDelegate = new AsyncTaskBitmapDelegate() {
		@Override
		public void onStart(int idRequest, int indexBitmap) {
		}
		
		@Override
		public void onSuccess(int ID, int indexBitmap, Bitmap bm, String name) {
			try {
				// pos counts rows in arrApps order, which matches the adapter since it was built
				// from a copy of arrApps; only the first app with a matching ID is updated.
				int pos = 0;
				for(AppObj obj : arrApps ){
					if(obj.appID == ID){
						obj.appIcon = bm;
						updateOnlyCell(pos);
						break;
					}
					pos++;
				}
				
				// save image
				ProcessBitmap processBitmap = new ProcessBitmap();
				// The image is saved even when no app matched the ID; exceptions from the lookup
				// or saving are only printed.
				processBitmap.saveImage(MoreAppActivity.this, name, bm);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void onFailure(int idRequest, int indexBitmap, String contentErr) {}
		
	};
	
	/**
	 * Hàm update ảnh avartar khi lấy từ server về
	 * 
	 * @param index
	 */
	private void updateOnlyCell(int index) {

		int visiblePosition = listview.getFirstVisiblePosition();

		// getChildAt takes a position relative to the first visible row: row 8 with row 5 at the
		// top is child 3; for a row off screen it returns null.
		View view = listview.getChildAt(index - visiblePosition);

		// Passing the on-screen row as the reuse view lets the adapter rebind that row without
		// refreshing the whole list.
		listview.getAdapter().getView(index, view, listview);
	}
	
	
}
