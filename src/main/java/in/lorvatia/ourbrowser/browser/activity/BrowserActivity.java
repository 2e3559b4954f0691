/*
 * Runs one browser window. TabController holds the tabs, backs the left drawer and swaps the
 * chosen Tab into the browser frame. The right drawer lists bookmarks with ad views placed among
 * them, and loadNativeAds marks it enabled once it has stepped past the last ad. Text from the URL
 * bar goes through submitUrl, which either loads a page in the current tab or fetches search
 * suggestions. The page menu's listeners call the package-private actions here, and several of
 * those open TabManager dialogs whose results come back through the listener interfaces this class
 * implements.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.loopj.android.http.AsyncHttpClient;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.browser.Browser;
import in.lorvatia.ourbrowser.cache.CacheManager;
import in.lorvatia.ourbrowser.database.bookmark.BookmarkManager;
import in.lorvatia.ourbrowser.database.data.DataManager;
import in.lorvatia.ourbrowser.dialog.OnSubmitListener;
import in.lorvatia.ourbrowser.dialog.TabManager;
import in.lorvatia.ourbrowser.network.NetworkObservable;
import in.lorvatia.ourbrowser.preference.SettingsActivity;
import in.lorvatia.ourbrowser.utils.MessageUtils;
import in.lorvatia.ourbrowser.utils.StringUtils;
import in.lorvatia.ourbrowser.utils.Utils;
import in.lorvatia.ourbrowser.view.SearchView;
import in.lorvatia.ourbrowser.view.Tab;
import in.lorvatia.ourbrowser.view.TabChangeListener;

/**
 * The browser window: the URL bar over the current tab, the tabs in the left drawer and the
 * bookmarks in the right one.
 */
public final class BrowserActivity extends ThemableBrowserActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		DialogInterface.OnClickListener, ValueCallback<String>, OnSubmitListener {

	@Inject
	DataManager dataManager;

	@Inject
	BookmarkManager bookmarkManager;

	@Inject
	TabManager tabManager;

	@Inject
	Browser browser;

	@Inject
	CacheManager cache;

	@Inject
	NetworkObservable network;

	@Inject
	Utils utils;

	/**
	 * Read from the "incognito" extra that openIncognito sets. While true, PageClient records no
	 * history and onDestroy clears the WebView cache, cookies and web storage.
	 */
	boolean incognito;

	DrawerLayout mDrawerLayout;

	ListView mDrawerLeft;

	ListView mDrawerRight;

	/**
	 * Stays false until loadNativeAds has gone past the last ad.
	 */
	boolean rightDrawerEnabled;

	FrameLayout mBrowserFrame;

	ProgressBar progressBar;

	SearchView urlBar;

	Drawable clearIcon;

	Drawable currentClearIcon;

	TabController tabController;

	TabChangeListener tabChangeListener;

	ProgressDialog progressDialog;

	/**
	 * The last text that was not taken as a URL. A tap on the suggestion list's header row
	 * searches for it.
	 */
	String searchQuery;

	List<String> searchResult;

	ListView suggestionsView;

	TextView queryView;

	ListItemAdapter suggestionAdapter;

	boolean suggestionsVisible;

	ListItemAdapter bookmarks;

	Dialog bookmarkPanel;

	/**
	 * Kept so that onClick(DialogInterface, int) can map the tapped row index back to its URL.
	 */
	List<String> history;

	View fullScreenView;

	/**
	 * Paired with fullScreenView. onPlaybackComplete calls it after removing the view.
	 */
	WebChromeClient.CustomViewCallback fullScreenCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Defaults to a normal window when the extra is missing.
		incognito = getIntent().getBooleanExtra("incognito", false);
		mDrawerLayout = findViewById(R.id.drawer_layout);
		mDrawerLeft = findViewById(R.id.left_drawer);
		mDrawerRight = findViewById(R.id.right_drawer);
		mBrowserFrame = findViewById(R.id.browser_frame);
		progressBar = findViewById(R.id.progress);
		findViewById(R.id.menu).setOnClickListener(this);

