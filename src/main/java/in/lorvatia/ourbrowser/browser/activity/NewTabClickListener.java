/*
 * Handles a click in the page menu sheet by calling newTab on the sheet's activity, which must be
 * a BrowserActivity.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class NewTabClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	NewTabClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		((BrowserActivity) sheet.getActivity()).newTab();
	}

}
