/*
 * Sends a tap on the sheet's find button to findInPage on the BrowserActivity that hosts the
 * sheet.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class FindClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	FindClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		((BrowserActivity) sheet.getActivity()).findInPage();
	}

}