		urlBar = findViewById(R.id.search);
		SearchBoxListener searchBoxListener = new SearchBoxListener(this);
		// One SearchBoxListener serves all of the URL bar's events and is also told about tab
		// changes.
		tabChangeListener = searchBoxListener;
		urlBar.setOnFocusChangeListener(searchBoxListener);
		urlBar.setOnKeyListener(searchBoxListener);
		urlBar.setOnTouchListener(searchBoxListener);
		urlBar.setOnEditorActionListener(searchBoxListener);
		clearIcon = getDrawable(R.drawable.ic_clear);
		// Compound drawables are drawn only with bounds set, so the icon gets its natural size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		currentClearIcon = clearIcon;
		urlBar.setCompoundDrawables(null, null, clearIcon, null);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		suggestionAdapter = new ListItemAdapter(this, new ArrayList<Object>());
		suggestionsView = (ListView) getLayoutInflater().inflate(R.layout.suggestions, mBrowserFrame, false);
		queryView = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, suggestionsView, false);
		// The header row's item is null, which onItemClick uses to tell the query row apart from
		// suggestions.
		suggestionsView.addHeaderView(queryView);
		suggestionsView.setAdapter(suggestionAdapter);
		suggestionsView.setOnItemClickListener(this);

		tabController = new TabController(this);
		mDrawerLeft.setAdapter(tabController);
		mDrawerLeft.setOnItemClickListener(this);
		mDrawerLeft.setOnItemLongClickListener(this);
		mDrawerLayout.addDrawerListener(new DrawerStateListener(this));
		mDrawerLayout.addDrawerListener(new DrawerToggleListener(this));

		// The right drawer stays locked until its ads are loaded
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mDrawerRight);
		ArrayList<Object> items = new ArrayList<Object>(bookmarkManager.getBookmarks());
		// An ad at each position that AdInserter's loop meets
		for (int i = 7; i <= items.size(); i += 7) {
			// The list grows by one with each ad, and the bound is checked against the new size.
			// With 14 bookmarks, ads go in at 7 (size 15) and then at 14 (size 16), and the loop
			// stops at 21.
			items.add(i, new NativeExpressAdView(this));
		}
		bookmarks = new ListItemAdapter(this, items);
		mDrawerRight.setAdapter(bookmarks);
		mDrawerRight.setOnItemClickListener(this);
		// Posted, so loading starts only after the frame is attached and laid out.
		mBrowserFrame.post(new AdInserter(this, items));
		// Built once and reused. addBookmark shows it and refills its text field each time.
		bookmarkPanel = tabManager.editDialog(this, R.string.add_bookmark, new BookmarkSubmitListener(this));

		// Every window starts with one tab, so currentTab has a tab to return once onCreate is
		// done.
		tabController.addTab(getString(R.string.new_tab));
		// The saved "tabsInDrawer" choice wins. With no saved choice, a large screen gets false
		// here and the tab drawer opens.
		if (!preferences.resolveTabletLayout(!isLargeScreen())) {
			mDrawerLayout.openDrawer(mDrawerLeft);
		}
	}

	@Override
	protected void onDestroy() {
		if (incognito) {
			cache.clear(this);
		}
		super.onDestroy();
	}

	@Override
	void onFirstFocus() {
		// Posted, so the reload runs after the current focus change has been handled.
		mBrowserFrame.post(new ReloadCurrentTabTask(this));
	}

	View getLeftDrawer() {
		return mDrawerLeft;
	}

	View getRightDrawer() {
		return mDrawerRight;
	}

	void switchToTab(int index) {
		// current must be set before the frame is filled, because the tab change listener reads
		// the current tab.
		tabController.current = index;
		hideSuggestions(this);
		// The frame holds at most one tab, and the old one is detached but not destroyed.
		mBrowserFrame.removeAllViews();
		mBrowserFrame.addView(tabController.getItem(index));
		tabChangeListener.onTabChanged();
	}

	void showUrl(String url, boolean focus) {
		if (!StringUtils.isEmpty(url)) {
			// An empty or null url leaves the bar's text as it is, so requestUrlFocus only moves
			// focus.
			urlBar.setText(url);
		}
		if (focus) {
			urlBar.requestFocus();
		}
	}

	static void requestUrlFocus(BrowserActivity activity) {
		activity.showUrl(null, true);
	}

	static void showLoadingIndicator(BrowserActivity activity, boolean show) {
		activity.progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	/** Loads a URL-like text in the current tab; any other text asks for suggestions. */
	static void submitUrl(BrowserActivity activity, String text) {
		String query = text.trim();
		// Blank input, such as three spaces, does nothing.
		if (query.isEmpty()) {
			return;
		}
		if (URLUtil.isValidUrl(query) || Patterns.WEB_URL.matcher(query).matches()) {
			navigate(activity, query);
		} else {
			activity.searchQuery = query;
			activity.progressDialog.show();
			// The reply goes to SuggestionCallback together with the search engine name chosen
			// now, so a later change of engine does not affect this reply.
			new AsyncHttpClient().get(activity.preferences.getSuggestionUrl(query),
					new SuggestionCallback(activity, activity.preferences.getSearchEngine()));
		}
	}

	static void navigate(BrowserActivity activity, String text) {
		// Adds a scheme when the text has none, so a bare host becomes a loadable URL.
		String url = URLUtil.guessUrl(text);
		activity.tabController.currentTab().loadUrl(url);
		activity.showUrl(url, false);
	}

	static void showResults(BrowserActivity activity, List<String> results) {
		Tab tab = activity.tabController.currentTab();
		if (tab != null) {
			tab.suggestions = results;
		}
	}

	static void showSuggestions(BrowserActivity activity, String query, List<String> results) {
		activity.queryView.setText(query);
		// Added only once, because adding a view that already has a parent would throw.
		if (activity.suggestionsView.getParent() == null) {
			activity.mBrowserFrame.addView(activity.suggestionsView);
		}
		activity.suggestionsVisible = true;
	}

	static void hideSuggestions(BrowserActivity activity) {
		activity.suggestionsVisible = false;
	}

	static void loadNativeAds(BrowserActivity activity, ArrayList ads, int index) {
		// The recursion stops here: once index passes the last ad, the drawer is enabled and
		// opened on a later pass of the message loop.
		if (index >= ads.size()) {
			activity.rightDrawerEnabled = true;
			activity.mDrawerLayout.post(new OpenDrawerTask(activity));
			return;
		}
		NativeExpressAdView adView = (NativeExpressAdView) ads.get(index);
		// The listener keeps ads and index, so the next step can carry on from this position.
		adView.setAdListener(new AdLoadListener(activity, ads, index));
		adView.loadAd(new AdRequest());
	}

	String currentUrl() {
		return tabController.currentTab().getUrl();
	}

	/** The Menu button opens the page menu. */
	@Override
	public void onClick(View v) {
		// The sheet gets the URL at the moment it opens, so it does not change if the page moves
		// on.
		BottomSheetDialog.newInstance(currentUrl()).show(getFragmentManager(), "menu");
	}

	void openIncognito() {
		startActivity(new Intent(this, BrowserActivity.class).putExtra("incognito", true));
	}

	void share() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, currentUrl());
		startActivity(Intent.createChooser(send, getString(R.string.share)));
	}

	void bookmarkPage() {
		String url = currentUrl();
		bookmarkManager.addBookmark(url, new BookmarkAddCallback(this, url));
	}

	void addBookmark() {
		// The dialog must be shown first, because its text field is found through the dialog's
		// views.
		bookmarkPanel.show();
		((EditText) bookmarkPanel.findViewById(android.R.id.edit)).setText(currentUrl());
	}

	void copyUrl() {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("url", currentUrl()));
		MessageUtils.showToast(this, R.string.message_copied);
	}

	void openHistory() {
		history = dataManager.getHistory();
		// The array order matches history, so the tapped row index picks the same URL.
		new AlertDialog.Builder(this).setTitle(R.string.history).setItems(history.toArray(new String[0]), this).show();
	}

	/** A tap on a row of the history. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		navigate(this, history.get(which));
	}

	void readMore() {
		tabController.currentTab().evaluateJavascript("document.body.innerText", this);
	}

	/** The page's text, as a JSON string. */
	@Override
	public void onReceiveValue(String value) {
		try {
			// evaluateJavascript returns a JSON-encoded value. Wrapping it in brackets makes a
			// one-element array, so getString(0) yields the unescaped text.
			String text = new JSONArray("[" + value + "]").getString(0);
			new AlertDialog.Builder(this).setTitle(R.string.read_more).setMessage(text).show();
		} catch (JSONException e) {
			// Nothing to read
		}
	}

	void download() {
		String url = currentUrl();
		// Only http and https URLs are handed to DownloadManager, and other URLs are ignored
		// silently.
		if (URLUtil.isNetworkUrl(url)) {
			((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(url)));
			MessageUtils.showToast(this, R.string.message_downloading);
		}
	}

	void newTab() {
		tabManager.editDialog(this, R.string.new_tab, new UrlSubmitListener(this)).show();
	}

	void findInPage() {
		// This activity is its own OnSubmitListener, so the typed text comes back in onSubmit
		// below.
		tabManager.editDialog(this, R.string.find, this).show();
	}

	/** The text to find in the page. */
	@Override
	public void onSubmit(String text) {
		tabController.currentTab().findAllAsync(text);
	}

	void openSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows in the left drawer are in tab order, so the row position is the tab index.
		if (parent == mDrawerLeft) {
			switchToTab(position);
		} else if (parent == suggestionsView) {
			mBrowserFrame.removeView(suggestionsView);
			hideSuggestions(this);
			// The query's own row has no item
			navigate(this, preferences.getSearchUrl(item == null ? searchQuery : item.toString()));
		} else if (item instanceof String) {
			navigate(this, (String) item);
		}
	}

	/** A long press on a tab offers to close it or the others. */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the pressed tab's index, which CloseTabAction uses. Returning true stops a
		// normal click from following.
		tabManager.showList(this, new CloseTabAction(this, position), new CloseOtherTabsAction(this));
		return true;
	}

	void showFullScreen(View view, WebChromeClient.CustomViewCallback callback) {
		// WebView often passes a FrameLayout that wraps the video, so its focused child is
		// checked.
		View video = view instanceof FrameLayout ? ((FrameLayout) view).getFocusedChild() : view;
		if (video instanceof VideoView) {
			PlaybackListener listener = new PlaybackListener(this);
			((VideoView) video).setOnCompletionListener(listener);
			((VideoView) video).setOnErrorListener(listener);
		}
		fullScreenView = view;
		fullScreenCallback = callback;
		((FrameLayout) getWindow().getDecorView()).addView(view);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	void onPlaybackComplete() {
		// The null check makes a second call do nothing once full screen has been left.
		if (fullScreenView != null) {
			((FrameLayout) getWindow().getDecorView()).removeView(fullScreenView);
			fullScreenView = null;
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			fullScreenCallback.onCustomViewHidden();
		}
	}

}
