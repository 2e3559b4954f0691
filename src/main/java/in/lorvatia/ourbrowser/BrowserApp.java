/*
 * Builds the app's dependencies once per process. onCreate makes one instance of each, wraps each
 * in an InstanceFactory and hands them to BrowserActivityInjector, so every activity it injects
 * shares the same objects. The static component points at the running Application so that
 * activities can reach inject, and it stays null until onCreate has run.
 */
package in.lorvatia.ourbrowser;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.InstanceFactory;

import in.lorvatia.ourbrowser.browser.Browser;
import in.lorvatia.ourbrowser.browser.activity.BrowserActivity;
import in.lorvatia.ourbrowser.browser.activity.BrowserActivityInjector;
import in.lorvatia.ourbrowser.browser.activity.ThemableBrowserActivity;
import in.lorvatia.ourbrowser.cache.CacheManager;
import in.lorvatia.ourbrowser.database.bookmark.BookmarkManager;
import in.lorvatia.ourbrowser.database.data.DataManager;
import in.lorvatia.ourbrowser.dialog.TabManager;
import in.lorvatia.ourbrowser.network.NetworkObservable;
import in.lorvatia.ourbrowser.preference.Preferences;
import in.lorvatia.ourbrowser.utils.Utils;

/** The app, and the component that injects its activities: one instance of each injected class. */
public final class BrowserApp extends Application {

	private static BrowserApp component;

	private MembersInjector<BrowserActivity> injector;

	public static BrowserApp getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		component = this;
		// Shared by the injector and by BookmarkManager, so both use one database helper.
		DataManager dataManager = new DataManager(this);
		injector = BrowserActivityInjector.create(
				InstanceFactory.create(new Preferences(this)),
				InstanceFactory.create(dataManager),
				InstanceFactory.create(new BookmarkManager(dataManager)),
				InstanceFactory.create(new TabManager()),
				InstanceFactory.create(new Browser()),
				InstanceFactory.create(new CacheManager()),
				InstanceFactory.create(new NetworkObservable()),
				InstanceFactory.create(new Utils()));
	}

	public void inject(ThemableBrowserActivity activity) {
		// Because of this cast, only a BrowserActivity may be passed; any other
		// ThemableBrowserActivity subclass throws ClassCastException.
		injector.injectMembers((BrowserActivity) activity);
	}

}
