/*
 * Lets one list mix text rows with ready-made views such as ads. Two view types keep the ListView
 * from recycling an ad view as a text row, and getView returns a View item unchanged instead of
 * inflating a row for it.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** Rows of text, and ad views shown as they are. */
final class ListItemAdapter extends ArrayAdapter<Object> {

	ListItemAdapter(Context context, List<Object> items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}

	void update(List<String> items) {
		// Replaces the whole contents, so update with an empty list empties the adapter.
		clear();
		addAll(items);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position) instanceof View ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object item = getItem(position);
		return item instanceof View ? (View) item : super.getView(position, convertView, parent);
	}

}
