/*
 * Sends a tap on the sheet's copy button to copyUrl on the BrowserActivity that hosts the sheet.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class CopyClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	CopyClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		((BrowserActivity) sheet.getActivity()).copyUrl();
	}

}
