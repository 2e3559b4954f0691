package in.lorvatia.ourbrowser.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** The browser's small dialogs: a list of DialogItems, and a text field for an OnSubmitListener. */
public final class TabManager {

	public void showList(Context context, DialogItem... items) {
		String[] titles = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			titles[i] = context.getString(items[i].title);
		}
		// Click gets only the items, so it runs the tapped one.
		new AlertDialog.Builder(context).setItems(titles, new Click(items, null, null)).show();
	}

	/** The dialog is returned unshown. Its text field has the id android.R.id.edit. */
	public Dialog editDialog(Context context, int title, OnSubmitListener listener) {
		EditText edit = new EditText(context);
		edit.setId(android.R.id.edit);
		return new AlertDialog.Builder(context).setTitle(title).setView(edit)
				.setPositiveButton(android.R.string.ok, new Click(null, edit, listener)).create();
	}

	/** Runs the tapped item of a list, or hands the text field's text to the listener. */
	static final class Click implements DialogInterface.OnClickListener {

		final DialogItem[] items;

		final EditText edit;

		final OnSubmitListener listener;

		Click(DialogItem[] items, EditText edit, OnSubmitListener listener) {
			this.items = items;
			this.edit = edit;
			this.listener = listener;
		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			// items being null is how the two uses are told apart. For a list, which is the row
			// index.
			if (items != null) {
				items[which].execute();
			} else {
				listener.onSubmit(edit.getText().toString());
			}
		}

	}

}
