/*
 * Dagger members injector that fills eight fields of a BrowserActivity from providers. create
 * takes one provider per dependency and the private constructor stores them. injectMembers then
 * calls get() on each provider and assigns the result to the matching activity field, in a fixed
 * order. Providers are asked again on every injectMembers call, so whether instances are shared or
 * fresh depends on how each provider is scoped.
 */
package in.lorvatia.ourbrowser.browser.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import in.lorvatia.ourbrowser.browser.Browser;
import in.lorvatia.ourbrowser.cache.CacheManager;
import in.lorvatia.ourbrowser.database.bookmark.BookmarkManager;
import in.lorvatia.ourbrowser.database.data.DataManager;
import in.lorvatia.ourbrowser.dialog.TabManager;
import in.lorvatia.ourbrowser.network.NetworkObservable;
import in.lorvatia.ourbrowser.preference.Preferences;
import in.lorvatia.ourbrowser.utils.Utils;

public final class BrowserActivityInjector implements MembersInjector<BrowserActivity> {

	private final Provider<Preferences> preferencesProvider;

	private final Provider<DataManager> dataManagerProvider;

	private final Provider<BookmarkManager> bookmarkManagerProvider;

	private final Provider<TabManager> tabManagerProvider;

	private final Provider<Browser> browserProvider;

	private final Provider<CacheManager> cacheProvider;

	private final Provider<NetworkObservable> networkProvider;

	private final Provider<Utils> utilsProvider;

	/**
	 * Private, so instances come only from create.
	 */
	private BrowserActivityInjector(Provider<Preferences> preferencesProvider,
			Provider<DataManager> dataManagerProvider,
			Provider<BookmarkManager> bookmarkManagerProvider,
			Provider<TabManager> tabManagerProvider,
			Provider<Browser> browserProvider,
			Provider<CacheManager> cacheProvider,
			Provider<NetworkObservable> networkProvider,
			Provider<Utils> utilsProvider) {
		// These asserts run only when the runtime has assertions enabled. Otherwise a null
		// provider is stored and fails only at its first get().
		assert preferencesProvider != null;
		this.preferencesProvider = preferencesProvider;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert bookmarkManagerProvider != null;
		this.bookmarkManagerProvider = bookmarkManagerProvider;
		assert tabManagerProvider != null;
		this.tabManagerProvider = tabManagerProvider;
		assert browserProvider != null;
		this.browserProvider = browserProvider;
		assert cacheProvider != null;
		this.cacheProvider = cacheProvider;
		assert networkProvider != null;
		this.networkProvider = networkProvider;
		assert utilsProvider != null;
		this.utilsProvider = utilsProvider;
	}

	/**
	 * Returns the interface type, so callers depend only on MembersInjector<BrowserActivity> and
	 * not on this class.
	 */
	public static MembersInjector<BrowserActivity> create(
			Provider<Preferences> preferencesProvider,
			Provider<DataManager> dataManagerProvider,
			Provider<BookmarkManager> bookmarkManagerProvider,
			Provider<TabManager> tabManagerProvider,
			Provider<Browser> browserProvider,
			Provider<CacheManager> cacheProvider,
			Provider<NetworkObservable> networkProvider,
			Provider<Utils> utilsProvider) {
		return new BrowserActivityInjector(
				preferencesProvider,
				dataManagerProvider,
				bookmarkManagerProvider,
				tabManagerProvider,
				browserProvider,
				cacheProvider,
				networkProvider,
				utilsProvider);
	}

	@Override
	public final void injectMembers(BrowserActivity instance) {
		// Throws before any provider is asked, so a null target causes no get() calls.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each provider is asked exactly once per injection. A provider that throws leaves the
		// fields after it unassigned.
		instance.preferences = preferencesProvider.get();
		instance.dataManager = dataManagerProvider.get();
		instance.bookmarkManager = bookmarkManagerProvider.get();
		instance.tabManager = tabManagerProvider.get();
		instance.browser = browserProvider.get();
		instance.cache = cacheProvider.get();
		instance.network = networkProvider.get();
		instance.utils = utilsProvider.get();
	}

}
