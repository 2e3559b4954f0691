/*
 * Dismisses the sheet, then calls finish on the BrowserActivity that hosts it, which ends that
 * activity.
 */
package in.lorvatia.ourbrowser.browser.activity;

import android.view.View;

final class HomeClickListener implements View.OnClickListener {

	final BottomSheetDialog sheet;

	HomeClickListener(BottomSheetDialog sheet) {
		this.sheet = sheet;
	}

	@Override
	public final void onClick(View v) {
		sheet.dismiss();
		((BrowserActivity) sheet.getActivity()).finish();
	}

}
