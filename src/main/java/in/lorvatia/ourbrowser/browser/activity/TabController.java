package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import in.lorvatia.ourbrowser.R;
import in.lorvatia.ourbrowser.view.Tab;

/** The open tabs, and their rows in the tab drawer. Closing the last tab closes the window. */
final class TabController extends ArrayAdapter<Tab> {

	final BrowserActivity activity;

	/** Position of the tab shown. */
	int current;

	/**
	 * Tags are never reused, so a close button's tag finds its tab after other closes shift the
	 * positions.
	 */
	private int nextTag;

	TabController(BrowserActivity activity) {
		super(activity, R.layout.tab_row, R.id.title);
		this.activity = activity;
	}

	Tab currentTab() {
		// Null when current is past the end.
		return current < getCount() ? getItem(current) : null;
	}

	int indexOf(Tab tab) {
		return getPosition(tab);
	}

	/** Adds an empty tab and shows it. The title stands in its row until it has a URL. */
	void addTab(String title) {
		Tab tab = new Tab(activity, title);
		tab.setTag(String.valueOf(nextTag++));
		tab.setWebViewClient(new PageClient(activity));
		tab.setWebChromeClient(new ChromeClient(activity));
		add(tab);
		activity.switchToTab(getCount() - 1);
	}

	void closeTab(int index) {
		Tab tab = getItem(index);
		remove(tab);
		if (getCount() == 0) {
			activity.finish();
		} else {
			// With 4 tabs showing tab 2, closing 0 shows the same tab at 1, and closing 2 shows
			// the old tab 3 at 2. Closing the last tab while it is shown moves to the one before
			// it.
			activity.switchToTab(index < current || current == getCount() ? current - 1 : current);
		}
		// Destroyed only after the frame shows another tab.
		tab.destroy();
	}

	void closeTabByTag(String tag) {
		for (int i = 0; i < getCount(); i++) {
			if (tag.equals(getItem(i).getTag())) {
				closeTab(i);
				return;
			}
		}
	}

	void closeOtherTabs() {
		// Counting down keeps the indexes still to visit valid. With 4 tabs showing 2, tabs 3, 1
		// and 0 close, and current ends at 0.
		for (int i = getCount() - 1; i >= 0; i--) {
			if (i != current) {
				closeTab(i);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		View close = row.findViewById(R.id.close);
		// The button carries the tab's tag, not its position.
		close.setTag(getItem(position).getTag());
		close.setOnClickListener(new CloseTabClickListener(activity));
		return row;
	}

}
