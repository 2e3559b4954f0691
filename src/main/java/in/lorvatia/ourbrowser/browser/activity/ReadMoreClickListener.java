/*
 * Sends a tap on the sheet's read-more button to readMore on the BrowserActivity that hosts the
 * sheet.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class ReadMoreClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	ReadMoreClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		((BrowserActivity) sheet.getActivity()).readMore();
	}

}
