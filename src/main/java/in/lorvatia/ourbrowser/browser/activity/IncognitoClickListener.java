/*
 * Sends a tap on the sheet's incognito button to openIncognito on the BrowserActivity that hosts
 * the sheet.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class IncognitoClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	IncognitoClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		((BrowserActivity) sheet.getActivity()).openIncognito();
	}

}
