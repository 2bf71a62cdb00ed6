/*
 * Robolectric tests that drive the app from a freshly set-up MainActivity. Each test clicks a home
 * button and checks that the started Intent names the expected screen. It then builds that screen
 * from the same Intent and checks what it shows and does. Lesson audio comes from
 * ShadowMediaPlayer's registered media info. The more-apps test runs a local python http.server on
 * port 8765, serving stubs/moreapp, and counts icon requests in its log.
 */
package com.mobile.regularenglish.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.google.android.gms.ads.*;
import com.mobile.regularenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.net.Socket;
import java.nio.file.*;
import java.util.function.BooleanSupplier;

/** Each job from the home screen, the screens joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Same root as UrlUtil.BASE_URL; the lesson audio URLs asserted below begin with it.
	 */
	private static final String AUDIO = "http://127.0.0.1:8765/";

	/**
	 * Created, started and resumed anew for each test, since JUnit builds a new test instance per
	 * method.
	 */
	private final MainActivity main = buildActivity(MainActivity.class).setup().get();
	private MediaPlayer player;

	/**
	 * Checks that the Intent targets the expected class before building the screen from it, so a
	 * wrong target fails here rather than later.
	 */
	private static <T extends BaseActivity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return buildActivity(type, intent).setup().get();
	}

	/**
	 * Returns the next Intent the activity started, or null if the click started none; each call
	 * consumes one Intent from the queue.
	 */
	private Intent click(BaseActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Builds a fresh row view from the adapter and clicks it, which fires the listener set in
	 * getView, as in LessonAdapter and AudioAdapter; the ListView's own item click listener is not
	 * reached this way.
	 */
	private Intent tap(BaseActivity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		list.getAdapter().getView(position, null, list).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * The row as the item's toString gives it, e.g. a Lesson's title.
	 */
	private static String row(BaseActivity activity, int listId, int position) {
		return ((ListView) activity.findViewById(listId)).getItemAtPosition(position).toString();
	}

	/** "College Related": sessions 3 and 4. */
	private ListSessionActivity openTopic() {
		// numOpen is static, so it is zeroed first; otherwise the tap count in the interstitial
		// test would not start from one.
		BaseActivity.numOpen = 0;
		return open(ListSessionActivity.class, click(main, R.id.btn2));
	}

	/** Its first lesson, whose audio can play. */
	private LessonActivity openLesson() {
		// Each file is registered as 1000 ms long with no preparation delay, so ShadowMediaPlayer
		// knows the data source and prepares it.
		for (String name : new String[] { "3-1.mp3", "3-2.mp3" }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + name), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// Keeps the last MediaPlayer created for assertPlays to inspect; AudioService makes a new
		// one for each play.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		return open(LessonActivity.class, tap(openTopic(), R.id.listView, 0));
	}

	private void assertPlays(String name) {
		// prepareAsync completes through the main looper, so it is idled first; only then does the
		// prepared listener start the player.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		assertEquals(DataSource.toDataSource(AUDIO + name), shadowOf(player).getDataSource());
	}

	/**
	 * The HTML last passed to loadDataWithBaseURL on the lesson's WebView.
	 */
	private static String html(LessonActivity lesson) {
		return shadowOf((WebView) lesson.findViewById(R.id.lesson_txtcontent)).getLastLoadDataWithBaseURL().data;
	}

	/** Runs the main loop until the condition holds (ten seconds at most). */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Idling between sleeps delivers work posted to the main looper, such as AsyncTask
		// results, so the condition can become true.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private MoreAppActivity openMoreApps() throws InterruptedException {
		MoreAppActivity more = open(MoreAppActivity.class, click(main, R.id.btnMoreApp));
		// Waits until the app list is set or a toast reports failure, then expects the progress
		// dialog closed in either case.
		await(() -> more.adapter != null || ShadowToast.getLatestToast() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return more;
	}

	@Test
	public void homeStartsAfterTheApplicationAndOpensEachTopic() {
		assertTrue(main.getApplication() instanceof MyApplication);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.main_adView).isShown());
		int[] buttons = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6 };
		for (int i = 0; i < 6; i++) {
			Intent intent = click(main, buttons[i]);
			// Button i must carry session 2i+1, e.g. btn2 (i = 1) gives session 3, and its first
			// child's text as name.
			assertEquals(2 * i + 1, intent.getIntExtra("session", 0));
			assertEquals(text(((ViewGroup) main.findViewById(buttons[i])).getChildAt(0)), intent.getStringExtra("name"));
		}
	}

	@Test
	public void helpShowsHowToUseTheApp() {
		HelpActivity help = open(HelpActivity.class, click(main, R.id.btnHelp));
		assertTrue(text(((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).contains("tap a linked phrase"));
	}

	@Test
	public void topicListsBothSessionsAndOpensALesson() {
		// College Related must list two rows. Tapping row 1 must send lesson "02" with session 4's
		// encoded content and audio JSON, and back must finish the screen.
		ListSessionActivity list = openTopic();
		assertEquals("College Related Topic", text(list.findViewById(R.id.list_title)));
		assertEquals(2, ((ListView) list.findViewById(R.id.listView)).getCount());
		assertEquals("Classes", row(list, R.id.listView, 0));
		Intent intent = tap(list, R.id.listView, 1);
		assertEquals("02", intent.getStringExtra("lesson"));
		assertTrue(intent.getStringExtra("content").startsWith("<a href=\"" + AUDIO + "4-1.mp3\">Where is the library?</a><br>"));
		assertTrue(intent.getStringExtra("audio").contains("{\"name\":\"What is your major?\",\"url\":\"" + AUDIO + "4-2.mp3\"}"));
		list.findViewById(R.id.list_btn_back).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void everyFifthLessonTapGoesThroughTheInterstitial() {
		ListSessionActivity list = openTopic();
		InterstitialAd ad = list.mInterstitialAd;
		int[] shown = { 0 };
		// Wraps the screen's own interstitial to count show calls. Every call is passed on, so the
		// stub's immediate close still reloads through the wrapper.
		list.mInterstitialAd = new InterstitialAd(list) {
			@Override public void loadAd(AdRequest request) { ad.loadAd(request); }
			@Override public boolean isLoaded() { return ad.isLoaded(); }
			@Override public void show() { shown[0]++; ad.show(); }
		};
		for (int tap = 1; tap <= 10; tap++) {
			assertEquals("01", tap(list, R.id.listView, 0).getStringExtra("lesson"));
			// Integer division: taps 1 to 4 expect no show, tap 5 expects one and tap 10 two, and
			// every tap must still open lesson 01.
			assertEquals(tap / 5, shown[0]);
		}
	}

	@Test
	public void lessonShowsItsTextAndPlaysATappedLink() {
		// The lesson text loads from the asset folder with a style sheet and a speaker after each
		// audio link; tapping a link must be intercepted (true) and play that file.
		LessonActivity lesson = openLesson();
		assertEquals("LESSON 01", text(lesson.findViewById(R.id.lesson_title)));
		WebView webView = lesson.findViewById(R.id.lesson_txtcontent);
		assertEquals("file:///android_asset/", shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(lesson).matches("<HTML><HEAD><LINK href=\"style.css\".*<a href=\"" + AUDIO + "3-1.mp3\">When is the class\\?</a>  🔊.*"));
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, AUDIO + "3-1.mp3"));
		assertPlays("3-1.mp3");
	}

	@Test
	public void audioPanelListsAndPlaysTheLessonsAudio() {
		// The floating button opens the audio panel, row 1 plays the second file and the close
		// button hides the panel again.
		LessonActivity lesson = openLesson();
		View panel = lesson.findViewById(R.id.lesson_layout_audio);
		lesson.findViewById(R.id.lesson_floating_audio).performClick();
		assertTrue(panel.isShown());
		assertEquals("When is the class?", row(lesson, R.id.audio_list, 0));
		tap(lesson, R.id.audio_list, 1);
		assertPlays("3-2.mp3");
		lesson.findViewById(R.id.lesson_btnClose).performClick();
		assertFalse(panel.isShown());
	}

	@Test
	public void menuSwitchesTheLessonInPlace() {
		// Picking menu row 1 must reload title, text and audio list for lesson 02 in the same
		// activity, and hide both the menu and the dim layer.
		LessonActivity lesson = openLesson();
		lesson.findViewById(R.id.lesson_btnMenu).performClick();
		assertTrue(lesson.findViewById(R.id.menu_list).isShown());
		tap(lesson, R.id.menu_list, 1);
		assertEquals("LESSON 02", text(lesson.findViewById(R.id.lesson_title)));
		assertTrue(html(lesson).contains(AUDIO + "4-1.mp3\">Where is the library?</a>"));
		assertEquals("What is your major?", row(lesson, R.id.audio_list, 1));
		assertFalse(lesson.findViewById(R.id.menu_list).isShown());
		assertFalse(lesson.findViewById(R.id.bg_dim).isShown());
	}

	@Test
	public void moreAppsListsTheServersAppsAndKeepsTheirIcons() throws Exception {
		// The server's output goes to a temp log for the request count below; finally always kills
		// it, even when an assertion fails.
		Path log = Files.createTempFile("server", ".log");
		Process server = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1", "--directory", "stubs/moreapp")
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		try {
			// The server starts asynchronously, so the test waits until the port accepts a
			// connection.
			await(() -> { try (Socket s = new Socket("127.0.0.1", 8765)) { return true; } catch (Exception e) { return false; } });
			MoreAppActivity more = openMoreApps();
			await(() -> more.arrApps.stream().allMatch(app -> app.appIcon != null));
			ListView list = more.findViewById(R.id.more_listView);
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("Sample Word Cards", text(row.findViewById(R.id.item_name)));
			assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.item_icon)).getDrawable()).getBitmap());

			// The next visit shows the saved icons: the server sends them only once.
			MoreAppActivity again = openMoreApps();
			await(() -> again.arrApps.stream().allMatch(app -> app.appIcon != null));
			// Splitting on "GET /icons/" gives one piece more than there are matches, so 3 means
			// exactly two icon requests over both visits.
			assertEquals(3, Files.readString(log).split("GET /icons/").length);
			((ListView) again.findViewById(R.id.more_listView)).performItemClick(null, 1, 1);
			Intent intent = shadowOf(again).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.mobile.samplewords", intent.getDataString());
			again.findViewById(R.id.more_btn_back).performClick();
			assertTrue(again.isFinishing());
		} finally {
			server.destroyForcibly().waitFor();
		}
	}

	@Test
	public void moreAppsToastsWhenTheServerCannotBeReached() throws Exception {
		// No server listens here, so the connection is refused and its error text must reach a
		// toast.
		openMoreApps();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
	}
}
