/*
 * Drives BrowserActivity under Robolectric through its URL bar, search suggestions, tab list,
 * drawers, page menu, settings, bookmarks, history and incognito mode, asserting on the activity's
 * fields and views. Tests call launch, or build the controller themselves, before using activity,
 * tab() or url(), since those read the fields that launch sets. The class also serves as its own
 * full-screen video callback and suggestion server: handle records the query the activity sent and
 * replies with a fixed list, and onCustomViewHidden records that the custom view was dismissed.
 * Dialog helpers act on the latest dialog from Robolectric's shadows and then run the main looper
 * so posted work finishes before any assertion.
 */
package in.lorvatia.ourbrowser.browser.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.*;
import android.graphics.Color;
import android.os.Looper;
import android.preference.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.widget.*;

import com.sun.net.httpserver.*;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.database.data.DataManager;
import in.lorvatia.ourbrowser.preference.SettingsActivity;
import in.lorvatia.ourbrowser.view.Tab;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest implements WebChromeClient.CustomViewCallback, HttpHandler {

	ActivityController<BrowserActivity> controller;

	BrowserActivity activity;

	/**
	 * Set only by onCustomViewHidden; fullScreenVideoLeavesOnCompletion checks it after the video
	 * completes.
	 */
	boolean customViewHidden;

	/**
	 * Raw, still percent-encoded query of the last request, e.g. "q=big%20c".
	 */
	String suggestionQuery;

	@Override
	public void onCustomViewHidden() {
		customViewHidden = true;
	}

	/** The search engine's suggestion server. */
	@Override
	public void handle(HttpExchange exchange) throws java.io.IOException {
		suggestionQuery = exchange.getRequestURI().getRawQuery();
		// A length of 0 selects chunked encoding, so the body can be any length and ends when the
		// exchange is closed.
		exchange.sendResponseHeaders(200, 0);
		// The reply has the shape that parseGoogle reads: the query first, then the array of
		// suggestions.
		exchange.getResponseBody().write("[\"big c\",[\"big cats\",\"big cars\"]]".getBytes());
		exchange.close();
	}

	void launch(Intent intent) {
		// setup() runs the whole launch sequence through visible;
		// rightDrawerLockedUntilItsAdsAreLoaded builds its controller by hand to stop short of
		// visible.
		controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
		activity = controller.get();
	}

	static SharedPreferences prefs() {
		// Tests commit values here before launch, so they are stored before the activity is
		// created.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void idle() {
		// Robolectric's main looper does not run posted work by itself; this runs every task that
		// is due now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	Tab tab() {
		return activity.tabController.currentTab();
	}

	String url() {
		return tab().getUrl();
	}

	void pageStarted(String url) {
		// Calls the tab's WebViewClient directly, as if loading of url had begun; nothing is
		// fetched and the favicon argument is null.
		shadowOf(tab()).getWebViewClient().onPageStarted(tab(), url, null);
	}

	/** Opens the page menu with the bar's Menu button and taps one of its buttons. */
	void menu(int button) {
		activity.findViewById(R.id.menu).performClick();
		idle();
		// The page menu must be the latest dialog, and the button id must be inside it, or
		// findViewById returns null and the click throws.
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		idle();
	}

	static void submitDialog(String text) {
		// The latest dialog must be an AlertDialog holding an EditText with id android.R.id.edit,
		// or the cast or setText fails.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void clickListItem(int position) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
	}

	static void touch(View view, int action, float x) {
		// Down time and event time are 0 and y is fixed at 10; only x varies, which decides
		// whether a touch lands at the left edge, the right edge or the URL bar's icon.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
	}

	static void swipe(View view, float from, float to) {
		// A down then an up with no move between them; swipe(v, 1, 1) is a tap at the left edge.
		touch(view, MotionEvent.ACTION_DOWN, from);
		touch(view, MotionEvent.ACTION_UP, to);
	}

	void enter(String text) {
		activity.urlBar.setText(text);
		// Only an ENTER key-down is sent, so the bar has to act on ACTION_DOWN for the page to
		// load.
		activity.urlBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void startsThemedInjectedWithATab() {
		// Expected status bar colours for theme values "0", "1" and "2", in that order.
		int[] statusBar = {0xFF1565C0, 0xFF37474F, Color.BLACK};
		for (int mode = 0; mode < 3; mode++) {
			prefs().edit().putString("theme", String.valueOf(mode)).commit();
			launch(null);
			assertEquals(statusBar[mode], activity.getWindow().getStatusBarColor());
		}
		// Checked after the loop, so this is the background colour of theme "2".
		assertEquals(Color.BLACK, activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground}).getColor(0, 0));
		// The last field that the injector sets
		assertNotNull(activity.utils);
		assertSame(tab(), activity.mBrowserFrame.getChildAt(0));
	}

	@Test
	public void urlBarLoadsSelectsAndClears() {
		launch(null);
		EditText bar = activity.urlBar;
		// A blank entry loads nothing, leaving the tab's URL null.
		enter(" ");
		assertNull(url());
		enter("example.org");
		// A bare host gets the http scheme and a trailing slash.
		assertEquals("http://example.org/", url());
		bar.setText("example.com");
		bar.onEditorAction(EditorInfo.IME_ACTION_GO);
		assertEquals("http://example.com/", url());
		bar.setText("example.net");
		// A touch-up at x=1 is away from the icon, so the new text is not loaded and the URL stays
		// example.com.
		touch(bar, MotionEvent.ACTION_UP, 1);
		assertEquals("http://example.com/", url());

		// The bar's last pixel, where its trailing icon is tapped: the first tap focuses and
		// selects all the text, the second clears it.
		float icon = bar.getWidth() - 1;
		touch(bar, MotionEvent.ACTION_UP, icon);
		assertTrue(bar.hasFocus());
		assertEquals(0, bar.getSelectionStart());
		assertEquals(bar.length(), bar.getSelectionEnd());
		touch(bar, MotionEvent.ACTION_UP, icon);
		assertEquals("", bar.getText().toString());
	}

	@Test
	public void searchSuggestionsFromTheEngine() throws Exception {
		// Port 0 lets the system choose a free port on the loopback address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		// %s stands for the query; handle then sees "big c" encoded as "big%20c".
		prefs().edit().putString("suggestionUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/?q=%s").commit();
		launch(null);
		enter("big c");
		// The progress dialog stays up while the request is in flight, and awaitReply polls it to
		// know when the reply has arrived.
		assertTrue(activity.progressDialog.isShowing());
		awaitReply();
		server.stop(0);
		assertEquals("q=big%20c", suggestionQuery);
		ListView list = activity.suggestionsView;
		assertSame(activity.mBrowserFrame, list.getParent());
		assertEquals("big c", activity.queryView.getText().toString());
		assertEquals(asList("big cats", "big cars"), tab().suggestions);
		// Position 2 loads "big cars", the second suggestion, so the list has one row ahead of the
		// suggestions.
		list.performItemClick(null, 2, 0);
		assertEquals("https://www.google.com/search?q=big%20cars", url());
		assertNull(list.getParent());

		// The server is already stopped, so this request fails; the dialog must still close, and
		// the list must not be attached again.
		enter("big d");
		awaitReply();
		assertNull(list.getParent());
	}

	void awaitReply() throws InterruptedException {
		// At most 100 rounds of 50 ms, about 5 seconds, idling the main looper each round so that
		// the reply callback posted there can run.
		for (int i = 0; i < 100 && activity.progressDialog.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse(activity.progressDialog.isShowing());
	}

	@Test
	public void suggestionRepliesParsePerEngine() {
		assertEquals(asList("a", "b"), SuggestionParser.parseGoogle("[\"q\",[\"a\",\"b\"]]"));
		// Lines are trimmed and blank ones dropped: "a\n\n b \n" gives ["a", "b"].
		assertEquals(asList("a", "b"), SuggestionParser.parseOne("a\n\n b \n"));
		assertEquals(asList("a"), SuggestionParser.parseDefault("[{\"phrase\":\"a\"}]"));
		// Empty text, a Google array without its list, and objects without "phrase" must each give
		// an empty list rather than throw.
		for (String bad : new String[] {"", "[\"q\"]", "[{\"word\":\"a\"}]"}) {
			assertEquals(Collections.emptyList(), SuggestionParser.parseGoogle(bad));
			assertEquals(Collections.emptyList(), SuggestionParser.parseDefault(bad));
		}
		launch(null);
		// The engine named "one" parses one suggestion per line; "other" falls through to the
		// "phrase" format.
		new SuggestionCallback(activity, "one").onSuccess(200, null, "x\ny");
		assertEquals(asList("x", "y"), activity.searchResult);
		new SuggestionCallback(activity, "other").onSuccess(200, null, "[{\"phrase\":\"z\"}]");
		assertEquals(asList("z"), activity.searchResult);
	}

	@Test
	public void tabsAddSwitchCloseAndReload() {
		launch(null);
		ListView list = activity.mDrawerLeft;
		enter("example.com");
		menu(R.id.newtab);
		// An empty URL in the new-tab dialog adds no tab, so the count stays 1.
		submitDialog("");
		assertEquals(1, list.getCount());
		menu(R.id.newtab);
		submitDialog("example.org");
		assertEquals(2, list.getCount());
		assertEquals("http://example.org/", url());
		// Tapping row 0 switches back to the first tab, and the bar shows its URL.
		list.performItemClick(null, 0, 0);
		assertEquals("http://example.com/", activity.urlBar.getText().toString());

		// With the frame emptied, a pause and resume followed by window focus must put the current
		// tab back as the frame's first child.
		activity.mBrowserFrame.removeAllViews();
		controller.pause().resume();
		activity.onWindowFocusChanged(true);
		idle();
		assertSame(tab(), activity.mBrowserFrame.getChildAt(0));

		// Builds row 1 from the adapter and taps its close button, which closes the second tab.
		list.getAdapter().getView(1, null, list).findViewById(R.id.close).performClick();
		assertEquals(1, list.getCount());
		activity.tabController.addTab("b");
		// A long press on row 0 opens a list dialog; item 1 switches to tab "b", and item 0 of the
		// same dialog leaves the activity finishing.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		clickListItem(1);
		assertEquals("b", tab().toString());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		clickListItem(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void drawersSwipeOpenAndLockEachOther() {
		launch(null);
		View left = activity.mDrawerLeft;
		View layout = activity.mDrawerLayout;
		// A down at x=1 is within the left edge zone; the move that follows starts a drag, during
		// which the right drawer gets a hardware layer.
		touch(layout, MotionEvent.ACTION_DOWN, 1);
		touch(layout, MotionEvent.ACTION_MOVE, 100);
		assertEquals(View.LAYER_TYPE_HARDWARE, activity.mDrawerRight.getLayerType());
		touch(layout, MotionEvent.ACTION_UP, 200);
		assertEquals(View.LAYER_TYPE_NONE, left.getLayerType());
		// Also runs delayed tasks, so any work queued after the drawer opened has finished.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		// A tap at x=1 falls inside the open left drawer, so it stays open; a tap at the right
		// edge lies outside it and closes it.
		swipe(layout, 1, 1);
		assertEquals(View.VISIBLE, left.getVisibility());

		float edge = layout.getWidth() - 1;
		swipe(layout, edge, edge);
		assertEquals(View.GONE, left.getVisibility());
		// A swipe that starts at the right edge opens the right drawer.
		swipe(layout, edge, 1);
		assertEquals(View.VISIBLE, activity.mDrawerRight.getVisibility());
	}

	@Test
	public void rightDrawerLockedUntilItsAdsAreLoaded() {
		DataManager data = new DataManager(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 15; i++) {
			// Fifteen bookmarks, b0 to b14, stored before launch.
			data.getWritableDatabase().execSQL("INSERT INTO bookmarks (url) VALUES (?)", new Object[] {"http://b" + i + ".org/"});
		}
		// visible() is held back, and until it runs the right drawer must stay closed even to a
		// swipe from the right edge.
		controller = Robolectric.buildActivity(BrowserActivity.class).create().start().resume();
		activity = controller.get();
		View layout = activity.mDrawerLayout;
		ListView list = activity.mDrawerRight;
		// Gives the unlaid-out layout a width of 320, so x=319 lies in the right edge zone.
		layout.layout(0, 0, 320, 480);
		swipe(layout, 1, 1);
		swipe(layout, 319, 319);
		swipe(layout, 319, 1);
		assertEquals(View.GONE, list.getVisibility());

		controller.visible();
		idle();
		assertTrue(activity.rightDrawerEnabled);
		// 17 rows: the 15 bookmarks plus two views, at positions 7 and 14.
		assertEquals(17, list.getCount());
		assertTrue(list.getItemAtPosition(7) instanceof View && list.getItemAtPosition(14) instanceof View);
		// Runs AdInserter with 14 copies of the row-7 view; after that, a swipe from the right
		// edge opens the drawer.
		new AdInserter(activity, new ArrayList<Object>(Collections.nCopies(14, list.getItemAtPosition(7)))).run();
		swipe(layout, 319, 1);
		assertEquals(View.VISIBLE, list.getVisibility());
		// Row 8 loads b7, because the view at row 7 sits ahead of that bookmark.
		list.performItemClick(null, 8, 0);
		assertEquals("http://b7.org/", url());
	}

	@Test
	public void fullScreenVideoLeavesOnCompletion() {
		launch(null);
		VideoView video = new VideoView(activity);
		shadowOf(tab()).getWebChromeClient().onShowCustomView(video, this);
		// While shown, the video is attached to the window's decor view.
		assertSame(activity.getWindow().getDecorView(), video.getParent());
		// Completion must detach the video and report onCustomViewHidden to the callback.
		shadowOf(video).getOnCompletionListener().onCompletion(null);
		assertNull(video.getParent());
		assertTrue(customViewHidden);
	}

	@Test
	public void menuMiddleClosesHomeFinishes() {
		launch(null);
		menu(R.id.middle);
		assertNull(activity.getFragmentManager().findFragmentByTag("menu"));
		menu(R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuSharesCopiesAndDownloads() {
		launch(null);
		enter("example.org");
		menu(R.id.sharebtn);
		// The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://example.org/", send.getStringExtra(Intent.EXTRA_TEXT));
		menu(R.id.copybtn);
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("http://example.org/", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("URL copied", ShadowToast.getTextOfLatestToast());
		menu(R.id.downloadbtn);
		DownloadManager downloads = activity.getSystemService(DownloadManager.class);
		// The URI of the first download request queued with the DownloadManager.
		assertEquals("http://example.org/", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
		assertEquals("Downloading", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuReadsAndFindsInThePage() {
		launch(null);
		menu(R.id.readmorebtn);
		assertEquals("document.body.innerText", shadowOf(tab()).getLastEvaluatedJavascript());
		// The callback gets a JSON string literal; the dialog must show it decoded, with a real
		// line break.
		shadowOf(tab()).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Hello\\nworld\"");
		assertEquals("Hello\nworld", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		menu(R.id.findbtn);
		submitDialog("world");
	}

	@Test
	public void settingsChangeRestartsTheWindow() {
		launch(null);
		menu(R.id.setting);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		((ListPreference) settings.findPreference("theme")).setValue("1");
		((CheckBoxPreference) settings.findPreference("tabsInDrawer")).setChecked(false);
		// Resuming after the settings changed must finish the activity; a fresh launch then shows
		// theme "1", with the left drawer open.
		controller.pause().resume();
		assertTrue(activity.isFinishing());
		launch(null);
		assertEquals(0xFF37474F, activity.getWindow().getStatusBarColor());
		assertTrue(activity.mDrawerLayout.isDrawerOpen(activity.mDrawerLeft));
	}

	@Test
	public void bookmarkPageOnceAndEditedBookmark() {
		launch(null);
		enter("example.org");
		menu(R.id.bookmarkbtn);
		assertEquals("Bookmark added", ShadowToast.getTextOfLatestToast());
		menu(R.id.bookmarkbtn);
		// A second bookmark of the same page shows no new toast, so the count stays 1.
		assertEquals(1, ShadowToast.shownToastCount());
		menu(R.id.addbkbtn);
		// The bookmark panel opens with the current URL filled in; submitting an edited URL adds a
		// second bookmark and shows no toast.
		assertEquals("http://example.org/", ((EditText) activity.bookmarkPanel.findViewById(android.R.id.edit)).getText().toString());
		submitDialog("http://example.org/edited");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(asList("http://example.org/", "http://example.org/edited"), activity.bookmarkManager.getBookmarks());
		assertEquals(2, activity.bookmarks.getCount());
	}

	@Test
	public void historyListsNewestFirstAndLoads() {
		launch(null);
		pageStarted("http://a.org/");
		pageStarted("http://b.org/");
		menu(R.id.historybtn);
		// History is newest first, so item 1 is the older page, a.org.
		clickListItem(1);
		assertEquals("http://a.org/", url());
	}

	@Test
	public void incognitoKeepsNoHistoryAndClearsCookies() {
		launch(null);
		menu(R.id.incognibtn);
		// The incognito button starts a new activity; launching with that intent opens the
		// incognito window.
		launch(shadowOf(activity).getNextStartedActivity());
		pageStarted("http://a.org/");
		assertEquals(Collections.emptyList(), activity.dataManager.getHistory());
		CookieManager.getInstance().setCookie("http://a.org/", "k=v");
		// Destroying the incognito window must remove cookies set during it.
		controller.destroy();
		assertNull(CookieManager.getInstance().getCookie("http://a.org/"));
	}

}
