/*
 * Receives the text typed into a TabManager.editDialog when OK is tapped.
 */
package in.lorvatia.ourbrowser.dialog;

public interface OnSubmitListener {

	void onSubmit(String text);

}
