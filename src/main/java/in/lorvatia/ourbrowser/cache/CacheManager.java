package in.lorvatia.ourbrowser.cache;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

/** Clears what web pages left behind: the WebView cache, cookies and web storage. */
public final class CacheManager {

	public void clear(Context context) {
		// A throwaway WebView, since the cache it clears belongs to the whole app.
		new WebView(context).clearCache(true);
		CookieManager.getInstance().removeAllCookies(null);
		WebStorage.getInstance().deleteAllData();
	}

}
