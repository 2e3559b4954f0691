/*
 * An empty class; BrowserApp injects one shared instance of it.
 */
package in.lorvatia.ourbrowser.network;

public final class NetworkObservable {
}
