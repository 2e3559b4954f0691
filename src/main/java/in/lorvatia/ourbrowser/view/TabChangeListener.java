/*
 * Called when the tab shown, or the page it is loading, changes.
 */
package in.lorvatia.ourbrowser.view;

public interface TabChangeListener {

	void onTabChanged();

}
