/*
 * An empty class; BrowserApp injects one shared instance of it.
 */
package in.lorvatia.ourbrowser.browser;

public final class Browser {
}
