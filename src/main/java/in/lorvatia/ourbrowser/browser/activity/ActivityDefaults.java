/*
 * Holds a single package-wide static int, defaultValue, which starts at 1.
 */
package in.lorvatia.ourbrowser.browser.activity;

public final class ActivityDefaults {

	static int defaultValue = 1;

}
